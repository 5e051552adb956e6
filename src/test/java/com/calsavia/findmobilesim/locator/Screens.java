/*
 * Shared by the screen tests: it starts MainActivity, finds pager fragments by tag, and waits for
 * the loading dialog to close.
 */
package com.calsavia.findmobilesim.locator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the main screen as the app does, with the geocoding tasks run inline. */
final class Screens {
	private Screens() {
	}

	static ActivityController<MainActivity> startMain() {
		// This must be set before setup, so AsyncTask work runs on the calling thread and its
		// results are in place when startMain returns.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** The pager's fragment at a tab position, as FragmentPagerAdapter tags it. */
	static Fragment page(MainActivity activity, int position) {
		return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	/**
	 * Waits for DelayedTask to close the loading dialog after its 5 seconds, so that its post
	 * reaches this test and not a later one.
	 */
	static void awaitLoadingClosed(MainActivity activity) throws InterruptedException {
		// Polls every 100 ms for up to 10 s, idling the main looper each time; after the deadline
		// it returns without failing.
		long deadline = System.currentTimeMillis() + 10000;
		while (activity.loadingDialog.isShowing() && System.currentTimeMillis() < deadline) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
