/*
 * Shared base for the app's screens. onCreate sets the common context and alive flag, optionally
 * makes the status bar translucent, and creates one progress dialog that the helpers reuse from
 * any thread. A screen that calls the two-argument setContentView also gets a bottom-edge swipe:
 * dispatchTouchEvent follows each touch that starts in the bottom band. For a long enough
 * horizontal swipe it cancels the touch for the children and calls the listener. Navigation
 * helpers and finish apply fade transitions, and onDestroy clears isAlive and closes the dialog.
 */
package com.simple.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.infrastructure.interfaces.OnBottomDragListener;

/**
 * 所有界面的基类：提示、进度框、界面跳转和底部横向滑动手势。
 * 子类在自己的 onCreate 中按需调用 initVariables/initView/initData/initListener。
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * 底部手势区域的高度、横向最小滑动距离和纵向最大偏移（dp）
     */
    private static final int BOTTOM_DRAG_HEIGHT = 80;
    /**
     * Converted to pixels with the screen density on each touch. At density 2 the band is 160 px
     * tall, a swipe must cover 200 px sideways, and it may drift at most 120 px vertically.
     */
    private static final int BOTTOM_DRAG_MIN_WIDTH = 100;
    private static final int BOTTOM_DRAG_MAX_HEIGHT = 60;

    protected BaseActivity context = null;
    /**
     * Set true in onCreate and false in onDestroy, so code can check whether the screen is still
     * alive.
     */
    protected boolean isAlive = false;
    protected Intent intent = null;
    protected Bundle bundle = null;
    protected FragmentManager fragmentManager = null;

    /**
     * finish 时的切换动画：enterAnim 为返回到的界面，exitAnim 为当前界面
     */
    protected int enterAnim = android.R.anim.fade_in;
    /**
     * finish reads both values when it runs, so a subclass may change them at any time before
     * finishing.
     */
    protected int exitAnim = android.R.anim.fade_out;

    /**
     * 在 onCreate 中创建，之后不为 null
     */
    protected ProgressDialog progressDialog = null;

    private OnBottomDragListener onBottomDragListener;
    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL, so it only describes the touch in progress.
     */
    private boolean isDraggingBottom = false;
    private float downX;
    private float downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        isAlive = true;
        // The flag exists only from KitKat on, hence the version check; subclasses opt in by
        // overriding translucentStatusBar.
        if (translucentStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        progressDialog = new ProgressDialog(this);
        // Touching outside does not close the dialog, so it stays up until dismissProgressDialog
        // or onDestroy.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 立即设置界面内容，并在底部区域横向滑动时回调 listener.onDragBottom(rightToLeft)
     */
    public void setContentView(int layoutResID, OnBottomDragListener listener) {
        setContentView(layoutResID);
        // The listener is kept only through this overload; the plain setContentView leaves it
        // null, which disables the swipe.
        onBottomDragListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onBottomDragListener != null) {
            float density = getResources().getDisplayMetrics().density;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    int height = getWindow().getDecorView().getHeight();
                    // A touch counts only if it starts in the bottom band: with a 1920 px tall
                    // window at density 2, downY must be at least 1760.
                    isDraggingBottom = downY >= height - BOTTOM_DRAG_HEIGHT * density;
                    break;
                case MotionEvent.ACTION_UP:
                    if (isDraggingBottom) {
                        isDraggingBottom = false;
                        float dx = ev.getRawX() - downX;
                        float dy = Math.abs(ev.getRawY() - downY);
                        // Requires enough horizontal travel in either direction and little
                        // vertical drift; a tap or a mostly vertical scroll falls through to
                        // normal dispatch.
                        if (Math.abs(dx) >= BOTTOM_DRAG_MIN_WIDTH * density && dy <= BOTTOM_DRAG_MAX_HEIGHT * density) {
                            // 手势已处理，取消子 View 的点击
                            ev.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(ev);
                            // dx < 0 means the finger moved left, which is passed as rightToLeft.
                            // Returning true keeps the UP from being dispatched a second time.
                            onBottomDragListener.onDragBottom(dx < 0);
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    isDraggingBottom = false;
                    break;
            }
        }
        // Every other event, and every event when no listener is set, takes the normal route.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否使用半透明状态栏，默认否
     */
    protected boolean translucentStatusBar() {
        return false;
    }

    public abstract void initVariables();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * 可在任意线程调用
     */
    public void showShortToast(final String string) {
        // Posting to the UI thread lets callbacks on worker threads show toasts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, string, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showProgressDialog(int stringResId) {
        showProgressDialog(getString(stringResId));
    }

    /**
     * 显示进度框，已显示时只更新文字；可在任意线程调用
     */
    public void showProgressDialog(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips a screen that is already finishing, so a late call cannot show the dialog
                // on a closing window.
                if (progressDialog == null || isFinishing()) {
                    return;
                }
                progressDialog.setMessage(message);
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });
    }

    /**
     * 关闭进度框，未显示时不做任何事；可在任意线程调用
     */
    public void dismissProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    public void toActivity(Intent intent) {
        toActivity(intent, -1);
    }

    public void toActivity(Intent intent, int requestCode) {
        toActivity(intent, requestCode, true);
    }

    /**
     * 打开界面：requestCode &lt; 0 时不等待结果；showAnimation 为 false 时没有切换动画
     */
    public void toActivity(Intent intent, int requestCode, boolean showAnimation) {
        // A negative requestCode means no result is expected; toActivity(intent) passes -1.
        if (requestCode < 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
        if (showAnimation) {
            // overridePendingTransition has to follow the start call to affect this transition; 0,
            // 0 turns the animation off.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so the transition applies to this closing screen.
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    protected void onDestroy() {
        isAlive = false;
        // Dismissed before the activity is destroyed so the dialog is not left attached to a dead
        // window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
