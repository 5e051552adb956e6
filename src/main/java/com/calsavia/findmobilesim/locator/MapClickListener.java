/*
 * Opens the Mapnew screen from the location tab. When the tracker's gpsEnabled flag is set, it
 * sends the fragment's current latitude and longitude and the shared address text as extras named
 * lat, long and address, which Mapnew reads back by the same keys. When the flag is not set, it
 * shows a toast instead.
 */
package com.calsavia.findmobilesim.locator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class MapClickListener implements View.OnClickListener
{
    final LocationFragment locationFragment;

    private final LocationTracker tracker;

    MapClickListener(LocationFragment locationFragment,LocationTracker tracker )
    {
        this.locationFragment=locationFragment;
        this.tracker = tracker;

    }
    @Override
    public void onClick(View v) {
        if (tracker.gpsEnabled)
        {
            if (LocationFragment.addressBuilder!=null)
            {
                // The address extra is the builder's text at click time, so the map shows whatever
                // has been appended to it by then.
                Intent intent = new Intent(locationFragment.getActivity(), Mapnew.class)
                        .putExtra("lat", locationFragment.currentLocation.latitude)
                                .putExtra("long", locationFragment.currentLocation.longitude)
                                .putExtra("address", LocationFragment.addressBuilder.toString());

                locationFragment.startActivity(intent);
            }
        }
        else
        {
            Toast.makeText(locationFragment.getActivity(), "Please turn on Gps to get your current location"
                    + " on Map", Toast.LENGTH_SHORT).show();
        }
    }
}
