/* Stand-in for the ad network's SDK: logs a tracked purchase instead of sending it. */
package com.nativex.common.billingtracking;

import com.nativex.common.Log;

public class BillingCallback {
	public static void trackPurchase(String productId, String transactionId, String transactionTime,
			float costPerItem, String currencyLocale, int quantity, String productTitle) {
		Log.i("Purchase productId=" + productId + " transactionId=" + transactionId + " time="
				+ transactionTime + " cost=" + costPerItem + " locale=" + currencyLocale + " quantity="
				+ quantity + " title=" + productTitle);
	}
}
