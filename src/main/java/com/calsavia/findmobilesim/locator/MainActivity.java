package com.calsavia.findmobilesim.locator;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends FragmentActivity {
	TabPagerAdapter pagerAdapter;
	ViewPager viewPager;
	SlidingTabLayout slidingTabLayout;
	AdRequest adRequest;
	AdView adView;
	CharSequence tabTitles[] = { "Mobile Info", "Live Location",
			"Address Finder" };
	int tabCount = 3;
	ProgressDialog loadingDialog;
	private InterstitialAd interstitialAd = null;

	/**
	 * Must run after adRequest is assigned in onCreate, because that request object is passed to
	 * the new interstitial here.
	 */
	public void initInterstitialAd() {
		interstitialAd = new InterstitialAd(MainActivity.this);


		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new InterstitialListener(this, MainActivity.this));

	}

	/**
	 * Does nothing once interstitialAd has been cleared by onBackPressed, onPause or onDestroy.
	 * Any exception is swallowed, so an ad problem never reaches the caller.
	 */
	public void showInterstitialAd() {
		try{
		Log.e("bhhhhhh", "showads");

		if (interstitialAd != null) {
			if (interstitialAd.isLoaded()) {
				Log.e("bhhhhhh", "isLoaded");

				interstitialAd.show();

			} else {
				Log.e("Check Morgan", "Ad is not loaded,Again you are requesting");
			}

		}
		}catch (Exception e){

		}


	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Cleared after super so that a later listener call to showInterstitialAd finds null and
		// shows nothing.
		interstitialAd=null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		adView = new AdView(MainActivity.this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new AdEventListener(MainActivity.this));

		// Add the AdView to the view hierarchy. The view will have
		// no size until the ad is loaded.
		LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adView, params);

		// tabCount must not exceed tabTitles.length, since TabPagerAdapter indexes the titles
		// array by page position.
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),

		tabTitles, tabCount);

		// Built once and shared by the banner below and the interstitial created in
		// initInterstitialAd.
		adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("052550B3293D4EC05B5F210933A19163") 
	    .addTestDevice("") 
	    .addTestDevice("") 
	    .addTestDevice("")  
	    .addTestDevice("") 
	    .build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		// The adapter must be set before setViewPager at the end of onCreate, because
		// SlidingTabLayout reads it to build one tab per page.
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);

		initInterstitialAd();
		// The dialog cannot be cancelled by the user. DelayedTask dismisses it on the UI thread
		// after 5 seconds, or onDestroy does if the screen goes first.
		loadingDialog = ProgressDialog
				.show(this, "", "Loading Please Wait...", false, false);
		 new Thread(new DelayedTask(this)).start();
		 

		// Assiging the Sliding Tab Layout View
		slidingTabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
		// Must be set before setViewPager, because populateTabStrip reads this flag while it
		// builds the tabs.
		slidingTabLayout.setDistributeEvenly(true);

		slidingTabLayout.setOnPageChangeListener(new PageChangeListener(this));

		// Setting Custom Color for the Scroll bar indicator of the Tab View
		slidingTabLayout.setSelectedIndicatorColors(Color.BLACK);
		slidingTabLayout.setViewPager(viewPager);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/** Called when leaving the activity */
	@Override
	protected void onPause() {
		super.onPause();
		
		try {
			// Nothing recreates the interstitial in onResume, so after the first pause
			// showInterstitialAd has nothing to show.
			interstitialAd=null;
			if (adView != null) {
				adView.pause();
			}
			Log.e("on destroy", "on null ");

		} catch (Exception e) {
		}
		
	}

	/** Called when returning to the activity */
	@Override
	protected void onResume() {
		super.onResume();
		try {
		if (adView != null) {
			adView.resume();
		}
		} catch (Exception e) {

		}
	}

	/**
	 * Called before the activity is destroyed
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Closes the loading dialog if the screen goes within its 5 seconds, so its window
			// does not leak and DismissTask's later dismiss does nothing.
			loadingDialog.dismiss();
			if (adView != null) {
				adView.destroy();
			}
			interstitialAd = null;
			Log.e("on destroy", "on null ");

		} catch (Exception e) {

		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the share item is handled here. Every other item goes to the superclass, and its
		// result is returned.
		boolean result = false;
		if (item.getItemId() == R.id.action_share) {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent
					.putExtra(
							Intent.EXTRA_TEXT,
							"Download  this cool app to get to know about your current Location: https://play.google.com/store/apps/details?id="
									+ getApplicationContext().getPackageName());
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent,
					"Send Message Via... "));
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

}
