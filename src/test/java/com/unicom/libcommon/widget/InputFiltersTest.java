/*
 * Checks two shared input filters through the InputFilter contract: null keeps the typed text, an
 * empty string refuses it.
 */
package com.unicom.libcommon.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputFiltersTest {

    private static CharSequence type(android.text.InputFilter filter, String text) {
        // Simulates typing the text at the end of the existing "ab", with nothing replaced (dstart
        // and dend both 2).
        return filter.filter(text, 0, text.length(), new SpannedString("ab"), 2, 2);
    }

    @Test
    public void emojiFilterDropsEmojiOnly() {
        // The surrogate pair makes the whole insertion refused, the plain x with it.
        assertEquals("", type(InputFilters.emojiFilter, "x\uD83D\uDE00"));
        assertNull(type(InputFilters.emojiFilter, "你好1"));
    }

    @Test
    public void chineseOnlyFilterDropsInsertionWithOtherChars() {
        assertNull(type(InputFilters.chineseOnlyFilter, "张三"));
        // One non-Chinese character makes the whole insertion refused.
        assertEquals("", type(InputFilters.chineseOnlyFilter, "张a"));
    }
}
