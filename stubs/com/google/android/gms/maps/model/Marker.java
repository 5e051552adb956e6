/*
 * Stand-in for Google Maps' Marker (the map renderer, a device service, is not rebuilt here): a
 * marker's position, title, snippet and icon. Each change is reported to its map, which lists the
 * marker again.
 */
package com.google.android.gms.maps.model;

public final class Marker {
	private final LatLng position;
	private final Runnable onChange;
	private String title;
	private String snippet;
	private BitmapDescriptor icon;
	private boolean infoWindowShown;

	public Marker(MarkerOptions options, Runnable onChange) {
		this.position = options.position;
		this.onChange = onChange;
	}

	public void setTitle(String title) {
		this.title = title;
		onChange.run();
	}

	public void setSnippet(String snippet) {
		this.snippet = snippet;
		onChange.run();
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
		onChange.run();
	}

	/**
	 * Only flags and relists here; the library's opens the info window on the map.
	 */
	public void showInfoWindow() {
		infoWindowShown = true;
		onChange.run();
	}

	@Override
	public String toString() {
		return "Marker \"" + title + "\": " + snippet + " at " + position;
	}
}
