package com.calsavia.findmobilesim.locator;

import android.content.Context;

import com.google.android.gms.ads.a_2;

/**
 * Every override is empty, so this acts as a do-nothing base. InterstitialListener overrides only
 * the callbacks it needs.
 */
public class AdEventListener extends a_2
{
	private Context context;
	
	
	
	public AdEventListener(Context context){
		this.context=context;
	}
	@Override
	public void a(int errorCode)
	{
	}
	
	@Override
	public void a()
	{
	}
	
	@Override
	public void d()
	{
	}
	
	@Override
	public void b()
	{
	}
	
	@Override
	public void c()
	{
	}
}
