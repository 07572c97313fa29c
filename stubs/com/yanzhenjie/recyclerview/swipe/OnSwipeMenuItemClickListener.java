/*
 * Stand-in: a small replacement for part of the SwipeRecyclerView library
 * (com.yanzhenjie.recyclerview.swipe), written from this app's calls.
 * Told when a menu item of a row is clicked.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {

	/**
	 * @param closeable       the row, to close its menu
	 * @param adapterPosition position of the row in the adapter
	 * @param menuPosition    index of the item in its menu
	 * @param direction       SwipeMenuRecyclerView.RIGHT_DIRECTION for the right menu
	 */
	void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
