package com.unicom.libviews.RecyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line heightPx high under every item but the last, inset by leftPx and rightPx from the list's
 * padding.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int leftPx;
    private final int rightPx;
    private final int heightPx;

    public DividerDecoration(Context context, int leftPx, int rightPx, @ColorRes int colorRes, int heightPx) {
        this.leftPx = leftPx;
        this.rightPx = rightPx;
        this.heightPx = heightPx;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    /** A grey line inset by marginPx on both sides. */
    public DividerDecoration(Context context, int marginPx, int heightPx) {
        this(context, marginPx, marginPx, android.R.color.darker_gray, heightPx);
    }

    private boolean hasLine(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, hasLine(view, parent, state) ? heightPx : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + leftPx;
        int right = parent.getWidth() - parent.getPaddingRight() - rightPx;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent, state)) {
                float top = child.getBottom() + child.getTranslationY();
                c.drawRect(left, top, right, top + heightPx, paint);
            }
        }
    }
}
