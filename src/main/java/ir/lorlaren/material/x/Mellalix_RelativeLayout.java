/*
 * Wraps an Android RelativeLayout so a B4A program can build it in code or from the designer, add
 * and remove children, and place them with relative-layout rules. _initialize, reached through
 * Initialize, must run first: it stores the BA, creates the layout and the inner panel, and
 * registers click listeners, and every other member goes through getObject(). The rule and margin
 * helpers edit a child's existing RelativeLayout.LayoutParams in place and then reassign them. Get
 * and getSize let B4A iterate the direct children, while GetAllViewsRecursive walks every
 * descendant.
 */
package ir.lorlaren.material.x;

import android.view.View;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("Mellalix_RelativeLayout")
public class Mellalix_RelativeLayout extends ViewWrapper<RelativeLayout> implements Common.DesignerCustomView, BA.IterableList {
    /**
     * These values equal RelativeLayout's rule verbs (BELOW is RelativeLayout.BELOW, 3), so they
     * can be passed straight to AddRule or AddRule2.
     */
    public static int BELOW = 3;
    public static int RIGHT_OF = 1;
    public static int LEFT_OF = 0;
    public static int START_OF = 16;
    public static int END_OF = 17;
    public static int ALIGN_START = 18;
    public static int ALIGN_END = 19;
    public static int ALIGN_TOP = 6;
    public static int ALIGN_BOTTOM = 8;
    public static int ALIGN_RIGHT = 7;
    public static int ALIGN_LEFT = 5;
    public static int ALIGN_BASELINE = 4;

    public static int ABOVE = 2;
    public static int ALIGN_PARENT_TOP = 10;
    public static int ALIGN_PARENT_BOTTOM = 12;
    public static int ALIGN_PARENT_LEFT = 9;
    public static int ALIGN_PARENT_RIGHT = 11;
    public static int ALIGN_PARENT_START = 20;
    public static int ALIGN_PARENT_END = 21;
    public static int CENTER_IN_PARENT = 13;
    public static int CENTER_HORIZONTAL = 14;
    public static int CENTER_VERTICAL = 15;
    /**
     * Same value as RelativeLayout.TRUE, the anchor to pass with parent-relative verbs.
     */
    public static int TRUE = -1;

    /**
     * Size values for AddView2, equal to the platform's MATCH_PARENT and WRAP_CONTENT.
     */
    public int MATCH_PARENT = -1;
    public int WRAP_CONTENT = -2;

    private String EventName;
    public BA ba;

    // Inner panel that hosts layouts loaded with LoadLayout
    PanelWrapper Panel = new PanelWrapper();

    public Mellalix_RelativeLayout() {
    }

    public Mellalix_RelativeLayout(RelativeLayout Base) {
        setObject(Base);
    }

