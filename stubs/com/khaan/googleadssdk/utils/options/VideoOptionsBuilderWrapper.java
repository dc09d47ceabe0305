// Stand-in for the B4A wrapper of Google's Mobile Ads SDK (com.khaan.googleadssdk, not served by any
// registry): the video options of a native ad request.
package com.khaan.googleadssdk.utils.options;

public class VideoOptionsBuilderWrapper {
	public boolean StartMuted = true;

	public VideoOptionsBuilderWrapper Initialize() {
		return this;
	}

	public VideoOptionsBuilderWrapper setStartMuted(boolean Muted) {
		StartMuted = Muted;
		return this;
	}
}
