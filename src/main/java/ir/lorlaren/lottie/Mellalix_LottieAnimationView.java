package ir.lorlaren.lottie;

import android.content.Context;

import java.io.InputStream;

import com.airbnb.lottie.LottieAnimationView;

import anywheresoftware.b4a.BA;

@BA.ShortName("Mellalix_LottieAnimationView")

public class Mellalix_LottieAnimationView extends anywheresoftware.b4a.objects.ViewWrapper<LottieAnimationView> {

	@Override
	protected LottieAnimationView createView(Context context) {
		return new LottieAnimationView(context);
	}

	/**
	 * Loads a Lottie JSON animation from the stream. Animations with the same cache key are parsed
	 * only once.
	 */
	public void SetAnimation(InputStream Stream, String CacheKey) {
		getObject().setAnimation(Stream, CacheKey);
	}

	public void PlayAnimation() {
		getObject().playAnimation();
	}

	public void PauseAnimation() {
		getObject().pauseAnimation();
	}

	public void ResumeAnimation() {
		getObject().resumeAnimation();
	}
}
