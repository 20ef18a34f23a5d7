package com.caldaria.benben.manager;

/** Values sent with requests. */
public class DefaultValues {
    /** "is_test" flag of the SMS-code requests: "0", a real code is issued. */
    private static final String IS_TEST = "0";

    public static String getDefaultValue() {
        return IS_TEST;
    }
}
