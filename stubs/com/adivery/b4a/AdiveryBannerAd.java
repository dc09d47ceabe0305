// Stand-in for the B4A wrapper of the Adivery ads SDK (com.adivery.b4a, not served by any registry): a
// banner view that stays empty, because no ad ever loads; creating it raises its on_error event.
package com.adivery.b4a;

import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdiveryBannerAd extends ViewWrapper<FrameLayout> {
	/** A banner size: width x height in dip, -1 is the full width. */
	public static final int[] SMART_BANNER = {-1, 50};

	public void Initialize2(BA ba, String EventName, String PlacementId, int[] Size) {
		setObject(new FrameLayout(ba.context));
		innerInitialize(ba, EventName.toLowerCase(BA.cul));
		ba.raiseEventFromUI(this, eventName + "_on_error", Adivery.NO_FILL);
	}
}
