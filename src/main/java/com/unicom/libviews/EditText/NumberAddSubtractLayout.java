/*
 * Builds a horizontal stepper in code from a minus button, a centered number and a plus button,
 * each button moving the value by its step. Every change goes through showNumber, which clamps the
 * value against the range held in currentNumber and maxNumber.
 */
package com.unicom.libviews.EditText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "-" number "+". The number stays between 1 and the value last given to setCurrentNumber, which
 * is both the start and the most that may be chosen.
 */
public class NumberAddSubtractLayout extends LinearLayout {
    private final TextView numberView;
    private int currentNumber = 1;
    private int maxNumber = 1;

    public NumberAddSubtractLayout(Context context) {
        this(context, null);
    }

    public NumberAddSubtractLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        numberView = new TextView(context);
        numberView.setGravity(Gravity.CENTER);
        // Min widths are dp converted to px by the view's density, so 40 dp at 3.0 gives 120 px.
        numberView.setMinWidth((int) (40 * getResources().getDisplayMetrics().density));
        addView(createButton("-", -1));
        addView(numberView);
        addView(createButton("+", 1));
        showNumber(1);
    }

    private TextView createButton(String text, final int step) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumber(currentNumber + step);
            }
        });
        return button;
    }

    private void showNumber(int number) {
        // With maxNumber 5, a "+" at 5 asks for 6 and stays 5, and a "-" at 1 asks for 0 and stays
        // 1.
        currentNumber = Math.max(1, Math.min(number, maxNumber));
        numberView.setText(String.valueOf(currentNumber));
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(int number) {
        // maxNumber must be set before showNumber, which clamps against it; zero or a negative
        // number gives a max and a value of 1.
        maxNumber = Math.max(1, number);
        showNumber(number);
    }
}
