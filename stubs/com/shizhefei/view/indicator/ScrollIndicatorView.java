/*
 * Stand-in: a small replacement for the ScrollIndicatorView of the shizhefei indicator library
 * (com.shizhefei.view.indicator), written from this app's calls. A HorizontalScrollView holding one
 * row (LinearLayout) of tab views; IndicatorViewPager fills the row and reports the pager's scroll.
 * The selected tab is styled by the OnTransitionTextListener, marked selected, scrolled into view,
 * and the ColorBar is drawn under it along the bottom edge.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class ScrollIndicatorView extends HorizontalScrollView {

	private final LinearLayout tabStrip;
	private final Paint barPaint = new Paint();
	private ColorBar scrollBar;
	private OnTransitionTextListener transitionListener;
	/** page at the left of the scroll, and how far (0..1) the next one has come in */
	private int position;
	private float offset;

	public ScrollIndicatorView(Context context) {
		this(context, null);
	}

	public ScrollIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabStrip = new LinearLayout(context);
		tabStrip.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setOnTransitionListener(OnTransitionTextListener listener) {
		transitionListener = listener;
		updateTabs();
	}

	public void setScrollBar(ColorBar bar) {
		scrollBar = bar;
		invalidate();
	}

	/** the row the tab views go into */
	LinearLayout getTabStrip() {
		return tabStrip;
	}

	void onPageScrolled(int position, float offset) {
		this.position = position;
		this.offset = offset;
		updateTabs();
		invalidate();
	}

	void onPageSelected(int position) {
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			tabStrip.getChildAt(i).setSelected(i == position);
		}
		View tab = tabStrip.getChildAt(position);
		if (tab != null) {
			// the selected tab is brought to the middle when the row is wider than the view
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	private void updateTabs() {
		if (transitionListener == null) {
			return;
		}
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			float percent = 0;
			if (i == position) {
				percent = 1 - offset;
			} else if (i == position + 1) {
				percent = offset;
			}
			transitionListener.onTransition(tabStrip.getChildAt(i), percent);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View tab = tabStrip.getChildAt(position);
		if (scrollBar == null || tab == null) {
			return;
		}
		float left = tab.getLeft();
		float right = tab.getRight();
		View next = tabStrip.getChildAt(position + 1);
		if (next != null && offset > 0) {
			left += (next.getLeft() - left) * offset;
			right += (next.getRight() - right) * offset;
		}
		barPaint.setColor(scrollBar.getColor());
		canvas.drawRect(tabStrip.getLeft() + left, getHeight() - scrollBar.getHeight(),
				tabStrip.getLeft() + right, getHeight(), barPaint);
	}
}
