/*
 * Abstract pager that pairs an activity with a root view it builds at construction; initData is an
 * empty hook.
 */
package com.simple.base;

import android.view.View;

public abstract class BaseMenuDetailPager {

    public BaseActivity mActivity;
    public View mRootView;

    public BaseMenuDetailPager(BaseActivity activity) {
        mActivity = activity;
        // initViews runs inside this constructor, before subclass field initializers, so it must
        // not rely on them.
        mRootView = initViews();
    }


    public abstract View initViews();

    public void initData() {

    }
}
