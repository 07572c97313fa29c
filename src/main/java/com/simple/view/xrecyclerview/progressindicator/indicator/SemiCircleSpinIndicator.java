/*
 * Draws a fixed arc inside the indicator's bounds and makes it look like a spinner by rotating the
 * whole target view with an endless animation.
 */
package com.simple.view.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        //RectF的意思，封闭矩形
        //float left, float top, float right, float bottom
        RectF rectF=new RectF(0, 0, getWidth(), getHeight());
        canvas.drawArc(rectF,-60,120,false,paint); //从 -60 度开始绘制一段 120 度的圆弧
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators=new ArrayList<>();
        // The keyframes 0, 180 and 360 give one full turn every 600 ms, and a repeat count of -1
        // (ValueAnimator.INFINITE) repeats that turn without end.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(getTarget(), "rotation", new float[]{0.0F, 180.0F, 360.0F});
        rotateAnim.setDuration(600L);
        rotateAnim.setRepeatCount(-1);
        // The animator is started before it is returned, so the spin begins as soon as
        // createAnimation runs.
        rotateAnim.start();
        animators.add(rotateAnim);
        return animators;
    }
}
