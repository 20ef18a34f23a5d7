/* A stand-in for TUIKit com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit: keeps the conversations and their messages in memory, counts unread messages and tells the unread watchers. */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationManagerKit {

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    /** Most recent first. */
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private final Map<String, List<MessageInfo>> messages = new HashMap<>();
    private final List<MessageUnreadWatcher> unreadWatchers = new ArrayList<>();
    private final List<Runnable> changeListeners = new ArrayList<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
            watcher.updateUnread(getTotalUnreadMessageCount());
        }
    }

    public int getTotalUnreadMessageCount() {
        int total = 0;
        for (ConversationInfo info : conversations) {
            total += info.getUnRead();
        }
        return total;
    }

    /** Pins or unpins the conversation. */
    public void setConversationTop(int index, ConversationInfo conversation) {
        conversation.setTop(!conversation.isTop());
        changed();
    }

    public void deleteConversation(int index, ConversationInfo conversation) {
        conversations.remove(conversation);
        messages.remove(conversation.getId());
        changed();
    }

    /** Forgets everything (at logout). */
    public void destroyConversation() {
        conversations.clear();
        messages.clear();
        unreadWatchers.clear();
    }

    /** Pinned ones first, each part most recent first. */
    public List<ConversationInfo> getConversations() {
        List<ConversationInfo> list = new ArrayList<>(conversations);
        list.sort((a, b) -> Boolean.compare(b.isTop(), a.isTop()));
        return list;
    }

    public List<MessageInfo> getMessages(String id) {
        List<MessageInfo> list = messages.get(id);
        return list == null ? new ArrayList<MessageInfo>() : new ArrayList<>(list);
    }

    /** Keeps a sent message in its conversation, which moves to the top of the list. */
    public void addMessage(ChatInfo chat, MessageInfo msg) {
        addMessage(chat, msg, V2TIMManager.getInstance().getLoginUser());
    }

    /** Keeps a message from {@code sender} in the chat's conversation; one from another user counts as unread. */
    public void addMessage(ChatInfo chat, MessageInfo msg, String sender) {
        boolean group = chat.getType() == V2TIMConversation.V2TIM_GROUP;
        msg.getTimMessage().setAddress(group ? null : chat.getId(), sender);
        List<MessageInfo> list = messages.get(chat.getId());
        if (list == null) {
            list = new ArrayList<>();
            messages.put(chat.getId(), list);
        }
        list.add(msg);
        ConversationInfo info = find(chat.getId());
        if (info == null) {
            info = new ConversationInfo();
            info.setId(chat.getId());
            info.setGroup(group);
            info.setTitle(TextUtils.isEmpty(chat.getChatName()) ? chat.getId() : chat.getChatName());
        }
        conversations.remove(info);
        conversations.add(0, info);
        info.setLastMessage(msg);
        if (!sender.equals(V2TIMManager.getInstance().getLoginUser())) info.setUnRead(info.getUnRead() + 1);
        changed();
    }

    public void deleteMessage(MessageInfo msg) {
        for (ConversationInfo info : conversations) {
            List<MessageInfo> list = messages.get(info.getId());
            if (list != null && list.remove(msg)) {
                info.setLastMessage(list.isEmpty() ? null : list.get(list.size() - 1));
                changed();
                return;
            }
        }
    }

    public void markRead(String id) {
        ConversationInfo info = find(id);
        if (info != null && info.getUnRead() > 0) {
            info.setUnRead(0);
            changed();
        }
    }

    /** Runs the listener after every change of conversations or messages. */
    public void addChangeListener(Runnable listener) {
        if (!changeListeners.contains(listener)) changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    private ConversationInfo find(String id) {
        for (ConversationInfo info : conversations) {
            if (info.getId().equals(id)) return info;
        }
        return null;
    }

    private void changed() {
        int total = getTotalUnreadMessageCount();
        for (MessageUnreadWatcher watcher : new ArrayList<>(unreadWatchers)) {
            watcher.updateUnread(total);
        }
        for (Runnable listener : new ArrayList<>(changeListeners)) {
            listener.run();
        }
    }
}
