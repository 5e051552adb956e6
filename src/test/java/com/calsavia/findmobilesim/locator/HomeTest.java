/*
 * Drives the splash and home screens under Robolectric and checks each action by the intent it
 * starts, read from the shadow activity's queue of started activities. The splash must finish by
 * itself within ten real seconds and launch SplashScreen. On SplashScreen, the start image opens
 * MainActivity while home stays open, and the promotion images open store listings, with a web
 * fallback when nothing handles the market link. The back key brings up a non-cancelable rating
 * dialog whose three buttons stay, rate or exit.
 */
package com.calsavia.findmobilesim.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private SplashScreen startHome() {
		return Robolectric.buildActivity(SplashScreen.class).setup().get();
	}

	/**
	 * Each call removes the oldest recorded start, so call it once per click and in click order.
	 */
	private Uri nextStartedUri(SplashScreen home) {
		return shadowOf(home).getNextStartedActivity().getData();
	}

	@Test
	public void splashOpensHomeAfterItsWait() throws InterruptedException {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertNotNull(splash.findViewById(R.id.splash));
		assertFalse(splash.isFinishing());

		// The splash waits in real time, so the test polls every 100 ms for up to 10 s. It then
		// runs whatever the main looper has queued before checking.
		long deadline = System.currentTimeMillis() + 10000;
		while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(splash.isFinishing());
		assertEquals(SplashScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void startImageOpensMainScreenAndKeepsHome() {
		SplashScreen home = startHome();

		home.findViewById(R.id.startBtn).performClick();

		assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertFalse(home.isFinishing());
	}

	@Test
	public void promotionsOpenTheirOwnStoreListings() {
		SplashScreen home = startHome();

		home.findViewById(R.id.imageView3).performClick();
		assertEquals("market://details?id=com.calsavia.mobilelocator", nextStartedUri(home).toString());
		home.findViewById(R.id.whatsPro).performClick();
		assertEquals("market://details?id=com.calsavia.mobiletracker.locater", nextStartedUri(home).toString());
	}

	@Test
	public void storeFallsBackToWebAddressWhenMarketCannotOpen() {
		SplashScreen home = startHome();
		// With checkActivities on, starting an intent that nothing resolves fails, so the market
		// link has no handler. Only the web link resolves, to a made-up browser entry.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(home.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.calsavia.mobilelocator")),
				browser);

		home.findViewById(R.id.imageView3).performClick();

		assertEquals("https://play.google.com/store/apps/details?id=com.calsavia.mobilelocator", nextStartedUri(home).toString());
	}

	private AlertDialog pressBack(SplashScreen home) {
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Rate 5 stars before exit", shadowOf(dialog).getTitle().toString());
		// Back presses and outside touches cannot dismiss the dialog; only its buttons end it.
		assertFalse(shadowOf(dialog).isCancelable());
		return dialog;
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the work the click queued, such as the dismissal, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backAsksForRatingBeforeExit() {
		SplashScreen home = startHome();

		AlertDialog dialog = pressBack(home);
		// Negative closes the dialog and leaves home running.
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		dialog = pressBack(home);
		// Neutral opens the app's own store listing and also closes the dialog.
		click(dialog, DialogInterface.BUTTON_NEUTRAL);
		assertEquals("market://details?id=com.calsavia.findmobilesim.locator", nextStartedUri(home).toString());
		assertFalse(dialog.isShowing());

		// Positive finishes home.
		click(pressBack(home), DialogInterface.BUTTON_POSITIVE);
		assertTrue(home.isFinishing());
	}
}
