/*
 * Shows a paged two-column grid of live classes with pull-to-refresh and load-more. loadPage
 * requests one page of 16 items and, in the callback, replaces or extends items before posting a
 * success or error code. handleMessage then updates the list or rolls the page counter back, and
 * ends the refresh animation in either case. The page field is shared by loadPage, onLoadMore and
 * handleMessage; it holds the page last requested, or after a failure the page before it.
 */
package com.caldaria.benben.ui.home_index;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_index.LiveClassRLAdapter;
import com.caldaria.benben.bean.home_classroom.LiveClassBean;
import com.caldaria.benben.bean.home_classroom.LiveClassItemBean;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.unicom.libcommon.util.StatusBarUtil;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播课 页面
 *
 */

public class LiveClassActivity extends BaseThemeActivity {

    @BindView(R.id.iv_status)
    View iv_status;
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_blank_page)
    LinearLayout ll_blank_page;

    private LiveClassRLAdapter adapter;
    /**
     * Holds only the last response's items; items is the accumulated list that the adapter shows.
     */
    private List<LiveClassItemBean> data = new ArrayList<>();
    private List<LiveClassItemBean> items = new ArrayList<>();
    /**
     * Page most recently requested; total is the item count reported by the server and decides
     * whether more pages exist.
     */
    private int page;
    private int total;

    private final int successCode = 106;
    private final int errorCode = 107;

    private void loadPage(final int pageNumber, boolean isRefresh) {
        page = pageNumber;
        // Only the first load shows the loading dialog; refresh and load-more rely on the refresh
        // layout's own indicator.
        if (isRefresh)
            showLoading("");
        Map<String, String> map = new HashMap<>();

        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(16));
        map.put("order", "create_time");

        RequestHelper.getInstance().requestWithParams("", ApiUrls.liveClassListUrl, map, new ResultCallback() {

            @Override
            public void onSuccess(String response, String... values) {
                Logger.logInfo("" + response);
                LiveClassBean indexBean = JSON.parseObject(response, LiveClassBean.class);
                if (indexBean != null){
                    data = indexBean.getData();
                    total = indexBean.getTotal();
                    // Page 1 replaces the list and any later page appends, so a pull-to-refresh
                    // discards pages loaded earlier.
                    if(pageNumber==1){
                        items.clear();
                    }
                    items.addAll(data);
                    handler.sendMsg(successCode);
                }else
                    handler.sendMsg(errorCode,"");
            }

            @Override
            public void onError(int statusCode, String msg) {
                Logger.logInfo(""+statusCode+"   "+msg);
                handler.sendMsg(errorCode, msg);
            }
        });
    }

    private void updateList() {
        // With no items the blank page is shown instead of the grid; the adapter is still created
        // or updated.
        if (items == null | items.size() <= 0) {
            ll_blank_page.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else{
            ll_blank_page.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new LiveClassRLAdapter(items);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            // Both indicators are ended, with a 300 ms delay, because this runs after either a
            // refresh or a load-more.
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }


    @Override
    protected int getLayoutId() {
        // The status bar is made transparent here, and the iv_status strip is then sized in
        // initView to fill the space behind it.
        StatusBarUtil.applyTransparentStatusBar(this);
        return R.layout.activity_live_class;
    }

    @Override
    protected void initView() {
        //固定高度
        ViewGroup.LayoutParams layoutParams = iv_status.getLayoutParams();
        // The height comes from the value stored under StatusBarHeight, so the strip matches the
        // area behind the transparent status bar.
        int statusBarHeight = SecuredPrefs.getInstance().getIntValue("StatusBarHeight");
        layoutParams.height = statusBarHeight;
        iv_status.setLayoutParams(layoutParams);
        iv_status.setBackgroundResource(R.color.interval_color);

        //设置ActionBar的颜色
        rl_common_action_bar.setBackgroundResource(R.color.interval_color);
        //设置ActionBar中间显示的文字
        tv_page_name.setText("");

        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initData() {
        loadPage(1,true);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadPage(1, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                Logger.logInfo(""+items.size()+""+total);
                // Example: total 40, after two pages items has 32, so page 3 is requested; after
                // it items has 40 and the next pull only ends the animation.
                if (items.size() < total) {
                    // page is raised before the call; if that request fails handleMessage lowers
                    // it again, so the next pull retries the same page.
                    loadPage(++page, false);
                } else {
                    finishRefresh();
                    logMessage("");
                }
            }
        });

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == errorCode) {
            dismissLoading();
            // Page 1 is never lowered, so a failed refresh keeps page at 1.
            if (page > 1) page--;
            if (msg.obj != null) {
                logMessage((String) msg.obj);
            }
        } else if (msg.what == successCode) {
            dismissLoading();
            updateList();
        }
        // Runs for every message, so the refresh or load-more indicator stops whether the request
        // succeeded or failed.
        finishRefresh();
    }

    @OnClick({R.id.iv_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with the empty string, which is the tag loadPage uses.
        HttpCacheClient.cancelByTag("");
    }
}
