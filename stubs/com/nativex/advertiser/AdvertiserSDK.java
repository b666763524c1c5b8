/*
 * Stand-in for the ad network's SDK: sends nothing; it logs each request and tells the listener,
 * if one was given, that the request was taken.
 */
package com.nativex.advertiser;

import android.content.Context;

import com.nativex.common.Log;

public class AdvertiserSDK {
	private final AdvertiserListener listener;

	public AdvertiserSDK(Context context) {
		this(context, false, null);
	}

	/** The stand-in takes no meaning from flag. */
	public AdvertiserSDK(Context context, boolean flag, AdvertiserListener listener) {
		this.listener = listener;
	}

	public void appWasRun(int appId) {
		send("AppWasRun appId=" + appId);
	}

	public void actionTaken(int actionId) {
		send("ActionTaken actionId=" + actionId);
	}

	private void send(String request) {
		Log.i("Request " + request);
		if (listener != null) listener.onActionComplete(true);
	}
}
