/*
 * Shows an agree/cancel dialog whose message is a SpannableString, so parts of it can carry spans
 * such as clickable links, with an optional title and a ChoiceListener for the two outcomes. The
 * constructors store the spannable and the labels. onCreate left-aligns the message and installs
 * LinkMovementMethod only when a spannable was given. It also disables back presses and outside
 * taps and wires both buttons to dismiss the dialog before calling back.
 */
package com.caldaria.benben.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldaria.benben.R;
import com.caldaria.benben.common.log.Logger;

public class TwoChoiceDialog extends AlertDialog {

    private String title;
    /**
     * Kept as a SpannableString rather than a String, so spans reach the TextView.
     */
    private SpannableString spannableContent;
    private String agreeText;
    private String cancelText;

    private ChoiceListener listener;

    public TwoChoiceDialog(Context context, String title, SpannableString spannableContent, String agreeText, String cancelText) {
        super(context);
        this.title = title;
        this.spannableContent = spannableContent;
        this.agreeText = agreeText;
        this.cancelText = cancelText;
    }

    /**
     * Without a title the field stays null and the layout's default title is kept.
     */
    public TwoChoiceDialog(Context context, SpannableString spannableContent, String agreeText, String cancelText) {
        super(context);
        this.spannableContent = spannableContent;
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
        setContentView(R.layout.dialog_two_choice);
        LinearLayout llTwoChoice = findViewById(R.id.ll_two_choice);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvAgree = findViewById(R.id.tv_agree);
        TextView tvContent = findViewById(R.id.tv_content);
        // Forces left alignment for the message, whatever gravity the layout sets.
        tvContent.setGravity(Gravity.LEFT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // With a null spannable the layout's default text stays and no movement method is
        // installed.
        if(spannableContent != null) {
            tvContent.setText(spannableContent);
            // Without LinkMovementMethod, ClickableSpan regions in the text would not react to
            // taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Labels are concatenated with the empty string, so a null label shows as the text null.
        tvAgree.setText(agreeText + "");
        tvCancel.setText(cancelText + "");

        // Back presses and outside taps are ignored, so the user decides through agree or cancel.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports onAgree when a listener is set.
                dismiss();
                if (listener != null){
                    listener.onAgree();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel path mirrors agree and reports onCancel.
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

    public void setOnClickListener(ChoiceListener listener){
        this.listener = listener;
    }

    public interface ChoiceListener{
        void onAgree();
        void onCancel();
    }
}