    @Override
    public void Initialize(final BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper labelWrapper, Map props) {
        // getObject() must already hold the RelativeLayout, which _initialize sets, before the
        // designer's placeholder base is swapped for it.
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    @Override
    public void _initialize(final BA ba, Object tag, String EventName) {
        this.ba = ba;
        // Lowercased once so that the handler names built in setListener match; a null name throws
        // here.
        this.EventName = EventName.toLowerCase(BA.cul);

        setObject(new RelativeLayout(ba.context));
        Panel.Initialize(ba, "q123");
        setListener();
    }

    private void setListener() {

        // A listener is attached only if its sub exists at this point, so a handler added later is
        // not picked up unless _initialize runs again.
        if (ba.subExists(EventName + "_click")) {
            getObject().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ba.raiseEvent(getObject(), EventName + "_click");
                }
            });
        }

        if (ba.subExists(EventName + "_longclick")) {
            getObject().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ba.raiseEvent(getObject(), EventName + "_longclick");
                    // Returning true consumes the long press, so no click event follows it.
                    return true;
                }
            });
        }


    }


    public void setGravity(int gravity) {

        getObject().setGravity(gravity);
    }

    public int getGravity() {
        return getObject().getGravity();
    }

    public void AddRule(final ConcreteViewWrapper Child, int Rule) {

        // The cast needs RelativeLayout.LayoutParams, which the child has once it is added to this
        // layout. Reassigning the params makes the view request a new layout.
        RelativeLayout.LayoutParams ChildLayout = (RelativeLayout.LayoutParams) Child.getObject().getLayoutParams();
        // The one-argument form stores TRUE for the verb, so it suits parent-relative verbs such
        // as ALIGN_PARENT_TOP or CENTER_IN_PARENT.
        ChildLayout.addRule(Rule);
        Child.getObject().setLayoutParams(ChildLayout);

    }


    public void AboveOf(final ConcreteViewWrapper Child, int ViewId) {

        RelativeLayout.LayoutParams ChildLayout = (RelativeLayout.LayoutParams) Child.getObject().getLayoutParams();
        // ViewId must be the id of a sibling in this layout, for example one assigned with SetId.
        ChildLayout.addRule(RelativeLayout.ABOVE, ViewId);
        Child.getObject().setLayoutParams(ChildLayout);

    }


    public void AddRule2(final ConcreteViewWrapper Child, int Rule, int Anchor) {
        RelativeLayout.LayoutParams ChildLayout = (RelativeLayout.LayoutParams) Child.getObject().getLayoutParams();
        // Anchor is a sibling id for verbs such as BELOW, or TRUE for parent-relative verbs; an
        // anchor of 0 clears that rule.
        ChildLayout.addRule(Rule, Anchor);
        Child.getObject().setLayoutParams(ChildLayout);
    }



    public void SetMargins(final ConcreteViewWrapper Child,int Left, int Top,int right,int bottom){
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) Child.getObject().getLayoutParams();

        layoutParams.setMargins(Left,Top,right,bottom);
        Child.getObject().setLayoutParams(layoutParams);


    }

    public void SetId(final ConcreteViewWrapper Child,int ViewId){

        Child.getObject().setId(ViewId);

    }
    public int GetId(final ConcreteViewWrapper Child){

        return Child.getObject().getId();
    }


    public void AddView(View view) {
        getObject().addView(view);
    }

    public void AddView2(View view, int Width, int Height) {
        getObject().addView(view, Width, Height);
    }


    public void LoadLayout(String FileName) throws Exception {

        // The inner panel is attached only once, while it has no parent
        if (Panel.getObject().getParent() == null) {
            // Adding the panel a second time would throw, because a view can have only one parent.
            AddView(Panel.getObject());
        }

        Panel.LoadLayout(FileName, ba);
    }

    public BA.IterableList GetAllViewsRecursive() {
        return new ActivityWrapper.AllViewsIterator(getObject());
    }

    @Override
    public Object Get(int index) {
        // An index outside 0 to getSize()-1 gives null, since getChildAt returns null there.
        return GetView(index).getObject();
    }

    @Override
    public int getSize() {
        return getNumberOfViews();
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper wrapper = new ConcreteViewWrapper();
        wrapper.setObject(getObject().getChildAt(index));
        return wrapper;
    }


    public void setRotationY(float Degree) {
        getObject().setRotationY(Degree);
    }

    public int GetMeasuredHeightOfView(int index) {
        // Reads the last measure pass, so it is 0 before the child is measured; an out-of-range
        // index throws NullPointerException.
        return getObject().getChildAt(index).getMeasuredHeight();
    }

    public int getGetMeasuredHeight() {

        return getObject().getMeasuredHeight();

    }

    public int getNumberOfViews() {
        return getObject().getChildCount();

    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void RemoveView(ConcreteViewWrapper view) {
        getObject().removeView(view.getObject());
    }



    public void RemoveViewAt(int index) {
        getObject().removeViewAt(index);
    }




}
