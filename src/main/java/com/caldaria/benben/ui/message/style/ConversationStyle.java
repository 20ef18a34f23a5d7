/*
 * Applies fixed sizes to the conversation list inside a ConversationLayout: title, bottom-line and
 * date text sizes, and a 20 dp avatar corner radius converted to pixels. It also passes false to
 * disableItemUnreadDot.
 */
package com.caldaria.benben.ui.message.style;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.unicom.libcommon.util.ColorUtils;

public class ConversationStyle {

    /**
     * Static and stateless, so it can be called on each layout that needs this styling.
     */
    public static void applyStyle(ConversationLayout conversation) {
        //消息列表
        ConversationListLayout conversationList = conversation.getConversationList();
        //消息列表相关配置
        //消息列表Item标题文字大小
        conversationList.setItemTopTextSize(16);
        //消息列表Item底部文字大小
        conversationList.setItemBottomTextSize(12);
        //消息列表Item时间文字大小
        conversationList.setItemDateTextSize(10);
        //消息列表Item头像圆角大小
        conversationList.setItemAvatarRadius(ColorUtils.dpToPx(20));
        //开启消息列表Item未读消息数字显示
        conversationList.disableItemUnreadDot(false);
    }
}
