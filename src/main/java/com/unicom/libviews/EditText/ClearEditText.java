/*
 * Extends EditText with a clear icon in the right compound drawable slot, shown only while the
 * field is focused and not empty, plus a horizontal shake animation. The view registers itself as
 * its own focus and text listener; those callbacks toggle the icon through setClearIconVisible,
 * and onTouchEvent empties the text when a touch is released over the icon area.
 */
package com.unicom.libviews.EditText;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.unicom.libviews.R;

@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText
        implements View.OnFocusChangeListener, TextWatcher {
    // 删除按钮的引用
    public Drawable clearDrawable;
    // 控件是否有焦点
    public boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);

    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 获取EditText的DrawableRight,获取删除按钮的图片资源
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context,
                    R.drawable.icon_edittext_lable);
        }
        // Bounds are set by hand because setCompoundDrawables draws each drawable at its own
        // bounds; without them the icon would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 用于制造抖动显性的动画
     */
    public static Animation createShakeAnimation(int conunt) {
        // 定义1个平移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f,
                10.0f, 0.0f, 0.0f);
        // 设置插值器
        translateAnimation.setInterpolator(new CycleInterpolator(conunt));
        // 设置动画的时间
        translateAnimation.setDuration(1000);
        // CycleInterpolator turns the 0..10 px move into a sine wave, so the view swings between
        // -10 and +10 px count times within 1000 ms; shake passes 10, one swing every 100 ms.
        return translateAnimation;
    }

    /**
     * 启动动画
     */
    public void shake() {
        this.startAnimation(createShakeAnimation(10));
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored so that onTextChanged ignores changes made while unfocused, such as setText calls
        // from code.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            // 是否有字符，显示或者隐藏
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count,
                              int after) {
        if (hasFocus) {
            // Any change that leaves the text empty, including the clearing tap, hides the icon
            // again.
            setClearIconVisible(s.length() > 0);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible true：删除图标显示
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearDrawable : null;
        // The other three compound drawables are passed back unchanged, so only the right slot
        // changes.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 抬起位置落在右侧图标区域内时，清空输入内容
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit zone is the icon plus its drawable padding. Example: width 300,
                // paddingRight 10 and a 48 px icon with no drawable padding give totalPaddingRight
                // 58, so a release at x between 242 and 290 clears.
                boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) &&
                        (event.getX() < (getWidth() - getPaddingRight()));
                if (isInnerWidth) {
                    setText("");
                }
            }
        }
        // The event still reaches EditText, so its usual touch handling runs after the clearing.
        return super.onTouchEvent(event);
    }

    /**
     * 当字符串发生变化的时候回调用的接口
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
