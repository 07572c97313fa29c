package com.simple.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Base of the app's own dialogs. The content is built when the dialog is first shown (onCreate):
 * the layout of createView() is inflated, then findView and initData run, so a subclass may still
 * set its fields after its constructor's super call.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, or the platform rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // the layout draws its own background; the window around it stays clear
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // createView returns a layout id, which is inflated with the constructor's context.
        View root = LayoutInflater.from(context).inflate(createView(), null);
        setContentView(root);
        findView(root);
        // initData runs after findView, so the views it fills are already found.
        initData();
    }

    /**
     * @return 布局id
     */
    protected abstract int createView();

    protected abstract void findView(View root);

    protected abstract void initData();

    /**
     * Subclasses handle their own buttons and call this first.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * 设置宽高，单位dip
     */
    protected void setWidthAndHeight(int widthDip, int heightDip) {
        // Rounds to the nearest pixel: 300 x 200 dip at density 1.5 gives 450 x 300 px.
        float density = context.getResources().getDisplayMetrics().density;
        getWindow().setLayout((int) (widthDip * density + 0.5f), (int) (heightDip * density + 0.5f));
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void closeDialog() {
        // Does nothing when the dialog is not showing.
        if (isShowing()) {
            dismiss();
        }
    }
}
