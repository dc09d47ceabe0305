// Stand-in for the B4A wrapper of Google's Mobile Ads SDK (com.khaan.googleadssdk, not served by any
// registry): an app open ad that never loads.
package com.khaan.googleadssdk;

public class AppOpenAdWrapper extends AdEvents {
	public void LoadAd(int Orientation, String AdUnitId) {
		LoadAd(AdUnitId);
	}
}
