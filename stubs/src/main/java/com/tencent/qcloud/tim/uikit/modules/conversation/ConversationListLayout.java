/* A stand-in for TUIKit com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout: the conversation list, one row per conversation built in code (title, last message, unread count). */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class ConversationListLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private int topTextSize = 16;
    private int bottomTextSize = 12;
    private int dateTextSize = 10;
    private boolean unreadDotDisabled;

    public ConversationListLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setConversations(List<ConversationInfo> conversations) {
        removeAllViews();
        for (int i = 0; i < conversations.size(); i++) {
            addView(buildRow(i, conversations.get(i)));
        }
    }

    private View buildRow(final int position, final ConversationInfo info) {
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getContext());
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(VERTICAL);
        TextView title = new TextView(getContext());
        title.setTextSize(topTextSize);
        title.setText(info.getTitle());
        if (info.isTop()) row.setBackgroundColor(0xfff2f2f2);
        TextView last = new TextView(getContext());
        last.setTextSize(bottomTextSize);
        last.setText(info.getLastMessage() == null ? "" : String.valueOf(info.getLastMessage().getExtra()));
        texts.addView(title);
        texts.addView(last);
        row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView unread = new TextView(getContext());
        unread.setTextSize(dateTextSize);
        unread.setTextColor(Color.RED);
        unread.setText(String.valueOf(info.getUnRead()));
        unread.setVisibility(unreadDotDisabled || info.getUnRead() == 0 ? GONE : VISIBLE);
        row.addView(unread);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, position, info);
            }
        });
        row.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) onItemLongClickListener.OnItemLongClick(v, position, info);
                return true;
            }
        });
        return row;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setItemTopTextSize(int size) {
        topTextSize = size;
    }

    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
    }

    public void setItemDateTextSize(int size) {
        dateTextSize = size;
    }

    /** The stand-in shows no avatars. */
    public void setItemAvatarRadius(int radius) {
    }

    public void disableItemUnreadDot(boolean disable) {
        unreadDotDisabled = disable;
    }
}
