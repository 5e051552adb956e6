/*
 * Start screen shown before the main tabs. It starts one loaded animation on two images, wires
 * those images and the start button to their click listeners, and on Back shows a dialog that the
 * user cannot cancel, offering exit, rating or cancel. openAppInStore opens a store page for a
 * package, trying the market scheme first and falling back to a web page. The static context field
 * holds the most recently created instance.
 */
package com.calsavia.findmobilesim.locator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class SplashScreen extends Activity {
	/**
	 * Static, so it keeps pointing at the latest instance even after that activity is gone.
	 */
	static Context context;

	ImageView startButton;
	public Animation  animation;
	String packageName;
	SharedPreferences preferences;
	final Context activityContext = this;
	AlertDialog exitDialog = null;

	public void openAppInStore(String appPackageName) {
		// If no app handles the market scheme, startActivity throws and the web address is opened
		// instead; an exception from that second attempt is not caught.
		try {
		    Intent intent = new Intent(Intent.ACTION_VIEW);
		    intent.setData(Uri.parse("market://details?id=" + appPackageName));
		    startActivity(intent);      
		} catch (Exception exception) {
		    Intent intent = new Intent(Intent.ACTION_VIEW);   
		    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
		    startActivity(intent);      
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; after content is added the
		// platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		setContentView(R.layout.splash);
		
		preferences =getSharedPreferences("prefs", MODE_PRIVATE);
		startButton = (ImageView) findViewById(R.id.startBtn);
		
		packageName=getApplicationContext().getPackageName();
		animation=AnimationUtils.loadAnimation(this, R.anim.somet);
		
		ImageView leoTrckerImage=(ImageView) findViewById(R.id.imageView3);
		ImageView whatsImgView=(ImageView) findViewById(R.id.whatsPro);
		// Both images share one Animation object, so their animations run in step.
		leoTrckerImage.startAnimation(animation);
		leoTrckerImage.setOnClickListener(new MobileLocatorClickListener(this));
		whatsImgView.startAnimation(animation);
		whatsImgView.setOnClickListener(new MobileTrackerClickListener(this));
		
		startButton.setOnClickListener(new MainActivityClickListener(this));

	}




	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// A new dialog is built on every Back press, so repeated presses stack more than one.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					activityContext);

			alertDialogBuilder.setTitle("Rate 5 stars before exit");

			alertDialogBuilder.setIcon(R.drawable.ic_launcher);

			// With setCancelable(false), neither Back nor an outside tap closes the dialog; only
			// its three buttons can.
			alertDialogBuilder
					.setMessage(
							"Dear user,Please take a moment to rate us.Your Valuable feedback would "
									+ "help us to improve our product.")
					.setCancelable(false)
					.setPositiveButton("Exit", new ExitDialogListener(this))
					.setNeutralButton("Rate 5 stars",new RateAppDialogListener(this))
					.setNegativeButton("Cancel",new DismissDialogListener(this));

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();

		}
		// Returns false for every key without calling super.onKeyDown, so no key is reported as
		// handled here.
		return false;
	}

}
