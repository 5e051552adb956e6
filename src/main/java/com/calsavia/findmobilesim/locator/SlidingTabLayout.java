package com.calsavia.findmobilesim.locator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * To be used with ViewPager to provide a tab indicator component which give
 * constant feedback as to the user's scroll progress.
 * <p/>
 * To use the component, simply add it to your view hierarchy. Then in your
 * {@link android.app.Activity} call
 * {@link #setViewPager(ViewPager)} providing it the ViewPager this layout is
 * being used for.
 * <p/>
 * The colors can be customized in two ways. The first and simplest is to
 * provide an array of colors via {@link #setSelectedIndicatorColors(int...)}.
 * The alternative is via a {@link TabColorizer}, set with
 * {@link #setCustomTabColorizer(TabColorizer)}.
 */
public class SlidingTabLayout extends HorizontalScrollView {

	/**
	 * Left inset in dp kept before a scrolled-to tab. It is converted to pixels once, in the
	 * constructor.
	 */
	private static final int TITLE_OFFSET_DIPS = 24;
	
	/**
	 * Keyed by tab position. Positions without an entry get no content description.
	 */
	private SparseArray<String> contentDescriptions = new SparseArray<String>();
	

	private int titleOffset;

	private int tabViewLayoutId;
	private int tabViewTextId;

	private boolean distributeEvenly;

	ViewPager.OnPageChangeListener pageChangeListener;
	final SlidingTabStrip tabStrip;
	ViewPager viewPager;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Disable the Scroll Bar
		setHorizontalScrollBarEnabled(false);
		// Make sure that the Tab Strips fills this View
		setFillViewport(true);
		
		// For example, at density 2.0 this gives 24 * 2.0 = 48 px. The cast truncates any
		// fraction.
		titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

		tabStrip = new SlidingTabStrip(context);
		// The strip is this view's only child. setViewPager clears it and refills it with tab
		// views.
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Builds one tab per adapter page and needs viewPager and its adapter to be non-null. Each tab
	 * view must either contain a TextView with tabViewTextId or be a TextView itself, or setting
	 * the title fails.
	 */
	private void populateTabStrip() {
		final PagerAdapter adapter = viewPager.getAdapter();
		final OnClickListener tabClickListener = new TabClickListener(this);

		for (int i = 0; i < adapter.getCount(); i++) {
			View tabView = null;
			TextView tabTitleView = null;

			// A layout id of 0 means no custom layout, so the default TextView tab is used.
			if (tabViewLayoutId != 0) {
				// If there is a custom tab view layout id set, try and inflate it
				tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
				tabTitleView = (TextView) tabView.findViewById(tabViewTextId);
			}

			if (tabView == null) {
				tabView = createDefaultTabView(getContext());
			}

			if (tabTitleView == null && TextView.class.isInstance(tabView)) {
				tabTitleView = (TextView) tabView;
			}
			
			
			// Width 0 with weight 1 splits the strip equally between tabs. The cast needs
			// LinearLayout.LayoutParams, which createDefaultTabView sets.
			if (distributeEvenly) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
				lp.width = 0;
				lp.weight = 1;
			}
			
			tabTitleView.setText(adapter.getPageTitle(i));
			tabView.setOnClickListener(tabClickListener);
			String desc = contentDescriptions.get(i, null);
			if (desc != null) {
				tabView.setContentDescription(desc);
			}

			tabStrip.addView(tabView);
			// Only the page that is current when the pager is bound starts out selected.
			if (i == viewPager.getCurrentItem()) {
				tabView.setSelected(true);
			}
		}
	}

	

	/**
	 * Scrolls so the tab at tabIndex, shifted by positionOffset pixels, sits titleOffset from the
	 * left edge. An empty strip or an out-of-range index is ignored. Example: tab left 300, offset
	 * 0, titleOffset 48 gives scrollTo(252).
	 */
	final void scrollToTab(int tabIndex, int positionOffset) {
		final int tabStripChildCount = tabStrip.getChildCount();
		if (tabStripChildCount == 0 || tabIndex < 0
				|| tabIndex >= tabStripChildCount) {
			return;
		}

		View selectedChild = tabStrip.getChildAt(tabIndex);
		if (selectedChild != null) {
			int targetScrollX = selectedChild.getLeft() + positionOffset;

			// The first tab at offset 0 is not inset, so it stays flush with the left edge instead
			// of scrolling to a negative position.
			if (tabIndex > 0 || positionOffset > 0) {
				// If we're not at the first child and are mid-scroll, make sure to
				// offset the scroll to the
				// left with the head and fade widths. This means that the tab's contents
				// will line up with the
				// left edge of the HorizontalScrollView
				targetScrollX -= titleOffset;
			}

			scrollTo(targetScrollX, 0);
		}
	}
	/**
	 * Bold 12sp white text with 16dp padding on every side; at density 3.0 that is 48 px. The
	 * background comes from the theme's selectableItemBackground, so taps show feedback.
	 */
	protected TextView createDefaultTabView(Context context) {
		
		TextView tabText = new TextView(context);
		tabText.setGravity(Gravity.CENTER);
		tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		tabText.setTypeface(Typeface.DEFAULT_BOLD);
		tabText.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		
		TypedValue outValue = new TypedValue();
		getContext().getTheme().resolveAttribute(
				android.R.attr.selectableItemBackground, outValue, true);
		tabText.setBackgroundResource(outValue.resourceId);
		tabText.setTextColor(Color.parseColor("#ffffff"));
		
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		tabText.setPadding(padding, padding, padding, padding);

		return tabText;
		
		
	}
	/**
	 * Brings the current tab into view once attached. This is skipped until a ViewPager has been
	 * bound.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (viewPager != null) {
			scrollToTab(viewPager.getCurrentItem(), 0);
		}
	}

	/**
	 * Set the {@link TabColorizer} to be used by the tab strip.
	 * 
	 * @param tabColorizer the tab colorizer to use.
	 */
	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		tabStrip.setCustomTabColorizer(tabColorizer);
	}

	/**
	 * If set, the tabs share the width of the strip equally.
	 * 
	 * @param distributeEvenly
	 *            true to enable even distribution of tabs.
	 */
	public void setDistributeEvenly(boolean distributeEvenly) {
		this.distributeEvenly = distributeEvenly;
	}

	/**
	 * Set the listener for page changes of the bound {@link ViewPager}.
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		// Only stored here. setViewPager installs its own listener on the pager, replacing
		// whatever the pager had.
		this.pageChangeListener = listener;
	}

	/**
	 * Sets the colors to be used for indicating the selected tab.
	 * 
	 * @param colors the colors
	 */
	public void setSelectedIndicatorColors(int... colors) {

		tabStrip.setSelectedIndicatorColors(colors);
	}

	/**
	 * Set the {@link ViewPager} for us to use.
	 * <p/>
	 * <p>
	 * Important: this method has to be called after the {@link ViewPager} has
	 * had it's {@link PagerAdapter} set.
	 * 
	 * @param viewPager the {@link ViewPager} to bind this layout to.
	 */
	public void setViewPager(ViewPager viewPager) {
		// Old tabs are removed first so that rebinding does not duplicate them. A null pager
		// leaves the strip empty.
		tabStrip.removeAllViews();

		this.viewPager = viewPager;

		if (viewPager != null) {
			viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
			populateTabStrip();
		}
	}

}
