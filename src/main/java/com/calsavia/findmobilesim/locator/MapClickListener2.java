/*
 * Map button handler for MyLocationFragment. When the tracker reports GPS on, it opens the Mapnew
 * screen with the fragment's coordinates and a city-and-state label; otherwise it shows a short
 * toast.
 */
package com.calsavia.findmobilesim.locator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class MapClickListener2 implements View.OnClickListener
{
	final MyLocationFragment fragment;
	private final LocationTracker tracker;

	MapClickListener2(MyLocationFragment fragment, LocationTracker tracker)
	{
		this.fragment = fragment;
		this.tracker = tracker;
	}

	@Override
	public void onClick(View view)
	{
		if (tracker.gpsEnabled)
		{
			// The map opens only while the shared address builder exists; otherwise the click does
			// nothing.
			if (MyLocationFragment.addressBuilder != null)
			{
				// Concatenation turns a null into "null". For example, city "X" with a null state
				// gives "X\nnull".
				fragment.startActivity(new Intent(fragment.getActivity(), Mapnew.class).putExtra("lat", fragment.location.latitude)
							.putExtra("long", fragment.location.longitude)
							.putExtra("address", fragment.city + "\n" + fragment.state));

			}
		}
		else
		{
			Toast.makeText(fragment.getActivity(), "Please turn on Gps to get your current location on Map", Toast.LENGTH_SHORT).show();
		}
	}
}
