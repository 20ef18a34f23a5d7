/* A stand-in for Android-PickerView com.bigkoo.pickerview.view.BasePickerView: a dialog with a title bar (cancel, title, submit) above the picker widgets. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    /** Tag of the submit button, as in the library. */
    public static final String TAG_SUBMIT = "submit";

    protected final PickerOptions mPickerOptions;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /** The picker widgets shown under the title bar, made when the dialog is first shown. */
    protected abstract View createContent();

    /** Called with the submit button when the user confirms. */
    protected abstract void returnData(View submit);

    public void show() {
        if (dialog == null) {
            dialog = buildDialog();
        }
        dialog.show();
    }

    private Dialog buildDialog() {
        PickerOptions o = mPickerOptions;
        LinearLayout root = new LinearLayout(o.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(o.bgColorWheel);
        LinearLayout bar = new LinearLayout(o.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(o.bgColorTitle);
        Button cancel = new Button(o.context);
        cancel.setText(o.textContentCancel);
        cancel.setTextColor(o.textColorCancel);
        cancel.setTextSize(o.textSizeSubmitCancel);
        TextView title = new TextView(o.context);
        title.setGravity(Gravity.CENTER);
        title.setText(o.textContentTitle);
        title.setTextColor(o.textColorTitle);
        title.setTextSize(o.textSizeTitle);
        final Button submit = new Button(o.context);
        submit.setTag(TAG_SUBMIT);
        submit.setText(o.textContentConfirm);
        submit.setTextColor(o.textColorConfirm);
        submit.setTextSize(o.textSizeSubmitCancel);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        root.addView(createContent());

        // This is always a Dialog, whereas the library by default lays the picker over the bottom
        // of the activity's window and uses a dialog only when set to.
        final Dialog d = new Dialog(o.context);
        d.setContentView(root);
        d.setCanceledOnTouchOutside(o.cancelable);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(submit);
                d.dismiss();
            }
        });
        return d;
    }
}
