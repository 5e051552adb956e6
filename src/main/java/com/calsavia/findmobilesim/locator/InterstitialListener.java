package com.calsavia.findmobilesim.locator;

import android.content.Context;
import android.util.Log;

/**
 * Listener to handle events from the GMS Interstitial.
 */
class InterstitialListener extends AdEventListener {
  final MainActivity activity;

  InterstitialListener(MainActivity activity,Context context) {
	super(context);  
    this.activity = activity;
  }

  /** Called when an interstitial ad request succeeded. Shows it right away. */
  @Override public void onAdLoaded() {
    // showInterstitialAd checks for null, so this callback shows nothing once the activity has
    // cleared its interstitial.
    super.onAdLoaded();
    Log.d(getClass().getName(), "add loaded!!!!");

    activity.showInterstitialAd();
  }

  /** Called when an interstitial ad request failed. */
  @Override
  public void onAdFailedToLoad(int errorCode) {
    super.onAdFailedToLoad(errorCode);
    
  }

  /** Called when an interstitial ad is closed. */
  @Override
  public void onAdClosed() {
	
	  
	  Log.v("morganhhhh", "add closed!!!!");
	  super.onAdClosed();
   
  }
}
