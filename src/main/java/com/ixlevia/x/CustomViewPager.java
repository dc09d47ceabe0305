/*
 * A ViewPager whose swiping can be switched off and whose page scrolls run at constant speed over
 * a fixed time. Both constructors turn paging on, then use reflection to replace ViewPager's
 * private scroller, fling-distance and minimum-velocity fields in that order. If any lookup
 * throws, the message is logged through BA and that field and the ones after it keep ViewPager's
 * values. The touch handlers read the enabled flag on every event, so setPagingEnabled takes
 * effect from the next touch.
 */
package com.ixlevia.x;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {

	    private boolean enabled;

	    public CustomViewPager(Context context) {
	      super(context);
	      this.enabled = true;
	     initMyScroller();
	    }

	    public CustomViewPager(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        this.enabled = true;
		  initMyScroller();
	    }

	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	        // When disabled, returning false means the pager neither consumes touches nor
	        // intercepts them from its children.
	        if (this.enabled) {
	            return super.onTouchEvent(event);
	        }

	        return false;
	    }

	    @Override
	    public boolean onInterceptTouchEvent(MotionEvent event) {
	        if (this.enabled) {
	            return super.onInterceptTouchEvent(event);
	        }

	        return false;
	    }

	    public void setPagingEnabled(boolean enabled) {
	        this.enabled = enabled;
	    }

	    public boolean getPagingEnabled() {
	        return enabled;
	    }
	
	// Swaps in a fixed-duration scroller and removes fling distance and velocity thresholds via reflection.
	private void initMyScroller() {
		try {
			Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);
			scrollerField.set(this, new MyScroller(getContext()));
			
			Field flingDistanceField = ViewPager.class.getDeclaredField("mFlingDistance");
			flingDistanceField.setAccessible(true);
			// Zero times the screen density stays zero, so the fling distance is 0 pixels on any
			// screen.
			float value = 0f;
			value = value * getContext().getResources().getDisplayMetrics().density;
			flingDistanceField.set(this, (int)value);
			
			Field minimumVelocityField = ViewPager.class.getDeclaredField("mMinimumVelocity");
			minimumVelocityField.setAccessible(true);
			// A minimum velocity of zero removes the speed floor for flings.
			minimumVelocityField.set(this, 0);
		}
		catch (Exception e) {
			BA.Log(e.getMessage());
		}
	}
    
    /**
     * Static, so it holds no reference to the pager that uses it.
     */
    public static class MyScroller extends Scroller {
    	public MyScroller(Context context) {
    		super(context, new LinearInterpolator());
    	}

    	@Override
    	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    		// The caller's duration is ignored, so every scroll takes 175 ms; with the linear
    		// interpolator a 1080-pixel page move runs at about 6 pixels per ms.
    		super.startScroll(startX, startY, dx, dy, 175);
    	}
    }
}
