package com.nb.level.zanbala.util;

import com.nb.level.zanbala.ui.AppUrl;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * True for null or the empty string; a string of spaces or the text "null" is not empty.
     */
    public static boolean isNull(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 验证手机号: the whole string must match AppUrl.REGEX_MOBILEPHONE; null is not a number.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches(AppUrl.REGEX_MOBILEPHONE);
    }
}
