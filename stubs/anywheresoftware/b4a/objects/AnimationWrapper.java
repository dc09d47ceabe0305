// Stand-in for the B4A runtime's AnimationWrapper (anywheresoftware.b4a.objects, not served by any
// registry): a view animation; raises <event>_animationend when it ends.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	/** Scales from (fromX, fromY) to (toX, toY) around the centre of the animated view. */
	public void InitializeScaleCenter(final BA ba, String eventName, float fromX, float fromY, float toX, float toY,
			View view) {
		Animation a = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		final String ev = eventName.toLowerCase(BA.cul) + "_animationend";
		if (ba.subExists(ev))
			a.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationEnd(Animation animation) {
					ba.raiseEvent(AnimationWrapper.this, ev);
				}
			});
		setObject(a);
	}

	public void setDuration(long ms) {
		getObject().setDuration(ms);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
