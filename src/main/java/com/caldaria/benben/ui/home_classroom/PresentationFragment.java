/*
 * Shows a two-column, pull-to-refresh grid of teacher courses, loaded ten at a time.
 * onFirstVisible copies the id argument into category and loads page 1 with a loading dialog. A
 * refresh reloads page 1, and load-more asks for the next page while page is below total. Request
 * callbacks only change page data and post successWhat or errorWhat. handleMessage then updates
 * the views and stops the refresh indicator.
 */
package com.caldaria.benben.ui.home_classroom;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_classroom.TeacherCourseListRLAdapter;
import com.caldaria.benben.bean.home_classroom.TeacherCourseListBean;
import com.caldaria.benben.common.base.LazyVisibleFragment;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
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

/**
 * 教师课堂
 */
public class PresentationFragment extends LazyVisibleFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_blank_page)
    LinearLayout ll_blank_page;

    /**
     * Message codes posted by the request callbacks and matched in handleMessage; their values
     * only need to differ from each other.
     */
    private final int successWhat = 106;
    private final int errorWhat = 107;
    private TeacherCourseListRLAdapter adapter;
    /**
     * pageData holds only the last page fetched; dataList gathers every page since the last page-1
     * load and is the list the adapter shows.
     */
    private List<TeacherCourseListBean.DataBean> pageData = new ArrayList<>();
    private List<TeacherCourseListBean.DataBean> dataList = new ArrayList<>();
    /**
     * page is the last page requested; total is the server's reported value that onLoadMore
     * compares page against.
     */
    private int page, total;
    private String category;

    public PresentationFragment() {
    }

    /**
     * Stores the id in the arguments; loadPage sends it as a request parameter and onFirstVisible
     * copies it into category.
     */
    public static Fragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("", id);
        Fragment fragment = new PresentationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * page is set before the request, so onLoadMore counts from the page already asked for even
     * while it is still loading.
     */
    private void loadPage(int temPage, boolean showLoading) {
        page = temPage;
        if (showLoading) {
            showLoading("");
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(10));
        map.put("", getArguments().getString(""));

        RequestHelper.getInstance().requestWithUserToken("" + category, ApiUrls.teacherCourseListUrl, map, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... params) {
                Logger.logInfo("" + response);
                TeacherCourseListBean result = JSON.parseObject(response, TeacherCourseListBean.class);
                if (result != null) {
                    pageData = result.getData();
                    total = result.getTotal();
                    // Page 1 replaces the list so a refresh does not duplicate items; later pages
                    // are appended, e.g. 10 items plus 10 from page 2 gives 20.
                    if (temPage == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(pageData);
                    handler.sendMsg(successWhat);
                } else {
                    handler.sendMsg(errorWhat, "");
                }
            }


            @Override
            public void onError(int responseCode, String errorMsg) {
                Logger.logInfo("" + responseCode + "   " + errorMsg);
                handler.sendMsg(errorWhat, errorMsg);
            }
        });
    }

    /**
     * Shows the blank page when dataList is empty and the grid otherwise, then creates the adapter
     * once or hands the existing one the list again.
     */
    private void updateList() {
        boolean empty = dataList == null | dataList.size() > 0 ? false : true;
        if (empty) {
            ll_blank_page.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ll_blank_page.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new TeacherCourseListRLAdapter(dataList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(dataList);
        }
        // The click handler reads dataList at the clicked position, so the adapter must show
        // exactly that list.
        adapter.setOnAdapterStateListener(new TeacherCourseListRLAdapter.TeacherCourseItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, TeacherCourseDetailActivity.class);
                intent.putExtra("", String.valueOf(dataList.get(position).getAid()));
                startActivity(intent);
            }
        });
    }

    /**
     * Stops both the refresh and load-more animations after 300 ms, whichever is running; the null
     * check covers calls after the views are unbound.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    @Override
    protected void loadData() {
        // Only registers the listeners; the first page is loaded by onFirstVisible.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(1, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.logInfo("" + dataList.size() + "" + total);
                // With page 2 and total 5, page becomes 3 and page 3 is requested; once page
                // reaches total, the spinner stops and no request is sent.
                if (page < total) {
                    page++;
                    loadPage(page, false);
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
        // Both codes dismiss the loading dialog; an error keeps the current items and shows the
        // message only if one came.
        if (msg.what == successWhat) {
            dismissLoading();
            updateList();
        } else if (msg.what == errorWhat) {
            dismissLoading();
            if (msg.obj != null) {
                showLog((String) msg.obj);
            }
        }
        // Runs for every message, so the indicator stops after errors too.
        finishRefresh();
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragent_presentation;
    }



    @Override
    protected void onFirstVisible() {
        category = getArguments().getString("");
        loadPage(1, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpCacheClient.cancelByTag("");
    }
}
