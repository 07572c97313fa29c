/*
 * Static string checks. isNotEmpty also stores the last non-empty value it saw in a single static
 * field that getCurrentString reads. Every later isNotEmpty call replaces that value, so a caller
 * should read it right after its own check.
 */
package com.infrastructure.utils;

import android.widget.TextView;

import java.io.File;
import java.util.regex.Pattern;

/**字符串相关的工具类
 */
public class StringUtil {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**最近一次 isNotEmpty 判断为非空的字符串（trim 时为去掉首尾空格后的值）
	 */
	private static String currentString = "";

	/**获取最近一次 isNotEmpty 判断为非空的字符串
	 */
	public static String getCurrentString() {
		return currentString;
	}

	/**判断字符串是否非空，非空时记下它，之后可用 getCurrentString 取得
	 * @param s
	 * @param trim 是否先去掉首尾空格
	 */
	public static boolean isNotEmpty(String s, boolean trim) {
		if (s == null) {
			return false;
		}
		if (trim) {
			s = s.trim();
		}
		if (s.length() <= 0) {
			return false;
		}
		currentString = s;
		return true;
	}

	/**获取 TextView（含 EditText）去掉首尾空格后的内容，null 时返回 ""
	 */
	public static String getTrimedString(TextView tv) {
		if (tv == null || tv.getText() == null) {
			return "";
		}
		return tv.getText().toString().trim();
	}

	/**判断是否为邮箱地址
	 */
	public static boolean isEmail(String email) {
		return email != null && EMAIL.matcher(email.trim()).matches();
	}

	/**判断是否为已存在文件的路径
	 */
	public static boolean isFilePath(String path) {
		return path != null && path.trim().length() > 0 && new File(path.trim()).isFile();
	}

}
