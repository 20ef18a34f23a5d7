package com.unicom.libviews.EditText;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps a price: a whole part without leading zeros and at most two decimals ("0.5", "12.30").
 * An insertion that would break this is dropped; deletions always pass.
 */
public class PriceInputFilter implements InputFilter {
    private static final Pattern PRICE = Pattern.compile("(0|[1-9]\\d*)(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return PRICE.matcher(result).matches() ? null : "";
    }
}
