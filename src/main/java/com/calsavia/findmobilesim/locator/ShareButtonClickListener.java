/*
 * Share button handler for MyLocationFragment. When the tracker reports GPS on, it sends a
 * plain-text maps query link built from the fragment's location through the system chooser, titled
 * with the app name; otherwise it shows a toast. Each click creates a new AddressHelper.
 */
package com.calsavia.findmobilesim.locator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ShareButtonClickListener implements View.OnClickListener
{
	final MyLocationFragment fragment;
	private final LocationTracker tracker;

	ShareButtonClickListener(MyLocationFragment fragment, LocationTracker tracker)
	{
		this.fragment = fragment;
		this.tracker = tracker;
	}

	@Override
	public void onClick(View view)
	{
		try
		{
			if (tracker.gpsEnabled)
			{
				fragment.addressInfo = new AddressHelper(fragment.getActivity());

				// Both branches build the same link, so the connectivity result does not change
				// the text; a location of 1.5, 2.0 gives q=1.5,2.0&iwloc=A.
				if (fragment.addressInfo.isConnected())
				{
					fragment.shareText = "Here is my Current Location Save it ==>>http://maps.google.com/maps?" +
							"q=" + fragment.location.latitude
							+ "," + fragment.location.longitude + "&" + "iwloc=A";
				}
				else
				{
					fragment.shareText = "Here is my Current Location Save it ==>>http://maps.google.com/maps?" +
							"q=" + fragment.location.latitude
							+ "," + fragment.location.longitude + "&" + "iwloc=A";
				}

				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, fragment.shareText);
				intent.putExtra(Intent.EXTRA_TITLE, fragment.getResources().getString(R.string.app_name));

				fragment.startActivity(Intent.createChooser(intent, "Share Current Location Address"));

			}

			else
			{

				Toast.makeText(fragment.getActivity(), "Please turn on Gps to Share your address", Toast.LENGTH_SHORT).show();

			}

		}

		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
