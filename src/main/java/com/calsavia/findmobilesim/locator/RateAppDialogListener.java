/*
 * Dialog button handler that opens this app's own store listing, found by its package name, and
 * then cancels the dialog.
 */
package com.calsavia.findmobilesim.locator;

import android.content.DialogInterface;

class RateAppDialogListener implements DialogInterface.OnClickListener
{
	final SplashScreen activity;

	RateAppDialogListener(SplashScreen activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.openAppInStore(activity.getPackageName());

		dialog.cancel();
	}
}
