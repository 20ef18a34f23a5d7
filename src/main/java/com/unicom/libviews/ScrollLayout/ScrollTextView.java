/*
 * A single-line text view that scrolls its text as an endless marquee, without needing real input
 * focus.
 */
package com.unicom.libviews.ScrollLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollTextView extends AppCompatTextView {

    public ScrollTextView(Context context) {
        super(context);
        setupMarquee();
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupMarquee();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupMarquee();
    }

    private void setupMarquee() {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        setSingleLine(true);
    }

    @Override
    public boolean isFocused() {
        // The marquee only scrolls on a focused view, so always reporting focus keeps it moving
        // even when another view holds real focus.
        return true;
    }
}
