/* Stand-in for the ad network's SDK: told when a request is done. */
package com.nativex.advertiser;

public interface AdvertiserListener {
	void onActionComplete(Boolean status);
}
