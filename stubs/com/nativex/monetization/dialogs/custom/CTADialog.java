/* Stand-in for the ad network's SDK: its custom dialog, a plain Dialog here. */
package com.nativex.monetization.dialogs.custom;

import android.app.Dialog;
import android.content.Context;

public class CTADialog extends Dialog {
	public CTADialog(Context context) {
		super(context);
	}
}
