/*
 * Wraps the androidx NestedScrollView so B4A code can use it. _initialize creates the view and
 * stores a lower-cased event prefix. If a <prefix>_scrollchanged sub exists at that moment, it
 * forwards every scroll change with the new and old X and Y offsets. The other members call
 * straight through to the scroll view, and Get and getSize implement IterableList over its direct
 * children. The public int fields copy framework constants for use with ArrowScroll, PageScroll
 * and the scrollbar style setter.
 */
package ir.lorlaren.material.x;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("Mellalix_NestedScrollView")

public class Mellalix_NestedScrollView extends anywheresoftware.b4a.objects.ViewWrapper<androidx.core.widget.NestedScrollView>
implements Common.DesignerCustomView, BA.IterableList {
	
	public int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
	public int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
	public int FOCUS_UP = View.FOCUS_UP;
	public int FOCUS_DOWN = View.FOCUS_DOWN;
	public int SCROLLBARS_INSIDE_OVERLAY = View.SCROLLBARS_INSIDE_OVERLAY;
	public int SCROLLBARS_INSIDE_INSET = View.SCROLLBARS_INSIDE_INSET;
	public int SCROLLBARS_OUTSIDE_OVERLAY = View.SCROLLBARS_OUTSIDE_OVERLAY;
	public int SCROLLBARS_OUTSIDE_INSET = View.SCROLLBARS_OUTSIDE_INSET;
	private String EventName;
    public BA ba;
    
    public void Initialize(final BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }
    
    public void DesignerCreateView(PanelWrapper panelwrapper, LabelWrapper lw, Map props) {
        CustomViewWrapper.replaceBaseWithView2(panelwrapper, getObject());
    }
    
    @Override
    public void _initialize(BA ba, Object tag, String EventName) {
        this.ba = ba;
        this.EventName = EventName.toLowerCase(BA.cul);
        setObject(new androidx.core.widget.NestedScrollView(ba.context));
        setListener();
    }
    
    private void setListener() {
        // Checked once, at initialization; without the sub no listener is set and scrolling raises
        // no event.
        if (ba.subExists(EventName + "_scrollchanged")) {
            getObject().setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
					@Override
					public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
						// Arguments are passed as new X, new Y, old X, old Y. Example: scrolling
						// down 50 px from the top raises 0, 50, 0, 0.
						ba.raiseEvent(getObject(), EventName + "_scrollchanged", scrollX, scrollY, oldScrollX, oldScrollY);
					}
				}); 
        }
    }
    
    /**
     * NestedScrollView accepts only one direct child; a second add through any AddView variant
     * throws IllegalStateException.
     */
    public void AddView(android.view.View view) {
      getObject().addView(view);
    }
  	
  	public void AddView2(android.view.View view, int Width, int Height) {
      getObject().addView(view, Width, Height);
    } 
  	
  	public void AddView3(android.view.View view, int Left, int Top, int Width, int Height) {
      getObject().addView(view, new BALayout.LayoutParams(Left, Top, Width, Height));
    } 
  	
  	/**
  	 * direction takes FOCUS_UP or FOCUS_DOWN. The result tells whether focus moved or the view
  	 * scrolled.
  	 */
  	public boolean ArrowScroll(int direction) {
  		return getObject().arrowScroll(direction);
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
     * Takes the same directions as ArrowScroll and moves by one page of the view's height.
     */
    public void PageScroll(int Direction) {
    	getObject().pageScroll(Direction);
    } 
 	
    public void RequestLayout() {
    	getObject().requestLayout();
    } 
    
    /**
     * The two arguments are the absolute x and y scroll positions in pixels, passed straight to
     * scrollTo, which limits them to the content size.
     */
    public void ScrollTo(int Direction, int Direction2) {
    	getObject().scrollTo(Direction, Direction2);
    }
    
    public void setFillViewport(boolean isFillViewport) {
        getObject().setFillViewport(isFillViewport);
    }
    
    public void setNestedScrollingEnabled(boolean Enabled) {
        getObject().setNestedScrollingEnabled(Enabled);
    }
    
    public void setSmoothScrollingEnabled(boolean smoothScrollingEnabled) {
        getObject().setSmoothScrollingEnabled(smoothScrollingEnabled);
    }

    /**
     * Animated counterpart of ScrollTo; it takes absolute x and y positions, not offsets.
     */
    public void SmoothScrollTo(int x, int y) {
    	getObject().smoothScrollTo(x, y);
    } 
    
    /**
     * ScrollAxis takes the View.SCROLL_AXIS_* flags; each call should be paired with
     * StopNestedScroll.
     */
    public void StartNestedScroll(int ScrollAxis) {
    	getObject().startNestedScroll(ScrollAxis);
    } 
    
    public void StopNestedScroll() {
    	getObject().stopNestedScroll();
    } 	
    
    public ConcreteViewWrapper GetView(int Index) {
    	ConcreteViewWrapper CView = new ConcreteViewWrapper();
    	CView.setObject(getObject().getChildAt(Index));
    	return CView;
    }
    
    /**
     * Returns 0 before layout. Comparing the child's height with getMeasuredHeight shows how far
     * the content can scroll, ignoring padding: a 1500 px child in a 1000 px view allows 500 px.
     */
    public int getMeasuredHeightOfView(int Index) {
      return getObject().getChildAt(Index).getMeasuredHeight();
    }
    
    public int getMeasuredHeight() {
      return getObject().getMeasuredHeight();
    }
    
    public int getNumberOfViews() {
      return getObject().getChildCount();
    }
    
    public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
        getObject().setVerticalScrollBarEnabled(verticalScrollBarEnabled);
    }
    
    public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
        getObject().setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
    }
	
    public void setScrollBarSize(int size) {
    	    // setScrollBarSize exists only from API 16. Below that the setter does nothing, and
    	    // the getter returns -1 because no size can be read.
    	    if (Build.VERSION.SDK_INT < 16) {
    	        return;
    	    } else {
    	        getObject().setScrollBarSize(size);
    	    }
    	}

   	public int getScrollBarSize() {
   	    if (Build.VERSION.SDK_INT < 16) {
   	        return -1;
   	    } else {
   	        return getObject().getScrollBarSize();
   	    }
   	}
   	
	/**
	 * style takes one of the SCROLLBARS_* fields above.
	 */
	public void setScrollBarStyle(int style) {
        getObject().setScrollBarStyle(style);
    }
	
	public int getScrollBarStyle() {
        return getObject().getScrollBarStyle();
    }
  
    public BA.IterableList GetAllViewsRecursive() {
      return new ActivityWrapper.AllViewsIterator(getObject());
    }
   
    /**
     * Makes the children iterable from B4A; since the scroll view holds at most one child, getSize
     * returns 0 or 1.
     */
    @Override
    public Object Get(int Position) {
      return GetView(Position).getObject();
    } 
    
    @Override
    public int getSize() {
      return getNumberOfViews();
    }
}
