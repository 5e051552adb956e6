/*
 * Reverse geocodes one point for MyLocationFragment off the UI thread. onPreExecute shows a
 * progress dialog that the user can't cancel and stores it on the fragment. doInBackground asks
 * the platform Geocoder for addresses near the point. onPostExecute cancels that dialog and writes
 * the coordinates, city, state and country into the fragment's address text. It also fills
 * MyLocationFragment's static address builder and currentLocation and the fragment's city and
 * state, which MapClickListener2 reads for its map label.
 */
package com.calsavia.findmobilesim.locator;

import android.app.ProgressDialog;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

class GeocoderTask extends AsyncTask
{
	final MyLocationFragment fragment;

	GeocoderTask(MyLocationFragment fragment)
	{
		this.fragment = fragment;
	}

	protected List<Address> geocode(LatLng... params)
	{
		Geocoder geocoder = new Geocoder(fragment.getActivity().getBaseContext(), Locale.getDefault());

		List<Address> addresses = null;

		try
		{
			Log.e("GeocoderTask", params[0].latitude + "\n" + params[0].longitude);
			// Asks for at most three matches; an IOException, for example with no network, is
			// printed and leaves the method returning null.
			addresses = geocoder.getFromLocation(params[0].latitude, params[0].longitude, 3);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return addresses;
	}

	protected void showAddress(List<Address> addresses)
	{
		if (fragment.progressDialog != null)
		{
			fragment.progressDialog.cancel();
		}

		// A null or empty list shows the failure text. With a null list the loop's size() call
		// then throws, and the catch only prints it, so that text stays on screen.
		if ((addresses == null) || (addresses.size() == 0))
		{
			fragment.addressText.setText(Html.fromHtml("<br><br><br><h3>Unable to Locate your <b>Current Address</b>, Please Check <b>Internet</b>, and try again...</h3>"));
		}
		try
		{
			// Each pass resets the builder and currentLocation from address i, but the lines and
			// the text come from the first address. With three results the same text is written
			// three times and currentLocation ends at the third address.
			for (int i = 0; i < addresses.size(); i++)
			{
				Address address = addresses.get(i);

				MyLocationFragment.addressBuilder = new StringBuilder();

				MyLocationFragment.currentLocation = new LatLng(address.getLatitude(), address.getLongitude());

				String addressText = String.format("%s, %s",
						address.getMaxAddressLineIndex() > 0 ? address.getAddressLine(0) : "", address.getCountryName());

				Log.e("addtext", addresses.toString());

				for (int j = 0; j <= addresses.get(0).getMaxAddressLineIndex(); j++)
				{
					MyLocationFragment.addressBuilder.append(addresses.get(0).getAddressLine(j)).append("\n");
				}

				fragment.city = addresses.get(0).getLocality();
				Double latitude = Double.valueOf(addresses.get(0).getLatitude());
				Double longitude = Double.valueOf(addresses.get(0).getLongitude());
				fragment.state = addresses.get(0).getAdminArea();
				String country = addresses.get(0).getCountryName();
				addresses.get(0).getPostalCode();
				addresses.get(0).getFeatureName();

				fragment.addressText.setText(Html.fromHtml("<b>Latitude :</b>" + latitude.toString() + "<b>Longitude : </b>" +
						longitude.toString() +
						"<br><br><b>Current City : </b>" + fragment.city +
						"<br><br><b>Current State : </b>" + fragment.state + "<br><br><b>Current Country : </b>" +
						country + "<br><br><br>"));

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected List<Address> doInBackground(Object[] params)
	{
		// The cast works only when execute received a LatLng[] as its whole argument array;
		// separate arguments arrive as an Object[] and throw ClassCastException.
		return geocode((LatLng[]) params);
	}

	@Override
	protected void onPostExecute(Object addresses)
	{
		showAddress((List<Address>) addresses);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();

		fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), "", "Loading..", false, false);
	}
}
