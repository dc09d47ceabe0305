// Stand-in for the B4A wrapper of Google's Mobile Ads SDK (com.khaan.googleadssdk, not served by any
// registry): the options of a native ad request.
package com.khaan.googleadssdk.utils.options;

public class NativeAdOptionsBuilderWrapper {
	public int AdChoicesPlacement;
	public VideoOptionsBuilderWrapper VideoOptions;
	public boolean RequestMultipleImages;

	public NativeAdOptionsBuilderWrapper Initialize() {
		return this;
	}

	public NativeAdOptionsBuilderWrapper setAdChoicesPlacement(int Placement) {
		AdChoicesPlacement = Placement;
		return this;
	}

	public NativeAdOptionsBuilderWrapper setVideoOptions(VideoOptionsBuilderWrapper Options) {
		VideoOptions = Options;
		return this;
	}

	public NativeAdOptionsBuilderWrapper setRequestMultipleImages(boolean Multiple) {
		RequestMultipleImages = Multiple;
		return this;
	}
}
