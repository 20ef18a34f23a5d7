/*
 * An AppCompatEditText that rejects any insertion of two or more characters when one of them falls
 * outside the accepted ranges of isValidChar. A TextWatcher snapshots the text before each change;
 * when an insertion is rejected it shows a toast and restores the whole snapshot, with
 * skipNextChange making the watcher ignore the change caused by that restore.
 */
package com.unicom.libviews.EditText;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

public class ContainsEmojiEditText extends AppCompatEditText {
    private int selectionEnd;
    private String previousText;
    private boolean skipNextChange;
    private Context context;
    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context=context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        addEmojiWatcher();
    }

    /**
     * Scans one UTF-16 char at a time and returns at the first one isValidChar rejects; an empty
     * string gives false.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isValidChar(codePoint)) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns whether the given character lies in one of the accepted character ranges.
     */
    private static boolean isValidChar(char value) {
        // Surrogate halves, U+D800..U+DFFF, fall outside these ranges, so any character above
        // U+FFFF, which is how most emoji are stored in a Java String, makes containsEmoji return
        // true.
        return (value == 0x0)                                       // U+0000
                || (value == 0x9)                                   // U+0009 <control>
                || (value == 0xA)                                   // U+000A <control>
                || (value == 0xD)                                   // U+000D <control>
                || ((value >= 0x20) && (value <= 0xD7FF))           // U+0020..U+D7FF
                || ((value >= 0xE000) && (value <= 0xFFFD))         // U+E000..U+FFFD
                || ((value >= 0x10000) && (value <= 0x10FFFF));    // U+010000..U+10FFFF
    }

    /**
     * add text watcher
     */
    private void addEmojiWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!skipNextChange) {
                    selectionEnd = getSelectionEnd();
                    previousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!skipNextChange) {
                    // Single-character insertions are never checked, while a paste of several
                    // characters is checked as a whole.
                    if (count >= 2) { // 表情符号的字符长度最小为2
                        CharSequence input = s.subSequence(start, start + count);
                        if (containsEmoji(input.toString())) {
                            // Set before setText because setText runs this watcher again
                            // synchronously: the nested beforeTextChanged keeps the old snapshot
                            // and the nested onTextChanged clears the flag.
                            skipNextChange = true;
                            Toast.makeText(context,"不支持输入Emoji表情符号",Toast.LENGTH_SHORT).show();
                            setText(previousText);
                            Editable editable = getText();
                            if (editable instanceof Spannable) {
                                // The caret is placed at the end of the restored text.
                                Selection.setSelection(editable, editable.length());
                            }
                        }
                    }
                } else {
                    skipNextChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
