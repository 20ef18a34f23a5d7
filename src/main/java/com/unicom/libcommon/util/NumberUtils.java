package com.unicom.libcommon.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {

    /** Two decimals, half up, e.g. 12.5 gives "12.50" and 1.005 gives "1.01". */
    public static String formatTwoDecimals(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A whole amount without decimals ("12"), any other with two ("12.50"). */
    public static String formatTwoDecimalsOrInt(double value) {
        String text = formatTwoDecimals(value);
        return text.endsWith(".00") ? text.substring(0, text.length() - 3) : text;
    }
}
