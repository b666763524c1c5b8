/* Stand-in for the ad network's SDK: its dark theme. */
package com.nativex.monetization.theme;

public class DarkTheme extends Theme {
}
