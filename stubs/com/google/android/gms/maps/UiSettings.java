/*
 * Stand-in for Google Maps' UiSettings (the map renderer, a device service, is not rebuilt here):
 * the map's controls and gestures, kept as flags that no tiles use.
 */
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean zoomControlsEnabled;
	private boolean compassEnabled;
	private boolean myLocationButtonEnabled;
	private boolean scrollGesturesEnabled;
	private boolean zoomGesturesEnabled;

	UiSettings() {
	}

	/**
	 * Only stored here; the library's setters show or hide the map's controls and gestures.
	 */
	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}

	public void setScrollGesturesEnabled(boolean enabled) {
		scrollGesturesEnabled = enabled;
	}

	public void setZoomGesturesEnabled(boolean enabled) {
		zoomGesturesEnabled = enabled;
	}
}
