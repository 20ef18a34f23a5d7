/*
 * Shows a remote image with an action button and a close icon in a non-cancelable dialog, and
 * reports which one was tapped through an optional ActionListener. The constructor stores the URL
 * and the button label, and onCreate uses them. onCreate wires both click handlers and then asks
 * GlideImageLoader to load the image with a placeholder. Each handler dismisses the dialog before
 * calling onLook or onClose, and skips the callback when no listener is set.
 */
package com.caldaria.benben.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caldaria.benben.R;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

public class ImageActionDialog extends AlertDialog {

    /**
     * Optional; both click handlers check it for null before calling it.
     */
    private ActionListener listener;

    private String imageUrl;
    private String buttonText;

    public ImageActionDialog(Context context) {
        super(context);
    }

    public ImageActionDialog(Context context, String imageUrl, String buttonText) {
        super(context);
        this.imageUrl = imageUrl;
        this.buttonText = buttonText;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Logger.logInfo("PrivacyTipsDialog ：onBackPressed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action);
        LinearLayout llTwoChoice = findViewById(R.id.ll_action);
        CustomRoundAngleImageView ivAction = findViewById(R.id.iv_action);
        ImageView ivClose = findViewById(R.id.iv_close);
        Button btnLook = findViewById(R.id.btn_look_action);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // An empty or null label keeps the button text from the layout.
        if(!TextUtils.isEmpty(buttonText)) {
            btnLook.setText(buttonText);
        }

        // With back presses and outside taps disabled, the user closes the dialog with the action
        // button or the close icon.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reports onLook and the close icon below reports onClose, so a
                // listener can tell the two exits apart.
                dismiss();
                if (listener != null){
                    listener.onLook();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null){
                    listener.onClose();
                }
            }
        });


        // Requested last, after the handlers are in place; the placeholder fills the view until
        // the image arrives, and the URL comes from the three-argument constructor.
        GlideImageLoader.loadWithPlaceholder(getContext(), imageUrl, ivAction);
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

    public void setOnClickListener(ActionListener listener){
        this.listener = listener;
    }

    public interface ActionListener{
        void onLook();
        void onClose();
    }
}
