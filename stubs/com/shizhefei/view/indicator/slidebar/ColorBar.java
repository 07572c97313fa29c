/*
 * Stand-in: a small replacement for the ColorBar of the shizhefei indicator library
 * (com.shizhefei.view.indicator), written from this app's calls. A bar of one colour and a fixed
 * height in px that ScrollIndicatorView draws along its bottom edge under the selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

public class ColorBar {

	private final int color;
	private final int height;

	public ColorBar(Context context, int color, int height) {
		this.color = color;
		this.height = height;
	}

	public int getColor() {
		return color;
	}

	/** px */
	public int getHeight() {
		return height;
	}
}
