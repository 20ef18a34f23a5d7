/*
 * Lists one teacher's articles (type 4) in pages of ten inside a pull-to-refresh list, and lets
 * the user toggle a praise on any item. The teacher id comes from the fragment arguments. The
 * first load runs in onFirstVisible, and later loads come from pull-to-refresh and load-more.
 * Network callbacks only update fields and post a message code. handleMessage then dismisses the
 * loading dialog, stops the refresh animations, and either redraws the list or shows the error
 * text. newsList is the accumulated list shared with the adapter, and page is the last requested
 * page.
 */
package com.caldaria.benben.ui.home_classroom;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_index.IndexNewsRLAdapter;
import com.caldaria.benben.bean.home_index.IndexNewsItemBean;
import com.caldaria.benben.bean.home_news.NewsListBean;
import com.caldaria.benben.common.base.LazyVisibleFragment;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.common.log.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libviews.RecyclerView.DividerDecoration;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticlesWorksFragment extends LazyVisibleFragment {

    /**
     * pageData holds only the last page received, while newsList holds every page loaded since the
     * last refresh to page 1.
     */
    private List<IndexNewsItemBean> pageData = new ArrayList<>();
    private List<IndexNewsItemBean> newsList = new ArrayList<>();
    /**
     * This is the total reported by the server, which load-more compares with page.
     */
    private int total;
    private int page;
    private IndexNewsRLAdapter adapter;
    private String teacherId;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_blank_page)
    LinearLayout ll_blank_page;

    /**
     * These message codes must stay distinct from loadedMsg and errorMsg below, because
     * handleMessage switches on them.
     */
    private final int praiseMsg = 110;

    public ArticlesWorksFragment() {
    }

    /**
     * Sends a praise request for the item's aid. On success it posts the position, so
     * handleMessage can flip that one item locally instead of reloading the list.
     */
    private void praise(IndexNewsItemBean item, final int pos) {

        showLoading("");
        Map<String, String> map = new HashMap<String, String>();
        map.put("title_id", String.valueOf(item.getAid()));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.praiseUrl, map, new ResultCallback() {

            @Override
            public void onSuccess(String result, String... otherData) {
                Logger.logInfo("" + otherData[0]);

                // The position travels as a String and is parsed back with Integer.parseInt in
                // handleMessage.
                handler.sendMsg(praiseMsg, String.valueOf(pos));
            }

            @Override
            public void onError(int code, String eMsg) {
                Logger.logInfo("" + code + "   " + eMsg);
                handler.sendMsg(errorMsg, eMsg);
            }
        });

    }

    /**
     * Keeps the teacher id in the arguments bundle so it survives the fragment being re-created.
     * loadNews and onFirstVisible both read it back from there.
     */
    public static Fragment newInstance(String param_teacher_id) {
        Bundle args = new Bundle();
        args.putString("", param_teacher_id);
        Fragment fragment = new ArticlesWorksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests one page of ten. page is set before the request goes out, so load-more continues
     * from the page asked for last.
     */
    private void loadNews(final int pageNumber, boolean showDialog) {

        page = pageNumber;
        if (showDialog) {
            showLoading("");
        }
        Map map = new HashMap();
        map.put("page", String.valueOf(pageNumber));
        map.put("limit", String.valueOf(10));
        map.put("type", String.valueOf(4));
        // The teacher_id parameter is read from the arguments each time, not from the teacherId
        // field.
        map.put("teacher_id", getArguments().getString(""));

        // The request tag is built from teacherId, so onDestroy can cancel this request with the
        // same string.
        RequestHelper.getInstance().requestWithUserToken("" + teacherId, ApiUrls.newsListUrl, map, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... otherData) {
                Logger.logInfo("" + result);
                NewsListBean listData = JSON.parseObject(result, NewsListBean.class);
                if (listData != null) {
                    pageData = listData.getData();
                    total = listData.getTotal();
                    // Page 1 replaces the list and any other page appends to it. For example,
                    // loading pages 1 and 2 gives 20 items.
                    if (pageNumber == 1) {
                        newsList.clear();
                    }
                    newsList.addAll(pageData);
                    handler.sendMsg(loadedMsg);
                } else {
                    // A body that does not parse to a list still posts an error, so the loading
                    // dialog and refresh footer are stopped.
                    handler.sendMsg(errorMsg, "");
                }

            }

            @Override
            public void onError(int code, String eMsg) {

                Logger.logInfo("" + code + "   " + eMsg);
                handler.sendMsg(errorMsg, eMsg);

            }
        });

    }

    /**
     * Switches between the blank-page view and the list depending on whether any items are loaded.
     * It creates the adapter once and afterwards hands it the same list again.
     */
    private void refreshList() {

        if (newsList == null | newsList.size() <= 0) {
            ll_blank_page.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ll_blank_page.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (adapter == null) {
            adapter = new IndexNewsRLAdapter(newsList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(newsList);
        }
        // The listener is set on every refresh. A tap on a row is treated as a praise toggle for
        // that position.
        adapter.setOnAdapterStateListener(new IndexNewsRLAdapter.IndexNewsItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                praise(newsList.get(pos), pos);
            }
        });
    }

    /**
     * Stops both the refresh header and the load-more footer after 300 ms. The null check covers a
     * call made when the bound layout is absent.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }

    }

    private final int loadedMsg = 106;
    private final int errorMsg = 107;

    @Override
    protected void setupViews() {

    }

    @Override
    protected void loadData() {

        // Pull-to-refresh always restarts at page 1 without the dialog, which clears newsList when
        // the response arrives.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) { //刷新
                loadNews(1, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//加载更多

                Logger.logInfo(newsList.size() + "" + total);
                // Load-more asks for the next page only while page is below total. Otherwise it
                // just stops the footer and shows a message.
                if (page < total) {
                    // page is incremented here, and loadNews then assigns the same value again.
                    page++;
                    loadNews(page, false);
                } else {
                    finishRefresh();
                    showLog("");
                }
            }
        });

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Flips the praise state and count locally. For example, is_praise 1 with praise_num 5
            // becomes 0 and 4, and is_praise 0 with 5 becomes 1 and 6.
            case praiseMsg:
                dismissLoading();
                if (msg.obj != null) {
                    int pos = Integer.parseInt((String) msg.obj);
                    Integer isPraise = newsList.get(pos).getIs_praise();
                    Integer praiseNum = newsList.get(pos).getPraise_num();
                    if (isPraise == 1) {
                        isPraise = 0;
                        praiseNum -= 1;
                    } else {
                        isPraise = 1;
                        praiseNum += 1;
                    }
                    newsList.get(pos).setIs_praise(isPraise);
                    newsList.get(pos).setPraise_num(praiseNum);
                    refreshList();
                }
                break;
            // A successful page both stops the indicators and redraws the list, including the
            // blank-page check.
            case loadedMsg:
                dismissLoading();
                finishRefresh();
                refreshList();
                break;
            // Errors leave the current list in place. They only stop the dialog and indicators and
            // show any error text.
            case errorMsg:
                dismissLoading();
                if (msg.obj != null) {
                    showLog((String) msg.obj);
                }
                finishRefresh();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_articles_works;
    }

    @Override
    protected void initView() {

        // A vertical list with dividers, set up once the views are bound.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerDecoration(context, ColorUtils.dpToPx(16), 0, R.color.tran2_line_color, 1));
    }

    @Override
    protected void onFirstVisible() {
        // teacherId must be set before loadNews runs, because loadNews builds the request tag from
        // it.
        teacherId = getArguments().getString("");
        loadNews(1, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The first call cancels page loads tagged with the teacher id. The second uses the same
        // tag string as the praise and page-list requests built without the id.
        HttpCacheClient.cancelByTag("" + teacherId);
        HttpCacheClient.cancelByTag("");
    }
}
