/*
 * Supplies the three tab pages to the ViewPager. getItem maps position 0 to MobileInfoFragment, 1
 * to MyLocationFragment and every other position to LocationFragment. The page count and titles
 * come from the constructor.
 */
package com.calsavia.findmobilesim.locator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {

	CharSequence Titles[];
	int count;

	public TabPagerAdapter(FragmentManager fm, CharSequence mTitles[],
			int mCount) {
		super(fm);

		this.Titles = mTitles;
		this.count = mCount;

	}

	@Override
	public Fragment getItem(int position) {

		if (position == 0) {
			return new MobileInfoFragment();
		} else if (position == 1) {
			return new MyLocationFragment();
		} else {
			return new LocationFragment();
		}

	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles must have at least count entries; otherwise a position past the end throws
		// ArrayIndexOutOfBoundsException.
		return Titles[position];
	}

}
