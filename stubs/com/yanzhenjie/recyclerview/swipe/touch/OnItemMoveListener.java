/*
 * Stand-in: a small replacement for part of the SwipeRecyclerView library
 * (com.yanzhenjie.recyclerview.swipe), written from this app's calls.
 * Told when a row is dragged onto another position; SwipeMenuRecyclerView has no drag, so it is never called.
 */
package com.yanzhenjie.recyclerview.swipe.touch;

public interface OnItemMoveListener {

	/** @return true when the data was moved, so the row moves too */
	boolean onItemMove(int fromPosition, int toPosition);

	void onItemDismiss(int position);
}
