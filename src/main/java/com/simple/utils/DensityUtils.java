/*
 * Converts dp to pixels using the screen density and rounds the result: 10dp at density 2.75 gives
 * 27.5 + 0.5, truncated to 28px.
 */
package com.simple.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
