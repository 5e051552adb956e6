/*
 * Keeps a SlidingTabLayout's strip in step with its ViewPager. Scroll callbacks move and recolour
 * the indicator and scroll the tab row, and selection marks the chosen tab. Each callback is also
 * passed on to the layout's own pageChangeListener when one is set.
 */
package com.calsavia.findmobilesim.locator;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener
{
	final SlidingTabLayout tabLayout;
	private int scrollState;

	TabPageChangeListener(SlidingTabLayout tabLayout)
	{
		this.tabLayout = tabLayout;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		int tabCount = tabLayout.tabStrip.getChildCount();

		// Positions outside the strip's tabs are ignored, so getChildAt below always gets a valid
		// index.
		if ((tabCount == 0) || (position < 0) || (position >= tabCount)) { return; }

		tabLayout.tabStrip.setScrollPosition(position, positionOffset);

		View selectedTitle = tabLayout.tabStrip.getChildAt(position);
		// The extra scroll is the part of the selected tab's width already passed; offset 0.5 on a
		// 120-pixel tab gives 60.
		int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;

		tabLayout.scrollToTab(position, extraOffset);

		if (tabLayout.pageChangeListener != null)
		{
			tabLayout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
		// Stored so that onPageSelected can tell whether scroll callbacks will place the
		// indicator.
		scrollState = state;

		if (tabLayout.pageChangeListener != null)
		{
			tabLayout.pageChangeListener.onPageScrollStateChanged(state);
		}
	}

	@Override
	public void onPageSelected(int position)
	{
		// Without scroll callbacks nothing would move the indicator, so it is placed directly.
		if (scrollState == ViewPager.SCROLL_STATE_IDLE)
		{
			tabLayout.tabStrip.setScrollPosition(position, 0.0f);
			tabLayout.scrollToTab(position, 0);
		}

		for (int i = 0; i < tabLayout.tabStrip.getChildCount(); i++)
		{
			tabLayout.tabStrip.getChildAt(i).setSelected(position == i);
		}

		if (tabLayout.pageChangeListener != null)
		{
			tabLayout.pageChangeListener.onPageSelected(position);
		}
	}
}
