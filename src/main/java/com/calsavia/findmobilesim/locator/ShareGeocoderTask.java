/*
 * Reverse geocodes one point for LocationFragment in the background. onPreExecute shows a progress
 * dialog on the UI thread, and doInBackground asks the platform Geocoder for up to three addresses
 * near the point. onPostExecute closes the dialog and writes the coordinates, address lines, city,
 * state and country into the fragment's text view. The results are also kept in LocationFragment's
 * static addressBuilder and currentLatLng and in the fragment's city and state;
 * ShareAddressClickListener reads that builder.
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

class ShareGeocoderTask extends AsyncTask
{
	final LocationFragment fragment;

	ShareGeocoderTask(LocationFragment fragment)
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
			// An IOException, for example when the geocoding service can't be reached, leaves the
			// result null instead of failing the task.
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

		// A null or empty result shows the failure text. A null list then makes the loop's size()
		// call throw, which the catch only prints, so that text stays.
		if ((addresses == null) || (addresses.size() == 0))
		{
			fragment.addressText
					.setText(Html
							.fromHtml("<br><br><br><h3>Unable to Locate your <b>Current Address</b>, Please Check <b>Internet</b>, and try again...</h3>"));
		}
		try
		{
			// Each pass resets the builder and currentLatLng from address i, but the lines and the
			// text come from the first address. With three results the text is written three times
			// the same and currentLatLng ends at the third address.
			for (int i = 0; i < addresses.size(); i++)
			{
				Address address = addresses.get(i);
				LocationFragment.addressBuilder = new StringBuilder();

				LocationFragment.currentLatLng = new LatLng(address.getLatitude(), address.getLongitude());

				String addressText = String.format("%s, %s",
						address.getMaxAddressLineIndex() > 0 ? address.getAddressLine(0) : "",
						address.getCountryName());

				Log.e("addtext", addresses.toString());

				for (int j = 0; j <= addresses.get(0).getMaxAddressLineIndex(); j++)
				{
					LocationFragment.addressBuilder.append(addresses.get(0).getAddressLine(j)).append("\n");
				}

				fragment.city = addresses.get(0).getLocality();
				Double latitude = Double.valueOf(addresses.get(0).getLatitude());
				Double longitude = Double.valueOf(addresses.get(0).getLongitude());
				fragment.state = addresses.get(0).getAdminArea();
				String country = addresses.get(0).getCountryName();
				addresses.get(0).getPostalCode();
				addresses.get(0).getFeatureName();

				fragment.addressText.setText(Html.fromHtml("<b>Latitude :</b>" + latitude.toString() + "<b>Longitude : </b>" + longitude.toString()
						+ "<br><br><b>Current Address :</b>" + "<br>" + LocationFragment.addressBuilder.toString() +
						"<br><br><b>Current City : </b>" + fragment.city +
						"<br><br><b>Current State : </b>" + fragment.state + "<br><br><b>Current Country : </b>" + country + "<br><br><br>"));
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
