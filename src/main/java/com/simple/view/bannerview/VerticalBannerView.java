package com.simple.view.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows one adapter row at a time; after start() the next row slides up from below every few
 * seconds, and after the last row the first one comes back.
 */
public class VerticalBannerView extends LinearLayout {

    /** time a row stays still, ms */
    private static final long GAP = 4000;
    /** duration of the slide, ms */
    private static final long ANIM_DURATION = 800;

    private BaseBannerAdapter<?> mAdapter;
    /** the row on show */
    private View mFirstView;
    /** the row waiting below, filled with the next item just before it slides in */
    private View mSecondView;
    private int mPosition;
    private boolean mStarted;
    private AnimatorSet mAnimator;

    /**
     * A single Runnable instance lets removeCallbacks find and drop it.
     */
    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The orientation is vertical so the second row is laid out below the first.
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        // cancel() also fires the end listener, which reschedules with the old adapter. The
        // removeCallbacks below then drops that task.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        removeCallbacks(mTask);
        // The old rows are dropped, and the new adapter builds fresh ones.
        removeAllViews();
        mAdapter = adapter;
        mPosition = 0;
        mFirstView = null;
        mSecondView = null;
        // With no items the banner stays empty, and schedule() never posts.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        mFirstView = adapter.getView(this);
        bind(adapter, mFirstView, 0);
        addView(mFirstView);
        // A single item gets only one row and never slides, because showNext needs mSecondView.
        if (adapter.getCount() > 1) {
            mSecondView = adapter.getView(this);
            bind(adapter, mSecondView, 1);
            addView(mSecondView);
        }
        // Rotation continues across adapter changes once start() has been called.
        if (mStarted) {
            schedule();
        }
    }

    /**
     * Starts the automatic change of rows; with fewer than two items there is nothing to change.
     */
    public void start() {
        mStarted = true;
        schedule();
    }

    private void schedule() {
        // Removing first keeps at most one pending change, however often this runs.
        removeCallbacks(mTask);
        if (mAdapter != null && mAdapter.getCount() > 1) {
            postDelayed(mTask, GAP);
        }
    }

    private void showNext() {
        if (mAdapter == null || mSecondView == null) {
            return;
        }
        // The index wraps: with 3 items the order is 0, 1, 2, 0.
        final int next = (mPosition + 1) % mAdapter.getCount();
        bind(mAdapter, mSecondView, next);
        // Both rows move up by one row height, so the upper row leaves and the lower takes its
        // place. Before layout the height is 0.
        float distance = mFirstView.getHeight();
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(mFirstView, "translationY", 0, -distance),
                ObjectAnimator.ofFloat(mSecondView, "translationY", 0, -distance));
        set.setDuration(ANIM_DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The upper row takes over the new item and both rows jump back, ready for the
                // next slide.
                mPosition = next;
                bind(mAdapter, mFirstView, mPosition);
                mFirstView.setTranslationY(0);
                mSecondView.setTranslationY(0);
                schedule();
            }
        });
        // The animation is kept so setAdapter can cancel it.
        mAnimator = set;
        set.start();
    }

    /**
     * The generic helper ties the item type to the adapter, so setItem accepts what getItem
     * returns despite the wildcard field.
     */
    private static <T> void bind(BaseBannerAdapter<T> adapter, View view, int position) {
        adapter.setItem(view, adapter.getItem(position));
    }

    /**
     * With a height of wrap_content the banner is as tall as one row; with a fixed height each row
     * is made as tall as the banner. Either way the waiting row lies wholly below and is clipped.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            if (mFirstView != null) {
                // LinearLayout measured both rows stacked. Keeping one row's height cuts off the
                // second.
                setMeasuredDimension(getMeasuredWidth(),
                        mFirstView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
            }
        } else {
            // For example, a 120px banner with 10px padding top and bottom gives rows of 100px.
            int rowHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            for (int i = 0; i < getChildCount(); i++) {
                View row = getChildAt(i);
                // Rows are re-measured at their own width and the banner's inner height, so a
                // one-row slide moves exactly one banner.
                row.measure(MeasureSpec.makeMeasureSpec(row.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
            }
        }
    }
}
