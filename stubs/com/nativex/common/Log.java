/* Stand-in for the ad network's SDK: its logger, writing to the device log under one tag. */
package com.nativex.common;

public class Log {
	private static final String TAG = "AdSDK";
	private static boolean enabled = true;

	public static void enableLogging(boolean enable) {
		enabled = enable;
	}

	public static void d(String message) {
		if (enabled) android.util.Log.d(TAG, message);
	}

	public static void i(String message) {
		if (enabled) android.util.Log.i(TAG, message);
	}

	public static void e(String message, Exception e) {
		if (enabled) android.util.Log.e(TAG, message, e);
	}
}
