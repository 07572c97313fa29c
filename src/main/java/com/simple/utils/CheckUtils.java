/*
 * Checks an ID card number and returns either the VALID text or a message for the first rule it
 * breaks. A 15-digit number is widened to the 17-digit body of the 18-digit form, so the digit,
 * date and range checks share one path. Only 18-digit numbers have their last character compared
 * with a computed check code.
 */
package com.simple.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 身份证号码校验（15位或18位）
 */
public class CheckUtils {

    /**
     * 校验通过时的返回值
     */
    static final String VALID = "该身份证有效";

    /**
     * 18位号码前17位的加权因子
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * 加权和除以11的余数对应的校验码
     */
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 校验身份证号码：位数、数字、出生日期（1900-01-01 至今天）和18位号码的校验码
     *
     * @return 有效时为 "该身份证有效"，否则为错误说明
     */
    public static String IDCardValidate(String IDStr) throws ParseException {
        // null and every length other than 15 or 18 fail here, before any substring call.
        if (IDStr == null || (IDStr.length() != 15 && IDStr.length() != 18)) {
            return "身份证号码长度应该为15位或18位";
        }
        // 15位号码补全为17位本体：年份前加 "19"
        String Ai;
        if (IDStr.length() == 18) {
            Ai = IDStr.substring(0, 17);
        } else {
            // For example, 15-digit birth digits 850312 become positions 6 to 13 of the body
            // reading 19850312, so such numbers always fall in 1900 to 1999.
            Ai = IDStr.substring(0, 6) + "19" + IDStr.substring(6, 15);
        }
        if (!isNumeric(Ai)) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字";
        }

        // 出生日期
        String birth = Ai.substring(6, 14);
        // Safe to parse because the body is all digits; the month is checked before the full date
        // parse.
        int month = Integer.parseInt(birth.substring(4, 6));
        if (month < 1 || month > 12) {
            return "身份证月份无效";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // parse may throw ParseException, which this method declares instead of catching.
        Date birthday = format.parse(birth);
        // 宽松解析会把 0230 之类的日期顺延，格式化回来不一致即为无效日期
        if (!format.format(birthday).equals(birth)) {
            return "身份证日期无效";
        }
        Calendar earliest = Calendar.getInstance();
        // clear() drops the current time of day, so the lower bound is exactly midnight on
        // 1900-01-01.
        earliest.clear();
        earliest.set(1900, Calendar.JANUARY, 1);
        // A birth date later than the current moment is rejected as well.
        if (birthday.before(earliest.getTime()) || birthday.after(new Date())) {
            return "身份证生日不在有效范围";
        }

        // 18位号码的校验码
        if (IDStr.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (Ai.charAt(i) - '0') * WEIGHTS[i];
            }
            // Example: a weighted sum of 200 gives 200 % 11 = 2, so the expected last character is
            // 'X'.
            char checkCode = CHECK_CODES.charAt(sum % 11);
            // Upper-casing the last character lets a lowercase 'x' pass.
            if (Character.toUpperCase(IDStr.charAt(17)) != checkCode) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return VALID;
    }

    private static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            // Only ASCII '0' to '9' count; signs, spaces and other digit scripts fail.
            if (str.charAt(i) < '0' || str.charAt(i) > '9') {
                return false;
            }
        }
        return true;
    }
}
