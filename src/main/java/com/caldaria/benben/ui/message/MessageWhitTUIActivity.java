package com.caldaria.benben.ui.message;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.message.MessageBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.caldaria.benben.ui.message.style.ConversationStyle;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageWhitTUIActivity extends BaseThemeActivity {
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;

    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.sc_root)
    NestedScrollView sc_root;

    @BindView(R.id.ll_message_system)
    LinearLayout ll_message_system;
    @BindView(R.id.ll_message_comment)
    LinearLayout ll_message_comment;
    @BindView(R.id.iv_type_system)
    ImageView iv_type_system;
    @BindView(R.id.tv_type_tip_system)
    TextView tv_type_tip_system;
    @BindView(R.id.tv_message_num_system)
    TextView tv_message_num_system;
    @BindView(R.id.iv_type_comment)
    ImageView iv_type_comment;
    @BindView(R.id.tv_type_tip_comment)
    TextView tv_type_tip_comment;
    @BindView(R.id.tv_message_num_comment)
    TextView tv_message_num_comment;

    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;


    private Intent intent;
    private MessageBean messageBean;

    private PopupWindow popWindow;
    private ListView popListView;
    private List<PopMenuAction> popActions = new ArrayList<>();
    private PopDialogAdapter popAdapter;

    private final int errorWhat=101;
    private final int successWhat=102;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_with_tui;
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
        tv_bar_right.setVisibility(View.VISIBLE);
        tv_bar_right.setText("");
        UserInfoBean userInfo= LoginCache.getInstance().getUserInfo();
        if (userInfo!=null&& userInfo.getUser_type().intValue()==1){
            tv_bar_right.setVisibility(View.GONE);
        }else {
            tv_bar_right.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        loadMessageCount(true);

        mConversationLayout.initDefault();
        //会话列表面板的样式
        ConversationStyle.applyStyle(mConversationLayout);
        // 设置点击事件
        mConversationLayout.getConversationList()
                .setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                        openChat(messageInfo);
                    }
                });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                showConversationMenu(view, position, messageInfo);
            }
        });
        hideTitleBar();
        initPopActions();

    }

    @Override
    protected void initListener() {

    }

    private void loadMessageCount(boolean isShow){
        HashMap<String,String> map=new HashMap<>();
        if (isShow){
            showLoading("");
        }
        RequestHelper.getInstance().requestWithUserToken("",ApiUrls.MESSAGE_COUNT,map, new ResultCallback() {
            @Override
            public void onSuccess(String data, String... arg) {
                Logger.logInfo(""+data);
                messageBean=JSON.parseObject(data,MessageBean.class);
                if (messageBean!=null){
                    handler.sendMsg(successWhat,arg[1]);
                }else{
                    handler.sendMsg(errorWhat,"");
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo(""+code+"    "+msg);
                handler.sendMsg(errorWhat,msg);
            }
        });

    }

    /**
     * 初始化PopMenu菜单Action
     */
    private void initPopActions() {
        List<PopMenuAction> list = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName(getResources().getString(R.string.chat_top));
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.setConversationTop(position,(ConversationInfo) data);
            }
        });
        list.add(action);

        PopMenuAction action2 = new PopMenuAction();
        action2.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position,(ConversationInfo) data);
            }
        });
        action2.setActionName(getResources().getString(R.string.chat_delete));
        list.add(action2);

        popActions.clear();
        popActions.addAll(list);
    }

    /**
     * 隐藏Title，用自定义的Bar
     */
    private void hideTitleBar() {
        mConversationLayout.getTitleBar().setVisibility(View.GONE);
    }


    private void showPopMenu(final int position, final ConversationInfo conversationInfo, float x, float y){
        if (popActions == null || popActions.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_menu_layout, null);
        popListView = popView.findViewById(R.id.pop_menu_list);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                PopMenuAction action = popActions.get(pos);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversationInfo);
                }
                popWindow.dismiss();
            }
        });

        for(int i = 0; i < popActions.size(); ++i) {
            PopMenuAction popAction = popActions.get(i);
            if (conversationInfo.isTop()) {
                if (popAction.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    popAction.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (popAction.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    popAction.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        PopDialogAdapter adapter = new PopDialogAdapter();
        popAdapter=adapter;
        popListView.setAdapter(adapter);
        adapter.setDataSource(popActions);

        popWindow = PopWindowUtil.popupWindow(popView, mConversationLayout, (int) x, (int) y);
        mConversationLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        },10000);
    }


    private void updateBadges(){
        if (messageBean!=null){
            if (messageBean.getSystem_num()>0){
                tv_message_num_system.setVisibility(View.VISIBLE);
                if (messageBean.getSystem_num()>99){
                    tv_message_num_system.setText("99+");
                }else{
                    tv_message_num_system.setText(String.valueOf(messageBean.getSystem_num()));
                }
            }else{
                tv_message_num_system.setVisibility(View.GONE);
            }
            if (messageBean.getComment_num()>0){
                tv_message_num_comment.setVisibility(View.VISIBLE);
                if (messageBean.getComment_num()>99){
                    tv_message_num_comment.setText("99+");
                }else{
                    tv_message_num_comment.setText(String.valueOf(messageBean.getComment_num()));
                }
            }else{
                tv_message_num_comment.setVisibility(View.GONE);
            }
        }
    }

    private void openChat(ConversationInfo conversationInfo){
        ChatInfo chatInfo = new ChatInfo();
        // 2: group chat, 1: single chat
        chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(MessageWhitTUIActivity.this, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 会话点长按事件
     */
    private void showConversationMenu(View view, int position, ConversationInfo messageInfo){
        Logger.logInfo(view.getX()+"   "+view.getY()+"   "+view.getHeight()/2+"   "+ll_message.getHeight());
        showPopMenu(position, messageInfo, view.getX(),ll_message.getHeight()+ view.getY()+view.getHeight()/2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpCacheClient.cancelByTag("");
    }

    @OnClick({R.id.iv_page_back, R.id.ll_message_system,R.id.ll_message_comment,R.id.tv_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.ll_message_system:
                intent=new Intent(activity, MessageSystemActivity.class);
                startActivity(intent);
                if (messageBean!=null){
                    messageBean.setSystem_num(0);
                }
                updateBadges();
                break;
            case R.id.ll_message_comment:
                intent=new Intent(activity, MessageCommentActivity.class);
                startActivity(intent);
                if (messageBean!=null){
                    messageBean.setComment_num(0);
                }
                updateBadges();
                break;
            case R.id.tv_bar_right:
                intent=new Intent(activity, EditMessageActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case errorWhat:
                dismissLoading();
                if (msg.obj!=null){
                    logMessage( (String) msg.obj);
                }
                break;
            case successWhat:
                dismissLoading();
                updateBadges();
                break;



        }
    }


}
