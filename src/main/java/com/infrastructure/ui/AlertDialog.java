/*
 * A title-less Dialog with a title, a message, a positive button and an optional negative button.
 * The constructor stores the values in fields, and onCreate applies them once the layout is
 * inflated. Either button sends the caller's requestCode and which button was pressed to the
 * optional listener, then dismisses the dialog.
 */
package com.infrastructure.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.simple.lib.R;

/**提示对话框：标题、内容、确定按钮，可选的取消按钮
 * 点击按钮后回调 OnDialogButtonClickListener 再关闭对话框
 */
public class AlertDialog extends Dialog implements View.OnClickListener {

	/**对话框按钮点击回调
	 */
	public interface OnDialogButtonClickListener {
		/**
		 * @param requestCode 创建对话框时传入的请求码
		 * @param isPositive 点击的是确定按钮
		 */
		void onDialogButtonClick(int requestCode, boolean isPositive);
	}

	private String title;
	private String message;
	private boolean showNegativeButton;
	private int requestCode;
	private OnDialogButtonClickListener listener;

	/**
	 * @param context
	 * @param title 标题
	 * @param message 内容
	 * @param showNegativeButton 是否显示取消按钮
	 * @param requestCode 回调时原样返回
	 * @param listener
	 */
	public AlertDialog(Activity context, String title, String message, boolean showNegativeButton,
			int requestCode, OnDialogButtonClickListener listener) {
		super(context);
		// Window features must be requested before any content is set, so this runs in the
		// constructor, ahead of setContentView in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.title = title;
		this.message = message;
		this.showNegativeButton = showNegativeButton;
		this.requestCode = requestCode;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);

		((TextView) findViewById(R.id.tvAlertDialogTitle)).setText(title);
		((TextView) findViewById(R.id.tvAlertDialogMessage)).setText(message);

		Button btnAlertDialogNegative = (Button) findViewById(R.id.btnAlertDialogNegative);
		// GONE rather than INVISIBLE, so a single-button dialog leaves no empty slot.
		btnAlertDialogNegative.setVisibility(showNegativeButton ? View.VISIBLE : View.GONE);
		btnAlertDialogNegative.setOnClickListener(this);
		findViewById(R.id.btnAlertDialogPositive).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			// isPositive is true only for the positive button's id, so the negative button reports
			// false.
			listener.onDialogButtonClick(requestCode, v.getId() == R.id.btnAlertDialogPositive);
		}
		dismiss();
	}

}
