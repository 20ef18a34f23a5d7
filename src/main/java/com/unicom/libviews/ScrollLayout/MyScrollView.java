/*
 * A ScrollView that passes every change of its scroll position on to one optional listener, and
 * reports only the new vertical offset.
 */
package com.unicom.libviews.ScrollLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	private OnScrollListener scrollListener;
	public MyScrollView(Context context) {
		super(context);
	}
	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public static interface OnScrollListener {
		void onScroll(int scrollY);
	}
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldT) {
		super.onScrollChanged(l, t, oldl, oldT);
		if (scrollListener != null) {
			// t is the new top scroll offset in pixels. The horizontal and old offsets are not
			// passed on.
			scrollListener.onScroll(t);
		}
	}
	public void setOnScrollListener(OnScrollListener onScrollListener) {
		// Each call replaces the previous listener, and passing null stops the reports.
		this.scrollListener = onScrollListener;
	}
	
}
