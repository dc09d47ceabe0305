// Stand-in for the B4A wrapper of Google's Mobile Ads SDK (com.khaan.googleadssdk, not served by any
// registry): there is no ads SDK here, so no ad ever loads. This base keeps the event prefix and raises
// the wrappers' failure events, later on the main thread as the SDK does.
package com.khaan.googleadssdk;

import anywheresoftware.b4a.BA;

public class AdEvents {
	/** AdRequest.ERROR_CODE_NO_FILL: the server had no ad. */
	public static final int ERROR_CODE_NO_FILL = 3;
	/** AdError code of a full screen ad shown before it loaded. */
	public static final int ERROR_CODE_NOT_READY = 2;
	BA ba;
	String eventName;

	public void Initialize(BA ba, String EventName) {
		this.ba = ba;
		this.eventName = EventName.toLowerCase(BA.cul);
	}

	void raise(String event, Object... params) {
		ba.raiseEventFromUI(this, eventName + event, params);
	}

	public boolean IsLoaded() {
		return false;
	}

	public void LoadAd(String AdUnitId) {
		raise("_onadfailedtoload", ERROR_CODE_NO_FILL);
	}

	public void Show() {
		raise("_onadfailedtoshowfullscreencontent", ERROR_CODE_NOT_READY);
	}
}
