// Stand-in for the B4A wrapper of Google's Mobile Ads SDK (com.khaan.googleadssdk, not served by any
// registry): a native ad that never loads, so getAdData and getAdView stay empty (null).
package com.khaan.googleadssdk;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.khaan.googleadssdk.utils.MediaViewWrapper;
import com.khaan.googleadssdk.utils.options.NativeAdOptionsBuilderWrapper;

public class NativeAdWrapper extends AdEvents {
	/** The assets of a loaded ad. */
	public interface AdData {
		boolean getIsAdAboutApps();

		boolean getHasIcon();

		Drawable getIcon();

		String getHeadline();

		String getAdvertiser();

		String getCallToAction();

		String getBody();

		MediaContent getMediaContent();
	}

	public interface MediaContent {
		float getAspectRatio();
	}

	/** The view a loaded ad is shown in, with the views that show each asset. */
	public interface AdView {
		View build();

		void setIconView(View v);

		void setHeadlineView(View v);

		void setAdvertiserView(View v);

		void setCallToActionView(View v);

		void setBodyView(View v);

		void setMediaView(MediaViewWrapper v);
	}

	public void WithAdOptions(NativeAdOptionsBuilderWrapper Options) {
	}

	public void Load(String AdUnitId) {
		LoadAd(AdUnitId);
	}

	public AdData getAdData() {
		return null;
	}

	public AdView getAdView() {
		return null;
	}

	public void SetAsNativeAd() {
	}
}
