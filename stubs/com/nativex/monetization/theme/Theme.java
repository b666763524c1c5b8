/* Stand-in for the ad network's SDK: the type of its themes. */
package com.nativex.monetization.theme;

public abstract class Theme {
}
