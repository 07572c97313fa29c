package com.infrastructure.interfaces;

/**
 * 底部横向滑动监听，由 BaseActivity.setContentView(int, OnBottomDragListener) 注册
 */
public interface OnBottomDragListener {

    /**
     * 在界面底部区域横向滑动后回调
     *
     * @param rightToLeft true 为从右向左滑，false 为从左向右滑
     */
    void onDragBottom(boolean rightToLeft);
}
