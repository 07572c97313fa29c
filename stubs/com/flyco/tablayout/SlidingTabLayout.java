/*
 * Stand-in: a small replacement for the SlidingTabLayout of the FlycoTabLayout library
 * (com.flyco.tablayout), written from this app's calls. setViewPager builds one TextView tab per page
 * with the adapter's page title; a tab click turns the pager to that page, and the selected tab is
 * shown in the accent colour with a bar under it.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView {

	private static final int SELECT_COLOR = 0xffff74b9;
	private static final int UNSELECT_COLOR = 0xff888888;

	private final LinearLayout tabsContainer;
	private final Paint indicatorPaint = new Paint();
	private final float density;
	private ViewPager viewPager;
	/** page at the left of the scroll, and how far (0..1) the next one has come in */
	private int currentTab;
	private float currentOffset;

	private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentTab = position;
			currentOffset = positionOffset;
			invalidate();
		}

		@Override
		public void onPageSelected(int position) {
			updateTabSelection(position);
		}
	};

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	/**
	 * Passes attrs only to the scroll view. FlycoTabLayout reads its tl_ attributes (indicator
	 * colour and height, text colours, tab padding) from them, while this stub always uses the
	 * fixed colours, a 2dp bar and 20dp padding.
	 */
	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		indicatorPaint.setColor(SELECT_COLOR);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager vp) {
		if (vp == null || vp.getAdapter() == null) {
			throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
		}
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(pageListener);
		}
		viewPager = vp;
		vp.addOnPageChangeListener(pageListener);

		tabsContainer.removeAllViews();
		PagerAdapter adapter = vp.getAdapter();
		int padding = (int) (20 * density);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			tab.setPadding(padding, 0, padding, 0);
			final int position = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(position);
				}
			});
			// tabs share the width when they are narrower than the view
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
		}
		currentTab = vp.getCurrentItem();
		currentOffset = 0;
		updateTabSelection(currentTab);
	}

	private void updateTabSelection(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? SELECT_COLOR : UNSELECT_COLOR);
		}
		View tab = tabsContainer.getChildAt(position);
		if (tab != null) {
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View tab = tabsContainer.getChildAt(currentTab);
		if (tab == null) {
			return;
		}
		float left = tab.getLeft();
		float right = tab.getRight();
		View next = tabsContainer.getChildAt(currentTab + 1);
		if (next != null && currentOffset > 0) {
			left += (next.getLeft() - left) * currentOffset;
			right += (next.getRight() - right) * currentOffset;
		}
		float barHeight = 2 * density;
		canvas.drawRect(tabsContainer.getLeft() + left, getHeight() - barHeight,
				tabsContainer.getLeft() + right, getHeight(), indicatorPaint);
	}
}
