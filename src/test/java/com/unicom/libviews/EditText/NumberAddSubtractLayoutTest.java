/*
 * Checks the plus-minus counter's limits.
 */
package com.unicom.libviews.EditText;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberAddSubtractLayoutTest {

    @Test
    public void staysBetweenOneAndTheNumberSet() {
        NumberAddSubtractLayout layout = new NumberAddSubtractLayout(RuntimeEnvironment.getApplication());
        layout.setCurrentNumber(2);
        layout.getChildAt(2).performClick();
        // From 2, child 2 leaves the value at 2.
        assertEquals(2, layout.getCurrentNumber());
        layout.getChildAt(0).performClick();
        layout.getChildAt(0).performClick();
        // Child 0 takes 2 to 1, then holds at 1.
        assertEquals(1, layout.getCurrentNumber());
    }
}
