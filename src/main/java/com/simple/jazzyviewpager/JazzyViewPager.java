package com.simple.jazzyviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * ViewPager that animates its pages while they scroll. The adapter registers each page object with
 * setObjectForPosition so the effect can find the views on both sides of the scroll.
 */
public class JazzyViewPager extends ViewPager {

	/**
	 * Standard scrolls the pages as a plain ViewPager does; Accordion folds the leaving page towards
	 * its outer edge while the arriving page unfolds from the opposite edge.
	 */
	public enum TransitionEffect {
		Standard,
		Accordion
	}

	private TransitionEffect mEffect = TransitionEffect.Standard;
	/**
	 * Entries are replaced but never removed. findViewFromObject checks the attached children, so
	 * an old entry for a detached page yields null.
	 */
	private final HashMap<Integer, Object> mObjs = new HashMap<Integer, Object>();

	public JazzyViewPager(Context context) {
		super(context);
	}

	public JazzyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTransitionEffect(TransitionEffect effect) {
		mEffect = effect;
	}

	/**
	 * Called from the adapter's instantiateItem; a page built again for the same position replaces
	 * the earlier object.
	 */
	public void setObjectForPosition(Object obj, int position) {
		mObjs.put(position, obj);
	}

	/**
	 * The child view that holds the page object of this position, or null when that page is not
	 * attached.
	 */
	public View findViewFromObject(int position) {
		Object obj = mObjs.get(position);
		PagerAdapter adapter = getAdapter();
		if (obj == null || adapter == null) {
			return null;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (adapter.isViewFromObject(child, obj)) {
				return child;
			}
		}
		return null;
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		// Only Accordion changes the pages. position is the left page, and position + 1 is the
		// page coming in from the right.
		if (mEffect == TransitionEffect.Accordion) {
			animateAccordion(findViewFromObject(position), findViewFromObject(position + 1), offset);
		}
		super.onPageScrolled(position, offset, offsetPixels);
	}

	/**
	 * offset runs from 0 (left page fully shown) to 1 (right page fully shown). At rest every page
	 * gets its full width back.
	 */
	private void animateAccordion(View left, View right, float offset) {
		// An offset of exactly 0 means the pager has settled. Every attached child is reset, not
		// only the two neighbours.
		if (offset == 0f) {
			for (int i = 0; i < getChildCount(); i++) {
				getChildAt(i).setScaleX(1f);
			}
			return;
		}
		// Either side is null at the ends or when its page is not attached, and that side is left
		// alone.
		if (left != null) {
			// folds towards its right edge
			left.setPivotX(left.getMeasuredWidth());
			left.setPivotY(0);
			// At offset 0.25 the left page keeps 75% of its width, pinned at its right edge, and
			// the right page shows 25% from its left edge.
			left.setScaleX(1f - offset);
		}
		if (right != null) {
			// unfolds from its left edge
			right.setPivotX(0);
			right.setPivotY(0);
			right.setScaleX(offset);
		}
	}
}
