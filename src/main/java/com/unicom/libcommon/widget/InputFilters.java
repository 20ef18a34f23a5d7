/*
 * Static InputFilter instances and EditText helpers that limit what a field accepts or whether it
 * takes focus. Under the InputFilter contract, returning null keeps the typed text and returning
 * an empty string drops all of it.
 */
package com.unicom.libcommon.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.unicom.libcommon.util.ChineseUtils;
import com.unicom.libcommon.util.LongCenterToaster;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFilters {

    public static InputFilter emojiFilter = new InputFilter() {

        // Matches surrogate pairs whose high half is D83C or D83D, and single chars from U+2600 to
        // U+27FF.
        Pattern pattern = Pattern.compile("["
                        + "\uD83C\uDC00-\uD83C\uDFFF"
                        + "]|["
                        + "\uD83D\uDC00-\uD83D\uDFFF"
                        + "]|["
                        + "\u2600-\u27FF"
                        + "]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // One match anywhere in source rejects the whole inserted chunk, so pasting text that
            // holds a single emoji drops all of it and shows a toast.
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                LongCenterToaster.getInstance().showToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    public static InputFilter chineseOnlyFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Any char that ChineseUtils rejects drops the whole insertion; a deletion has start
            // equal to end, so it passes.
            for (int i = start; i < end; i++) {
                if (!ChineseUtils.isChinese(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * setFilters replaces every filter already on the view, so this and setMaxLength do not stack
     * and the last call wins.
     */
    public static void disableEmoji(EditText editText) {
        editText.setFilters(new InputFilter[]{emojiFilter});
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public static void setEditable(EditText editText, boolean isEditable) {
        editText.setFocusable(isEditable);
        editText.setFocusableInTouchMode(isEditable);
        editText.setLongClickable(isEditable);
    }
}
