/*
 * Checks two-decimal money formatting, including rounding and whole amounts shown without
 * decimals.
 */
package com.unicom.libcommon.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilsTest {

    @Test
    public void twoDecimalsRoundHalfUp() {
        assertEquals("12.50", NumberUtils.formatTwoDecimals(12.5));
        // 1.005 is stored as a double just below 1.005, so getting 1.01 needs rounding that does
        // not see that tiny shortfall.
        assertEquals("1.01", NumberUtils.formatTwoDecimals(1.005));
    }

    @Test
    public void wholeAmountDropsDecimals() {
        assertEquals("199", NumberUtils.formatTwoDecimalsOrInt(199.0));
        // 0.3 - 0.2 is 0.09999999999999998 as a double, not whole, so it is rounded to two
        // decimals.
        assertEquals("0.10", NumberUtils.formatTwoDecimalsOrInt(0.3 - 0.2));
    }
}
