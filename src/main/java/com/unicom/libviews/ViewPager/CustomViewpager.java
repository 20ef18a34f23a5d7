/*
 * A ViewPager whose height follows the page at the current position. Pages are registered by
 * position with addPageView. onMeasure measures the current page with no height limit and stores
 * the result in pageHeight. setCurrentPosition pushes that stored height into the layout params.
 * The scrollable flag is read by both touch overrides, so turning it off freezes paging.
 */
package com.unicom.libviews.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class CustomViewpager extends ViewPager {

    public static final String POSITION = "position";
    /**
     * Last measured height of the current page; zero means no page has been measured yet, so
     * onMeasure falls back to the parent's height spec.
     */
    private int pageHeight = 0;
    /**
     * 页面集合
     */
    private HashMap<Integer, View> views = new LinkedHashMap<>();
    /**
     * Key into views for the page whose height the pager adopts; set only through
     * setCurrentPosition.
     */
    private int currentPosition;

    // 是否可以滑动
    private boolean scrollable = true;

    public boolean isScrollable() {
        return scrollable;
    }

    /**
     * Replaces any page already stored at the same position, because the map keys are unique.
     */
    public void addPageView(View view, int position) {
        views.put(position, view);
    }

    public void setCurrentPosition(int curPos) {
        currentPosition = curPos;
        // Comparing the page count with the position only acts as a bounds check when keys run
        // 0..n-1: with three pages and curPos 2 the height is applied, with curPos 3 it is not.
        if (views.size() > curPos) {
            //设置高度
            ViewGroup.LayoutParams params = this.getLayoutParams();
            // Uses the height measured on the last pass, which may belong to the previously shown
            // page until the next onMeasure runs.
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pageHeight);
            } else {
                params.height = pageHeight;
            }
            this.setLayoutParams(params);
        }
    }

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If no page is stored at currentPosition, pageHeight keeps its previous value and that
        // height is still forced below.
        if (views.size() > currentPosition) {
            View view = views.get(currentPosition);
            if (view != null) {
                //不限制高度测量当前页面
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                //获取测量的高度
                pageHeight = view.getMeasuredHeight();
            }
        }
        //设置Viewpaer的高度
        if (pageHeight != 0) {
            // EXACTLY makes the pager's own size equal to the page's natural height, ignoring the
            // parent's limit.
            int transformedHeight = MeasureSpec.makeMeasureSpec(pageHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, transformedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 是否拦截Touch
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming the event without passing it to super stops the pager from paging while still
        // claiming the gesture.
        if (!scrollable) {
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false when not scrollable leaves every touch to the child pages.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
