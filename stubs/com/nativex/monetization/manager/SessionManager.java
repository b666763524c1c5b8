/* Stand-in for the ad network's SDK: logs where a session starts and ends. */
package com.nativex.monetization.manager;

import com.nativex.common.Log;

public class SessionManager {
	public static void createSession() {
		Log.i("Session started");
	}

	public static void endSession() {
		Log.i("Session ended");
	}
}
