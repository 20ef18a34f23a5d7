/* A stand-in for TUIKit com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout: text input with send and "more" buttons, built in code; the "more" panel is the app's fragment. No voice, emoji, camera or file inputs. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.File;

public class InputLayout extends LinearLayout {

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText input;
    private final Button moreButton;
    private final FrameLayout moreContainer;
    private MessageHandler messageHandler;
    private BaseInputFragment moreInputFragment;

    public InputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        moreButton = new Button(context);
        moreButton.setText("+");
        Button send = new Button(context);
        send.setText("发送");
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(moreButton);
        bar.addView(send);
        addView(bar);
        moreContainer = new FrameLayout(context);
        moreContainer.setId(View.generateViewId());
        moreContainer.setVisibility(GONE);
        addView(moreContainer);

        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (!TextUtils.isEmpty(text.trim()) && messageHandler != null) {
                    messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
                    input.setText("");
                }
            }
        });
        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleMoreInput();
            }
        });
    }

    private void toggleMoreInput() {
        if (moreContainer.getVisibility() == VISIBLE) {
            moreContainer.setVisibility(GONE);
            return;
        }
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (moreInputFragment != null && !moreInputFragment.isAdded() && context instanceof FragmentActivity) {
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(moreContainer.getId(), moreInputFragment).commitNowAllowingStateLoss();
        }
        moreContainer.setVisibility(VISIBLE);
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void replaceMoreInput(BaseInputFragment fragment) {
        moreInputFragment = fragment;
    }

    public void disableMoreInput(boolean disable) {
        moreButton.setVisibility(disable ? GONE : VISIBLE);
    }

    /** Voice, emoji, camera, file, photo and video-record inputs do not exist in the stand-in. */
    public void disableAudioInput(boolean disable) {
    }

    /**
     * In TUIKit, this call and the disable calls below it hide the matching button or "more" panel
     * action; in this stub they do nothing.
     */
    public void disableEmojiInput(boolean disable) {
    }

    public void disableCaptureAction(boolean disable) {
    }

    public void disableSendFileAction(boolean disable) {
    }

    public void disableSendPhotoAction(boolean disable) {
    }

    public void disableVideoRecordAction(boolean disable) {
    }

    /** Adds an @-mention of the picked member to the input. */
    public void updateInputText(String names, String ids) {
        if (!TextUtils.isEmpty(names)) {
            input.append("@" + names + " ");
        }
    }

    public void startSendMorePhoto(String path) {
        if (messageHandler != null) messageHandler.sendMessage(MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(path)), true));
    }

    public void startSendMoreVideo(String path) {
        if (messageHandler != null) messageHandler.sendMessage(MessageInfoUtil.buildVideoMessage("", path, 0, 0, 0));
    }
}
