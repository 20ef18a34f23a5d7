package com.unicom.libcommon.util;

public class ChineseUtils {

    /** True for a Han (Chinese) character; letters, digits and punctuation give false. */
    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
