/*
 * Stand-in: a small replacement for part of the SwipeRecyclerView library
 * (com.yanzhenjie.recyclerview.swipe), written from this app's calls.
 * One row of a SwipeMenuRecyclerView: child 0 is the right menu (a row of menu item views at the
 * right edge, hidden while closed), child 1 the adapter's own item view on top of it. Swiping the
 * row to the left slides the content aside and shows the menu; past half the menu width it stays
 * open, otherwise it slides back. A tap on the content of an open row closes it.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

class SwipeMenuLayout extends FrameLayout implements Closeable {

	private static final long ANIM_DURATION = 200;

	private final View contentView;
	/**
	 * One menu only, the right one; the library's layout also holds a left menu, shown by a swipe
	 * to the right.
	 */
	private final LinearLayout menuView;
	private final int touchSlop;
	private float downX;
	private float downY;
	private float startTranslation;
	private boolean dragging;
	private boolean open;

	SwipeMenuLayout(Context context, View contentView) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		menuView = new LinearLayout(context);
		menuView.setOrientation(LinearLayout.HORIZONTAL);
		menuView.setGravity(Gravity.CENTER_VERTICAL);
		menuView.setVisibility(INVISIBLE);
		addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
		this.contentView = contentView;
		addView(contentView);
		setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	void addMenuItemView(View item, int width, int height) {
		menuView.addView(item, new LinearLayout.LayoutParams(width, height));
	}

	private int menuWidth() {
		return menuView.getWidth();
	}

	private float clamp(float translation) {
		return Math.max(-menuWidth(), Math.min(0, translation));
	}

	/** starts the drag once the finger has moved more sideways than up or down */
	private boolean startDragIfSwiped(MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		if (!dragging && menuView.getChildCount() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
			dragging = true;
			contentView.animate().cancel();
			menuView.setVisibility(VISIBLE);
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		return dragging;
	}

	private void onDown(MotionEvent ev) {
		downX = ev.getX();
		downY = ev.getY();
		startTranslation = contentView.getTranslationX();
		dragging = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				onDown(ev);
				// a tap on the content of an open row only closes the menu
				return open && ev.getX() < getWidth() - menuWidth();
			case MotionEvent.ACTION_MOVE:
				return startDragIfSwiped(ev);
			default:
				return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				onDown(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				if (startDragIfSwiped(ev)) {
					contentView.setTranslationX(clamp(startTranslation + ev.getX() - downX));
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					float translation = clamp(startTranslation + ev.getX() - downX);
					contentView.setTranslationX(translation);
					if (translation < -menuWidth() / 2f) {
						smoothOpenMenu();
					} else {
						smoothCloseMenu();
					}
				} else if (open) {
					smoothCloseMenu();
				}
				dragging = false;
				break;
			default:
				break;
		}
		return true;
	}

	private void smoothOpenMenu() {
		open = true;
		menuView.setVisibility(VISIBLE);
		contentView.animate().translationX(-menuWidth()).setDuration(ANIM_DURATION);
	}

	@Override
	public void smoothCloseMenu() {
		open = false;
		contentView.animate().translationX(0).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
			@Override
			public void run() {
				if (!open) {
					menuView.setVisibility(INVISIBLE);
				}
			}
		});
	}

	/** closed without animation, for a row that is bound to new data */
	void closeMenuNow() {
		contentView.animate().cancel();
		contentView.setTranslationX(0);
		menuView.setVisibility(INVISIBLE);
		open = false;
		dragging = false;
	}
}
