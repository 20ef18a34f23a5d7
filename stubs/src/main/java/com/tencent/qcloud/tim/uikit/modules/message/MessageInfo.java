/* A stand-in for TUIKit com.tencent.qcloud.tim.uikit.modules.message.MessageInfo: a chat message as the UI shows it. */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_IMAGE = 0x20;
    public static final int MSG_TYPE_VIDEO = 0x40;
    public static final int MSG_TYPE_CUSTOM = 0x80;

    private final V2TIMMessage timMessage;
    private final int msgType;
    private final Object extra;

    MessageInfo(V2TIMMessage timMessage, int msgType, Object extra) {
        this.timMessage = timMessage;
        this.msgType = msgType;
        this.extra = extra;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public int getMsgType() {
        return msgType;
    }

    /** The text shown for the message (its text, or a label for other kinds). */
    public Object getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MessageInfo{msgType=" + msgType + ", extra=" + extra + "}";
    }
}
