/*
 * Click handler that asks SplashScreen to open another fixed package's store listing, whatever
 * view was clicked.
 */
package com.calsavia.findmobilesim.locator;

import android.view.View;

class MobileTrackerClickListener implements View.OnClickListener
{
	final SplashScreen activity;

	MobileTrackerClickListener(SplashScreen activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.openAppInStore("com.calsavia.mobiletracker.locater");
	}
}
