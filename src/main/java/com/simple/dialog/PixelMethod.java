package com.simple.dialog;

import android.content.Context;

/**
 * Screen size and pixel/dip conversion for the dialogs.
 */
public class PixelMethod {

    /** 屏幕宽度，px */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度，px */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** px 转 dip，四舍五入 */
    public static int px2dip(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 450 px at density 1.5 gives 300, and 451
        // px gives 301.
        return (int) (px / density + 0.5f);
    }
}
