/*
 * Configures the look and input options of a chat screen, and renders custom messages whose
 * payload is a JSON object. customize styles the message list, installs CustomMessageDrawListener
 * and a long-click menu, and replaces the input bar's "more" panel with a CustomInputFragment
 * bound to the same ChatLayout. When the list draws a custom message, the listener parses its
 * bytes into a CustomCommonMessage and picks a card by im_type, passing along the Context held
 * here. The im_type values "1" and "2" are the ones CustomInputFragment writes when it sends
 * course messages.
 */
package com.caldaria.benben.ui.chat_online.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.chat.CustomCommonMessage;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.ui.chat_online.card.LiveCourseCard;
import com.caldaria.benben.ui.chat_online.card.TeacherCard;
import com.caldaria.benben.ui.chat_online.card.VideoCourseCard;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libcommon.util.TraceLog;

public class ChatLayoutCustomizer {
    /**
     * Handed to the card binders called from onDraw; the inner listener reaches it through its
     * enclosing instance, so every listener keeps this customizer reachable.
     */
    private Context context;

    public ChatLayoutCustomizer(Context context) {
        this.context = context;
    }

    //配置聊天布局UI
    public void customize(ChatLayout chatLayout) {

        //群禁言的通知栏不总是显示
        chatLayout.getNoticeLayout().alwaysShow(false);

        //获取聊天内容区域布局
        final MessageLayout messageLayout = chatLayout.getMessageLayout();
        //设置背景
        messageLayout.setBackgroundColor(ColorUtils.getColor(R.color.theme_secondary_bg));

        //设置头像样式
        messageLayout.setAvatar(R.drawable.ic_more_file);
        messageLayout.setAvatarRadius(20);
        messageLayout.setAvatarSize(new int[]{40, 40});

        //昵称
        messageLayout.setNameFontSize(12);
        messageLayout.setNameFontColor(0xff8b5a2b);


        //设置消息气泡背景
        messageLayout.setRightBubble(ColorUtils.getDrawable(R.drawable.shape_daojiao_4_code_gradient));
        messageLayout.setLeftBubble(ColorUtils.getDrawable(R.drawable.shape_daojiao_4_blue_gradient));

        //设置消息气泡字体颜色和大小
        messageLayout.setChatContextFontSize(15);
        // Both sides get the same text color, so only the bubble drawables set above tell the
        // user's own messages apart from the other side's.
        messageLayout.setRightChatContentFontColor(ColorUtils.getColor(R.color.white));
        messageLayout.setLeftChatContentFontColor(ColorUtils.getColor(R.color.white));

        //设置时间气泡背景
        messageLayout.setChatTimeBubble(new ColorDrawable(0xffe4e7eb));
        //设置时间字体颜色和大小
        messageLayout.setChatTimeFontSize(12);
        messageLayout.setChatTimeFontColor(ColorUtils.getColor(R.color.middle_tip));

        //设置系统消息气泡背景
        messageLayout.setTipsMessageBubble(new ColorDrawable(0xffe4e7eb));
        //设置系统消息字体颜色和大小
        messageLayout.setTipsMessageFontSize(12);
        messageLayout.setTipsMessageFontColor(ColorUtils.getColor(R.color.middle_tip));

        //设置自定义消息展示
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDrawListener());


        //长按消息弹出菜单
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                Logger.logInfo(position+"  消息详情："+messageInfo.toString());
                messageLayout.showItemPopMenu(position-1,messageInfo,view);
            }


            // Avatar taps do nothing; the empty body only satisfies the listener interface.
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }
        });

        //获取输入布局
        InputLayout inputLayout = chatLayout.getInputLayout();
        //启用语音输入
        inputLayout.disableAudioInput(false);
        //关闭表情输入
        inputLayout.disableEmojiInput(true);
        //启用更多输入
        inputLayout.disableMoreInput(false);
        //替换更多输入，点击更多出现自定义的扩展界面
        inputLayout.replaceMoreInput(new CustomInputFragment().setChatLayout(chatLayout));

        //禁用拍照按键,false为可用
        inputLayout.disableCaptureAction(true);
        //禁用文件输入按键,false为可用
        inputLayout.disableSendFileAction(true);
        //禁用照片输入按键,false为可用
        inputLayout.disableSendPhotoAction(true);
        //禁用录制视频输入按键,false为可用
        inputLayout.disableVideoRecordAction(true);

    }


    /**
     * 实现自定义消息渲染的回调
     */
    public class CustomMessageDrawListener implements IOnCustomMessageDrawListener {

        /**
         * Called for each custom message item; only custom elements are handled, and any other
         * element type returns without putting anything into parent.
         */
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
            TraceLog.info("自定义数据："+info.getExtra()+"   "+info.getTimMessage().getElemType());
            if (info.getTimMessage().getElemType()==V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM) {
                V2TIMCustomElem customElem = info.getTimMessage().getCustomElem();

                Logger.logInfo(info.getTimMessage().getCustomElem().toString()+"   自定义数据："+new String(customElem.getData()));


                // Stays null if parsing throws, so the null check below also covers malformed
                // JSON; the payload bytes become text through the platform default charset.
                CustomCommonMessage customCommonMessage=null;
                try {
                    customCommonMessage= JSON.parseObject(new String(customElem.getData()),CustomCommonMessage.class);
                } catch (Exception e) {
                    Logger.logError("invalid json: " + new String(customElem.getData())+" "+e.getMessage());
                }
                if (customCommonMessage==null){
                    Logger.logError("No Custom Data: " + new String(customElem.getData()));
                    return;
                }
                // A payload without im_type cannot be routed to any card, so it is logged and
                // dropped.
                if (customCommonMessage.im_type==null){
                    Logger.logError("Custom Data: " + new String(customElem.getData()));
                    return;
                }
                // Routes by im_type: a payload such as {"im_type":"2",...} binds a LiveCourseCard,
                // "1" a VideoCourseCard and "3" a TeacherCard, which is the only binder that also
                // receives the MessageInfo. CustomInputFragment sends "1" and "2" from its two
                // course pickers.
                if (customCommonMessage.im_type.equals("2")) {
                    LiveCourseCard.bind(parent,customCommonMessage, context);
                } else if (customCommonMessage.im_type.equals("1")) {
                    VideoCourseCard.bind(parent, customCommonMessage, context);
                } else if (customCommonMessage.im_type.equals("3")) {
                    TeacherCard.bind(parent, customCommonMessage, context,info);
                } else {
                    // Any other im_type is only logged, and parent is left without content.
                    Logger.logError("unsupported version: " + customCommonMessage);
                }
            }

        }
    }
}
