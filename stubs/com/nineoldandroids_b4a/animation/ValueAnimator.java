// Stand-in for the B4A NineOldAndroids library (com.nineoldandroids_b4a.animation, not served by any
// registry): a value animator over Android's own ValueAnimator, raising <event>_Start, <event>_End and
// <event>_Update on the BA it was initialized with.
package com.nineoldandroids_b4a.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ValueAnimator extends AbsObjectWrapper<android.animation.ValueAnimator> {
	public ValueAnimator InitializeInt(BA ba, int from, int to, String EventName) {
		setObject(android.animation.ValueAnimator.ofInt(from, to));
		listen(ba, EventName);
		return this;
	}

	/** An empty event name raises nothing. */
	void listen(final BA ba, String EventName) {
		if (EventName.length() == 0)
			return;
		final String ev = EventName.toLowerCase(BA.cul);
		getObject().addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				ba.raiseEvent(ValueAnimator.this, ev + "_start");
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				ba.raiseEvent(ValueAnimator.this, ev + "_end");
			}
		});
		getObject().addUpdateListener(a -> ba.raiseEvent(this, ev + "_update"));
	}

	public ValueAnimator setDuration(long duration) {
		getObject().setDuration(duration);
		return this;
	}

	public long getDuration() {
		return getObject().getDuration();
	}

	public void setStartDelay(long delay) {
		getObject().setStartDelay(delay);
	}

	public void setInterpolator(TimeInterpolator interpolator) {
		getObject().setInterpolator(interpolator);
	}

	public Object getAnimatedValue() {
		return getObject().getAnimatedValue();
	}

	public void Start() {
		getObject().start();
	}

	public void Reverse() {
		getObject().reverse();
	}

	public static TimeInterpolator INTERPOLATOR_DECELERATE() {
		return new DecelerateInterpolator();
	}
}
