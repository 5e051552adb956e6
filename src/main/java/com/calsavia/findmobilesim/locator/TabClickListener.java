/*
 * Finds a tapped tab's index by scanning the strip's children and moves the pager to that page; a
 * view not found there changes nothing.
 */
package com.calsavia.findmobilesim.locator;

import android.view.View;

class TabClickListener implements View.OnClickListener
{
	final SlidingTabLayout tabLayout;

	TabClickListener(SlidingTabLayout tabLayout)
	{
		this.tabLayout = tabLayout;
	}

	@Override
	public void onClick(View v)
	{
		for (int i = 0; i < tabLayout.tabStrip.getChildCount(); i++)
		{
			if (v == tabLayout.tabStrip.getChildAt(i))
			{
				tabLayout.viewPager.setCurrentItem(i);
				break;
			}
		}
	}
}
