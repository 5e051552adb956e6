/*
 * Keeps the Splash screen visible for three seconds on a background thread, then starts
 * SplashScreen and finishes Splash. An interruption only cuts the wait short; the switch to
 * SplashScreen still happens.
 */
package com.calsavia.findmobilesim.locator;

import android.content.Intent;
import android.widget.ImageView;

class SplashThread extends Thread
{
	final Splash activity;

	SplashThread(Splash activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		try
		{
			activity.logoView = (ImageView) activity.findViewById(R.id.splash);

			sleep(3000L);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		Intent intent = new Intent(activity.getBaseContext(), SplashScreen.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
