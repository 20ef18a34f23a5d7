/*
 * Loads a list of service contacts from the server when the screen opens and shows them in a
 * vertical list. Tapping the first row passes its username to AppUtils.dial, and tapping any other
 * row copies that value to the clipboard. The network callback parses the JSON into contactList
 * and then posts successCode or errorCode to the base class handler. handleMessage hides the
 * loading indicator and either builds the adapter or shows the error. The button that opens the
 * adviser change form is shown only to logged-in users whose type and adviser flag are both 1.
 */
package com.caldaria.benben.ui.home_mine.contact_service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_mine.ContactServiceRLAdapter;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_mine.ContactServiceBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libcommon.util.AppUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactServiceActivity extends BaseThemeActivity {

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;

    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_change_adviser)
    Button btn_change_adviser;

    /**
     * Written by the network callback and read by showContacts and the row click listener. It
     * stays null until a response is parsed.
     */
    private List<ContactServiceBean> contactList;

    private final int successCode=104;
    private final int errorCode=105;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_service;
    }

    @Override
    protected void initData() {
        loadContacts();
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
    }

    @Override
    protected void initListener() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Missing user info, or any other type or flag value, hides the button. For example,
        // user_type 1 with is_adviser 0 gives GONE.
        UserInfoBean userInfoBean= LoginCache.getInstance().getUserInfo();
        if (userInfoBean!=null && userInfoBean.getUser_type()==1 && userInfoBean.getIs_adviser()==1){
            btn_change_adviser.setVisibility(View.VISIBLE);
        }else {
            btn_change_adviser.setVisibility(View.GONE);
        }
    }

    private void loadContacts(){
        showLoading("");
        Map<String, String> params = new HashMap<>();

        // Sends an empty parameter map.
        RequestHelper.getInstance().requestWithParams("", ApiUrls.contactServiceUrl, params, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... extendsParam) {
                Logger.logInfo(""+response);

                // Parsed before the message is posted, so contactList is ready when handleMessage
                // calls showContacts.
                contactList= JSON.parseArray(response,ContactServiceBean.class);
                handler.sendMsg(successCode);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo(""+code+"   "+msg);
                handler.sendMsg(errorCode,msg);
            }
        });
    }

    private void showContacts(){
        // If parsing gave null, no adapter is set and the list stays empty. Each successful load
        // creates a new adapter.
        if (contactList==null){
            return;
        }
        ContactServiceRLAdapter contactServiceRLAdapter=new ContactServiceRLAdapter(contactList);
        recyclerView.setAdapter(contactServiceRLAdapter);
        // childPosition is used directly as an index into contactList, so the adapter's rows must
        // follow the order of the list passed to it.
        contactServiceRLAdapter.setOnAdapterStateListener(new ContactServiceRLAdapter.OnContactClickListener() {
            @Override
            public void onItemClick(View itemView, int childPosition) {
                //第0项点击就拨打，其余点击就复制到粘贴板
                if (childPosition==0){
                    AppUtils.dial(context,contactList.get(childPosition).getUsername());
                }else {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the row's username as plain text under a fixed label, then confirms
                    // through logMessage.
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", contactList.get(childPosition).getUsername()));
                    logMessage("已复制到粘贴板");
                }
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case successCode:
                dismissLoading();
                showContacts();
                break;
            case errorCode:
                dismissLoading();
                if (msg.obj!=null){
                    // The server's error text is shown only when the callback supplied one.
                    logMessage((String) msg.obj);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests that use the same tag as loadContacts, so a late reply is
        // not processed after the screen is destroyed.
        HttpCacheClient.cancelByTag("");
    }

    @OnClick({R.id.iv_page_back, R.id.btn_change_adviser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.btn_change_adviser:
                // Opens the adviser change form without extras and leaves this screen on the back
                // stack.
                startActivity(new Intent(context, AdviserChangeApplyActivity.class));
                break;
        }
    }
}
