/* A stand-in for TUIKit com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil: builds text, image, video and custom messages. */
package com.tencent.qcloud.tim.uikit.modules.message;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

public class MessageInfoUtil {
    public static MessageInfo buildTextMessage(String message) {
        return new MessageInfo(new V2TIMMessage(V2TIMElem.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(message)), MessageInfo.MSG_TYPE_TEXT, message);
    }

    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        return new MessageInfo(new V2TIMMessage(V2TIMElem.V2TIM_ELEM_TYPE_IMAGE, null), MessageInfo.MSG_TYPE_IMAGE, "[图片]");
    }

    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        return new MessageInfo(new V2TIMMessage(V2TIMElem.V2TIM_ELEM_TYPE_VIDEO, null), MessageInfo.MSG_TYPE_VIDEO, "[视频]");
    }

    public static MessageInfo buildCustomMessage(String data) {
        return buildCustomMessage(data, "[自定义消息]");
    }

    /** @param description shown in the conversation list and kept as the element's description. */
    public static MessageInfo buildCustomMessage(String data, String description) {
        V2TIMCustomElem elem = new V2TIMCustomElem(data.getBytes(), description);
        return new MessageInfo(new V2TIMMessage(V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM, elem), MessageInfo.MSG_TYPE_CUSTOM, description);
    }
}
