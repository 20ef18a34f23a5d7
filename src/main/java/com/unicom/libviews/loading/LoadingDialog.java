/*
 * A dialog with a transparent style that shows a loading message. The text is fixed when the
 * dialog is built and placed into the layout in onCreate, where the result icon is hidden.
 */
package com.unicom.libviews.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.libviews.R;

public class LoadingDialog extends Dialog {
    private ImageView icon;
    private TextView messageView;
    private ImageView statusIcon;
    private String message = "正在加载";
    private Context context;

    public LoadingDialog(Context context, String t) {
        super(context, R.style.loading_dialog_style_tran);
        this.context = context;
        // A null or empty text falls back to the default loading message.
        if(TextUtils.isEmpty(t)){
            message = "正在加载";
        }else{
            message = t;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_layout);
        icon = findViewById(R.id.iv_load_result);
        messageView = findViewById(R.id.tv_load);
        // Only the message is visible while loading; nothing else here makes the icon visible
        // again.
        icon.setVisibility(View.GONE);
        messageView.setText(message);
    }


    /**
     * Keeps the default message and leaves the context field null.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog_style_tran);
    }

}
