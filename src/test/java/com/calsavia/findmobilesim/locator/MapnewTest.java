/*
 * Starts Mapnew with and without location extras, reads what the GoogleMap stub lists as text, and
 * checks the static fields Mapnew fills from the intent.
 */
package com.calsavia.findmobilesim.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapnewTest {

	private String mapText(Mapnew activity) {
		// The support library wraps a fragment's view made from a layout in a frame.
		ViewGroup frame = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
		// Child 0 is the TextView that the map stub writes its markers and camera into.
		return ((TextView) frame.getChildAt(0)).getText().toString();
	}

	@Test
	public void showsMarkerAndCameraAtTheGivenPlace() {
		Intent intent = new Intent().putExtra("lat", 12.5).putExtra("long", 77.25).putExtra("address", "Bangalore\nKarnataka");
		Mapnew activity = Robolectric.buildActivity(Mapnew.class, intent).setup().get();

		String text = mapText(activity);
		assertTrue(text, text.contains("Marker \"You are here!\": Bangalore\nKarnataka at lat/lng: (12.5,77.25)"));
		// The camera is centred on the same point at zoom 5.
		assertTrue(text, text.contains("Camera at lat/lng: (12.5,77.25), zoom 5.0"));
		assertEquals(12.5, Mapnew.latitude, 0);
		assertEquals(77.25, Mapnew.longitude, 0);
		assertEquals("Bangalore\nKarnataka", Mapnew.address);
		assertEquals(77.25, Mapnew.currentLatLng.longitude, 0);
	}

	@Test
	public void withoutExtrasFallsBackToZeroAndNoAddress() {
		// Without extras, latitude and longitude default to 0.0 and the address to null, which the
		// marker text prints as null.
		Mapnew activity = Robolectric.buildActivity(Mapnew.class).setup().get();

		assertTrue(mapText(activity).contains("Marker \"You are here!\": null at lat/lng: (0.0,0.0)"));
		assertNull(Mapnew.address);
	}
}
