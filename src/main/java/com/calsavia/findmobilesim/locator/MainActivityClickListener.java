/*
 * Click handler that opens MainActivity from SplashScreen through an explicit intent, one new
 * start per click.
 */
package com.calsavia.findmobilesim.locator;

import android.content.Intent;
import android.view.View;

class MainActivityClickListener implements View.OnClickListener
{
	final SplashScreen activity;

	MainActivityClickListener(SplashScreen activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
	}
}
