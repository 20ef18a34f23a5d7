/* A stand-in for TUIKit com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout: the chat's message list, one row per message built in code; custom messages go to the app's draw listener. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * Unlike TUIKit, whose MessageLayout is a RecyclerView with an adapter, this stub is a plain
 * LinearLayout that throws away and rebuilds a row view for every message on each setMessages
 * call.
 */
public class MessageLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private IOnCustomMessageDrawListener customMessageDrawListener;
    private OnItemClickListener onItemClickListener;
    private int avatarResId;
    private int[] avatarSize = {40, 40};
    private int nameFontSize;
    private int nameFontColor;
    private Drawable rightBubble;
    private int contextFontSize = 15;
    private int rightContentFontColor = 0xff000000;
    private List<MessageInfo> messages;

    public MessageLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Shows the given messages, oldest first. */
    public void setMessages(List<MessageInfo> messages) {
        this.messages = messages;
        removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            addView(buildRow(i, messages.get(i)));
        }
    }

    private View buildRow(final int index, final MessageInfo info) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.END | Gravity.TOP);
        int pad = (int) (8 * density);
        row.setPadding(pad, pad, pad, pad);

        LinearLayout body = new LinearLayout(getContext());
        body.setOrientation(VERTICAL);
        body.setGravity(Gravity.END);
        TextView name = new TextView(getContext());
        name.setText(info.getTimMessage().getNickName());
        if (nameFontSize > 0) name.setTextSize(nameFontSize);
        if (nameFontColor != 0) name.setTextColor(nameFontColor);
        body.addView(name);

        View content;
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && customMessageDrawListener != null) {
            CustomGroup group = new CustomGroup(getContext());
            customMessageDrawListener.onDraw(group, info);
            content = group;
        } else {
            TextView text = new TextView(getContext());
            text.setText(String.valueOf(info.getExtra()));
            text.setTextSize(contextFontSize);
            text.setTextColor(rightContentFontColor);
            text.setPadding(pad, pad, pad, pad);
            if (rightBubble != null) text.setBackground(rightBubble.getConstantState() == null ? rightBubble : rightBubble.getConstantState().newDrawable());
            content = text;
        }
        content.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onMessageLongClick(v, index + 1, info);
                return true;
            }
        });
        body.addView(content);
        row.addView(body);

        ImageView avatar = new ImageView(getContext());
        if (avatarResId != 0) avatar.setImageResource(avatarResId);
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onUserIconClick(v, index + 1, info);
            }
        });
        LayoutParams avatarParams = new LayoutParams((int) (avatarSize[0] * density), (int) (avatarSize[1] * density));
        avatarParams.leftMargin = pad;
        row.addView(avatar, avatarParams);
        return row;
    }

    /** A menu for one message: copy its text, delete it. */
    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        // TUIKit's menu can also offer revoking one's own recent message; this stub offers only
        // copy, for text messages, and delete.
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem item) {
                if (item.getItemId() == 1) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
                } else {
                    ConversationManagerKit.getInstance().deleteMessage(messageInfo);
                }
                return true;
            }
        });
        menu.show();
    }

    /** Redraws the messages shown so far with the listener. */
    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customMessageDrawListener = listener;
        if (messages != null) setMessages(messages);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setAvatar(int resId) {
        avatarResId = resId;
    }

    /** Round avatars are not drawn by the stand-in. */
    public void setAvatarRadius(int radius) {
    }

    /** In dp. */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setNameFontSize(int size) {
        nameFontSize = size;
    }

    public void setNameFontColor(int color) {
        nameFontColor = color;
    }

    /** Every message here is the user's own, shown on the right. */
    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
    }

    /**
     * TUIKit draws other users' messages with this bubble; this stub ignores it.
     */
    public void setLeftBubble(Drawable bubble) {
    }

    public void setChatContextFontSize(int size) {
        contextFontSize = size;
    }

    public void setRightChatContentFontColor(int color) {
        rightContentFontColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
    }

    /** The stand-in shows no time or tip rows, so their styles are not used. */
    public void setChatTimeBubble(Drawable bubble) {
    }

    public void setChatTimeFontSize(int size) {
    }

    public void setChatTimeFontColor(int color) {
    }

    public void setTipsMessageBubble(Drawable bubble) {
    }

    public void setTipsMessageFontSize(int size) {
    }

    public void setTipsMessageFontColor(int color) {
    }

    private static class CustomGroup extends FrameLayout implements ICustomMessageViewGroup {
        CustomGroup(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            removeAllViews();
            addView(view);
        }
    }
}
