/*
 * Gives ad views a listener whose five callbacks are all empty, so a subclass overrides only the
 * events it needs and passes a context up through the constructor.
 */
package com.calsavia.findmobilesim.locator;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class AdEventListener extends AdListener
{
	private Context context;
	
	
	
	public AdEventListener(Context context){
		this.context=context;
	}
	@Override
	public void onAdFailedToLoad(int errorCode)
	{
	}
	
	@Override
	public void onAdLoaded()
	{
	}
	
	@Override
	public void onAdLeftApplication()
	{
	}
	
	@Override
	public void onAdOpened()
	{
	}
	
	@Override
	public void onAdClosed()
	{
	}
}
