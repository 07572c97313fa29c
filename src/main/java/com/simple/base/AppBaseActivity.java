/*
 * Abstract activity base whose only change turns translucentStatusBar on.
 */
package com.simple.base;

/**
 * 基类
 *
 */
public abstract class AppBaseActivity extends BaseActivity {
    @Override
    protected boolean translucentStatusBar() {
        return true;
    }
}
