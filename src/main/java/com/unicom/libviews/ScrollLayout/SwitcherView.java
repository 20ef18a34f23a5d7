/*
 * A TextSwitcher that cycles through a list of strings at a fixed interval and pauses while it is
 * touched. startRolling installs the view as its own factory, sets the bottom animations and
 * starts a scheduled executor. Each tick of that executor posts advance to the main-thread
 * Handler, which shows texts[currentIndex] and moves the index on, wrapping to 0. The running
 * flag, switched by touch and pauseRolling, lets ticks keep firing but skips the text change.
 * makeView records each TextView it creates so onMeasure can size them to the padded area, and
 * release stops the scheduler and drops the handler and lists.
 */
package com.unicom.libviews.ScrollLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.AnimRes;

import com.unicom.libviews.R;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SwitcherView extends TextSwitcher implements ViewSwitcher.ViewFactory, android.view.View.OnTouchListener {
    private static final int DEFAULT_TEXT_SIZE = 14;
    private Handler handler;
    private ArrayList<String> texts;
    private int textSize;
    private int textColor;
    private int currentIndex;
    private int rollingInterval;
    private boolean running;
    private ArrayList<TextView> textViews;
    private ScheduledExecutorService executor;

    public SwitcherView(Context context) {
        this(context, null);
    }

    public SwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Handler is bound to the thread that built the view, so posted advances run on the UI
        // thread when the view is inflated there.
        handler = new Handler();
        texts = new ArrayList<String>();
        currentIndex = 0;
        textSize = DEFAULT_TEXT_SIZE;
        textColor = Color.BLACK;
        rollingInterval = 3000;
        running = true;
        textViews = new ArrayList<TextView>();

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitcherView);
        textColor = typedArray.getColor(R.styleable.SwitcherView_switcherTextColor, textColor);
        rollingInterval = typedArray.getInt(R.styleable.SwitcherView_switcherRollingTime, rollingInterval);
        // The size is read in pixels, with 14 sp converted as the default, then turned back into
        // sp because makeView applies it in sp units. With scaledDensity 3, 14 sp becomes 42 px
        // and then 14 sp again.
        textSize = typedArray.getDimensionPixelSize(R.styleable.SwitcherView_switcherTextSize, spToPx(textSize));
        textSize = pxToSp(textSize);
        typedArray.recycle();
        setOnTouchListener(this);
    }

    private int pxToSp(float pxValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 rounds to the nearest value: 40 px at scale 3 is 13.33, which becomes 13.
        return (int) (pxValue / fontScale + 0.5f);
    }

    private int dipToPx(int dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private void advance(boolean isRolling) {
        // Null or empty texts, or a paused state, leave the shown text unchanged.
        if (this.texts != null && this.texts.size() > 0 && isRolling) {
            // Post-increment shows the current string, then points at the next one. With 3 texts,
            // showing index 2 moves the index to 3, which wraps to 0.
            this.setText(texts.get(currentIndex++));
            if (currentIndex > texts.size() - 1) {
                currentIndex = 0;
            }
        }
    }

    private void startScheduler() {
        if (executor == null) {
            // A single periodic task is scheduled; its thread only posts work to the handler.
            executor = Executors.newScheduledThreadPool(2);
            // The initial delay of 0 shows the first string at once, and later ticks follow at a
            // fixed rate of rollingInterval ms.
            executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            advance(running);
                        }
                    });
                }
            }, 0L, rollingInterval, TimeUnit.MILLISECONDS);
        }
    }

    private void stopScheduler() {
        if (executor != null) {
            // shutdown stops future periodic runs, and nulling the field lets startScheduler
            // create a fresh executor.
            executor.shutdown();
            executor = null;
        }
    }

    /**
     * 资源释放
     */
    public void release() {
        // Pending advance posts are removed before the handler reference is dropped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        stopScheduler();

        // The lists are cleared and nulled only when they hold entries; empty lists are kept.
        if (texts != null && texts.size() > 0) {
            texts.clear();
            texts = null;
        }
        if (textViews != null && textViews.size() > 0) {
            textViews.clear();
            textViews = null;
        }
    }

    public int getCurrentIndex() {
        // currentIndex already points past the shown string, so one is subtracted. An index of 0
        // means the last string was shown and has wrapped. With an empty list this returns -1.
        int current = currentIndex - 1;
        if (current < 0) {
            return texts.size() - 1;
        }
        return current;
    }

    public String getCurrentItem() {
        if (this.texts != null && this.texts.size() > 0) {
            return texts.get(getCurrentIndex());
        }
        // Returns an empty string when there are no texts.
        return "";
    }

    public void next() {
        // Advances even while paused, and shares the index with the scheduled ticks.
        advance(true);
    }

    public void setBottomAnimations() {
        this.setInAnimation(getContext(), R.anim.m_switcher_bottom_in);
        this.setOutAnimation(getContext(), R.anim.m_switcher_bottom_out);
    }

    public void setLeftAnimations() {
        this.setInAnimation(getContext(), R.anim.m_switcher_left_in);
        this.setOutAnimation(getContext(), R.anim.m_switcher_left_out);
    }

    public void setRightAnimations() {
        this.setInAnimation(getContext(), R.anim.m_switcher_right_in);
        this.setOutAnimation(getContext(), R.anim.m_switcher_right_out);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setTextColor(textColor);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // The list may have been nulled by release, so it is recreated here.
        if (textViews == null) {
            textViews = new ArrayList<TextView>();
        }
        textViews.add(textView);
        return textView;
    }

    public void setTopAnimations() {
        this.setInAnimation(getContext(), R.anim.m_switcher_top_in);
        this.setOutAnimation(getContext(), R.anim.m_switcher_top_out);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are given explicit sizes after super has measured, using the padded space
        // worked out from the specs.
        if (textViews != null && textViews.size() > 0) {
            int specWidthSize = measureDimension(widthMeasureSpec, MeasureSpec.getSize(widthMeasureSpec));

            // The desired height is 30 dp. Example: AT_MOST 500 px at density 3 gives 90 px, and
            // with 10 px padding top and bottom the children are 70 px high.
            int specHeightSize = measureDimension(heightMeasureSpec, dipToPx(30));

            int subViewWidth = specWidthSize - this.getPaddingLeft() - this.getPaddingRight();
            int subViewHeight = specHeightSize - this.getPaddingTop() - this.getPaddingBottom();
            for (int i = 0; i < textViews.size(); i++) {
                textViews.get(i).setLayoutParams(new FrameLayout.LayoutParams(subViewWidth, subViewHeight));
            }
        }
    }

    private int measureDimension(int measureSpec, int desireSize) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        int result;
        // EXACTLY uses the spec size, AT_MOST the smaller of spec and desired size, and
        // UNSPECIFIED the desired size.
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize, desireSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = desireSize;
                break;
            default:
                result = specSize;
                break;
        }
        return result;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A press pauses rolling, and a release or cancel resumes it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            running = false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            running = true;
        }
        // Returns false so the touch is still handled normally, for example by click listeners.
        return false;
    }

    public void startRolling() {
        running = true;
        // The factory and animations are set only on the first start; later calls just resume.
        // Because this replaces any earlier animations with the bottom ones, custom animations
        // must be set after the first startRolling.
        if (executor == null) {
            this.setFactory(this);
            this.setBottomAnimations();
            startScheduler();
        }
    }

    public void pauseRolling() {
        running = false;
    }

    public void setInAnimation(@AnimRes int resourceID) {
        this.setInAnimation(getContext(), resourceID);
    }

    public void setOutAnimation(@AnimRes int resourceID) {
        this.setOutAnimation(getContext(), resourceID);
    }

    public void setResource(ArrayList<String> data) {
        // null becomes an empty list, and the index restarts at the first string; the given list
        // is kept by reference.
        if (data == null) {
            data = new ArrayList<String>();
        }
        texts = data;
        currentIndex = 0;
    }

    public void setTime(int timeIntrval) {
        this.rollingInterval = timeIntrval;
        // A running scheduler is recreated so the new interval applies at once, starting with an
        // immediate tick.
        if (executor != null) {
            stopScheduler();
            startScheduler();
        }
    }
}
