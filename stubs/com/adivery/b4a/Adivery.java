// Stand-in for the B4A wrapper of the Adivery ads SDK (com.adivery.b4a, not served by any registry):
// there is no ads SDK here, so no ad ever loads. Every prepare or show raises on_error (no prefix, as the
// SDK's global listener does) on the BA given to the call, later on the main thread.
package com.adivery.b4a;

import anywheresoftware.b4a.BA;

public class Adivery {
	static final String NO_FILL = "No ad available";

	public static void Initialize(BA ba, String AppId) {
	}

	public static void SetLoggingEnabled(BA ba, boolean Enabled) {
	}

	public static void PrepareAppOpenAd(BA ba, String PlacementId) {
		ba.raiseEventFromUI(null, "on_error", PlacementId, NO_FILL);
	}

	public static void PrepareInterstitialAd(BA ba, String PlacementId) {
		ba.raiseEventFromUI(null, "on_error", PlacementId, NO_FILL);
	}

	public static boolean IsLoaded(BA ba, String PlacementId) {
		return false;
	}

	public static void Show(BA ba, String PlacementId) {
		ba.raiseEventFromUI(null, "on_error", PlacementId, "Ad is not loaded");
	}

	public static void ShowAppOpen(BA ba, String PlacementId) {
		Show(ba, PlacementId);
	}
}
