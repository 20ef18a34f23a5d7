package com.unicom.libviews.SeekBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Slide-to-confirm bar: a touch counts only when it starts on the thumb, so tapping the track
 * can't jump the progress to the end.
 */
public class SlidingSeekBar extends AppCompatSeekBar {

    public SlidingSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable thumb = getThumb();
        if (event.getAction() == MotionEvent.ACTION_DOWN && thumb != null) {
            // The thumb's bounds are relative to the track, which starts at paddingLeft - thumbOffset.
            float x = event.getX() - getPaddingLeft() + getThumbOffset();
            if (x < thumb.getBounds().left || x > thumb.getBounds().right) {
                return false;
            }
        }
        return super.onTouchEvent(event);
    }
}
