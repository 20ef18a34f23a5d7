/*
 * Adapts TwoChoiceDialog to callers that pass plain Strings and want onConfirm and onCancel
 * callbacks. Each String is wrapped as a SpannableString, and the parent's agree choice is
 * forwarded as confirm.
 */
package com.caldaria.benben.ui.dialog;

import android.content.Context;
import android.text.SpannableString;

/** Two-button confirm dialog with plain text: a TwoChoiceDialog answering onConfirm/onCancel. */
public class ConfirmDialog extends TwoChoiceDialog {

    public ConfirmDialog(Context context, String title, String content, String confirmText, String cancelText) {
        // The text is wrapped with no spans, so it shows as plain, unstyled text.
        super(context, title, new SpannableString(content), confirmText, cancelText);
    }

    public ConfirmDialog(Context context, String content, String confirmText, String cancelText) {
        super(context, new SpannableString(content), confirmText, cancelText);
    }

    public void setOnClickListener(final ConfirmListener listener) {
        // The listener passed in must be non-null, because each button press dereferences it
        // inside this adapter.
        setOnClickListener(new ChoiceListener() {
            @Override
            public void onAgree() {
                listener.onConfirm();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }

    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
