/*
 * Wraps an androidx NestedScrollView so B4A scripts can create it, place it in designer layouts,
 * add children, scroll it and read its state. Initialize forwards to _initialize, which stores the
 * BA context, lowercases the event name and creates the view. It attaches a listener that raises a
 * scroll event only when the script defines a matching _scrollchanged sub. Most other methods
 * delegate straight to the view returned by getObject, so _initialize must run before them. Get
 * and getSize expose the direct children as an iterable list, and GetAllViewsRecursive walks the
 * whole subtree.
 */
package ir.mellalix;

import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("Mellalix_NestedScrollView")
public class Mellalix_NestedScrollView extends ViewWrapper<NestedScrollView> implements Common.DesignerCustomView, BA.IterableList {
    /**
     * Context set by _initialize; the scroll listener uses it to raise events back into the
     * script.
     */
    public BA ba;
    private String EventName;
    /**
     * These mirror Android's View constants so scripts can pass them to ArrowScroll, PageScroll
     * and setScrollBarStyle; -1 and -2 are the layout size values MATCH_PARENT and WRAP_CONTENT.
     */
    public int MATCH_PARENT = -1, WRAP_CONTENT = -2, FOCUS_UP = View.FOCUS_UP, FOCUS_DOWN = View.FOCUS_DOWN,
            SCROLLBARS_INSIDE_OVERLAY = View.SCROLLBARS_INSIDE_OVERLAY,
            SCROLLBARS_INSIDE_INSET = View.SCROLLBARS_INSIDE_INSET,
            SCROLLBARS_OUTSIDE_OVERLAY = View.SCROLLBARS_OUTSIDE_OVERLAY,
            SCROLLBARS_OUTSIDE_INSET = View.SCROLLBARS_OUTSIDE_INSET;

