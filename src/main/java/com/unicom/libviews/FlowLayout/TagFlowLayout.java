package com.unicom.libviews.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * FlowLayout of clickable tags from a TagAdapter. While the limit is on (the default), tags that
 * need more than LIMIT_LINES lines show only the first LIMIT_LINES; callers apply it after layout
 * with checkLineCount then applyLimit.
 */
public class TagFlowLayout extends FlowLayout {
    private static final int LIMIT_LINES = 2;
    private boolean limit = true;
    private boolean overLimit;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the tags with one view per adapter item. */
    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
    }

    /** Notes whether the tags, as last measured, need more lines than the limit allows. */
    public void checkLineCount() {
        overLimit = lineCount > LIMIT_LINES;
    }

    /** Shows LIMIT_LINES lines or all of them; lays out again only when that changes. */
    public void applyLimit() {
        int lines = limit && overLimit ? LIMIT_LINES : Integer.MAX_VALUE;
        if (lines != maxLines) {
            maxLines = lines;
            requestLayout();
        }
    }
}
