/*
 * A title-less Dialog that shows a title above a ListView of the given strings. A tap sends the
 * caller's requestCode, the row position and that row's string to the listener, then dismisses the
 * dialog. The row layout is handed to ArrayAdapter, so it has to be a TextView, or the adapter
 * cannot set the text.
 */
package com.infrastructure.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.simple.lib.R;

/**列表选择对话框
 * 点击某一项后回调 OnDialogItemClickListener 再关闭对话框；
 * 返回键或点击外部取消时不回调
 */
public class ItemDialog extends Dialog implements AdapterView.OnItemClickListener {

	/**列表项点击回调
	 */
	public interface OnDialogItemClickListener {
		/**
		 * @param requestCode 创建对话框时传入的请求码
		 * @param position 点击的位置
		 * @param item 点击的内容
		 */
		void onDialogItemClick(int requestCode, int position, String item);
	}

	private String[] items;
	private String title;
	private int requestCode;
	private OnDialogItemClickListener listener;

	/**
	 * @param context
	 * @param items 列表内容
	 * @param title 标题
	 * @param requestCode 回调时原样返回
	 * @param listener
	 */
	public ItemDialog(Activity context, String[] items, String title, int requestCode,
			OnDialogItemClickListener listener) {
		super(context);
		// Must come before setContentView, so it runs in the constructor.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.items = items;
		this.title = title;
		this.requestCode = requestCode;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_dialog);

		((TextView) findViewById(R.id.tvItemDialogTitle)).setText(title);

		ListView lvItemDialog = (ListView) findViewById(R.id.lvItemDialog);
		lvItemDialog.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.item_dialog_item, items));
		lvItemDialog.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions map one-to-one onto items because the adapter is built from that array. The
		// listener is called without a null check, so one must be passed in.
		listener.onDialogItemClick(requestCode, position, items[position]);
		dismiss();
	}

}
