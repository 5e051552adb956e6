/*
 * Runs MainActivity under Robolectric with a seeded telephony service. It checks the tab strip,
 * the share menu item, the Mobile Info page, and the start-up loading dialog with its banner and
 * interstitial. setUp clears the TelephonyInfo singleton by reflection and gives slot 0 a ready
 * SIM and slot 1 none, each with its own device id. Ad behaviour is read from log messages and
 * from the ad stubs, which load at once on the main looper. Any test that starts the activity
 * stores it, so tearDown waits for the loading dialog to close.
 */
package com.calsavia.findmobilesim.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private MainActivity activity;

	@Before
	public void setUp() throws Exception {
		// TelephonyInfo keeps its first reading for the whole process; each test reads anew.
		Field instance = TelephonyInfo.class.getDeclaredField("telephonyInfo");
		instance.setAccessible(true);
		// The field is static, so the object argument is ignored and null works.
		instance.set(null, null);
		ShadowTelephonyManager telephony = shadowOf((TelephonyManager)
				RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
		telephony.setSimSerialNumber("8991000900000000001");
		telephony.setDeviceId("356938035643809");
		telephony.setDeviceId(1, "356938035643817");
		telephony.setSimCountryIso("in");
		telephony.setSimOperatorName("Airtel");
		// Slot 0 is ready and slot 1 absent, so isSimReady and isSecondSimReady must differ.
		telephony.setSimState(0, TelephonyManager.SIM_STATE_READY);
		telephony.setSimState(1, TelephonyManager.SIM_STATE_ABSENT);
	}

	@After
	public void tearDown() throws InterruptedException {
		if (activity != null) {
			Screens.awaitLoadingClosed(activity);
		}
	}

	/** Records the rectangles a view draws and their colours. */
	private static final class RecordingCanvas extends Canvas {
		/**
		 * Only drawRect is recorded; other draw calls reach Canvas as usual.
		 */
		final List<float[]> rects = new ArrayList<float[]>();
		final List<Integer> colors = new ArrayList<Integer>();

		@Override
		public void drawRect(float left, float top, float right, float bottom, Paint paint) {
			rects.add(new float[] { left, top, right, bottom });
			colors.add(paint.getColor());
		}
	}

	private void assertIndicatorUnder(SlidingTabStrip strip, int tab) {
		RecordingCanvas canvas = new RecordingCanvas();
		strip.draw(canvas);
		// The first black rectangle is taken as the indicator; its left and right must match the
		// tab's edges within half a pixel.
		int first = canvas.colors.indexOf(Color.BLACK);
		assertTrue("no black indicator", first >= 0);
		assertEquals(strip.getChildAt(tab).getLeft(), canvas.rects.get(first)[0], 0.5f);
		assertEquals(strip.getChildAt(tab).getRight(), canvas.rects.get(first)[2], 0.5f);
	}

	@Test
	public void tabsShowTheirPagesAndTheIndicatorFollows() {
		activity = Screens.startMain().get();
		SlidingTabStrip strip = activity.slidingTabLayout.tabStrip;

		assertEquals(3, strip.getChildCount());
		String[] titles = { "Mobile Info", "Live Location", "Address Finder" };
		for (int i = 0; i < 3; i++) {
			TextView tab = (TextView) strip.getChildAt(i);
			assertEquals(titles[i], tab.getText().toString());
			assertEquals(1f, ((LinearLayout.LayoutParams) tab.getLayoutParams()).weight, 0f);
			// Equal weights of 1 split the strip into thirds, allowing a pixel for rounding.
			assertEquals(strip.getWidth() / 3f, tab.getWidth(), 1f);
		}
		assertTrue(strip.getChildAt(0).isSelected());
		assertIndicatorUnder(strip, 0);

		strip.getChildAt(2).performClick();
		// The pager scrolls there over the next frames, which draw it; nothing draws here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		activity.viewPager.computeScroll();
		activity.viewPager.computeScroll();
		assertEquals(2, activity.viewPager.getCurrentItem());
		assertIndicatorUnder(strip, 2);
		for (int i = 0; i < 3; i++) {
			// Only the clicked tab stays selected.
			assertEquals(i == 2, strip.getChildAt(i).isSelected());
		}
	}

	@Test
	public void shareItemOffersTheAppAndOtherItemsGoToTheSuperclass() {
		activity = Screens.startMain().get();
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);

		assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_share)));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Download  this cool app to get to know about your current Location: "
				+ "https://play.google.com/store/apps/details?id=com.calsavia.findmobilesim.locator",
				send.getStringExtra(Intent.EXTRA_TEXT));

		// An item the activity does not handle returns the superclass's false and starts nothing.
		assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.copy)));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void mobileInfoShowsSimAndDeviceDetails() {
		activity = Screens.startMain().get();

		String text = ((MobileInfoFragment) Screens.page(activity, 0)).simSerialView.getText().toString();
		assertTrue(text, text.contains("Serial Number : 8991000900000000001"));
		assertTrue(text, text.contains("device id : 356938035643809"));
		assertTrue(text, text.contains("sim country : in"));
		assertTrue(text, text.contains("sim operator name : Airtel"));
		// Build.TIME is formatted in the default time zone with a 12-hour clock, so the test
		// formats it the same way.
		assertTrue(text, text.contains("Os Time: " + new java.text.SimpleDateFormat("dd-MM-yyyy hh:mm a").format(new java.util.Date(Build.TIME))));
		assertTrue(text, text.contains("Brand: " + Build.BRAND));
		assertTrue(text, text.contains("Build release " + Build.VERSION.RELEASE));
		assertTrue(text, text.contains("Model: " + Build.MODEL));

		// No "Gemini" method exists, so both slots are read through the plain per-slot methods.
		TelephonyInfo info = TelephonyInfo.getInstance(activity);
		// Slot 1's id comes from the per-slot device id set in setUp.
		assertEquals("356938035643817", info.getSecondDeviceId());
		assertTrue(info.hasSecondDeviceId());
		assertTrue(info.isSimReady());
		assertFalse(info.isSecondSimReady());
	}

	@Test
	public void startShowsLoadingDialogBannerAndOneInterstitial() throws InterruptedException {
		ShadowLog.clear();
		activity = Screens.startMain().get();
		LinearLayout root = (LinearLayout) activity.findViewById(R.id.rootViewGroup);

		assertTrue(activity.loadingDialog.isShowing());
		assertEquals("Loading Please Wait...", shadowOf(activity.loadingDialog).getMessage().toString());
		// The banner is added as the last child of the root layout.
		assertSame(activity.adView, root.getChildAt(root.getChildCount() - 1));
		// Each message must appear exactly once from start-up.
		assertEquals(1, logged("isLoaded"));
		assertEquals(1, logged("add closed!!!!"));

		Screens.awaitLoadingClosed(activity);
		assertFalse(activity.loadingDialog.isShowing());

		// Once the activity is paused, another onAdLoaded must not add an isLoaded line, so the
		// count stays 1.
		activity.onPause();
		new InterstitialListener(activity, activity).onAdLoaded();
		assertEquals(1, logged("isLoaded"));
	}

	@Test
	public void leavingWithinFiveSecondsClosesTheLoadingDialog() throws InterruptedException {
		org.robolectric.android.controller.ActivityController<MainActivity> main = Screens.startMain();
		// Destroying the activity within the five seconds must close the dialog at once.
		main.pause().stop().destroy();
		assertFalse(main.get().loadingDialog.isShowing());

		// DelayedTask's dismissal still comes after the screen is gone.
		Thread.sleep(5500);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Counts log entries whose message equals the text exactly, whatever their tag or level.
	 */
	private static int logged(String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.equals(message)) {
				count++;
			}
		}
		return count;
	}
}
