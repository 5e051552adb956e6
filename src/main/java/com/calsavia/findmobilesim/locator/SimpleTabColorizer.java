/*
 * Returns indicator colours in a repeating cycle: with colours A, B, C, position 4 maps to index
 * 1, so B. An empty array makes the modulo divide by zero and throw.
 */
package com.calsavia.findmobilesim.locator;

class SimpleTabColorizer implements TabColorizer
{
	private int[] colors;

	@Override
	public final int getIndicatorColor(int position)
	{
		return colors[(position % colors.length)];
	}

	void setColors(int... colors)
	{
		this.colors = colors;
	}
}
