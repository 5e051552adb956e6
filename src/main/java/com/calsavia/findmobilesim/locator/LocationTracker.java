/*
 * The constructor records whether the GPS and network providers are enabled. It registers the
 * tracker for updates from whichever of the two the device has, and seeds the coordinates from the
 * best last fix it may read. After that, the LocationManager callbacks keep the flags and
 * coordinates current. Because latitude and longitude are static, the newest fix delivered to any
 * tracker overwrites them for every reader.
 */
package com.calsavia.findmobilesim.locator;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;

/**
 * Reads whether the GPS and network providers are on and the last known fix, GPS first, then
 * network. As a LocationListener of both providers it keeps the fix and the provider states
 * current.
 */
public class LocationTracker implements LocationListener
{
	/**
	 * The current fix, shared by every tracker.
	 */
	static double latitude;
	/**
	 * Both start at 0.0 and stay there until a fix arrives, so 0,0 cannot be told apart from
	 * having no fix.
	 */
	static double longitude;

	boolean gpsEnabled;
	boolean networkEnabled;

	LocationTracker(Context context)
	{
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		List<String> providers = locationManager.getAllProviders();
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER })
		{
			// requestLocationUpdates throws for a provider the device lacks, so each provider is
			// checked first. A provider that exists but is off is still registered, so turning it
			// on later brings fixes.
			if (providers.contains(provider))
			{
				// A minimum time of 0 ms and distance of 0 m ask for every fix.
				locationManager.requestLocationUpdates(provider, 0L, 0f, this);
			}
		}

		// A provider that is off is not read. For example, GPS off and network on gives the
		// network fix, and GPS on with no stored fix also falls back to network. With neither, the
		// coordinates keep their values.
		Location location = gpsEnabled ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
		if (location == null && networkEnabled)
		{
			location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (location != null)
		{
			onLocationChanged(location);
		}
	}

	/**
	 * True when either provider is on.
	 */
	boolean canGetLocation()
	{
		return gpsEnabled || networkEnabled;
	}

	@Override
	public void onLocationChanged(Location location)
	{
		latitude = location.getLatitude();
		longitude = location.getLongitude();
	}

	@Override
	public void onProviderEnabled(String provider)
	{
		setProviderEnabled(provider, true);
	}

	@Override
	public void onProviderDisabled(String provider)
	{
		setProviderEnabled(provider, false);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
	}

	/**
	 * Other provider names change neither flag.
	 */
	private void setProviderEnabled(String provider, boolean enabled)
	{
		if (LocationManager.GPS_PROVIDER.equals(provider))
		{
			gpsEnabled = enabled;
		}
		else if (LocationManager.NETWORK_PROVIDER.equals(provider))
		{
			networkEnabled = enabled;
		}
	}
}
