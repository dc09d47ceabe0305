package ir.mellalix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * The view mirrors LinearLayout's own values: MATCH_PARENT -1, WRAP_CONTENT -2, HORIZONTAL 0,
 * VERTICAL 1. The SHOW_DIVIDER values are bit flags that can be combined, for example BEGINNING |
 * END = 5.
 */
@BA.Author("Jane Doe")
@BA.Version(1.11f)
@BA.ShortName("Mellalix_LinearLayout")
public class Mellalix_LinearLayout extends ViewWrapper<LinearLayout> implements Common.DesignerCustomView, BA.IterableList {
    public BA ba;
    private String EventName;
    public int MATCH_PARENT = -1, WRAP_CONTENT = -2, HORIZONTAL = 0, VERTICAL = 1,
            SHOW_DIVIDER_BEGINNING = 1, SHOW_DIVIDER_END = 4, SHOW_DIVIDER_MIDDLE = 2,
            SHOW_DIVIDER_NONE = 0;
    PanelWrapper Panel = new PanelWrapper();
    /**
     * These values equal View.LAYOUT_DIRECTION_LTR, RTL, INHERIT and LOCALE.
     */
    public static final int LAYOUT_DIRECTION_LTR = 0;
    public static final int LAYOUT_DIRECTION_RTL = 1;
    public static final int LAYOUT_DIRECTION_INHERIT = 2;
    public static final int LAYOUT_DIRECTION_LOCALE = 3;

    public Mellalix_LinearLayout() {
    }

    /**
     * This wraps an existing layout without calling _initialize, so ba and EventName stay unset
     * and no listeners are added.
     */
    public Mellalix_LinearLayout(LinearLayout layout) {
        setObject(layout);
    }

