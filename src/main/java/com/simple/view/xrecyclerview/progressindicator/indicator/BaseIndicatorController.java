package com.simple.view.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Draws one kind of progress indicator into a target view and animates that view; the size used for
 * drawing is the target's.
 */
public abstract class BaseIndicatorController {

    private View mTarget;

    public View getTarget() {
        return mTarget;
    }

    public int getWidth() {
        // Width and height are the target's current size, which is 0 before it is laid out.
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();
}
