/*
 * Validates mobile numbers against one precompiled pattern that all calls share.
 */
package com.simple.utils;

import java.util.regex.Pattern;

/**
 * 文本校验
 */
public class TextUtils {

    /**
     * 手机号码：13x、14x、15x（除154）、16x、17[13678]、18x、19x 开头的11位号码，或 170[除3、4、6] 开头的号码
     */
    private static final Pattern CELL_PHONE = Pattern.compile("(^(13\\d|14\\d|15[^4,\\D]|16\\d|17[13678]|18\\d|19\\d)\\d{8}|170[^346,\\D]\\d{7})$");

    /**
     * 是否为手机号码（null 为 false）
     */
    public static boolean checkCellPhone(String cellPhone) {
        // matches() requires the whole string to fit the pattern, so surrounding spaces make it
        // fail.
        return cellPhone != null && CELL_PHONE.matcher(cellPhone).matches();
    }
}
