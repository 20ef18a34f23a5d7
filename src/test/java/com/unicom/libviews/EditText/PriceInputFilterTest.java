/*
 * Checks the price input filter when text is typed at the end of an existing amount; null keeps
 * the typed text, an empty string refuses it.
 */
package com.unicom.libviews.EditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceInputFilterTest {

    private static CharSequence append(String dest, String typed) {
        return new PriceInputFilter().filter(typed, 0, typed.length(), new SpannedString(dest), dest.length(), dest.length());
    }

    @Test
    public void keepsAtMostTwoDecimalsAndNoLeadingZero() {
        // A second decimal is allowed.
        assertNull(append("12.3", "4"));
        assertEquals("", append("12.34", "5"));
        assertEquals("", append("12", ".5."));
        // A digit after a lone 0 is refused.
        assertEquals("", append("0", "5"));
    }
}
