/*
 * Shows the device's current position and address. On view creation it reads coordinates from a
 * LocationTracker and, when they are available, starts a GeocoderTask that fills addressText and
 * the shared static address fields; otherwise it shows a GPS-off message. The map and share
 * buttons get listeners that use the same tracker and read this fragment's location, city and
 * state.
 */
package com.calsavia.findmobilesim.locator;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.model.LatLng;

public class MyLocationFragment extends Fragment
{
	TextView addressText;
	AddressHelper addressInfo;
	ProgressDialog progressDialog;
	private InterstitialAd interstitialAd = null;
	String state, city, shareText;
	LatLng location;
	Button mapButton;
	/**
	 * Static, so one builder is shared by all instances; GeocoderTask replaces it with a new
	 * builder for each geocoding result.
	 */
	public static StringBuilder addressBuilder = new StringBuilder();

	public static LatLng currentLocation;
	Button shareButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View myLocationView = inflater.inflate(R.layout.mylocationscreen, container, false);

		addressText = (TextView) myLocationView.findViewById(R.id.showaddress);
		shareButton = (Button) myLocationView.findViewById(R.id.sharemysoul);

		mapButton = (Button) myLocationView.findViewById(R.id.mapclick);

		shareButton.setBackgroundResource(R.drawable.shareloc);

		LocationTracker tracker = new LocationTracker(getActivity());

		Log.e("Jamie", "get loc" + tracker.canGetLocation());
		if (tracker.canGetLocation())
		{

			// LocationTracker exposes its last fix through static fields, which are read here only
			// after canGetLocation returned true.
			location = new LatLng(LocationTracker.latitude, LocationTracker.longitude);
			Log.e("MyLocationScreen", location.toString());
			// The argument must be a LatLng array, because GeocoderTask.doInBackground casts its
			// parameter array to LatLng[].
			new GeocoderTask(this).execute(new LatLng[] { location });
		}
		else
		{
			addressText
					.setText(Html.fromHtml("<br><br><br><h3>Gps is turned off, Kindly turn on Gps to fetch current location..."));
			Toast.makeText(getActivity(), "Please turn on Gps", Toast.LENGTH_SHORT).show();
		}

		// Both listeners are attached even when no location was found; each one checks
		// tracker.gpsEnabled itself.
		mapButton.setOnClickListener(new MapClickListener2(this, tracker));

		shareButton.setOnClickListener(new ShareButtonClickListener(this, tracker));

		return myLocationView;
	}

}
