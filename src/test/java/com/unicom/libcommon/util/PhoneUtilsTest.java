/*
 * Checks which strings count as mobile numbers.
 */
package com.unicom.libcommon.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhoneUtilsTest {

    @Test
    public void acceptsOnlyElevenDigitMobile() {
        assertTrue(PhoneUtils.isPhoneNumber("13812345678"));
        // Rejected for its second digit.
        assertFalse(PhoneUtils.isPhoneNumber("12812345678"));
        // Only ten digits.
        assertFalse(PhoneUtils.isPhoneNumber("1381234567"));
    }
}
