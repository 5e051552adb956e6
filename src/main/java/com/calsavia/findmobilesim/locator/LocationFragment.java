/*
 * Builds the live-location tab. When LocationTracker reports that it can get a location, the
 * fragment takes that tracker's static latitude and longitude and starts a ShareGeocoderTask with
 * the position. Otherwise it shows a GPS-off message and a toast. Both branches give the map and
 * share buttons listeners that hold this fragment and the same tracker. MapClickListener later
 * reads currentLocation and the static addressBuilder from here.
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

import com.google.android.gms.maps.model.LatLng;

public class LocationFragment extends Fragment {

	TextView addressText;
	/**
	 * Static, so one builder is shared by every instance and outlives the fragment; it starts
	 * empty rather than null.
	 */
	public static StringBuilder addressBuilder = new StringBuilder();
	public static LatLng currentLatLng;
	Button shareButton, mapButton;
	String city;
	String shareText;
	String state;
	ProgressDialog progressDialog;
	LatLng currentLocation;

	AddressHelper addressInfo;

	public LocationFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mylocationscreen, container, false);

		addressText = (TextView) view.findViewById(R.id.showaddress);
		shareButton = (Button) view.findViewById(R.id.sharemysoul);
		mapButton = (Button) view.findViewById(R.id.mapclick);
		shareButton.setBackgroundResource(R.drawable.share_address);

		LocationTracker locationTracker = new LocationTracker(getActivity());
		Log.e("Morgan", "get loc" + locationTracker.canGetLocation());
		if (locationTracker.canGetLocation()) {
				// Taken only when canGetLocation returns true; in the other branch currentLocation
				// stays null.
				currentLocation = new LatLng(LocationTracker.latitude, LocationTracker.longitude);
				Log.e("MyLocationScreen", currentLocation.toString());
				new ShareGeocoderTask(this)
						.execute(new LatLng[] { currentLocation });

		} else {
			addressText
					.setText(Html
							.fromHtml("<br><br><br><h3>Gps is turned off, Kindly turn on Gps to fetch current location..."));
			Toast.makeText(getActivity(), "Please turn on Gps", Toast.LENGTH_SHORT)
					.show();

		}
		// Set after the if/else, so the buttons get listeners whether or not a location was taken.
		mapButton.setOnClickListener(new MapClickListener(this,locationTracker));

		shareButton.setOnClickListener(new ShareAddressClickListener(this,locationTracker));

		return view;
	}

	
	
}
