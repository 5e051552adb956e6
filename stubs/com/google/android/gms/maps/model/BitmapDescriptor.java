/*
 * Stand-in for Google Maps' BitmapDescriptor (the map renderer, a device service, is not rebuilt
 * here): the drawable resource a marker is drawn with.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
	final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
