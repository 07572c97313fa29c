package com.simple.utils;

import java.util.List;

/**
 * List 工具
 */
public class ListUtils {

    /**
     * null 或没有元素时为 true
     */
    public static boolean isEmpty(List<?> list) {
        // The null check comes first, so size() is never called on a null list.
        return list == null || list.size() == 0;
    }
}
