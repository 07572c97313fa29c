/*
 * Shows a two-button confirmation dialog built and displayed in one call, and returns without
 * waiting for the user to answer.
 */
package com.simple.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框
 */
public class DialogHelper {

    /**
     * 确认对话框：确认按钮执行 onPositive，取消按钮只关闭对话框
     */
    public static void Confirm(Context ctx, String title, String message, String positiveText,
                               DialogInterface.OnClickListener onPositive) {
        // show() opens a window, so ctx must be able to host a dialog, such as an Activity.
        new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, onPositive)
                .setNegativeButton("取消", null)
                .show();
    }
}
