/*
 * Splits a time in milliseconds, in the default time zone, into {year, zero-based month, day}, the
 * same layout DatePickerWindow takes.
 */
package com.infrastructure.utils;

import java.util.Calendar;

/**时间相关的工具类
 */
public class TimeUtil {

	/**获取日期详情
	 * @param timeMillis
	 * @return {年, 月(从0开始), 日}
	 */
	public static int[] getDateDetail(long timeMillis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeMillis);
		return new int[]{
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)
		};
	}

}
