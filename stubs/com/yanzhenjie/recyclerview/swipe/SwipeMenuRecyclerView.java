/*
 * Stand-in: a small replacement for part of the SwipeRecyclerView library
 * (com.yanzhenjie.recyclerview.swipe), written from this app's calls.
 * A RecyclerView that takes any adapter and gives each row the menu of its SwipeMenuCreator
 * (see SwipeAdapterWrapper and SwipeMenuLayout): a swipe to the left shows the right menu, a click
 * on a menu item goes to the OnSwipeMenuItemClickListener with RIGHT_DIRECTION. There is no long-press
 * drag: its setters do nothing.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

public class SwipeMenuRecyclerView extends RecyclerView {

	/** the menu at the right of a row */
	public static final int RIGHT_DIRECTION = -1;

	private SwipeMenuCreator swipeMenuCreator;
	private OnSwipeMenuItemClickListener swipeMenuItemClickListener;

	public SwipeMenuRecyclerView(Context context) {
		this(context, null);
	}

	public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
		this.swipeMenuCreator = swipeMenuCreator;
	}

	public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
		this.swipeMenuItemClickListener = swipeMenuItemClickListener;
	}

	/**
	 * Does nothing in this stub; in the library a long press then drags rows, reported through
	 * OnItemMoveListener.
	 */
	public void setLongPressDragEnabled(boolean longPressDragEnabled) {
	}

	public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener) {
	}

	/** the adapter is wrapped so that its rows carry the swipe menus */
	@Override
	public void setAdapter(Adapter adapter) {
		super.setAdapter(adapter == null ? null : new SwipeAdapterWrapper(this, adapter));
	}

	SwipeMenuCreator getSwipeMenuCreator() {
		return swipeMenuCreator;
	}

	void onMenuItemClick(Closeable closeable, int adapterPosition, int menuPosition) {
		if (swipeMenuItemClickListener != null && adapterPosition != NO_POSITION) {
			swipeMenuItemClickListener.onItemClick(closeable, adapterPosition, menuPosition, RIGHT_DIRECTION);
		}
	}
}
