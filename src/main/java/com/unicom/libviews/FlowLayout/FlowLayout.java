/*
 * Measures children in order, wrapping to a new line when a child's width with margins would pass
 * the right padding edge, and stores one frame per child in frames. onLayout only replays those
 * frames, so it relies on onMeasure having run for the current children; hidden children are laid
 * out at zero size. Margins come from the MarginLayoutParams that the generate methods supply and
 * checkLayoutParams requires.
 */
package com.unicom.libviews.FlowLayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Places children left to right and starts a new line when the next one doesn't fit. Only the
 * first maxLines lines are shown; children on later lines get no room.
 */
public class FlowLayout extends ViewGroup {
    protected int maxLines = Integer.MAX_VALUE;
    /** Lines all children needed at the last measure, shown or not. */
    protected int lineCount;
    /** Each child's frame from the last measure, null when it is not shown. */
    private final List<Rect> frames = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit, every child fits on one line.
        int maxRight = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int x = getPaddingLeft();
        int lineTop = getPaddingTop();
        int lineHeight = 0;
        int right = getPaddingLeft();
        lineCount = 0;
        frames.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children still get a null frame, so frame indices match child indices.
            if (child.getVisibility() == GONE) {
                frames.add(null);
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // The first visible child always opens line one. A later child wraps only when it
            // overflows and x has moved past the left padding, so a child wider than the row gets
            // its own line with no empty line before it.
            if (lineCount == 0 || (x + width > maxRight && x > getPaddingLeft())) {
                lineTop += lineHeight;
                lineHeight = 0;
                x = getPaddingLeft();
                lineCount++;
            }
            // Children past maxLines still advance x and lineCount, so lineCount gives the full
            // count, but they add no height or width.
            if (lineCount > maxLines) {
                frames.add(null);
            } else {
                int left = x + lp.leftMargin;
                int top = lineTop + lp.topMargin;
                frames.add(new Rect(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight()));
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                right = Math.max(right, x + width);
            }
            x += width;
        }
        // Example: at 100 px wide with no padding and children 60 and 50 wide, 60 + 50 overflows,
        // so the second child wraps, lineCount is 2 and the height is the sum of both line
        // heights.
        setMeasuredDimension(resolveSize(right + getPaddingRight(), widthMeasureSpec),
                resolveSize(lineTop + lineHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Covers the case where frames holds fewer entries than there are children.
            Rect frame = i < frames.size() ? frames.get(i) : null;
            if (frame == null) {
                getChildAt(i).layout(0, 0, 0, 0);
            } else {
                getChildAt(i).layout(frame.left, frame.top, frame.right, frame.bottom);
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
