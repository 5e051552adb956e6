/*
 * Dialog button handler that finishes the whole SplashScreen activity, whichever button index is
 * reported.
 */
package com.calsavia.findmobilesim.locator;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener
{
	final SplashScreen activity;

	ExitDialogListener(SplashScreen activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
