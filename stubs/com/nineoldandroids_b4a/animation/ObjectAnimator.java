// Stand-in for the B4A NineOldAndroids library (com.nineoldandroids_b4a.animation, not served by any
// registry): animates a property of an object (a View's "alpha", "x", "scaleX", ...) through Android's
// ObjectAnimator, with the events of ValueAnimator.
package com.nineoldandroids_b4a.animation;

import anywheresoftware.b4a.BA;

public class ObjectAnimator extends ValueAnimator {
	public ObjectAnimator InitializeFloat(BA ba, Object Target, String PropertyName, float from, float to, String EventName) {
		setObject(android.animation.ObjectAnimator.ofFloat(Target, PropertyName, from, to));
		listen(ba, EventName);
		return this;
	}

	@Override
	public ObjectAnimator setDuration(long duration) {
		super.setDuration(duration);
		return this;
	}
}
