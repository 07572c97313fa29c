/*
 * Stand-in: a small replacement for part of the SwipeRecyclerView library
 * (com.yanzhenjie.recyclerview.swipe), written from this app's calls.
 * A row whose swipe menu can be closed; handed to OnSwipeMenuItemClickListener.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {

	/** slides the row's content back over its menu */
	void smoothCloseMenu();
}
