/*
 * Base for fragments hosted by a BaseActivity. Subclasses set view and context in onCreateView,
 * and findViewById plus the toast and progress dialog helpers forward to them. toActivity starts
 * screens from the fragment itself and applies the fade transition through the host activity.
 */
package com.simple.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 所有 Fragment 的基类。子类在 onCreateView 中给 view、context 赋值，再按需调用 init 方法；
 * 提示和进度框交给所在的 BaseActivity。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Mirrors Activity.RESULT_OK so subclasses can compare result codes in onActivityResult.
     */
    public static final int RESULT_OK = Activity.RESULT_OK;

    protected View view = null;
    protected BaseActivity context = null;
    protected boolean isAlive = false;
    protected Intent intent = null;

    public abstract void initVariables();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public View findViewById(int id) {
        // Searches only this fragment's root view; called before view is set, it throws
        // NullPointerException.
        return view.findViewById(id);
    }

    public void showShortToast(String string) {
        // context must already hold the host BaseActivity, which then shows the toast on its UI
        // thread.
        context.showShortToast(string);
    }

    public void showProgressDialog(int stringResId) {
        context.showProgressDialog(stringResId);
    }

    public void dismissProgressDialog() {
        context.dismissProgressDialog();
    }

    public void toActivity(Intent intent) {
        toActivity(intent, -1);
    }

    public void toActivity(Intent intent, int requestCode) {
        toActivity(intent, requestCode, true);
    }

    /**
     * 打开界面；有 requestCode 时结果回到本 Fragment 的 onActivityResult
     */
    public void toActivity(Intent intent, int requestCode, boolean showAnimation) {
        if (requestCode < 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
        if (showAnimation) {
            // The transition is set on the host activity, so the fragment must be attached when
            // this runs.
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            getActivity().overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onDestroy() {
        isAlive = false;
        super.onDestroy();
    }
}
