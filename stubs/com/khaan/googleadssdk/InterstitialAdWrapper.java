// Stand-in for the B4A wrapper of Google's Mobile Ads SDK (com.khaan.googleadssdk, not served by any
// registry): an interstitial ad that never loads.
package com.khaan.googleadssdk;

public class InterstitialAdWrapper extends AdEvents {
}
