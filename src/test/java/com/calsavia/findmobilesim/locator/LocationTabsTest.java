/*
 * Checks the Live Location and Address Finder tabs of MainActivity and the LocationTracker behind
 * them. The geocoder is replaced by HostGeocoder and the location service by Robolectric's shadow.
 * setUp gives every test GPS on, network off and a last GPS fix at 12.5, 77.25, so map intents,
 * share texts and address text can be matched exactly. Tests that want GPS off or no address
 * change that state before starting a screen. Each screen test keeps its activity in the field so
 * tearDown can wait for the loading dialog to close.
 */
package com.calsavia.findmobilesim.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTabsTest.HostGeocoder.class)
public class LocationTabsTest {

	/** The host's geocoding service: one address made from the coordinates it is asked about. */
	@Implements(Geocoder.class)
	public static class HostGeocoder {
		/**
		 * Static so a test can switch it before the fragments query; setUp clears it so one test's
		 * setting does not carry into the next.
		 */
		static boolean knowsNoAddress;

		/**
		 * maxResults is ignored: the answer is one address or none. Its first line embeds the
		 * coordinates asked about, so 12.5, 77.25 gives Plot 12.5 77.25, which shows the fix
		 * reached the geocoder.
		 */
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			List<Address> addresses = new ArrayList<Address>();
			if (!knowsNoAddress) {
				Address address = new Address(Locale.US);
				address.setLatitude(latitude);
				address.setLongitude(longitude);
				address.setAddressLine(0, "Plot " + latitude + " " + longitude);
				address.setAddressLine(1, "Bengaluru 560001");
				address.setLocality("Bengaluru");
				address.setAdminArea("Karnataka");
				address.setCountryName("India");
				addresses.add(address);
			}
			return addresses;
		}
	}

	private MainActivity activity;

	@Before
	public void setUp() {
		HostGeocoder.knowsNoAddress = false;
		setGps(true);
	}

	@After
	public void tearDown() throws InterruptedException {
		if (activity != null) {
			Screens.awaitLoadingClosed(activity);
		}
	}

	private static ShadowLocationManager locations() {
		return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
	}

	private void setGps(boolean on) {
		ShadowLocationManager locations = locations();
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
		// Network is always off, so the only fix any screen can read is the GPS one.
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(12.5);
		fix.setLongitude(77.25);
		// The last fix is stored even when GPS is off; LocationTracker then skips it, since it
		// reads only enabled providers.
		locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	@Test
	public void trackerFollowsProvidersAndFixes() {
		// With network only, the tracker can locate but reports GPS off.
		setGps(false);
		locations().setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		LocationTracker tracker = new LocationTracker(RuntimeEnvironment.getApplication());
		assertTrue(tracker.canGetLocation());
		assertFalse(tracker.gpsEnabled);

		locations().setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		// Idling delivers the disable to the tracker's onProviderDisabled; with both providers
		// off, canGetLocation turns false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(tracker.canGetLocation());

		locations().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(-33.75);
		fix.setLongitude(151.5);
		// simulateLocation hands the fix to listeners registered for GPS, and the idle runs their
		// callbacks, so both the enable and the fix reach the tracker.
		locations().simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(tracker.gpsEnabled);
		// The coordinates are static, so they are read from the class, not the tracker.
		assertEquals(-33.75, LocationTracker.latitude, 0);
		assertEquals(151.5, LocationTracker.longitude, 0);
	}

	private MyLocationFragment liveLocation() {
		activity = Screens.startMain().get();
		// Page 1 exists right after start, because the pager keeps the neighbour of page 0.
		return (MyLocationFragment) Screens.page(activity, 1);
	}

	private LocationFragment addressFinder() {
		activity = Screens.startMain().get();
		// Page 2 is built only once the pager reaches or neighbours it, so the test jumps there
		// without animation and idles before looking it up.
		activity.viewPager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		return (LocationFragment) Screens.page(activity, 2);
	}

	private Intent sharedText() {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Shares go through a chooser whose EXTRA_INTENT holds the SEND intent carrying the text.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	private void assertMapOpened(String address) {
		Intent map = shadowOf(activity).getNextStartedActivity();
		assertEquals(Mapnew.class.getName(), map.getComponent().getClassName());
		// A missing extra gives the default 0, which fails against the 12.5, 77.25 fix.
		assertEquals(12.5, map.getDoubleExtra("lat", 0), 0);
		assertEquals(77.25, map.getDoubleExtra("long", 0), 0);
		assertEquals(address, map.getStringExtra("address"));
	}

	@Test
	public void liveLocationShowsFixAndFirstAddress() {
		String text = liveLocation().addressText.getText().toString();

		// Matches the fragment's exact text, with no space after the first colon and no separator
		// between the two values.
		assertTrue(text, text.contains("Latitude :12.5Longitude : 77.25"));
		assertTrue(text, text.contains("Current City : Bengaluru"));
		assertTrue(text, text.contains("Current State : Karnataka"));
		assertTrue(text, text.contains("Current Country : India"));
		// addressBuilder is static and ends every address line with a newline.
		assertEquals("Plot 12.5 77.25\nBengaluru 560001\n", MyLocationFragment.addressBuilder.toString());
	}

	@Test
	public void liveLocationSaysSoWhenNoAddressIsFound() {
		HostGeocoder.knowsNoAddress = true;

		String text = liveLocation().addressText.getText().toString();

		assertTrue(text, text.contains("Unable to Locate your Current Address"));
	}

	@Test
	public void liveLocationMapOpensTheFixWithCityAndState() {
		liveLocation().mapButton.performClick();

		// Live Location hands the map its city and state, one per line.
		assertMapOpened("Bengaluru\nKarnataka");
	}

	@Test
	public void liveLocationShareSendsMapLink() {
		liveLocation().shareButton.performClick();

		assertEquals("Here is my Current Location Save it ==>>http://maps.google.com/maps?q=12.5,77.25&iwloc=A",
				sharedText().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void withGpsOffBothTabsAskForGps() {
		setGps(false);
		MyLocationFragment live = liveLocation();

		assertTrue(live.addressText.getText().toString().contains("Gps is turned off"));
		// This toast appears at start-up; each button then replaces it with its own.
		assertEquals("Please turn on Gps", ShadowToast.getTextOfLatestToast());
		live.mapButton.performClick();
		assertEquals("Please turn on Gps to get your current location on Map", ShadowToast.getTextOfLatestToast());
		live.shareButton.performClick();
		assertEquals("Please turn on Gps to Share your address", ShadowToast.getTextOfLatestToast());

		activity.viewPager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		LocationFragment finder = (LocationFragment) Screens.page(activity, 2);
		assertTrue(finder.addressText.getText().toString().contains("Gps is turned off"));
		finder.mapButton.performClick();
		assertEquals("Please turn on Gps to get your current location on Map", ShadowToast.getTextOfLatestToast());
		finder.shareButton.performClick();
		assertEquals("Please turn on Gps to Share your address", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addressFinderShowsAddressLines() {
		String text = addressFinder().addressText.getText().toString();

		assertTrue(text, text.contains("Latitude :12.5Longitude : 77.25"));
		// Here the address lines are joined by spaces under a heading, unlike the
		// newline-separated lines given to the map and the share.
		assertTrue(text, text.contains("Current Address :\nPlot 12.5 77.25 Bengaluru 560001"));
		assertTrue(text, text.contains("Current City : Bengaluru"));
		assertTrue(text, text.contains("Current State : Karnataka"));
		assertTrue(text, text.contains("Current Country : India"));
	}

	@Test
	public void addressFinderMapOpensTheFixWithAddressLines() {
		addressFinder().mapButton.performClick();

		assertMapOpened("Plot 12.5 77.25\nBengaluru 560001\n");
	}

	@Test
	public void addressFinderSharesAddressLinesOnlyWhenConnected() {
		LocationFragment finder = addressFinder();

		finder.shareButton.performClick();
		assertEquals("Here is my Current Location Save it ==>>\nPlot 12.5 77.25\nBengaluru 560001\n",
				sharedText().getStringExtra(Intent.EXTRA_TEXT));

		// With no active network, AddressHelper reports not connected, and the share falls back to
		// the map link built from the coordinates.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		finder.shareButton.performClick();
		assertEquals("Here is my Current Location Save it ==>>http://maps.google.com/maps?q=12.5,77.25&iwloc=A",
				sharedText().getStringExtra(Intent.EXTRA_TEXT));
	}
}
