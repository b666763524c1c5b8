/* Stand-in for the ad network's SDK: its original theme. */
package com.nativex.monetization.theme;

public class OriginalTheme extends Theme {
}
