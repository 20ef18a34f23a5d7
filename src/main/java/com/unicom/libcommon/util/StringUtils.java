package com.unicom.libcommon.util;

public class StringUtils {

    /**
     * Replaces every char except the first keepStart and the last keepEnd with '*', e.g.
     * ("13812345678", 3, 4) gives "138****5678". Null, or text too short to hide anything, is
     * returned as it is.
     */
    public static String maskPhone(String text, int keepStart, int keepEnd) {
        if (text == null || text.length() <= keepStart + keepEnd) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < text.length() - keepEnd; i++) {
            sb.append('*');
        }
        return sb.append(text.substring(text.length() - keepEnd)).toString();
    }
}
