/*
 * Stand-in: a small replacement for the IndicatorViewPager of the shizhefei indicator library
 * (com.shizhefei.view.indicator), written from this app's calls. It joins a ScrollIndicatorView and
 * a ViewPager: the adapter's tab views fill the indicator, its page views are served to the pager
 * through a PagerAdapter, a tab click shows that page, and page scrolls move the indicator.
 */
package com.shizhefei.view.indicator;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class IndicatorViewPager {

	private final ScrollIndicatorView indicatorView;
	private final ViewPager viewPager;

	public IndicatorViewPager(ScrollIndicatorView indicatorView, ViewPager viewPager) {
		this.indicatorView = indicatorView;
		this.viewPager = viewPager;
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				IndicatorViewPager.this.indicatorView.onPageScrolled(position, positionOffset);
			}

			@Override
			public void onPageSelected(int position) {
				IndicatorViewPager.this.indicatorView.onPageSelected(position);
			}
		});
	}

	public void setAdapter(IndicatorViewPagerAdapter adapter) {
		viewPager.setAdapter(adapter.pagerAdapter);
		LinearLayout strip = indicatorView.getTabStrip();
		strip.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			View tab = adapter.getViewForTab(i, null, strip);
			final int position = i;
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// jumps straight to the page; the indicator follows at once
					viewPager.setCurrentItem(position, false);
				}
			});
			strip.addView(tab);
		}
		int current = viewPager.getCurrentItem();
		indicatorView.onPageScrolled(current, 0);
		indicatorView.onPageSelected(current);
	}

	/**
	 * Gives the tab view and the page view of each position. No view is kept for reuse, so
	 * convertView is always null.
	 */
	public static abstract class IndicatorViewPagerAdapter {

		private final PagerAdapter pagerAdapter = new PagerAdapter() {
			@Override
			public int getCount() {
				return IndicatorViewPagerAdapter.this.getCount();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = getViewForPage(position, null, container);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public int getItemPosition(Object object) {
				return IndicatorViewPagerAdapter.this.getItemPosition(object);
			}
		};

		public abstract int getCount();

		public abstract View getViewForTab(int position, View convertView, ViewGroup container);

		public abstract View getViewForPage(int position, View convertView, ViewGroup container);

		/** as PagerAdapter.getItemPosition: POSITION_UNCHANGED keeps the page views on a data change */
		public int getItemPosition(Object object) {
			return PagerAdapter.POSITION_UNCHANGED;
		}
	}
}
