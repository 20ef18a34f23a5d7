/*
 * Shows a single-button notice with an optional title and a message, and tells an optional
 * OneTipListener when the user confirms. The constructor stores the texts and onCreate sets them.
 * Back presses and outside taps are ignored, so the user closes the dialog with the confirm
 * button. The button dismisses the dialog before calling onConfirm.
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

public class OneTipDialog extends AlertDialog {

    private String title;
    private String content;
    private String agreeText;

    /**
     * Null until setOnClickListener is called; in that case confirm only dismisses.
     */
    private OneTipListener listener;
    public OneTipDialog(Context context, String title, String content, String agreeText) {
        super(context);
        this.title = title;
        this.content = content;
        this.agreeText = agreeText;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Logger.logInfo("PrivacyTipsDialog ：onBackPressed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_tip);
        LinearLayout llOneTip = findViewById(R.id.ll_one_tip);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvAgree = findViewById(R.id.tv_agree);
        TextView tvContent = findViewById(R.id.tv_content);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // An empty or null title keeps the layout's default title.
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // String concatenation shows a null message as the text null instead of failing.
        tvContent.setText(content + "");
        tvContent.setText(content + "");

        // The button label follows the same rule, so a null agreeText shows as null.
        tvAgree.setText(agreeText + "");

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so onConfirm runs after the dialog has been asked to
                // close.
                dismiss();
                if (listener != null){
                    listener.onConfirm();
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

    public void setOnClickListener(OneTipListener listener){
        this.listener = listener;
    }

    public interface OneTipListener {
        void onConfirm();
    }
}
