// Stand-in for the B4A wrapper of Google's Mobile Ads SDK (com.khaan.googleadssdk, not served by any
// registry): the view a native ad's picture or video is shown in (a plain frame here).
package com.khaan.googleadssdk.utils;

import android.content.Context;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class MediaViewWrapper extends ViewWrapper<FrameLayout> {
	public void Initialize(BA ba) {
		Initialize(ba, "");
	}

	@Override
	protected FrameLayout createView(Context context) {
		return new FrameLayout(context);
	}
}
