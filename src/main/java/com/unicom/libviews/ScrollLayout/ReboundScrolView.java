/*
 * A ScrollView that lets its single child be pulled past the top or bottom edge at half the
 * finger's speed, then animates it back on release. onInterceptTouchEvent claims a gesture only
 * when vertical movement is larger than horizontal and reaches a dpToPx(10) threshold.
 * onTouchEvent saves the child's laid-out bounds on the first move at an edge and shifts the child
 * with layout(). On ACTION_UP it runs a 200 ms TranslateAnimation and then lays the child out at
 * the saved bounds again. lastY is shared by both touch paths, and reboundEnabled blocks dragging
 * while the return animation runs.
 */
package com.unicom.libviews.ScrollLayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.unicom.libcommon.util.TraceLog;
import com.unicom.libcommon.util.ColorUtils;

public class ReboundScrolView extends ScrollView {

    private View contentView; //ScrollView的子view
    private int downX, downY; //touch事件的down时候的座標

    private int lastX, lastY; //touch事件的移动时候的XY
    private Rect originalRect = new Rect(); //矩形(这里只是个形式而已，只是用于判断是否需要动画)：用于记录contentView的原始位置
    private boolean reboundEnabled = true; //执行动画效果的标志(例如当已经在执行动画的时候, 不能再去执行其他的操作等)

    public ReboundScrolView(Context context) {
        super(context);
    }

    public ReboundScrolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrolView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 判断contentView是否需要动画(即此时滑动到了顶部或者底部)
     *
     * @return true / false
     */
    private boolean isAtEdge() {
        // Example: with 1500 px of content in a 1000 px view, scrollY 0 is the top edge and
        // scrollY 500 or more is the bottom edge. When the content is shorter than the view, the
        // limit is negative, so every scroll position counts as an edge.
        int contentViewHeight = contentView.getMeasuredHeight();
        int myHeight = getMeasuredHeight();
        TraceLog.info("childMeasuredHeight = " + contentViewHeight);
        int scrollY = getScrollY();
        return scrollY <= 0 || scrollY >= (contentViewHeight - myHeight);
    }

    /**
     * 判断originalRect是否已经记录contentView的原始位置
     *
     * @return true / false
     */
    private boolean hasOriginalRect() {
        // An empty Rect is how "no position saved" is stored; onAnimationEnd clears it after each
        // rebound.
        return !originalRect.isEmpty();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is used; without a child contentView stays null and onTouchEvent
        // falls back to plain ScrollView handling.
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int mX = (int) ev.getX();
        int mY = (int) ev.getY();

        // super is still called so ScrollView keeps its own drag tracking, but its answer is
        // ignored and result alone decides interception.
        super.onInterceptTouchEvent(ev);
        boolean result = false;

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = mX;
                lastX = mX;
                downY = mY;
                lastY = mY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Both distances are measured from the down point, not from the previous move, so
                // slow drags still add up to the threshold.
                int absNewX = Math.abs(mX - downX);
                int absNewY = Math.abs(mY - downY);
                /*
                 * 当上下滑动距离(absNewY)大于左右滑动距离(absNewX)，且移动距离超过最小滑动距离，则判定为竖直滑动，本View滚动
                 */
                result = absNewY > absNewX && absNewY >= ColorUtils.dpToPx(10);
                lastX = mX;
                lastY = mY;
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Without a child there is nothing to displace, so plain scrolling applies.
        if (contentView == null) {
            return super.onTouchEvent(ev);
        }

        //判断当前是否在执行动画, 如果是则不能去执行touch事件响应等动作
        if (!reboundEnabled) {
            return super.onTouchEvent(ev);
        }
        int mY = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Resets lastY so the first move's dy is measured from the touch point.
                lastY = mY;
                break;

            case MotionEvent.ACTION_MOVE:
                // dy is the change since the previous event, so each move adds only its own step
                // to the child's offset.
                int dy = mY - lastY;
                if (isAtEdge()) {
                    if (originalRect.isEmpty()) {
                        // The bounds are saved only on the first move at an edge in each drag, so
                        // later moves cannot overwrite the original position.
                        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                    }

                    // Halving gives the drag resistance: a 30 px finger move shifts the child 15
                    // px. Integer division drops a 1 px move completely.
                    contentView.layout(contentView.getLeft(),
                            contentView.getTop() + dy / 2,
                            contentView.getRight(),
                            contentView.getBottom() + dy / 2);
                }
                lastY = mY;
                break;

            case MotionEvent.ACTION_UP:
                // If the drag never reached an edge nothing was saved, so nothing animates.
                if (hasOriginalRect()) {
                    // Example: after the child was pulled 60 px down, dt is 60 and the animation
                    // moves it from 0 to -60, back to its saved place.
                    int dt = contentView.getBottom() - originalRect.bottom;
                    TranslateAnimation trans = new TranslateAnimation(0, 0, 0, -dt);
                    trans.setDuration(200);
                    trans.setAnimationListener(new Animation.AnimationListener() {

                        public void onAnimationStart(Animation animation) {
                            reboundEnabled = false;
                        }

                        public void onAnimationRepeat(Animation animation) {
                            //无操作
                        }

                        public void onAnimationEnd(Animation animation) {
                            reboundEnabled = true;
                            // The translation only moves the drawing, so it is cleared and the
                            // real bounds are restored with layout.
                            contentView.clearAnimation();
                            contentView.layout(originalRect.left,
                                    originalRect.top,
                                    originalRect.right,
                                    originalRect.bottom);
                            // Clearing the saved bounds lets the next drag record the position
                            // again.
                            originalRect.setEmpty();
                        }
                    });
                    contentView.startAnimation(trans);
                }
                break;

            default:
                break;
        }

        // super always runs, so normal scrolling and flinging carry on alongside the edge
        // displacement.
        return super.onTouchEvent(ev);
    }
}
