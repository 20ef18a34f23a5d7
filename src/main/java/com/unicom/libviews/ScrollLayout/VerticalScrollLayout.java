/*
 * A ViewFlipper that shows an adapter's views one after another, sliding each in and out with
 * scroll animations and timing read from XML attributes. setAdapter moves the data-set observer
 * from the old adapter to the new one and rebuilds the children. Every change or invalidation the
 * adapter reports rebuilds all children from getView and restarts flipping.
 */
package com.unicom.libviews.ScrollLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.ViewFlipper;

import com.unicom.libviews.R;

import java.util.Objects;

public class VerticalScrollLayout extends ViewFlipper {

    private int flipInterval = 2000;
    private int animDuration = 500;
    private boolean customDuration = false;
    private ListAdapter adapter;

    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VerticalScrollLayout);
        animDuration = typedArray.getInt(R.styleable.VerticalScrollLayout_vsl_animDuration, animDuration);
        // The animation files' own durations are kept unless vsl_isCusDuration is true, in which
        // case both animations use vsl_animDuration.
        customDuration = typedArray.getBoolean(R.styleable.VerticalScrollLayout_vsl_isCusDuration, false);
        flipInterval = typedArray.getInt(R.styleable.VerticalScrollLayout_vsl_sleepTime, flipInterval);
        typedArray.recycle();

        // Time in milliseconds each child stays visible, 2000 unless set in XML.
        setFlipInterval(flipInterval);
        Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scroll_in);
        Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scroll_out);
        if (customDuration) {
            in.setDuration(animDuration);
            out.setDuration(animDuration);
        }

        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so its later changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }

        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(dataObserver);
        }
        refreshViews();
    }

    private void refreshViews() {
        // A null or empty adapter returns early, leaving the existing children and flipping
        // unchanged; dropping to zero items keeps the old views on screen.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }

        this.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is null, so every rebuild creates fresh views and nothing is reused.
            View item = adapter.getView(i, null, this);
            // A null view from the adapter throws a NullPointerException with this message.
            Objects.requireNonNull(item, "View can't be null");
            this.addView(item);
        }

        // Flipping restarts after each rebuild, with the new children.
        startFlipping();
    }

    /**
     * Both notifications rebuild the children in the same way.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshViews();
        }

        @Override
        public void onInvalidated() {
            refreshViews();
        }
    };
}
