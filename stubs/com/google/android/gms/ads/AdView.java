/*
 * Stand-in for Google Mobile Ads' banner AdView (the ad service is not rebuilt here): a View that
 * draws nothing. A load fetches no content and answers onAdLoaded on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Ignores the request; the real AdView throws if the ad size or unit id is unset.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdLoaded();
				}
			}
		});
	}

	/** Nothing refreshes a blank ad, so there is nothing to pause or resume. */
	public void pause() {
	}

	public void resume() {
	}

	/** No callback reaches the listener after this. */
	public void destroy() {
		adListener = null;
	}
}
