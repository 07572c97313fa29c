/*
 * Reads and writes string settings in one private preferences file, which is looked up on each
 * call. A later getString with the same key sees what putString stored.
 */
package com.simple.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，所有值存在同一个文件 "config" 中
 */
public class PrefUtils {

    private static final String PREF_NAME = "config";

    public static String getString(String key, String defValue, Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static void putString(String key, String value, Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // commit() blocks until the change is written to storage, unlike apply().
        sp.edit().putString(key, value).commit();
    }
}
