/*
 * Checks masking the middle of a phone number.
 */
package com.unicom.libcommon.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void masksMiddleOfPhone() {
        assertEquals("138****5678", StringUtils.maskPhone("13812345678", 3, 4));
        // Four characters are not longer than the 3 + 4 kept, so nothing is masked.
        assertEquals("1234", StringUtils.maskPhone("1234", 3, 4));
    }
}
