/*
 * Checks that a decimal field caps the digits typed after the point.
 */
package com.unicom.libviews.EditText;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecimalEditTextTest {

    @Test
    public void refusesDigitsPastThreeDecimals() {
        // The view is built on an AppCompat-themed context.
        DecimalEditText editText = new DecimalEditText(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), com.unicom.libviews.R.style.Theme_AppCompat));
        editText.setText("1.23");
        // Appending to the Editable runs the field's input filters, as typing would: the third
        // decimal is kept, the fourth refused.
        editText.getText().append("4");
        editText.getText().append("5");
        assertEquals("1.234", editText.getText().toString());
    }
}