    @Override
    public void Initialize(final BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    public void _initialize(BA ba, final Object tag, String eventName) {
        this.ba = ba;
        // Event sub names are matched in lower case, so the prefix is normalised once here.
        EventName = eventName.toLowerCase(BA.cul);
        setObject(new LinearLayout(ba.context));
        // Panel is the container that LoadLayout fills, so it must be initialised before
        // LoadLayout is used.
        Panel.Initialize(ba, "q123");
        setListener();
    }

    private void setListener() {
        // Listeners are installed only for subs that exist at initialisation. Without a click sub
        // the view gets no click listener.
        if (ba.subExists(EventName + "_click"))
            getObject().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ba.raiseEvent(getObject(), EventName + "_click");
                }
            });
        if (ba.subExists(EventName + "_longclick"))
            getObject().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ba.raiseEvent(getObject(), EventName + "_longclick");
                    // Returning true consumes the long press, so a click is not raised after it.
                    return true;
                }
            });
    }

    /**
     * Sets the layout direction.
     */
    public void setLayoutDirection(int layoutDirection) {
        // View.setLayoutDirection exists from API 17. On older versions the call only logs a
        // message.
        if (Build.VERSION.SDK_INT >= 17)
            getObject().setLayoutDirection(layoutDirection);
        else
            BA.LogInfo("LayoutDirection is not supported in this sdk version !");
    }

    /**
     * Gets the layout direction.
     */
    public int getLayoutDirection() {
        return getObject().getLayoutDirection();
    }

    /**
     * Sets the maximum weight sum.
     */
    public void setWeightSum(float value) {
        getObject().setWeightSum(value);
    }

    /**
     * Gets the maximum weight sum.
     */
    public float getWeightSum() {
        return getObject().getWeightSum();
    }

    /**
     * Adds a child view. If no layout parameters are already set on the child, the default parameters for this ViewGroup are set on the child.
     *
     * @see ViewGroup#addView(View)
     */
    public void AddView(final View Child) {
        getObject().addView(Child);
    }

    /**
     * Adds a child view with this ViewGroup's default layout parameters and the specified width and height.
     *
     * @param Child  - Child view
     * @param Width  - use WRAP_CONTENT / MATCH_PARENT.
     * @param Height - use WRAP_CONTENT / MATCH_PARENT.
     * @see ViewGroup#addView(View,int,int)
     */
    public void AddView2(final ConcreteViewWrapper Child, int Width, int Height) {
        getObject().addView(Child.getObject(), Width, Height);
    }

    /**
     * Adds a child view with the specified layout parameters.
     *
     * @param Child  - Child view
     * @param Left   - Left position.
     * @param Top    - Top position.
     * @param Width  - use WRAP_CONTENT / MATCH_PARENT.
     * @param Height - use WRAP_CONTENT / MATCH_PARENT.
     * @see ViewGroup#addView(View,android.view.ViewGroup.LayoutParams)
     */
    public void AddView3(final ConcreteViewWrapper Child, int Left, int Top, int Width, int Height) {
        getObject().addView(Child.getObject(), new BALayout.LayoutParams(Left, Top, Width, Height));
    }

    /**
     * Adds a child view with the specified layout parameters.
     *
     * @param Child  - Child view
     * @param Width  - use WRAP_CONTENT / MATCH_PARENT.
     * @param Height - use WRAP_CONTENT / MATCH_PARENT.
     * @param Weight Specifies how much of the extra space in the layout should be  allocated to the view
     */
    public void AddView4(final ConcreteViewWrapper Child, int Width, int Height, float Weight) {
        // Weight splits the leftover space. For example, two children of width 0 with weights 1
        // and 2 get one third and two thirds.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Width, Height, Weight);
        getObject().addView(Child.getObject(), params);
    }

    /**
     * Adds a child view at the specified index in this ViewGroup.
     *
     * @param Child - Child view
     * @param Index - Usually start from 0.
     * @see ViewGroup#addView(View,int)
     */
    public void AddViewAt(final ConcreteViewWrapper Child, int Index) {
        getObject().addView(Child.getObject(), Index);
    }

    /**
     * Adds a child view at the specified index in this ViewGroup.
     *
     * @param Child  - Child view
     * @param index  - Usually start from 0.
     * @param width  - width of child
     * @param height - height of child
     * @param Weight Specifies how much of the extra space in the layout should be  allocated to the view
     * @see ViewGroup#addView(View,int)
     */
    public void AddViewAt2(final ConcreteViewWrapper Child, int index, int width, int height, float Weight) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, Weight);
        getObject().addView(Child.getObject(), index, params);
    }

    public void Include(PanelWrapper Panel) {
        LayoutInflater inflater = (LayoutInflater) BA.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent lets the XML root keep its layout params. Because attachToRoot is
        // false, the next line must add the view itself.
        View include = inflater.inflate(R.layout.include, getObject(), false);
        // Index 0 puts the included view ahead of every existing child.
        getObject().addView(include, 0);
        // This searches the whole hierarchy of this layout. The view just added at index 0 is
        // searched before older children.
        RelativeLayout rl = getObject().findViewById(R.id.rl);
        rl.addView(Panel.getObject());
    }

    public void SetContentView(PanelWrapper Panel) {
        LayoutInflater inflater = (LayoutInflater) BA.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout vg = getObject();
        // There is no parent here, so the root's layout_ attributes from XML are not applied.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.include, null);
        RelativeLayout rl = layout.findViewById(R.id.rl);
        rl.addView(Panel.getObject());
        vg.addView(layout);
    }

    public void SetMargins(ConcreteViewWrapper Child, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params;
        // The cast needs the child to already sit in a LinearLayout. A child with other params
        // throws ClassCastException, and one with no params throws NullPointerException.
        params = (LinearLayout.LayoutParams) Child.getObject().getLayoutParams();
        params.setMargins(left, top, right, bottom);
        // Setting the params again is what makes the new margins take effect on the next layout
        // pass.
        Child.getObject().setLayoutParams(params);
    }

    /**
     * Sets the orientation (HORIZONTAL or VERTICAL).
     */
    public void setOrientation(int orientation) {
        getObject().setOrientation(orientation);
    }

    /**
     * Gets the orientation.
     */
    public int getOrientation() {
        return getObject().getOrientation();
    }

    /**
     * Defines which dividers to show.
     */
    public void setShowDividers(int ShowDividersFlag) {
        getObject().setShowDividers(ShowDividersFlag);
    }

    /**
     * Sets the size of padding to the left and right of each divider in pixels.
     */
    public void setDividerPadding(int padding) {
        getObject().setDividerPadding(padding);
    }

    /**
     * Defines the drawable to use as a divider.
     */
    public void setDividerDrawable(Drawable divider) {
        getObject().setDividerDrawable(divider);
    }

    /**
     * Sets the layout gravity of this layout.
     */
    public void setLayoutGravity(int gravity) {
        // This replaces this layout's own params, so any earlier size becomes WRAP_CONTENT by
        // MATCH_PARENT. The gravity only takes effect when the parent is a LinearLayout.
        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        par.gravity = gravity;
        getObject().setLayoutParams(par);
    }

    public void LoadLayout(String Layout) throws Exception {
        // The shared Panel is attached only while it has no parent, so later calls reuse it
        // instead of adding it twice.
        if (Panel.getObject().getParent() == null) {
            AddView(Panel.getObject());
        }
        Panel.LoadLayout(Layout, ba);
    }

    /**
     * Returns a ordered list of the children views and of all their children, recursively. The children views are returned before their own children.
     */
    public BA.IterableList GetAllViewsRecursive() {
        // Children are returned before their own children.
        return new ActivityWrapper.AllViewsIterator(getObject());
    }

    @Override
    public Object Get(int Index) {
        return GetView(Index).getObject();
    }

    /**
     * Returns the number of items in this group.
     */
    @Override
    public int getSize() {
        return getNumberOfViews();
    }

    /**
     * Gets the view at the specified index.
     */
    public ConcreteViewWrapper GetView(int Index) {
        ConcreteViewWrapper cvw = new ConcreteViewWrapper();
        // getChildAt returns null for an index out of range, so the wrapper then holds null rather
        // than throwing.
        cvw.setObject(getObject().getChildAt(Index));
        return cvw;
    }

    /**
     * Defines how the child views are positioned. See "Android:gravity" for possible values.
     */
    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void setRotationY(float rotationY) {
        getObject().setRotationY(rotationY);
    }

    /**
     * Gets the measured height of the view at the specified index.
     */
    public int GetMeasuredHeightOfView(int Index) {
        // An index out of range throws NullPointerException. The value is 0 until the child has
        // been measured.
        return getObject().getChildAt(Index).getMeasuredHeight();
    }

    /**
     * Gets the measured height of the view.
     */
    public int getMeasuredHeight() {
        return getObject().getMeasuredHeight();
    }

    /**
     * Gets the number of child views.
     */
    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    /**
     * Removes all views from this ViewGroup.
     */
    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /**
     * Removes the specified child view from this ViewGroup.
     */
    public void RemoveView(ConcreteViewWrapper View) {
        getObject().removeView(View.getObject());
    }

    /**
     * Removes the child view at the specified index in this ViewGroup.
     */
    public void RemoveViewAt(int Index) {
        getObject().removeViewAt(Index);
    }

    // Resource ids looked up by name at runtime
    private static class R {
        @SuppressLint("DiscouragedApi")
        static class id {
            /**
             * The id is resolved by name at run time and is 0 when no such resource exists.
             * Because this nested class is initialised on first use, the lookup waits until
             * Include or SetContentView runs.
             */
            static int rl = BA.applicationContext.getResources().
                    getIdentifier("rl", "id", BA.packageName);
        }

        @SuppressLint("DiscouragedApi")
        static class layout {
            static int include = BA.applicationContext.getResources().
                    getIdentifier("include", "layout", BA.packageName);
        }
    }
}
