package com.calsavia.findmobilesim.locator;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.b_2;

public class Mapnew extends android.support.v7.a.f {
	Context baseContext = getBaseContext();
	com.google.android.gms.maps.c map;
	com.google.android.gms.maps.b.j markerOptions;
	public static String address;
	public static com.google.android.gms.maps.b.g currentLatLng;
	public static double latitude;
	public static double longitude;
	static String cachedAddress = null;

	/**
	 * Reads position and address from the launching intent and publishes them through the static
	 * fields. It runs from both onCreate and onResume.
	 */
	public void plotLocation() {
		SupportMapFragment mapFragment = (SupportMapFragment) e().a(R.id.map);


		// Missing extras default to 0.0, which puts the marker at latitude 0, longitude 0. A
		// missing address leaves the marker text null.
		latitude = getIntent().getDoubleExtra("lat", 0);
		longitude = getIntent().getDoubleExtra("long", 0);
		address = getIntent().getStringExtra("address");
		currentLatLng = new com.google.android.gms.maps.b.g(latitude, longitude);

		map = mapFragment.C();
		map.a(1);

		map.a(true);
		map.b().a(true);
		map.b().c(true);

		map.b().b(true);
		map.b().e(true);
		map.b().d(true);

		markerOptions = new com.google.android.gms.maps.b.j();
		markerOptions.a(currentLatLng);
		com.google.android.gms.maps.b.i addressMarker = map.a(markerOptions);
		addressMarker.b(address);
		addressMarker.a("You are here!");
		addressMarker.a(com.google.android.gms.maps.b.b.a(R.drawable.map_icon));
		addressMarker.a();

		com.google.android.gms.maps.b.c circle = new com.google.android.gms.maps.b.d().a(currentLatLng).a(
				5f).a();
		map.a(b_2.a(circle));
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
