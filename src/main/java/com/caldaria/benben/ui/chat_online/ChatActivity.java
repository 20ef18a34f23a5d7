package com.caldaria.benben.ui.chat_online;

import android.content.Intent;

import com.caldaria.benben.R;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.manager.MyApp;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 聊天: hosts {@link ChatFragment}; the intent's extras "chatInfo", "messageInfo" and "extra" become
 * its arguments under the same keys.
 */
public class ChatActivity extends BaseThemeActivity {

    /** Opens the chat with {@code chatInfo}; usable from any context (new task). */
    public static void startChat(ChatInfo chatInfo) {
        Intent intent = new Intent(MyApp.getAppContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getAppContext().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_layout, chatFragment).commit();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
