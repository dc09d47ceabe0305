// Stand-in for the B4A NineOldAndroids library (com.nineoldandroids_b4a.animation, not served by any
// registry): plays animators together through Android's AnimatorSet.
package com.nineoldandroids_b4a.animation;

import android.animation.Animator;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AnimatorSet extends AbsObjectWrapper<android.animation.AnimatorSet> {
	public AnimatorSet() {
		setObject(new android.animation.AnimatorSet());
	}

	public void PlayTogether(ValueAnimator... Animators) {
		Animator[] a = new Animator[Animators.length];
		for (int i = 0; i < a.length; i++)
			a[i] = Animators[i].getObject();
		getObject().playTogether(a);
	}

	public void setStartDelay(long delay) {
		getObject().setStartDelay(delay);
	}

	public void Start() {
		getObject().start();
	}
}
