/*
 * Stand-in for Google Maps' CameraPosition (the map renderer, a device service, is not rebuilt
 * here): the point the camera looks at and its zoom level.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
	private final LatLng target;
	private final float zoom;

	CameraPosition(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	@Override
	public String toString() {
		return "Camera at " + target + ", zoom " + zoom;
	}

	public static final class Builder {
		private LatLng target;
		private float zoom;

		public Builder target(LatLng target) {
			this.target = target;
			return this;
		}

		public Builder zoom(float zoom) {
			this.zoom = zoom;
			return this;
		}

		/**
		 * build() accepts a null target here; the library throws on one.
		 */
		public CameraPosition build() {
			return new CameraPosition(target, zoom);
		}
	}
}
