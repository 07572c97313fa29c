/*
 * Stand-in: a small replacement for part of the SwipeRecyclerView library
 * (com.yanzhenjie.recyclerview.swipe), written from this app's calls.
 * Told when a row is dragged onto another position (long-press drag of SwipeMenuRecyclerView).
 */
package com.yanzhenjie.recyclerview.swipe.touch;

public interface OnItemMoveListener {

	/** @return true when the data was moved, so the row moves too */
	boolean onItemMove(int fromPosition, int toPosition);

	void onItemDismiss(int position);
}
