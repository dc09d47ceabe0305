// Stand-in for the B4A wrapper of Google's Mobile Ads SDK (com.khaan.googleadssdk, not served by any
// registry): a rewarded ad that never loads.
package com.khaan.googleadssdk;

public class RewardedAdWrapper extends AdEvents {
	/** The reward a loaded ad offers (its load event carries one). */
	public static class RewardItemWrapper {
		private final String type;
		private final int amount;

		public RewardItemWrapper(String type, int amount) {
			this.type = type;
			this.amount = amount;
		}

		public String getType() {
			return type;
		}

		public int getAmount() {
			return amount;
		}
	}
}
