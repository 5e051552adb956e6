/*
 * Stand-in for Google Mobile Ads' AdRequest (the ad service is not rebuilt here): a request made
 * by its Builder. There is no ad server, so test device ids change nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	private AdRequest() {
	}

	public static final class Builder {
		/**
		 * Ignores the id, which the real Builder records.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
