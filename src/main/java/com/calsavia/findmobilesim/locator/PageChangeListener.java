/*
 * Handed by MainActivity to the tab layout as its page-change listener; all three callbacks are
 * empty, so page changes trigger nothing here.
 */
package com.calsavia.findmobilesim.locator;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener
{
    final MainActivity activity;
    PageChangeListener(MainActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
