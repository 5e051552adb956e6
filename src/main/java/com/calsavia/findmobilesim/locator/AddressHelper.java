/*
 * Reads the ConnectivityManager from the held context on every isConnected call, so each answer
 * follows the network state at that moment.
 */
package com.calsavia.findmobilesim.locator;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, so the share buttons know whether the address
 * lines could be looked up.
 */
class AddressHelper
{
	private final Context context;

	AddressHelper(Context context)
	{
		this.context = context;
	}

	boolean isConnected()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network, which counts as not connected.
		return networkInfo != null && networkInfo.isConnected();
	}
}
