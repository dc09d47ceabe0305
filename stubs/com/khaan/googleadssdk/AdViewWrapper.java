// Stand-in for the B4A wrapper of Google's Mobile Ads SDK (com.khaan.googleadssdk, not served by any
// registry): a banner view that stays empty, because no ad ever loads; LoadAd raises the failure event.
package com.khaan.googleadssdk;

import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<FrameLayout> {
	/** A banner size; an ad that never loads has no use for its measures. */
	public static class AdSize {
	}

	public static final AdSize SIZE_SMART_BANNER = new AdSize();
	public static final AdSize SIZE_MEDIUM_RECTANGLE = new AdSize();

	public AdSize SIZE_ADAPTIVE(BA ba, int WidthPx) {
		return new AdSize();
	}

	public void Initialize(BA ba, String EventName, String AdUnitId, AdSize Size) {
		setObject(new FrameLayout(ba.context));
		innerInitialize(ba, EventName.toLowerCase(BA.cul));
	}

	public void LoadAd() {
		ba.raiseEventFromUI(this, eventName + "_onadfailedtoload", AdEvents.ERROR_CODE_NO_FILL);
	}
}
