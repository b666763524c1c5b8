/* Stand-in for the ad network's SDK: the current UTC time in epoch milliseconds. */
package com.nativex.monetization.util;

public class Utilities {
	public static String getDateTimeUtcAsString() {
		return Long.toString(System.currentTimeMillis());
	}
}
