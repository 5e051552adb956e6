/*
 * Builds the mobile-info tab. It measures the display, reads system memory and Java heap figures,
 * and logs several TelephonyManager values. It also asks TelephonyInfo for per-SIM device ids and
 * readiness. One TextView then gets an HTML summary of SIM serial, device id, SIM country,
 * operator name, build time, brand, release and model. Every step runs in onCreateView, so the
 * figures are read again each time the view is recreated.
 */
package com.calsavia.findmobilesim.locator;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MobileInfoFragment extends Fragment {

	TextView accountView;
	TextView simSerialView;
	TelephonyManager telephonyManager;
	Spanned deviceInfoHtml;
	boolean simReady, secondSimReady;
	DisplayMetrics displayMetrics;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.infomobile, container, false);
		displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		
		
	
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) getActivity()
				.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		// Dividing by 1048576 (1024 × 1024) turns bytes into whole megabytes, rounding down; for
		// example, 1,610,612,736 bytes gives 1536.
		long availableMegs = mi.availMem / 1048576L;

	
		telephonyManager = (TelephonyManager) getActivity().getSystemService(
				Context.TELEPHONY_SERVICE);
		Log.d(getClass().getName(),
				"telephon manager=========" + telephonyManager.getDeviceId());
		Log.d(getClass().getName(),
				"line number======== " + telephonyManager.getLine1Number());
		Log.d(getClass().getName(),
				"sim iso country====" + telephonyManager.getSimCountryIso());
		Log.d(getClass().getName(),
				"sim operator===-===" + telephonyManager.getSimOperator());
		Log.d(getClass().getName(), "" + telephonyManager.getSimState());

		
		Runtime info = Runtime.getRuntime();
		long freeSize = info.freeMemory();
		long totalSize = info.totalMemory();
		// Subtracts in bytes before any division, so each figure is rounded only once; with total
		// 20,000,000 and free 5,000,000 bytes, used becomes 14 MB, while 19 MB minus 4 MB would
		// give 15.
		long usedSize = totalSize - freeSize;

		// The ceiling the heap may grow to, unlike totalMemory, which is what the heap holds now.
		long maxmemory = info.maxMemory();

		freeSize = freeSize / 1048576L;
		totalSize = totalSize / 1048576L;
		usedSize = usedSize / 1048576L;
		maxmemory = maxmemory / 1048576L;
		
		
		// TelephonyInfo keeps its first snapshot, so each later call returns the values read on
		// the first call, whatever activity is passed.
		TelephonyInfo telephonyPhone = TelephonyInfo.getInstance(getActivity());


		String currentSim = telephonyPhone.getDeviceId();

		String otherSim = telephonyPhone.getSecondDeviceId();

		simReady = telephonyPhone.isSimReady();

		secondSimReady = telephonyPhone.isSecondSimReady();

		// True only when a reflective call for the second slot returned a non-null id.
		boolean isDualSimEnabled = telephonyPhone.hasSecondDeviceId();
		

		simSerialView = (TextView) view.findViewById(R.id.textView2);
		accountView = (TextView) view.findViewById(R.id.accTxt);
		// This placeholder is replaced by the HTML text set at the end of the method.
		simSerialView.setText("test");
		// Html.fromHtml turns the br and b tags into line breaks and bold spans, and a null value
		// joins the string as the word null. Build.TIME is a millisecond timestamp, and hh with a
		// gives a 12-hour clock, so 14:05 shows as 02:05 PM.
		deviceInfoHtml = Html
				.fromHtml("<br><b> Serial Number :</b> "
						+ telephonyManager.getSimSerialNumber()

						+ "<br><br><b> device id : </b>"
						+ telephonyManager.getDeviceId()

				
						+ "<br><br><b> sim country : </b>"
						+ telephonyManager.getSimCountryIso()

					
						+ "<br><br><b> sim operator name : </b>"
						+ telephonyManager.getSimOperatorName()

						+ "<br><br><b>Os Time:</b> "
						+ new SimpleDateFormat("dd-MM-yyyy hh:mm a")
								.format(new Date(Build.TIME))

						+ "<br><br><b> Brand: </b>"
						+ Build.BRAND

						+ "<br><br><b> Build release</b> "
						+ Build.VERSION.RELEASE

						+ "<br><br><b> Model:</b> " + Build.MODEL
						);
		simSerialView.setText(deviceInfoHtml);


		return view;
	}


}
