/*
 * Share button handler for LocationFragment. When GPS is on, it builds a share text and offers it
 * as plain text through the system chooser, titled with the app name. With a connection it shares
 * the geocoded address lines; without one it shares a maps query link built from the stored
 * coordinates.
 */
package com.calsavia.findmobilesim.locator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ShareAddressClickListener implements View.OnClickListener
{
	final LocationFragment fragment;
	private final LocationTracker tracker;

	ShareAddressClickListener(LocationFragment fragment, LocationTracker tracker)
	{
		this.fragment = fragment;
		this.tracker = tracker;
	}

	@Override
	public void onClick(View view)
	{
		// Any exception while building or sending the share is only printed, and the click then
		// shows nothing.
		try
		{
			if (tracker.gpsEnabled)
			{
				fragment.addressInfo = new AddressHelper(fragment.getActivity());

				if (fragment.addressInfo.isConnected())
				{
					fragment.shareText = "Here is my Current Location Save it ==>>\n" + LocationFragment.addressBuilder.toString();
				}
				else
				{
					// For a fix at 12.5, 77.25 the text ends with q=12.5,77.25&iwloc=A.
					fragment.shareText = "Here is my Current Location Save it ==>>http://maps.google.com/maps?" + "q=" + fragment.currentLocation.latitude + ","
							+ fragment.currentLocation.longitude + "&" + "iwloc=A";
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
