/*
 * Checks that the clear icon appears on a focused field holding text and that a tap on it empties
 * the field.
 */
package com.unicom.libviews.EditText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearEditTextTest {

    @Test
    public void clearIconShowsWhileFocusedWithTextAndEmptiesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText editText = new ClearEditText(activity);
        activity.setContentView(editText);
        // Focused before text is set, so the icon check sees both conditions met.
        editText.requestFocus();
        editText.setText("abc");
        // Index 2 of getCompoundDrawables is the right-hand drawable.
        assertNotNull(editText.getCompoundDrawables()[2]);

        // Gives the view a 500-pixel width, so the tap can be placed against its right edge.
        editText.layout(0, 0, 500, 100);
        // One pixel inside the right padding, where the right-hand icon is drawn.
        float x = 500 - editText.getPaddingRight() - 1;
        long now = SystemClock.uptimeMillis();
        editText.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 50, 0));
        assertEquals("", editText.getText().toString());
    }
}
