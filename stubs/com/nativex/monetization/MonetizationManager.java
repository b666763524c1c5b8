/* Stand-in for the ad network's SDK: keeps the theme its offers would be shown in. */
package com.nativex.monetization;

import com.nativex.common.Log;
import com.nativex.monetization.theme.Theme;

public class MonetizationManager {
	private static Theme theme;

	public static void setTheme(Theme newTheme) {
		theme = newTheme;
		Log.i("Theme set to " + theme.getClass().getSimpleName());
	}
}
