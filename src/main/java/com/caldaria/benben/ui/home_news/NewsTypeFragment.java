/*
 * Shows one news category as a paged, pull-to-refresh list, lets the user like or unlike an item,
 * and offers advisers a button that opens a chat. Page requests go through RequestHelper, tagged
 * with the category id. Their callbacks only update the lists and post handler messages, and
 * handleMessage then ends the refresh animations and redraws the list through refreshList. A login
 * listener and an EventBus event re-check the button or reload the list, and onDestroy removes the
 * listener and cancels the tagged requests.
 */
package com.caldaria.benben.ui.home_news;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_index.IndexNewsRLAdapter;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_index.IndexNewsItemBean;
import com.caldaria.benben.bean.home_news.NewsListBean;
import com.caldaria.benben.common.base.LazyFragment;
import com.caldaria.benben.lifecycleObserver.EventBusObserver;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.RecyclerView.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻资讯的分类
 */
public class NewsTypeFragment extends LazyFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Floating button that opens a chat; it is visible only for a logged-in user whose user_type
     * and is_adviser are both 1.
     */
    @BindView(R.id.fabt)
    FloatingActionButton bt_float;

    /**
     * Placeholder shown instead of the list when newsList is empty.
     */
    @BindView(R.id.ll_blank_page)
    LinearLayout ll_blank_page;

    /**
     * dataList holds only the items of the last response page; newsList accumulates every loaded
     * page and is what the adapter shows.
     */
    private List<IndexNewsItemBean> dataList = new ArrayList<>();
    private List<IndexNewsItemBean> newsList = new ArrayList<>();

    private String categoryId;
    /**
     * Last page number requested by loadNews; onLoadMore compares it with total before asking for
     * another page.
     */
    private int page;
    /**
     * The total value from the last successful response.
     */
    private int total;

    private IndexNewsRLAdapter adapter;

    private ChatInfo chatInfo;
    private UserInfoBean userInfo;

    public NewsTypeFragment() {
    }

    /**
     * Stores the category id in the arguments bundle so it survives fragment recreation; initView
     * and lazyInit read it back with the same key.
     */
    public static Fragment newInstance(String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("", categoryId);
        Fragment mineFragment = new NewsTypeFragment();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    protected void initView() {
        // The lifecycle observer ties this fragment to the default EventBus, which onEvent needs
        // in order to receive events.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        categoryId = getArguments().getString("");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerDecoration(context, ColorUtils.dpToPx(16), 0, R.color.tran2_line_color, 1));
        userInfo = LoginCache.getInstance().getUserInfo();
        // Same adviser check as the login listener in loadData, so the button is right before any
        // login change arrives.
        if (userInfo != null && userInfo.getUser_type() == 1 && userInfo.getIs_adviser() == 1)
            bt_float.setVisibility(View.VISIBLE);
        else
            bt_float.setVisibility(View.GONE);

    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void lazyInit() {
        categoryId = getArguments().getString("");
        loadNews(1, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_type;
    }

    /**
     * 加载新闻资讯
     */
    private void loadNews(int pg, boolean showload) {
        // Recorded before the request is sent, so onLoadMore counts from the page just asked for
        // even if that request fails.
        this.page = pg;
        if (showload) showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pg));
        map.put("limit", String.valueOf(10));
        map.put("type", String.valueOf(1));
        map.put("keyword", "");
        // Each request asks for 10 items of type 1 in this fragment's category.
        map.put("category_id", categoryId);
        map.put("order", "");
        map.put("teacher_id", "");
        // The category id is used as the request tag so onDestroy can cancel it with
        // HttpCacheClient.cancelByTag.
        RequestHelper.getInstance().requestWithUserToken("" + categoryId, ApiUrls.NEWS_LIST, map, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... obj) {
                Logger.logInfo("" + response);
                NewsListBean data = JSON.parseObject(response, NewsListBean.class);
                if (data != null) {
                    dataList = data.getData();
                    total = data.getTotal();
                    // Page 1 (first load, pull-to-refresh or event 121) replaces the list and
                    // later pages append, so after pages 1 and 2 with 10 items each, newsList
                    // holds 20.
                    if (pg == 1)
                        newsList.clear();
                    newsList.addAll(dataList);
                    // View work is left to handleMessage; the callback only changes data and sends
                    // a message.
                    handler.sendEmptyMessage(loadSuccessMessage);
                } else
                    handler.sendMsg(loadErrorMessage, "");
            }

            @Override
            public void onError(int error, String msg) {
                Logger.logInfo("" + error + "   " + msg);
                handler.sendMsg(loadErrorMessage, msg);
            }
        });
    }

    private void refreshList() {
        // Picks between the blank page and the list depending on whether newsList has items.
        boolean isEmpty = (newsList == null) | (newsList.size() > 0 ? false : true);
        if (isEmpty) {
            ll_blank_page.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ll_blank_page.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter is created on the first result only; later calls hand it the same newsList
        // through setItems.
        if (adapter == null) {
            adapter = new IndexNewsRLAdapter(newsList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(newsList);
        }
        // Set again on every refresh; a click on an item sends a praise request for that position.
        adapter.setOnAdapterStateListener(new IndexNewsRLAdapter.IndexNewsItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                praise(newsList.get(position), position);
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation, since either may be running; the null
     * check covers calls made after the views are unbound.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            // 延迟300毫秒结束刷新和加载
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The key must match the one built in loadData from the class simple name plus the
        // category id, so the same listener is removed.
        LoginCache.getInstance().removeListener(this.getClass().getSimpleName() + categoryId);
        HttpCacheClient.cancelByTag("" + categoryId);
        HttpCacheClient.cancelByTag("");


    }

    @Override
    protected void loadData() {
        // Re-runs the adviser check on each login change; bt_float is null-checked because the
        // callback may fire after the views are unbound.
        LoginCache.getInstance().registerListener(this.getClass().getSimpleName() + categoryId, new LoginCache.LoginStateListener() {
            @Override
            public void onLoginStateChanged(boolean isLogin) {
                Logger.logInfo("");
                userInfo = LoginCache.getInstance().getUserInfo();
                if (userInfo != null && userInfo.getUser_type() == 1 && userInfo.getIs_adviser() == 1) {
                    if (bt_float != null)
                        bt_float.setVisibility(View.VISIBLE);
                } else if (bt_float != null)
                    bt_float.setVisibility(View.GONE);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadNews(1, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.logInfo("" + newsList.size() + "" + total);
                // Loads the next page only while page is below total; otherwise it stops the
                // load-more animation and calls showLog.
                if (page < total) {
                    page++;
                    loadNews(page, false);
                } else {
                    finishRefresh();
                    showLog("");
                }
            }
        });
    }

    private void praise(IndexNewsItemBean itemBean, final int position) {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        // The server identifies the item by its aid.
        map.put("title_id", String.valueOf(itemBean.getAid()));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.NEWS_PRAISE, map, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... obj) {
                Logger.logInfo("" + obj[0]);
                // The position travels as a string in msg.obj and is parsed back to an index in
                // handleMessage.
                handler.sendMsg(praiseMessage, String.valueOf(position));
            }

            @Override
            public void onError(int error, String msg) {
                Logger.logInfo("" + error + "   " + msg);
                // Failures reuse loadErrorMessage, which dismisses the loading dialog and shows
                // msg.
                handler.sendMsg(loadErrorMessage, msg);
            }
        });
    }

    /**
     * Message ids praiseMessage 110, loadSuccessMessage 106 and loadErrorMessage 107 must stay
     * distinct for the switch in handleMessage.
     */
    private final int praiseMessage = 110;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int index = 0;
        switch (msg.what) {
            case loadSuccessMessage: {
                dismissLoading();
                finishRefresh();
                refreshList();
            }
            break;
            case praiseMessage: {
                dismissLoading();
                if (msg.obj == null) return;
                index = Integer.parseInt((String) msg.obj);
                // Toggles the item locally after a successful request: is_praise 1 with praise_num
                // 5 becomes 0 and 4, and any other is_praise value becomes 1 with praise_num + 1.
                Integer isPraise = newsList.get(index).getIs_praise();
                Integer num = newsList.get(index).getPraise_num();
                Integer newIsPraise, newPraiseNum;
                if (isPraise == 1) {
                    newIsPraise = 0;
                    newPraiseNum = num - 1;
                } else {
                    newIsPraise = 1;
                    newPraiseNum = num + 1;
                }
                newsList.get(index).setIs_praise(newIsPraise);
                newsList.get(index).setPraise_num(newPraiseNum);
                refreshList();
            }
            break;
            case loadErrorMessage: {
                dismissLoading();
                if (msg.obj != null)
                    showLog((String) msg.obj);
                finishRefresh();
            }
            break;
        }

    }

    private final int loadSuccessMessage = 106;
    private final int loadErrorMessage = 107;

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBusBean event) {
        // Event id 121 reloads the list from page 1 without the loading dialog.
        if (event.getId() == 121)
            loadNews(1, false);
    }

    @OnClick({R.id.fabt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabt: {
                chatInfo = new ChatInfo();
                chatInfo.setType(1);
                // Opens a chat of type 1 with the logged-in user's customer_user_id; the button is
                // only visible when user info is present.
                chatInfo.setId(LoginCache.getInstance().getUserInfo().getCustomer_user_id());
                ChatActivity.startChat(chatInfo);
            }
            break;
        }
    }

}
