/*
 * Stand-in: a small replacement for part of the SwipeRecyclerView library
 * (com.yanzhenjie.recyclerview.swipe), written from this app's calls.
 * Called once for every row view SwipeMenuRecyclerView creates, to fill that row's menus.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {

	void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
