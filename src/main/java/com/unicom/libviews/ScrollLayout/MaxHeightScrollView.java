/*
 * Caps a ScrollView's height at the size given by the max_height layout attribute, and otherwise
 * measures like a plain ScrollView.
 */
package com.unicom.libviews.ScrollLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.unicom.libviews.R;

public class MaxHeightScrollView extends ScrollView {

	private int maxHeight;
	public MaxHeightScrollView(Context context) {
		super(context);
	}
	public MaxHeightScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}
	public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
		// Defaults to the current maxHeight, which is still 0 here; MATCH_PARENT or WRAP_CONTENT
		// come back as negative values and so set no cap.
		maxHeight = a.getLayoutDimension(R.styleable.MaxHeightScrollView_max_height, maxHeight);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: with a cap of 300 px, 500 px of content is measured at 300 px and scrolls,
		// while 200 px of content is measured at 200 px. The parent's own height spec is dropped
		// in favour of the cap.
		if (maxHeight > 0) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,
					MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
