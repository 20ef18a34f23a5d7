/*
 * Shows a one-to-one chat screen built on the Tencent IM ChatLayout and can send a custom message
 * when it opens. initView reads the "chatInfo" argument and hands it to the layout. It then styles
 * the title bar, asks the IM SDK for the peer's nickname and applies further layout customization.
 * setupViews sends a custom message when a "messageInfo" argument is present. Tapping the right
 * title fetches the user's profile from the backend; its callbacks post userLoadedWhat or
 * userLoadFailedWhat to the fragment handler, and handleMessage then dismisses the loading
 * indicator.
 */
package com.caldaria.benben.ui.chat_online;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.common.base.BaseFragment;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.chat_online.custom.ChatLayoutCustomizer;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天界面的实现类，主要的初始化操作在此
 */
public class ChatFragment extends BaseFragment {

    @BindView(R.id.chat_layout)
    ChatLayout mChatLayout;

    private ChatInfo chatInfo;

    private final int userLoadedWhat = 117;      //查询信息成功
    private final int userLoadFailedWhat = 119;  //查询失败

    private UserInfoBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_tui;
    }

    private void setupTitleBar(ChatLayout chattingLayout) {
        // Restyles the SDK's title bar in place: white back icon and text on the theme background,
        // right icon hidden, and right title cleared but still clickable.
        final TitleBarLayout titleBar = chattingLayout.getTitleBar();
        titleBar.setLeftIcon(R.drawable.arrow_white_back);
        titleBar.setBackgroundColor(ColorUtils.getColor(R.color.theme_bg_normal));
        final TextView middleTitle = titleBar.getMiddleTitle();
        middleTitle.setTextColor(ColorUtils.getColor(R.color.white));

        titleBar.getRightIcon().setVisibility(View.GONE);
        TextView rightTitle = titleBar.getRightTitle();
        rightTitle.setTextColor(ColorUtils.getColor(R.color.white));

        rightTitle.setText("");
        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestUserInfo();
            }
        });

        List<String> list = new ArrayList<>();
        // Requests exactly one user, the chat peer, so the reply is expected to hold a single
        // entry.
        list.add(chatInfo.getId());
        Logger.logInfo("" + chatInfo.getId());

        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // Any result other than exactly one entry leaves the middle title unchanged;
                // errors are only logged.
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() != 1) {
                    return;
                }
                V2TIMUserFullInfo userFullInfo = v2TIMUserFullInfos.get(0);
                middleTitle.setText(userFullInfo.getNickName());
            }

            @Override
            public void onError(int i, String s) {
                Logger.logInfo("loadUserProfile err code = " + i + ", desc = " + s);
            }
        });
    }

    @Override
    protected void setupViews() {
        // A custom message is sent only when "messageInfo" is non-empty; "extra" is optional and
        // selects the two-argument builder.
        String messageInfoString = getArguments().getString("messageInfo");
        String messageInfoExtra = getArguments().getString("extra");

        if (!TextUtils.isEmpty(messageInfoString)) {
            MessageInfo sendMessageInfo;
            if (!TextUtils.isEmpty(messageInfoExtra)) {
                sendMessageInfo = MessageInfoUtil.buildCustomMessage(messageInfoString, messageInfoExtra);
            } else {
                sendMessageInfo = MessageInfoUtil.buildCustomMessage(messageInfoString);
            }
            mChatLayout.sendMessage(sendMessageInfo, false);
        }

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Both codes come from requestUserInfo's network callbacks through the handler, so the
            // loading indicator is dismissed on the handler's thread.
            case userLoadedWhat: {
                dismissLoading();
                showLog("");
                break;
            }
            case userLoadFailedWhat: {
                dismissLoading();
                // A failure that carries a null message still dismisses loading but shows nothing.
                if (msg.obj != null) {
                    showLog((String) msg.obj);
                }
                break;
            }


        }
    }


    @Override
    protected void initView() {
        mChatLayout.initDefault();
        // Must be set before setupTitleBar runs, because that method reads chatInfo.getId().
        chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        mChatLayout.setChatInfo(chatInfo);

        setupTitleBar(mChatLayout);
        ChatLayoutCustomizer customizer = new ChatLayoutCustomizer(getActivity());
        customizer.customize(mChatLayout);

    }

    @Override
    protected void loadData() {

    }

    public void requestUserInfo() {
        showLoading("");
        // Falls back to the logged-in user from LoginCache only when no profile is held yet. After
        // a successful request the parsed response replaces it, and that response's id is used on
        // the next call.
        if (userInfo == null) {
            userInfo = LoginCache.getInstance().getUserInfo();
        }
        // With no logged-in user, loading is dismissed and no request is made, so neither handler
        // code is sent.
        if (userInfo == null) {
            dismissLoading();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("userId", userInfo.getId());

        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.endpointChatUserInfo, map, new ResultCallback() {
            @Override
            public void onSuccess(String data, String... message) {
                Logger.logInfo(data + "");
                // The response body is parsed into UserInfoBean and stored for later calls.
                userInfo = JSON.parseObject(data, UserInfoBean.class);
                handler.sendEmptyMessage(userLoadedWhat);
            }

            @Override
            public void onError(int code, String message) {
                Logger.logInfo(code + "   " + message);
                handler.sendMsg(userLoadFailedWhat, message);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is handled; the selected user's name card and id
        // are inserted into the input field.
        if (requestCode == 1 && resultCode == 3) {
            String user_id = data.getStringExtra("user_id_select");
            String user_name = data.getStringExtra("user_namecard_select");
            mChatLayout.getInputLayout().updateInputText(user_name, user_id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // exitChat runs only if the layout was bound; pending HTTP requests are then cancelled by
        // tag.
        if (mChatLayout != null) {
            mChatLayout.exitChat();
        }

        HttpCacheClient.cancelByTag("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message playback when the fragment leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the same "chatInfo" argument that initView used.
        chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        if (chatInfo == null) {
            return;
        }
    }
}
