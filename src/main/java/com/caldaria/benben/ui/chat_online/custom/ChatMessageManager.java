/*
 * Turns each incoming IM message into an on-screen push toast, through one lazily created shared
 * instance.
 */
package com.caldaria.benben.ui.chat_online.custom;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.unicom.libviews.toast.ToastHelper;

/**
 * Shows each IM message received (onNewMessage) as a push notice: sender and text.
 */
public class ChatMessageManager {
    private static ChatMessageManager instance;

    /**
     * The method is synchronized, so two threads asking at the same moment still get one shared
     * instance.
     */
    public static synchronized ChatMessageManager getInstance() {
        if (instance == null) {
            instance = new ChatMessageManager();
        }
        return instance;
    }

    public void handleNewMessage(V2TIMMessage msg) {
        // A message with no text element is shown with empty text rather than failing.
        String text = msg.getTextElem() == null ? "" : msg.getTextElem().getText();
        ToastHelper.getInstance().showPushToast(msg.getNickName(), text, null);
    }
}
