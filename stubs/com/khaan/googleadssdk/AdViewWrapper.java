// Stand-in for the B4A wrapper of Google's Mobile Ads SDK (com.khaan.googleadssdk, not served by any
// registry): a banner view that stays empty, because no ad ever loads; LoadAd raises the failure event.
package com.khaan.googleadssdk;

import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<FrameLayout> {
	/** A banner size in dip; -1 is the full width. */
	public static class AdSize {
		public final int Width, Height;

		AdSize(int width, int height) {
			Width = width;
			Height = height;
		}
	}

	public static final AdSize SIZE_SMART_BANNER = new AdSize(-1, 50);
	public static final AdSize SIZE_MEDIUM_RECTANGLE = new AdSize(300, 250);

	/** The anchored adaptive banner for a width in pixels: about a sixth of it high, 50 to 90 dip. */
	public AdSize SIZE_ADAPTIVE(BA ba, int WidthPx) {
		int w = (int) (WidthPx / BA.applicationContext.getResources().getDisplayMetrics().density);
		return new AdSize(w, Math.max(50, Math.min(90, w / 6)));
	}

	public void Initialize(BA ba, String EventName, String AdUnitId, AdSize Size) {
		setObject(new FrameLayout(ba.context));
		innerInitialize(ba, EventName.toLowerCase(BA.cul));
	}

	public void LoadAd() {
		ba.raiseEventFromUI(this, eventName + "_onadfailedtoload", AdEvents.ERROR_CODE_NO_FILL);
	}
}
