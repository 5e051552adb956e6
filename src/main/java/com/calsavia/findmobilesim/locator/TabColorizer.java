/*
 * Supplies the indicator colour for a tab position, as SlidingTabStrip uses it.
 */
package com.calsavia.findmobilesim.locator;

public interface TabColorizer
{
	int getIndicatorColor(int position);
}
