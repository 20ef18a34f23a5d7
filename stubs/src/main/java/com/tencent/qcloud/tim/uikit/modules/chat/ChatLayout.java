/* A stand-in for TUIKit com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout: a chat screen (title bar, notice, message list, input) built in code; sent messages are kept per conversation by the ConversationManagerKit stand-in. */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final NoticeLayout noticeLayout;
    private final ScrollView scrollView;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            showMessages();
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        noticeLayout = new NoticeLayout(context);
        scrollView = new ScrollView(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        scrollView.addView(messageLayout);
        addView(titleBar);
        addView(noticeLayout);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout);
    }

    public void initDefault() {
        titleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) ((Activity) context).finish();
            }
        });
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                ChatLayout.this.sendMessage(msg, false);
            }
        });
    }

    /** Opens the conversation: shows its messages and marks them read. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        ConversationManagerKit.getInstance().addChangeListener(refresher);
        ConversationManagerKit.getInstance().markRead(chatInfo.getId());
        showMessages();
    }

    /** Keeps the message in this conversation; nothing is sent while signed out. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        // The retry flag is ignored and the message is only stored in the local conversation,
        // whereas the library hands it to the IM SDK to send and reports the result.
        if (chatInfo == null || msg == null || V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            return;
        }
        ConversationManagerKit.getInstance().addMessage(chatInfo, msg);
    }

    public void exitChat() {
        ConversationManagerKit.getInstance().removeChangeListener(refresher);
        AudioPlayer.getInstance().stopPlay();
    }

    private void showMessages() {
        messageLayout.setMessages(ConversationManagerKit.getInstance().getMessages(chatInfo.getId()));
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
