/* A stand-in for TUIKit com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout: title bar and conversation list, kept up to date from the ConversationManagerKit stand-in. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;
    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            conversationList.setConversations(ConversationManagerKit.getInstance().getConversations());
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        conversationList = new ConversationListLayout(context);
        addView(titleBar);
        addView(conversationList);
    }

    public void initDefault() {
        ConversationManagerKit.getInstance().addChangeListener(refresher);
        refresher.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ConversationManagerKit.getInstance().removeChangeListener(refresher);
    }

    /**
     * This stub runs initDefault on every attach, so the list fills without the app calling it; in
     * the library the app calls initDefault itself.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initDefault();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().setConversationTop(position, conversation);
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(position, conversation);
    }
}
