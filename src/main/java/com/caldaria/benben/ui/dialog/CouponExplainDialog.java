/*
 * Shows coupon explanation text in a non-cancelable dialog that the user closes with its close
 * icon, which then reports onClose to an optional CouponListener. The second constructor supplies
 * the text and onCreate applies it. The one-argument constructor leaves the text null, which is
 * shown as an empty string.
 */
package com.caldaria.benben.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldaria.benben.R;
import com.caldaria.benben.common.log.Logger;

public class CouponExplainDialog extends AlertDialog {

    private String content;

    /**
     * Stays null unless setOnClickListener is called; in that case the close icon only dismisses.
     */
    private CouponListener listener;
    public CouponExplainDialog(Context context) {
        super(context);
    }

    public CouponExplainDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Logger.logInfo("PrivacyTipsDialog ：onBackPressed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_explain);
        LinearLayout llOneTip = findViewById(R.id.ll_content);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        ImageView ivClose = findViewById(R.id.iv_close);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // A null content becomes an empty string, so the layout's default text is replaced in
        // either case.
        tvContent.setText(content == null ? "" : content);

        // Back presses and outside taps are both disabled, so the user leaves through the close
        // icon.
        setCancelable(false);
        setCanceledOnTouchOutside(false);


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener runs after the
                // dialog has been asked to close.
                dismiss();
                if (listener != null){
                    listener.onClose();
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

    public void setOnClickListener(CouponListener listener){
        this.listener = listener;
    }

    public interface CouponListener{
        void onClose();
    }
}
