package com.simple.view.viewpagerindicator;

/**
 * Simple interface for use with ViewPager to provide it additional
 * information we need to fully render an Indicator.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at index.
     *
     * @param index The index to get icon for.
     * @return A resource identifier for the icon at index.
     */
    int getIconResId(int index);

    /**
     * Get number of pages in the adapter.
     *
     * @return Number of pages the adapter will represent.
     */
    int getCount();
}
