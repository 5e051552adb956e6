/*
 * Stand-in for Google Maps' SupportMapFragment (the map renderer, a device service, is not rebuilt
 * here): a support Fragment whose view is one plain TextView in which its GoogleMap lists what it
 * holds, with no tiles.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return getMap().view;
	}

	/**
	 * Never null here, unlike the library's before its map is ready.
	 */
	public final GoogleMap getMap() {
		if (map == null) {
			map = new GoogleMap(new TextView(getActivity()));
		}
		return map;
	}
}
