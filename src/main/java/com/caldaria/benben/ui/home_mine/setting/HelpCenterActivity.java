/*
 * Shows a paged help-center list of question groups and opens a detail screen when a child
 * question in a group is tapped. initData loads page 1 with a loading dialog. Pull-to-refresh
 * reloads page 1, and load-more asks for the next page until dataList holds total items. The
 * network callbacks only update the fields and send loadSuccessWhat or loadFailWhat through
 * handler. handleMessage then rebuilds the list or steps the page counter back, and ends the
 * refresh animations in every case.
 */
package com.caldaria.benben.ui.home_mine.setting;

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
import com.caldaria.benben.adapter.home_mine.SettingHelpCenterRLAdapter;
import com.caldaria.benben.bean.home_mine.SettingHelpCenterBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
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
 * @Desc: 帮助中心
 */
public class HelpCenterActivity extends BaseThemeActivity {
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
    /**
     * Created on the first successful load and reused afterwards, so later loads only push the
     * grown list into it.
     */
    private SettingHelpCenterRLAdapter adapter;

    private SettingHelpCenterBean helpCenterBean;
    /**
     * dataList gathers every page fetched since the last page-1 load, and both the adapter and the
     * click handler index into it; newData holds only the latest page.
     */
    private List<SettingHelpCenterBean.DataBean> newData = new ArrayList<>();
    private List<SettingHelpCenterBean.DataBean> dataList = new ArrayList<>();
    /**
     * total is the item count the server reports; currentPage is the last page requested, set by
     * loadPage and stepped back on failure.
     */
    private int total, currentPage;
    /**
     * Message codes; only the fact that they differ matters, since handleMessage switches on them.
     */
    private final int loadSuccessWhat = 106;
    private final int loadFailWhat = 107;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initData() {
        // The true flag shows the loading dialog for the first load only; refresh and load-more
        // use the refresh layout's own indicator.
        loadPage(1, true);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                loadPage(1, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                Logger.logInfo(dataList.size() + "" + total);
                // With ten items per page and a total of 25, pages 1 to 3 give sizes 10, 20 and
                // 25; at 25 the check fails and load-more just ends.
                if (dataList.size() < total) {
                    currentPage++;
                    loadPage(currentPage, false);
                } else {
                    finishRefresh();
                    logMessage("");
                }
            }
        });
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * 加载分页
     */
    private void loadPage(final int page, boolean isLoading) {
        // Recorded before the request so that a failure handled in handleMessage steps back from
        // the page actually asked for.
        currentPage = page;
        if (isLoading) {
            showLoading("");
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Page size; the load-more check in initListener relies on each page holding up to this
        // many items.
        map.put("limit", String.valueOf(10));
        RequestHelper.getInstance().requestWithParams("", ApiUrls.HELP_CENTER_LIST, map, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... paramsList) {
                Logger.logInfo("" + result);
                // Parsing happens in the callback, and the views are touched only once the message
                // reaches handleMessage.
                helpCenterBean = JSON.parseObject(result, SettingHelpCenterBean.class);
                if (helpCenterBean != null) {
                    newData = helpCenterBean.getData();
                    total = helpCenterBean.getTotal();
                    // Page 1 means a first load or a refresh, so earlier pages are dropped instead
                    // of being appended twice.
                    if (page == 1)
                        dataList.clear();
                    dataList.addAll(newData);
                    handler.sendMsg(loadSuccessWhat);
                } else {
                    // A null parse result is handled the same way as a network error.
                    handler.sendMsg(loadFailWhat, "");
                }
            }

            @Override
            public void onError(int code, String message) {
                Logger.logInfo(code + "   " + message);
                handler.sendMsg(loadFailWhat, message);
            }
        });
    }

    private void showList() {
        // The blank page and the list swap visibility, so an empty result shows only the
        // placeholder.
        ll_blank_page.setVisibility(dataList == null | dataList.size() <= 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(dataList == null | dataList.size() <= 0 ? View.GONE : View.VISIBLE);
        if (adapter == null) {
            adapter = new SettingHelpCenterRLAdapter(dataList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(dataList);
        }
        // The listener is set again on every call and reads dataList when the click happens, so
        // the group and child positions match the latest items.
        adapter.setOnAdapterStateListener(new SettingHelpCenterRLAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItemClick(View view, int groupPosition, int childPosition) {
                Intent intent = new Intent(context, HelpCenterDetailActivity.class);
                intent.putExtra("title", dataList.get(groupPosition).getTitle());
                // The group title and the chosen child go to HelpCenterDetailActivity under the
                // keys it reads back, the child as a Serializable extra.
                intent.putExtra("children", dataList.get(groupPosition).getChildren().get(childPosition));
                startActivity(intent);
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation after 300 ms, whichever gesture started
     * the request; the null check covers a call after the views were released.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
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
        // Uses the same tag that loadPage passes to requestWithParams, so this screen's pending
        // requests are cancelled when it closes.
        HttpCacheClient.cancelByTag("");
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case loadSuccessWhat:
                dismissLoading();
                showList();
                break;
            case loadFailWhat:
                dismissLoading();
                // Undoes the increment from onLoadMore: if page 3 fails, currentPage goes back to
                // 2 and the next load-more asks for page 3 again, while page 1 is never stepped
                // lower.
                if (currentPage > 1) currentPage--;
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
        }
        // Runs for both codes, so the gesture indicator always stops.
        finishRefresh();
    }
}
