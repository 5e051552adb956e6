package com.calsavia.findmobilesim.locator;

/**
 * Supplies the indicator colour for a tab position. SlidingTabStrip calls it on every draw.
 */
public abstract interface TabColorizer
{
	  public abstract int getIndicatorColor(int position);
}
