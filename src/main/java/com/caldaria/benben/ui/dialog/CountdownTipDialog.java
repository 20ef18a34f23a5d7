/*
 * Shows a tip with a title and body that closes itself three seconds after it is first shown, then
 * notifies an optional CountdownListener. The constructor stores the strings, and onCreate applies
 * them and starts the shared timer. Back presses and outside taps are disabled, so none of the
 * dialog's own views closes it; the timer's onFinish dismisses it. The listener field is read only
 * when the timer ends, so a listener set any time before then is still notified.
 */
package com.caldaria.benben.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldaria.benben.R;
import com.caldaria.benben.common.log.Logger;

public class CountdownTipDialog extends AlertDialog {

    private String title;
    private String content;

    /**
     * Read only inside onFinish, so it can be set after show() as long as that happens within the
     * three seconds.
     */
    private CountdownListener listener;
    public CountdownTipDialog(Context context, String title, String content) {
        super(context);
        this.title = title;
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
        setContentView(R.layout.dialog_countdown_tip);
        LinearLayout llOneTip = findViewById(R.id.ll_one_tip);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // An empty or null title leaves whatever text the layout defines, and the same holds for
        // the content below.
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if(!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // onCreate runs when the dialog is first shown, so the 3000 ms count from display rather
        // than from construction.
        countDownTimer.start();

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

    public void setOnClickListener(CountdownListener listener){
        this.listener = listener;
    }

    public interface CountdownListener{
        void onCountdownFinish();
    }

    /* 定时器，处理时间 */
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 500) {
        @Override
        public void onTick(long l) {
            if (!isShowing()){
                return;
            }

        }

        // After 3000 ms the dialog is dismissed first and the listener is told afterwards; with no
        // listener set, the dialog simply closes.
        @Override
        public void onFinish() {
            dismiss();
            if (listener != null) {
                listener.onCountdownFinish();
            }
        }
    };
}