    @Override
    public void Initialize(final BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Swaps the designer's placeholder base panel for the scroll view held by this wrapper.
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    public void _initialize(BA ba, final Object tag, String eventName) {
        this.ba = ba;
        // Lowercased with BA.cul so every sub name built from it in setListener is in one
        // consistent lowercase form.
        EventName = eventName.toLowerCase(BA.cul);
        // The view must be set before setListener, which reads it through getObject.
        setObject(new NestedScrollView(ba.context));
        setListener();
    }

    private void setListener() {
        // Without a matching sub no listener is attached, so scrolling raises nothing.
        if (ba.subExists(EventName + "_scrollchanged")) {
            NestedScrollView.OnScrollChangeListener listener;
            listener = new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX,
                                           int scrollY, int oldScrollX, int oldScrollY) {
                    // Arguments go new X, new Y, old X, old Y; scrolling down 50 px from the top
                    // raises 0, 50, 0, 0.
                    ba.raiseEvent(getObject(), EventName + "_scrollchanged",
                            scrollX, scrollY, oldScrollX, oldScrollY);
                }
            };
            getObject().setOnScrollChangeListener(listener);
        }
    }


    public void AddView(View View1) {
        getObject().addView(View1);
    }


    public void AddView2(View View1, int Width, int Height) {
        // Width and Height may be pixel sizes or MATCH_PARENT / WRAP_CONTENT; the view builds
        // default layout params from them.
        getObject().addView(View1, Width, Height);
    }

    /**
     * Adds a child view at the given position with the given size.
     */
    public void AddView3(View View1, int Left, int Top, int Width, int Height) {
        // the scroll view is a FrameLayout: the position goes into its own params as margins
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Width, Height);
        // Right and bottom margins stay zero; with Left 10 and Top 20 the child sits 10 px right
        // and 20 px down inside the content area.
        params.setMargins(Left, Top, 0, 0);
        getObject().addView(View1, params);
    }


    public boolean ArrowScroll(int Direction) {
        // Direction is FOCUS_UP or FOCUS_DOWN; the result tells whether focus or scroll position
        // actually moved.
        return getObject().arrowScroll(Direction);
    }

    public void ComputeScroll() {
        getObject().computeScroll();
    }

    public int getMaxScrollAmount() {
        return getObject().getMaxScrollAmount();
    }

    public int getNestedScrollAxes() {
        return getObject().getNestedScrollAxes();
    }

    public boolean getHasNestedScrollingParent() {
        return getObject().hasNestedScrollingParent();
    }

    public boolean getIsFillViewport() {
        return getObject().isFillViewport();
    }

    public boolean isNestedScrollingEnabled() {
        return getObject().isNestedScrollingEnabled();
    }

    public boolean getIsSmoothScrollingEnabled() {
        return getObject().isSmoothScrollingEnabled();
    }

    /**
     * Takes the same FOCUS_UP / FOCUS_DOWN values; the boolean from pageScroll is dropped.
     */
    public void PageScroll(int Direction) {
        getObject().pageScroll(Direction);
    }

    public void RequestLayout() {
        getObject().requestLayout();
    }

    public void ScrollTo(int X, int Y) {
        getObject().scrollTo(X, Y);
    }

    public void setFillViewport(boolean FillViewport) {
        getObject().setFillViewport(FillViewport);
    }

    public void setNestedScrollingEnabled(boolean Enabled) {
        getObject().setNestedScrollingEnabled(Enabled);
    }

    public void setSmoothScrollingEnabled(boolean SmoothScrollingEnabled) {
        getObject().setSmoothScrollingEnabled(SmoothScrollingEnabled);
    }

    /**
     * Animates to the target, unlike ScrollTo which jumps immediately.
     */
    public void SmoothScrollTo(int X, int Y) {
        getObject().smoothScrollTo(X, Y);
    }

    public void StartNestedScroll(int Axis) {
        getObject().startNestedScroll(Axis);
    }

    public void StopNestedScroll() {
        getObject().stopNestedScroll();
    }

    /**
     * Gets the view at the specified index.
     */
    public ConcreteViewWrapper GetView(int Index) {
        ConcreteViewWrapper cvw = new ConcreteViewWrapper();
        // getChildAt yields null for an out-of-range index, so the wrapper can hold null rather
        // than throwing here.
        cvw.setObject(getObject().getChildAt(Index));
        return cvw;
    }

    /**
     * Gets the measured height of the view at the specified index.
     */
    public int getMeasuredHeightOfView(int Index) {
        // An out-of-range index makes getChildAt return null, so this line throws
        // NullPointerException.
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

    public void setVerticalScrollBarEnabled(boolean VerticalScrollBar) {
        getObject().setVerticalScrollBarEnabled(VerticalScrollBar);
    }

    public void setHorizontalScrollBarEnabled(boolean HorizontalScrollBar) {
        getObject().setHorizontalScrollBarEnabled(HorizontalScrollBar);
    }

    /**
     * Sets the scroll bar size (ignored below API 16).
     */
    public void setScrollBarSize(int ScrollBarSize) {
        // Below API 16 the call does nothing.
        if (Build.VERSION.SDK_INT >= 16) {
            getObject().setScrollBarSize(ScrollBarSize);
        }
    }

    public int getScrollBarSize() {
        if (Build.VERSION.SDK_INT >= 16) {
            return getObject().getScrollBarSize();
        } else {
            // -1 signals that the size cannot be read on this API level; it is not a real size.
            return -1;
        }
    }

    /**
     * Set the style of the scrollbars. The scrollbars can be overlaid or inset.
     */
    public void setScrollBarStyle(int Style) {
        getObject().setScrollBarStyle(Style);
    }

    public int getScrollBarStyle() {
        return getObject().getScrollBarStyle();
    }

    /**
     * Returns a ordered list of the children views and of all their children, recursively. The children views are returned before their own children.
     */
    public BA.IterableList GetAllViewsRecursive() {
        // Walks this view's children and their descendants, parents before children.
        return new ActivityWrapper.AllViewsIterator(getObject());
    }

    @Override
    public Object Get(int Index) {
        // Returns the raw child View, not a wrapper; together with getSize it lets scripts iterate
        // the direct children.
        return GetView(Index).getObject();
    }

    /**
     * Returns the number of items in this group.
     */
    @Override
    public int getSize() {
        return getNumberOfViews();
    }
}
