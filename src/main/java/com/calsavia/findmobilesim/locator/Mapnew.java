package com.calsavia.findmobilesim.locator;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;

public class Mapnew extends android.support.v4.app.FragmentActivity {
	Context baseContext = getBaseContext();
	com.google.android.gms.maps.GoogleMap map;
	com.google.android.gms.maps.model.MarkerOptions markerOptions;
	public static String address;
	public static com.google.android.gms.maps.model.LatLng currentLatLng;
	public static double latitude;
	public static double longitude;
	static String cachedAddress = null;

	/**
	 * Reads position and address from the launching intent and publishes them through the static
	 * fields. It runs from both onCreate and onResume.
	 */
	public void plotLocation() {
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);


		// Missing extras default to 0.0, which puts the marker at latitude 0, longitude 0. A
		// missing address leaves the marker text null.
		latitude = getIntent().getDoubleExtra("lat", 0);
		longitude = getIntent().getDoubleExtra("long", 0);
		address = getIntent().getStringExtra("address");
		currentLatLng = new com.google.android.gms.maps.model.LatLng(latitude, longitude);

		map = mapFragment.getMap();
		// Drops the marker of an earlier run, so that resuming does not stack another.
		map.clear();
		map.setMapType(1);

		map.setMyLocationEnabled(true);
		map.getUiSettings().setZoomControlsEnabled(true);
		map.getUiSettings().setMyLocationButtonEnabled(true);

		map.getUiSettings().setCompassEnabled(true);
		map.getUiSettings().setZoomGesturesEnabled(true);
		map.getUiSettings().setScrollGesturesEnabled(true);

		markerOptions = new com.google.android.gms.maps.model.MarkerOptions();
		markerOptions.position(currentLatLng);
		com.google.android.gms.maps.model.Marker addressMarker = map.addMarker(markerOptions);
		addressMarker.setSnippet(address);
		addressMarker.setTitle("You are here!");
		addressMarker.setIcon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.drawable.map_icon));
		addressMarker.showInfoWindow();

		com.google.android.gms.maps.model.CameraPosition circle = new com.google.android.gms.maps.model.CameraPosition.Builder().target(currentLatLng).zoom(
				5f).build();
		map.moveCamera(CameraUpdateFactory.newCameraPosition(circle));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findlocation_main);

		plotLocation();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		plotLocation();

	}

}
