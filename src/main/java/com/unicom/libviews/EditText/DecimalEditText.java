/*
 * An AppCompatEditText whose only input filter limits the digits after the first decimal point to
 * decimalNumber, read from the decimalNumber XML attribute with a default of 3. The filter sees
 * each proposed replacement of dest[dstart, dend) by source[start, end) and accepts it as is
 * (null), rewrites it, or rejects it ("").
 */
package com.unicom.libviews.EditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.unicom.libviews.R;

public class DecimalEditText extends AppCompatEditText {
    private static final int DEFAULT_DECIMAL_NUMBER=3;//默认小数位数
    private int decimalNumber = DEFAULT_DECIMAL_NUMBER;
    public int getDecimalNumber() {
        return decimalNumber;
    }
    /**
     * The filter reads this field on every edit, so a new value applies to the next input without
     * rebuilding the filter.
     */
    public void setDecimalNumber(int decimalNumber) {
        this.decimalNumber = decimalNumber;
    }

    public DecimalEditText(Context context) {
        this(context,null,R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义小数属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DecimalEditText);
        decimalNumber = typedArray.getInt(R.styleable.DecimalEditText_decimalNumber, DEFAULT_DECIMAL_NUMBER);
        typedArray.recycle();
        addDecimalFilter();
    }

    //添加限制小数位数的输入过滤器
    private void addDecimalFilter(){

        InputFilter inputFilterDecimal = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                /**
                 dstart代表dest中光标所在的开始下标位 dend代表光标所在的结束下标位 。
                 举一个例子，假设dest的值为“一二三”，此时光标在“二”的后面，那么dstart和dend都为2，如果选中“二”，那么dstart的值为1，dend的值为2
                 */
                String destText = dest.toString();
                if (".".equals(source.toString()) && destText.length() == 0) {
                    return "0.";
                }
                if(TextUtils.isEmpty(destText)){
                    return null;
                }
                // 没有小数点时不限制
                if (!destText.contains(".")) {
                    return null;
                }

                // 已经有小数点
                if (destText.contains(".")) {
                    // 光标位置超出允许的小数位数时，拒绝输入
                    int dotIndex = destText.indexOf(".");
                    // With decimalNumber 3 and dest "12.34" (dotIndex 2), typing "5" at the end
                    // gives 5-2=3, below 4, and a fraction length of 2-0+1=3, not above 3, so it
                    // is accepted; at "12.345" the caret at the end gives 6-2=4 and is rejected,
                    // and pasting "56" into "12.34" gives length 4 and is rejected whole.
                    if (dend - dotIndex >= decimalNumber+1
                            || (dstart > dotIndex && destText.length() - dotIndex - 1
                            - (dend - dstart) + (end - start) > decimalNumber)) {
                        return "";
                    }
                }
                return null;
            }
        };
        // setFilters replaces the whole filter array, so this is the only filter in place when
        // construction ends.
        setFilters(new InputFilter[]{inputFilterDecimal});
    }
}
