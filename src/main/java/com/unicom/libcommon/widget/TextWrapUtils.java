/*
 * Inserts hard line breaks into a TextView's text so each line fits the view's inner width,
 * measuring with the view's own Paint. Both methods drop carriage returns, split on newlines, keep
 * paragraphs that already fit, and break longer ones char by char. wrapTextWithIndent also pads
 * each continuation line with spaces as wide as a given string. The result is returned and is not
 * set on the view.
 */
package com.unicom.libcommon.widget;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

public class TextWrapUtils {

    public static String wrapText(TextView textView) {
        String szText = textView.getText().toString();
        Paint paint = textView.getPaint();
        float viewWidth = textView.getWidth() - textView.getPaddingLeft()
                - textView.getPaddingRight();
        // split drops trailing empty strings, so text that ends in a newline yields no empty last
        // paragraph; the check at the end restores that newline.
        String[] paragraphs = szText.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        float lineWidth;
        for (int k = 0; k < paragraphs.length; k++) {
            if (paint.measureText(paragraphs[k]) <= viewWidth) {
                sb.append(paragraphs[k]);
            } else {
                lineWidth = 0;
                for (int i = 0; i != paragraphs[k].length(); ++i) {
                    char ch = paragraphs[k].charAt(i);
                    lineWidth += paint.measureText(String.valueOf(ch));
                    if (lineWidth <= viewWidth) {
                        sb.append(ch);
                    } else {
                        sb.append("\n");
                        lineWidth = 0;
                        // Steps back so the char that overflowed is retried as the first char of
                        // the new line.
                        --i;
                    }
                }
            }
            // Every paragraph gets a newline, the last one included. For text "ab" this builds
            // "ab" plus a newline, and the check below removes it, giving "ab".
            sb.append("\n");
        }
        // 原文不以换行结尾时去掉末尾多加的换行
        if (!szText.endsWith("\n"))
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public static String wrapTextWithIndent(TextView textView, String indentChar) {
        String szText = textView.getText().toString();
        Paint paint = textView.getPaint();
        float viewWidth = textView.getWidth() - textView.getPaddingLeft()
                - textView.getPaddingRight();
        float charLen = 0f;
        String indentSpace = "";
        if (!TextUtils.isEmpty(indentChar)) {
            float indentSize = paint.measureText(indentChar);
            // Padding is built only when the indent is narrower than the view. Spaces are added
            // until their width first reaches the indent's width; for example, an indent 30 wide
            // with spaces 10 wide gives three spaces and a charLen of 30.
            if (indentSize < viewWidth) {
                while (charLen < indentSize) {
                    indentSpace += " ";
                    charLen = paint.measureText(indentSpace);
                }
            }
        }
        String[] paragraphs = szText.replaceAll("\r", "").split("\n");
        StringBuilder sb = new StringBuilder();
        float lineWidth;
        for (int k = 0; k < paragraphs.length; k++) {
            if (paint.measureText(paragraphs[k]) <= viewWidth) {
                sb.append(paragraphs[k]);
            } else {
                lineWidth = 0f;
                for (int i = 0; i < paragraphs[k].length(); ++i) {
                    char ch = paragraphs[k].charAt(i);
                    // True only right after a wrap has reset lineWidth, since every char adds
                    // width; the i != 0 check keeps each paragraph's first line unindented.
                    if (lineWidth < 0.1 && i != 0) {
                        lineWidth += charLen;
                        sb.append(indentSpace);
                    }
                    lineWidth += paint.measureText(String.valueOf(ch));

                    if (lineWidth <= viewWidth) {
                        sb.append(ch);
                    } else {
                        sb.append("\n");
                        lineWidth = 0;
                        --i;
                    }
                }
            }
            sb.append("\n");
        }
        // 原文不以换行结尾时去掉末尾多加的换行
        if (!szText.endsWith("\n"))
            sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
