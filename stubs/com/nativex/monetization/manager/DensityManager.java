/* Stand-in for the ad network's SDK: converts dips to pixels. */
package com.nativex.monetization.manager;

import android.content.Context;
import android.util.TypedValue;

public class DensityManager {
	public static int getDIP(Context context, float dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				context.getResources().getDisplayMetrics());
	}
}
