package com.unicom.libcommon.util;

import java.util.regex.Pattern;

public class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /** A mainland mobile number: 11 digits starting 13..19, e.g. 13812345678. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
