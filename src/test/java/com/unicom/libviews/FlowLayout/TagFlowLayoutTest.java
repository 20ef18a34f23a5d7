/*
 * Checks that the tag flow layout wraps tags into lines and, once a line limit is applied, shows
 * only the allowed lines.
 */
package com.unicom.libviews.FlowLayout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    @Test
    public void limitShowsTwoOfFiveLines() {
        Context context = RuntimeEnvironment.getApplication();
        TagFlowLayout layout = new TagFlowLayout(context);
        // Ten tags, each 100 by 30 pixels with no margins.
        layout.setAdapter(new TagAdapter<Integer>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)) {
            @Override
            public View getView(FlowLayout parent, int position, Integer item) {
                View tag = new View(context);
                tag.setLayoutParams(new ViewGroup.MarginLayoutParams(100, 30));
                return tag;
            }
        });
        // 250 pixels fit two 100-pixel tags but not three, so ten tags make five lines.
        int width = View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layout.measure(width, height);
        // Five lines of 30 pixels.
        assertEquals(150, layout.getMeasuredHeight());

        layout.checkLineCount();
        // Measured again below, since the limit only changes the height at the next measure; two
        // lines give 60.
        layout.applyLimit();
        layout.measure(width, height);
        assertEquals(60, layout.getMeasuredHeight());
    }
}
