/*
 * Adds a spinner-style DatePicker to the window's layout container in code. It limits the picker
 * to the range from the given earliest date to now and preselects the default date. Save returns
 * the picked year, zero-based month and day as an Integer list with RESULT_OK. Return finishes
 * without setting a result, so the caller sees a cancel. Both int-array extras must be present
 * with at least three entries, because they are indexed without checks.
 */
package com.infrastructure.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.simple.lib.R;

import java.util.ArrayList;
import java.util.Calendar;

/**日期选择窗口，可选范围为 最早日期 ~ 今天
 * 保存时返回 RESULT_DATE_DETAIL_LIST：{年, 月(从0开始), 日}
 */
public class DatePickerWindow extends Activity implements View.OnClickListener {

	public static final String INTENT_LIMIT_YEAR_MONTH_DAY = "INTENT_LIMIT_YEAR_MONTH_DAY";
	public static final String INTENT_DEFAULT_YEAR_MONTH_DAY = "INTENT_DEFAULT_YEAR_MONTH_DAY";

	public static final String RESULT_DATE_DETAIL_LIST = "RESULT_DATE_DETAIL_LIST";

	/**
	 * @param context
	 * @param limitYearMonthDay 最早可选日期 {年, 月(从0开始), 日}
	 * @param defaultYearMonthDay 默认选中日期 {年, 月(从0开始), 日}
	 */
	public static Intent createIntent(Context context, int[] limitYearMonthDay, int[] defaultYearMonthDay) {
		return new Intent(context, DatePickerWindow.class)
				.putExtra(INTENT_LIMIT_YEAR_MONTH_DAY, limitYearMonthDay)
				.putExtra(INTENT_DEFAULT_YEAR_MONTH_DAY, defaultYearMonthDay);
	}


	private DatePicker datePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_date_window);

		//滚轮样式的日期选择器
		datePicker = new DatePicker(this, null, 0, android.R.style.Widget_DatePicker);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		((ViewGroup) findViewById(R.id.llSelectDateWindowBg)).addView(datePicker, params);

		// The upper bound is the current instant, so no future day can be picked.
		datePicker.setMaxDate(System.currentTimeMillis());
		int[] limit = getIntent().getIntArrayExtra(INTENT_LIMIT_YEAR_MONTH_DAY);
		Calendar calendar = Calendar.getInstance();
		// clear zeroes the time fields, so the lower bound is midnight of the earliest day in the
		// default zone; {y, 0, 1} means 1 January of year y.
		calendar.clear();
		calendar.set(limit[0], limit[1], limit[2]);
		datePicker.setMinDate(calendar.getTimeInMillis());
		int[] selected = getIntent().getIntArrayExtra(INTENT_DEFAULT_YEAR_MONTH_DAY);
		datePicker.updateDate(selected[0], selected[1], selected[2]);

		findViewById(R.id.tvSelectDateWindowReturn).setOnClickListener(this);
		findViewById(R.id.tvSelectDateWindowSave).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvSelectDateWindowSave) {
			datePicker.clearFocus();//让手动输入的数字生效

			ArrayList<Integer> list = new ArrayList<Integer>();
			list.add(datePicker.getYear());
			list.add(datePicker.getMonth());
			list.add(datePicker.getDayOfMonth());
			// The month stays zero-based, the same as in the input arrays.
			setResult(RESULT_OK, new Intent().putIntegerArrayListExtra(RESULT_DATE_DETAIL_LIST, list));
		}
		finish();
	}

}
