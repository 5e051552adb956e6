/*
 * Click handler that asks SplashScreen to open the store listing of one fixed package; the clicked
 * view is ignored.
 */
package com.calsavia.findmobilesim.locator;

import android.view.View;

class MobileLocatorClickListener implements View.OnClickListener
{
	final SplashScreen activity;

	MobileLocatorClickListener(SplashScreen activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.openAppInStore("com.calsavia.mobilelocator");
	}
}
