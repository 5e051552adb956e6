/*
 * Horizontal tab row that draws a coloured indicator under the selected tab and a border along its
 * bottom. A pager listener passes it the current position and scroll fraction through
 * setScrollPosition. onDraw then slides the indicator toward the next tab and blends its colour
 * with that tab's colour. Colours come from the custom TabColorizer when one is set, otherwise
 * from the built-in cycling colorizer.
 */
package com.calsavia.findmobilesim.locator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout
{

	/**
	 * Zero dips, so the bottom border is drawn with no height at any density.
	 */
	private static final int DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 0;
	private static final byte DEFAULT_BOTTOM_BORDER_COLOR_ALPHA = 38;
	private static final int SELECTED_INDICATOR_THICKNESS_DIPS = 3;

	private final int defaultBottomBorderColor;

	private final int bottomBorderThickness;
	private final Paint bottomBorderPaint;

	private final int selectedIndicatorThickness;
	private final Paint selectedIndicatorPaint;

	private final SimpleTabColorizer defaultColorizer;

	private int selectedPosition;
	private float selectionOffset;

	private TabColorizer customTabColorizer;

	SlidingTabStrip(Context context)
	{
		this(context, null);
	}

	SlidingTabStrip(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// LinearLayout skips onDraw by default; without this the indicator and the border are
		// never painted.
		setWillNotDraw(false);

		float density = getResources().getDisplayMetrics().density;

		TypedValue outValue = new TypedValue();
		// The theme's foreground colour, given alpha 38 out of 255, becomes the bottom border
		// colour.
		context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
		final int themeForegroundColor = outValue.data;

		defaultBottomBorderColor = withAlpha(themeForegroundColor, DEFAULT_BOTTOM_BORDER_COLOR_ALPHA);

		defaultColorizer = new SimpleTabColorizer();
		// Opaque white is used until colours are set.
		defaultColorizer.setColors(new int[] { Color.WHITE });

		bottomBorderThickness = ((int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density));
		bottomBorderPaint = new Paint();
		bottomBorderPaint.setColor(defaultBottomBorderColor);

		// Converts dips to pixels: 3 dips at density 2.0 give 6 pixels.
		selectedIndicatorThickness = ((int) (SELECTED_INDICATOR_THICKNESS_DIPS * density));
		selectedIndicatorPaint = new Paint();
	}

	private static int withAlpha(int color, byte alpha)
	{
		return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
	}

	/**
	 * Weights color1 by ratio and color2 by the rest, channel by channel; red values 200 and 100
	 * at ratio 0.25 give 125. Alpha is dropped, so the result is opaque.
	 */
	private static int blendColors(int color1, int color2, float ratio)
	{
		final float inverseRatio = 1.0f - ratio;
		float r = Color.red(color1) * ratio + Color.red(color2) * inverseRatio;
		float g = Color.green(color1) * ratio + Color.green(color2) * inverseRatio;
		float b = Color.blue(color1) * ratio + Color.blue(color2) * inverseRatio;
		return Color.rgb((int) r, (int) g, (int) b);
	}

	void setScrollPosition(int position, float positionOffset)
	{
		this.selectedPosition = position;
		this.selectionOffset = positionOffset;
		invalidate();
	}

	void setCustomTabColorizer(TabColorizer customTabColorizer)
	{
		this.customTabColorizer = customTabColorizer;
		invalidate();
	}

	void setSelectedIndicatorColors(int... colors)
	{
		// Clearing the custom colorizer makes onDraw fall back to the default one, which now holds
		// these colours.
		customTabColorizer = null;
		defaultColorizer.setColors(colors);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		final int height = getHeight();
		final int childCount = getChildCount();

		final TabColorizer tabColorizer = customTabColorizer != null ? customTabColorizer : defaultColorizer;

		if (childCount > 0)
		{
			View selectedTitle = getChildAt(selectedPosition);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();
			int color = tabColorizer.getIndicatorColor(selectedPosition);

			// Interpolation applies only mid-scroll and when a next tab exists; offset 0.5 between
			// left edges 0 and 200 puts the indicator's left edge at 100.
			if ((selectionOffset > 0.0f) && (selectedPosition < getChildCount() - 1))
			{
				int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
				if (color != nextColor)
				{
					// Passing nextColor first weights it by the offset, so the colour moves toward
					// the next tab as the scroll advances.
					color = blendColors(nextColor, color, selectionOffset);
				}

				View nextTitle = getChildAt(selectedPosition + 1);
				left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
				right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
			}

			selectedIndicatorPaint.setColor(color);

			canvas.drawRect(left, height - selectedIndicatorThickness, right, height, selectedIndicatorPaint);
		}

		canvas.drawRect(0.0f, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
	}
}
