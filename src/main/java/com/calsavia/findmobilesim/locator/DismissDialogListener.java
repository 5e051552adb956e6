/*
 * Dialog button handler that only cancels the dialog it belongs to; onClick never uses the stored
 * activity.
 */
package com.calsavia.findmobilesim.locator;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener
{
	final SplashScreen activity;

	DismissDialogListener(SplashScreen activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
