/*
 * Shows a paged list of system messages for the logged-in user, with pull-to-refresh and
 * load-more. loadPage requests one page of 10 items with the user's token. The callback replaces
 * or extends allItems and posts successWhat or errorWhat to handler, and handleMessage then
 * redraws through showList and ends the refresh animation. On error, handleMessage steps page
 * back, so the next load-more asks for the same page again. The right bar button opens
 * EditMessageActivity and is hidden for user type 1.
 */
package com.caldaria.benben.ui.message;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.mesage.MessageSystemRLAdapter;
import com.caldaria.benben.bean.message.MessageSystemBean;
import com.caldaria.benben.bean.message.MessageSystemItemBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageSystemActivity extends BaseThemeActivity {
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_blank_page)
    LinearLayout ll_blank_page;
    private MessageSystemRLAdapter mAdapter;
    /**
     * Only the latest page's data, replaced by each successful callback.
     */
    private List<MessageSystemItemBean> items = new ArrayList<>();
    /**
     * All pages loaded so far; cleared when page 1 arrives and compared with total before loading
     * more.
     */
    private List<MessageSystemItemBean> allItems = new ArrayList<>();
    /**
     * page is the last page requested; total comes from the latest response.
     */
    private int page,total;
    private Intent intent;
    /**
     * Codes posted by the request callback and matched in handleMessage.
     */
    private final int successWhat = 0x6a;
    private final int errorWhat = 0x6b;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_system;
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
        tv_bar_right.setVisibility(View.VISIBLE);
        tv_bar_right.setText("");
        // Users of type 1 can't reach the editor from this screen; every other type sees the
        // button.
        if (LoginCache.getInstance().getUserInfo().getUser_type() == 1){
            tv_bar_right.setVisibility(View.GONE);
        }else {
            tv_bar_right.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.iv_page_back,R.id.tv_bar_right})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.iv_page_back:
                MessageSystemActivity.this.finish();
                break;
            case R.id.tv_bar_right:
                intent = new Intent(activity, EditMessageActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // The first load shows the loading dialog; later loads rely on the pull animation.
        loadPage(1,true);
    }

    /**
     * 请求消息中心
     */
    private void loadPage(final int num, boolean isShowLoading) {
        // Set before the request, so both onLoadMore and the error rollback start from the page in
        // flight.
        page = num;
        if (isShowLoading) {
            showLoading("");
        }
        Map<String, String> body = new HashMap();
        body.put("page", String.valueOf(num));
        body.put("limit", String.valueOf(10));

        // Sent with the user's token and a fixed page size of 10.
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.MESSAGE_SYSTEM_LIST, body, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... url) {
                Logger.logInfo("" + response);
                MessageSystemBean messageSystemBean = JSON.parseObject(response, MessageSystemBean.class);
                if (messageSystemBean != null) {
                    items = messageSystemBean.getData();
                    total = messageSystemBean.getTotal();
                    // Page 1 replaces the accumulated list; every later page is appended to it.
                    if (num == 1) {
                        allItems.clear();
                    }
                    allItems.addAll(items);
                    handler.sendMsg(successWhat);
                } else {
                    // An unparseable response counts as an error, which rolls page back in
                    // handleMessage.
                    handler.sendMsg(errorWhat, "");
                }
            }

            @Override
            public void onError(int code, String message) {
                Logger.logInfo("" + code + "   " + message);
                handler.sendMsg(errorWhat,  message);
            }
        });
    }

    /**
     * Toggles between the blank page and the list. The adapter is created once with the context,
     * and later loads pass it the same list through setData.
     */
    private void showList(){
        if (allItems == null | allItems.size() <= 0){
            ll_blank_page.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            ll_blank_page.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (mAdapter == null) {
            mAdapter = new MessageSystemRLAdapter(context, allItems);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(allItems);
        }
    }

    private void finishRefresh(){
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case successWhat://消息中心
                dismissLoading();
                showList();
                break;
            case errorWhat:
                dismissLoading();
                // Undoes the increment from onLoadMore, so a retry asks for the same page. For
                // example, page 3 fails, page becomes 2, and the next load-more requests 3 again.
                // Page 1 is never lowered.
                if (page > 1) page--;
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
        }
        // Runs for every message code, so the pull animation always stops.
        finishRefresh();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh fetches page 1 without the dialog; the callback then drops the older
                // pages.
                loadPage(1,false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.logInfo(""+allItems.size()+""+total);
                // Loads more while fewer items are loaded than total. For example, 20 loaded of 25
                // requests page 3, while 25 of 25 stops the animation and shows a notice.
                if (allItems.size()<total){
                    page++;
                    loadPage(page, false);
                }else {
                    finishRefresh();
                    logMessage("");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending HTTP requests by tag when the screen is destroyed.
        HttpCacheClient.cancelByTag("");
    }

}
