/*
 * Shows an update prompt with a message, a confirm button and an optional cancel button. The
 * constructor only stores the message and the forced flag; onCreate inflates the layout, fills the
 * views and, in forced mode, hides the cancel button and its divider. Both buttons dismiss the
 * dialog first and then notify the ClickListener. Back presses and touches outside do nothing, so
 * the user has to choose a button.
 */
package com.caldaria.benben.service.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldaria.benben.R;

public class UpdateDialog extends AlertDialog {
    private Context context;
    /**
     * When left empty, the text already in the layout is shown.
     */
    private String message = "";
    private TextView msgView;
    private TextView cancelView;
    private TextView sureView;
    private ClickListener clickListener;
    private boolean forceUpdate;
    private ImageView logoView;
    private View middleView;


    public UpdateDialog(Context context, String message, boolean forceUpdate) {
        // The AlertDialogStyle theme is applied to every instance built through this constructor.
        super(context, R.style.AlertDialogStyle);
        this.message = message;
        this.context = context;
        this.forceUpdate = forceUpdate;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_msg);

        logoView = findViewById(R.id.iv_app_logo);
        msgView = findViewById(R.id.tv_msg);
        cancelView = findViewById(R.id.tv_cancel);
        sureView = findViewById(R.id.tv_sure);
        middleView = findViewById(R.id.view_middle_upload);

        if (!TextUtils.isEmpty(message)){
            msgView.setText(message);
        }

        // Together these block the back key and outside touches from closing the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // In forced mode only the confirm button remains, so the user cannot decline the update
        // from here.
        if (forceUpdate){
            cancelView.setVisibility(View.GONE);
            middleView.setVisibility(View.GONE);
        }else {
            cancelView.setVisibility(View.VISIBLE);
            middleView.setVisibility(View.VISIBLE);
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback closes the dialog even if the listener throws or
                // opens new UI.
                dismiss();
                if (clickListener != null) {
                    clickListener.onCancel();
                }

            }
        });

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.onConfirm();
                }
            }
        });

    }

    /**
     * The listener is read when a button is clicked, so it can be set any time before the user
     * taps.
     */
    public void setOnClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Instances built this way keep an empty message and forceUpdate false.
     */
    protected UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface ClickListener {
        void onConfirm();

        void onCancel();
    }

}
