/*
 * Shows one position on a map. plotLocation reads the lat, long and address extras from the
 * launching intent and clears the map. It then turns on the my-location layer and map controls,
 * adds a custom-icon marker titled with a fixed phrase and carrying the address as its snippet,
 * and moves the camera there at zoom 5. onCreate and onResume both call it, so it runs twice on
 * first start. The values go into static fields shared by every instance.
 */
package com.calsavia.findmobilesim.locator;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class Mapnew extends FragmentActivity {
	Context baseContext = getBaseContext();
	GoogleMap map;
	MarkerOptions markerOptions;
	public static String address;
	public static LatLng currentLatLng;
	public static double latitude;
	public static double longitude;
	static String cachedAddress = null;

	public void plotLocation() {
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);


		// A missing extra falls back to 0, so an intent without coordinates puts the marker at
		// latitude 0, longitude 0.
		latitude = getIntent().getDoubleExtra("lat", 0);
		longitude = getIntent().getDoubleExtra("long", 0);
		// Null when the intent carries no address extra, which leaves the marker's snippet null.
		address = getIntent().getStringExtra("address");
		currentLatLng = new LatLng(latitude, longitude);

		map = mapFragment.getMap();
		// Drops the marker of an earlier run, so that resuming does not stack another.
		map.clear();
		map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

		map.setMyLocationEnabled(true);
		map.getUiSettings().setZoomControlsEnabled(true);
		map.getUiSettings().setMyLocationButtonEnabled(true);

		map.getUiSettings().setCompassEnabled(true);
		map.getUiSettings().setZoomGesturesEnabled(true);
		map.getUiSettings().setScrollGesturesEnabled(true);

		markerOptions = new MarkerOptions();
		markerOptions.position(currentLatLng);
		Marker addressMarker = map.addMarker(markerOptions);
		addressMarker.setSnippet(address);
		addressMarker.setTitle("You are here!");
		addressMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon));
		// Opening the info window right away shows the title and address without a tap.
		addressMarker.showInfoWindow();

		// Zoom 5 gives a wide view around the point, and moveCamera jumps there without animation.
		CameraPosition cameraPosition = new CameraPosition.Builder().target(currentLatLng).zoom(
				5f).build();
		map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findlocation_main);

		plotLocation();
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu resource is inflated, so the menu has no items to show.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		plotLocation();

	}

}
