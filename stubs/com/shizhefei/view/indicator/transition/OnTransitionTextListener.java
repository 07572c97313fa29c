/*
 * Stand-in: a small replacement for the OnTransitionTextListener of the shizhefei indicator library
 * (com.shizhefei.view.indicator), written from this app's calls. It styles a tab that is a TextView
 * by how far it is selected: 0 = not selected, 1 = selected, values between while the pages scroll.
 */
package com.shizhefei.view.indicator.transition;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

public class OnTransitionTextListener {

	private boolean colorSet;
	private int selectColor;
	private int unSelectColor;
	private boolean sizeSet;
	private float selectSize;
	private float unSelectSize;

	public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
		this.colorSet = true;
		this.selectColor = selectColor;
		this.unSelectColor = unSelectColor;
		return this;
	}

	/** sizes in sp */
	public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
		this.sizeSet = true;
		this.selectSize = selectSize;
		this.unSelectSize = unSelectSize;
		return this;
	}

	public void onTransition(View tab, float selectPercent) {
		if (!(tab instanceof TextView)) {
			return;
		}
		TextView textView = (TextView) tab;
		if (colorSet) {
			textView.setTextColor(blend(unSelectColor, selectColor, selectPercent));
		}
		if (sizeSet) {
			textView.setTextSize(unSelectSize + (selectSize - unSelectSize) * selectPercent);
		}
	}

	private static int blend(int from, int to, float percent) {
		return Color.argb(mix(Color.alpha(from), Color.alpha(to), percent),
				mix(Color.red(from), Color.red(to), percent),
				mix(Color.green(from), Color.green(to), percent),
				mix(Color.blue(from), Color.blue(to), percent));
	}

	private static int mix(int from, int to, float percent) {
		return Math.round(from + (to - from) * percent);
	}
}
