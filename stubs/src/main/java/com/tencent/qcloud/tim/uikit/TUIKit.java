/* A stand-in for TUIKit com.tencent.qcloud.tim.uikit.TUIKit: init, login/logout through the V2TIMManager stand-in, IM event listeners (added and removed), incoming messages (receiveMessage). */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static final List<IMEventListener> listeners = new ArrayList<>();
    /** Starts as in a new process: nobody signed in, no conversations, no listeners (the stand-in keeps all in memory). */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        listeners.clear();
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ConversationManagerKit.getInstance().destroyConversation();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
                for (IMEventListener listener : new ArrayList<>(listeners)) {
                    listener.onConnected();
                }
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ConversationManagerKit.getInstance().destroyConversation();
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }
        });
    }

    /**
     * A C2C message from {@code sender} arriving as the IM SDK delivers it while signed in: kept in the sender's
     * conversation as unread, then handed to every IM event listener's onNewMessage.
     */
    public static void receiveMessage(String sender, MessageInfo msg) {
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            return;
        }
        ChatInfo chat = new ChatInfo();
        chat.setId(sender);
        ConversationManagerKit.getInstance().addMessage(chat, msg, sender);
        for (IMEventListener listener : new ArrayList<>(listeners)) {
            listener.onNewMessage(msg.getTimMessage());
        }
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        listeners.remove(listener);
    }
}
