/*
 * Stand-in for Google Maps' GoogleMap (the map renderer, a device service, is not rebuilt here):
 * it keeps its markers, camera and settings, and lists the markers and the camera as text in the
 * TextView of its SupportMapFragment.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;

	final TextView view;
	private final UiSettings uiSettings = new UiSettings();
	private final List<Marker> markers = new ArrayList<Marker>();
	private CameraPosition cameraPosition;
	private int mapType;
	private boolean myLocationEnabled;

	GoogleMap(TextView view) {
		this.view = view;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	/**
	 * Only stores the flag; the real map throws SecurityException when location permission is
	 * missing.
	 */
	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options, new Runnable() {
			@Override
			public void run() {
				show();
			}
		});
		markers.add(marker);
		show();
		return marker;
	}

	public void clear() {
		markers.clear();
		show();
	}

	public void moveCamera(CameraUpdate update) {
		cameraPosition = update.cameraPosition;
		show();
	}

	private void show() {
		StringBuilder text = new StringBuilder();
		for (Marker marker : markers) {
			text.append(marker).append('\n');
		}
		if (cameraPosition != null) {
			text.append(cameraPosition);
		}
		view.setText(text);
	}
}
