/*
 * Shows the user's points and a paged, pull-to-refresh list of point records. initData builds a
 * one-element integralList whose header holds the score from the "userInfo" extra, shows it, and
 * requests page one. Each loaded page is accumulated in allItems, and handleMessage puts that list
 * into the header bean before refreshing the adapter. A failed load moves page back so the next
 * pull-up asks for the same page again.
 */
package com.caldaria.benben.ui.home_mine;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_mine.IntegralRLAdapter;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.integral.IntegralBean;
import com.caldaria.benben.bean.integral.IntegralItemBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *展示积分及积分明细的列表
 */
public class IntegralManagerActivity extends BaseThemeActivity {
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


    private int page;
    private int total;
    private List<IntegralItemBean> pageItems = new ArrayList<>();
    /**
     * Every record loaded since the last first-page load; it becomes the data of integralList's
     * only element.
     */
    private List<IntegralItemBean> allItems = new ArrayList<>();


    private UserInfoBean userInfo;
    /**
     * Holds the single bean built in initData; handleMessage reads index 0, so initData must run
     * before any page arrives.
     */
    private List<IntegralBean> integralList;
    private IntegralRLAdapter adapter;


    private final int msgLoaded = 106;
    private final int msgError = 107;

    /**
     * Requests page newPage with ten rows; a page-1 response clears allItems before appending,
     * while later pages append.
     */
    private void loadPage(int newPage,boolean isShow) {
        page = newPage;
        if (isShow) showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(newPage));
        params.put("limit", String.valueOf(10));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.integralList, params, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... params) {
                Logger.logInfo("" + result);
                IntegralBean responseObject = JSON.parseObject(result, IntegralBean.class);
                if (responseObject != null) {
                    pageItems = responseObject.getData();
                    total = responseObject.getTotal();
                    if(newPage==1){
                        allItems.clear();
                    }
                    allItems.addAll(pageItems);
                    handler.sendMsg(msgLoaded);
                } else {
                    // A response that parses to null is reported as an error with empty text.
                    handler.sendMsg(msgError, "");
                }
            }

            @Override
            public void onError(int errCode, String error) {
                Logger.logInfo("" + errCode + "   " + error);
                handler.sendMsg(msgError, error);
            }
        });
    }

    /**
     * Creates the adapter on the first call and afterwards only passes the list to setItems, so
     * the RecyclerView keeps one adapter.
     */
    private void setupList(List<IntegralBean> integralList) {
        if (adapter != null) {
            adapter.setItems(integralList);
            return;
        }
        adapter=new IntegralRLAdapter(integralList);
        recyclerView.setAdapter(adapter);
    }

    private void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case msgLoaded:
                dismissLoading();
                // The header bean keeps its score and receives the whole accumulated list, e.g. 20
                // records after pages 1 and 2.
                IntegralBean integralBean=integralList.get(0);
                integralBean.setData(allItems);
                setupList(integralList);
                break;
            case msgError:
                dismissLoading();
                // Undoes the increment from onLoadMore: if page 3 fails, page goes back to 2 and
                // the next pull-up requests 3 again; page 1 is never lowered.
                if (page > 1) page--;
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
        }
        finishRefreshing();
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Requires the "userInfo" extra; its score fills the header before any record loads.
        userInfo=(UserInfoBean) getIntent().getSerializableExtra("userInfo");
        integralList=new ArrayList<>();
        IntegralBean bean=new IntegralBean();
        bean.setIntegralNum(userInfo.getScore());
        List<IntegralItemBean> data=new ArrayList<>();
        bean.setData(data);
        integralList.add(bean);
        // Shows the header with an empty record list at once, before the first response.
        setupList(integralList);
        loadPage(1,true);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(1,false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.logInfo(allItems.size() + "" + total);
                // Compares loaded rows with total, e.g. total 25 with 20 rows requests page 3,
                // while 25 of 25 just stops the animation and shows a notice.
                if (allItems.size() < total) {
                    page = page + 1;
                    loadPage(page,false);
                } else {
                    finishRefreshing();
                    logMessage("");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_manager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending HttpCacheClient requests by tag when the screen is destroyed.
        HttpCacheClient.cancelByTag("");
    }

    @OnClick({R.id.iv_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
        }
    }
}
