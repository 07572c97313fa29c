/*
 * Stand-in: a small replacement for part of the SwipeRecyclerView library
 * (com.yanzhenjie.recyclerview.swipe), written from this app's calls.
 * A RecyclerView that takes any adapter and gives each row the menu of its SwipeMenuCreator
 * (see SwipeAdapterWrapper and SwipeMenuLayout): a swipe to the left shows the right menu, a click
 * on a menu item goes to the OnSwipeMenuItemClickListener with RIGHT_DIRECTION. With long-press drag
 * enabled, a long-pressed row can be dragged onto others; OnItemMoveListener decides each move.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

public class SwipeMenuRecyclerView extends RecyclerView {

	/** the menu at the right of a row */
	public static final int RIGHT_DIRECTION = -1;
	/** the menu at the left of a row */
	public static final int LEFT_DIRECTION = 1;

	private SwipeMenuCreator swipeMenuCreator;
	private OnSwipeMenuItemClickListener swipeMenuItemClickListener;
	private boolean longPressDragEnabled;
	private OnItemMoveListener onItemMoveListener;
	/** adapter position of the row being dragged, or NO_POSITION */
	private int dragPosition = NO_POSITION;
	private final GestureDetector longPressDetector;

	public SwipeMenuRecyclerView(Context context) {
		this(context, null);
	}

	public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		longPressDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public void onLongPress(MotionEvent e) {
				View child = findChildViewUnder(e.getX(), e.getY());
				if (child != null) {
					dragPosition = getChildAdapterPosition(child);
				}
			}
		});
	}

	public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
		this.swipeMenuCreator = swipeMenuCreator;
	}

	public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
		this.swipeMenuItemClickListener = swipeMenuItemClickListener;
	}

	public void setLongPressDragEnabled(boolean longPressDragEnabled) {
		this.longPressDragEnabled = longPressDragEnabled;
	}

	public void setOnItemMoveListener(OnItemMoveListener onItemMoveListener) {
		this.onItemMoveListener = onItemMoveListener;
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

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (longPressDragEnabled) {
			longPressDetector.onTouchEvent(e);
			if (dragPosition != NO_POSITION) {
				// this event no longer reaches onTouchEvent, so it is handled here
				onTouchEvent(e);
				return true;
			}
		}
		return super.onInterceptTouchEvent(e);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (dragPosition == NO_POSITION) {
			return super.onTouchEvent(e);
		}
		switch (e.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				View child = findChildViewUnder(e.getX(), e.getY());
				int target = child == null ? NO_POSITION : getChildAdapterPosition(child);
				if (target != NO_POSITION && target != dragPosition && onItemMoveListener != null
						&& onItemMoveListener.onItemMove(dragPosition, target)) {
					getAdapter().notifyItemMoved(dragPosition, target);
					dragPosition = target;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				dragPosition = NO_POSITION;
				break;
			default:
				break;
		}
		return true;
	}
}
