/*
 * Asks the user to type a code in a non-cancelable dialog with agree and cancel actions, and
 * passes the typed text to an optional InputCodeListener. The constructors store the title,
 * message and button labels. onCreate applies them and wires the two click handlers, leaving the
 * text field empty for the user. The agree handler reads the field only when it is tapped, so the
 * listener gets whatever the field holds at that moment, including an empty string.
 */
package com.caldaria.benben.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldaria.benben.R;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libviews.EditText.ClearEditText;

public class InputCodeDialog extends AlertDialog {

    private String title;
    private String content;
    private String agreeText;
    private String cancelText;

    private InputCodeListener listener;
    /**
     * This constructor sets a title; the four-argument one below leaves it null, so the layout's
     * own title stays.
     */
    public InputCodeDialog(Context context, String title, String content, String agreeText, String cancelText) {
        super(context);
        this.title = title;
        this.content = content;
        this.agreeText = agreeText;
        this.cancelText = cancelText;
    }

    public InputCodeDialog(Context context, String content, String agreeText, String cancelText) {
        super(context);
        this.content = content;
        this.agreeText = agreeText;
        this.cancelText = cancelText;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Logger.logInfo("PrivacyTipsDialog ：onBackPressed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_code);
        LinearLayout llTwoChoice = findViewById(R.id.ll_two_choice);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvAgree = findViewById(R.id.tv_agree);
        TextView tvContent = findViewById(R.id.tv_content);
        // Declared final so the agree handler below can read it when it is clicked.
        final ClearEditText cetInvertCode = findViewById(R.id.cet_invert_code);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // Concatenating with the empty string turns a null content into the text null instead of
        // throwing.
        tvContent.setText(content + "");
        tvContent.setText(content + "");

        // Both labels use the same concatenation, so a missing label shows as the text null.
        tvAgree.setText(agreeText + "");
        tvCancel.setText(cancelText + "");

        // Back presses and outside taps are ignored, so the user leaves through one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then passes the field's current text; an untouched field
                // yields an empty string.
                dismiss();
                if (listener != null){
                    listener.onAgree(cetInvertCode.getText().toString());
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel path reports no text, so any typed code is dropped.
                dismiss();
                if (listener != null){
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.logInfo("PrivacyTipsDialog ：onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.logInfo("PrivacyTipsDialog ：onStop");
    }

    public void setOnClickListener(InputCodeListener listener){
        this.listener = listener;
    }

    public interface InputCodeListener {
        void onAgree(String code);
        void onCancel();
    }
}
