package com.calsavia.findmobilesim.locator;

import android.support.v4.view.bq;

/**
 * Every callback is empty. It is handed to SlidingTabLayout, which only stores it.
 */
class PageChangeListener implements bq
{
    final MainActivity activity;
    PageChangeListener(MainActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void a(int position) {

    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int state) {
    }
}
