/*
 * Shows one status-filtered, paged list of the user's tasks inside the task pager. lazyInit reads
 * the status and loads page 1. Network callbacks come back through the handler into handleMessage,
 * which dismisses the loading indicator and either redraws the list or shows the error.
 * Pull-to-refresh reloads page 1 and load-more asks for the next page. Tapping an item either asks
 * to start the task or opens voucher upload, and a started task triggers an EventBus post and a
 * reload.
 */
package com.caldaria.benben.ui.home_mine.mytask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_mine.TaskListRLAdapter;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.home_mine.MyTaskListBean;
import com.caldaria.benben.bean.home_mine.TaskItemBean;
import com.caldaria.benben.common.base.LazyFragment;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.lifecycleObserver.EventBusObserver;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.dialog.ConfirmDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的任务
 */
public class MyTaskFragment extends LazyFragment {

    @BindView(R.id.ll_blank_page)
    LinearLayout ll_blank_page;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Comes from the "status" argument and serves as the list filter, as the list request's tag
     * and in the event checks.
     */
    private int status;
    /**
     * total is taken from each list response, and page is the last page number requested, which
     * load-more compares with total.
     */
    private int total, page;
    private List<TaskItemBean> pageItems = new ArrayList<>();
    /**
     * Builds up every loaded page and is the list the adapter shows, so it is changed only inside
     * the posted runnable.
     */
    private List<TaskItemBean> taskItems = new ArrayList<>();
    private TaskListRLAdapter adapter;

    /**
     * These message codes are handled in handleMessage, which sorts results from the network
     * callbacks into success, failure and start-then-reload.
     */
    private final int msgSuccess = 106, msgFailure = 107, msgRefresh = 108;

    public MyTaskFragment() {
    }

    /**
     * The null check covers calls that arrive after the views are unbound, and both animations are
     * ended because either gesture may be the one in progress.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    /**
     * A success does not update the list directly; it sends msgRefresh, whose handling announces
     * the change and reloads page 1.
     */
    private void startTask(Integer task_id) {
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("", String.valueOf(task_id));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.startTask, params, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... more) {
                Logger.logInfo("" + result);
                handler.sendMsg(msgRefresh);
            }

            @Override
            public void onError(int code, String error) {
                Logger.logInfo("" + code + "   " + error);
                handler.sendMsg(msgFailure, error);
            }
        });

    }

    /**
     * The type is stored in the arguments under "status" and read back in lazyInit, so fragment
     * arguments carry it across recreation.
     */
    public static MyTaskFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", type);
        MyTaskFragment fragment = new MyTaskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets page before the request, asks for 10 items of this status, and on success replaces the
     * list when p is 1 and appends otherwise. Example: a refresh with p=1 clears the list and
     * fills it with the first 10 items, then load-more with p=2 adds up to 10 more after them.
     */
    private void loadTasks(int p, boolean isShowProgress) {
        page = p;
        if (isShowProgress) showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(10));
        params.put("status", String.valueOf(status));
        RequestHelper.getInstance().requestWithUserToken("" + status, ApiUrls.myTaskList, params, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... more) {
                Logger.logInfo("" + result);
                MyTaskListBean taskListBean = JSON.parseObject(result, MyTaskListBean.class);
                if (taskListBean != null) {
                    handler.post(() -> {//列表由适配器共用，只在主线程改
                        pageItems = taskListBean.getData();
                        total = taskListBean.getTotal();
                        if (p == 1) taskItems.clear();
                        taskItems.addAll(pageItems);
                        // Calls handleMessage directly inside the same runnable, so the redraw
                        // follows the list change with no other message in between.
                        handleMessage(handler.obtainMessage(msgSuccess));
                    });
                } else handler.sendMsg(msgFailure, "");
            }

            @Override
            public void onError(int code, String error) {
                Logger.logInfo("" + code + "   " + error);
                handler.sendMsg(msgFailure, error);
            }
        });
    }

    /**
     * Starts the task only on confirm, using the id it was given, while cancel leaves everything
     * unchanged.
     */
    private void showStartDialog(Integer task_we_id) {
        ConfirmDialog mDialog = new ConfirmDialog(context, "", "", "");
        mDialog.setOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                startTask(task_we_id);
            }

            @Override
            public void onCancel() {

            }
        });
        mDialog.show();
    }

    private void refreshList() {
        // The blank placeholder shows when there are no items, and the list shows otherwise.
        boolean isEmpty = taskItems == null | taskItems.size() > 0 ? false : true;
        if (isEmpty) {
            ll_blank_page.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ll_blank_page.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter is created once over taskItems and later given the list again through
        // setItems.
        if (adapter == null) {
            adapter = new TaskListRLAdapter(taskItems);
            recyclerView.setAdapter(adapter);
        } else adapter.setItems(taskItems);
        // The listener is set again on every redraw, and it reads taskItems at click time, so
        // positions match the current list. Status 1 opens the start dialog, status 2 opens
        // voucher upload with the item as an extra, and any other status does nothing.
        adapter.setOnAdapterStateListener(new TaskListRLAdapter.OnAdapterStateListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (taskItems.get(position).getStatus() == 1) {
                    showStartDialog(taskItems.get(position).getAid());
                } else if (taskItems.get(position).getStatus() == 2) {
                    Intent intent = new Intent(context, TaskUploadVoucherActivity.class);
                    intent.putExtra("taskBean", taskItems.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void setupViews() {
        // Passes this fragment and the default bus to a lifecycle observer, and onEvent depends on
        // that registration to receive posts.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
    }

    @Override
    protected void loadData() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads page 1 without the full-screen loading indicator, and the pull
                // animation shows progress instead.
                loadTasks(1, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.logInfo("" + taskItems.size() + "" + total);
                // Asks for the next page only while page is below total. Example: with page 1 and
                // total 3, page becomes 2 and page 2 is loaded. Once page reaches total, the
                // animation is ended and no request is made.
                if (page < total) {
                    page++;
                    loadTasks(page, false);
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
            case msgSuccess:
                dismissLoading();
                refreshList();
                break;
            case msgFailure:
                dismissLoading();
                if (msg.obj != null) showLog((String) msg.obj);
                break;
            case msgRefresh:
                dismissLoading();
                // Posts event id 135 to every subscriber, including the other pages, and then
                // reloads page 1 of this list with the loading indicator.
                EventBus.getDefault().post(new EventBusBean("", 135));
                loadTasks(1, true);
                break;
        }
        // Runs after every message, including failures, so the pull or load-more animation never
        // stays on screen.
        finishRefresh();
    }

    @Override
    protected void initView() {
        // A vertical linear layout lists the tasks top to bottom, and the adapter is attached
        // later in refreshList.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void lazyInit() {
        // Reading status here, rather than when the fragment is created, keeps it next to the
        // first load, and newInstance guarantees the arguments exist.
        status = getArguments().getInt("status");
        loadTasks(1, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the list request, tagged with the status, and the start request, tagged the way
        // startTask tags it, so their callbacks do not reach a destroyed fragment.
        HttpCacheClient.cancelByTag("" + status);
        HttpCacheClient.cancelByTag("");
    }

    /**
     * POSTING runs this handler on whatever thread posts the event, which is safe here because
     * loadTasks only starts a request and changes the list later through the handler.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBusBean event) {
        switch (event.getId()) {
            case 135:
                // Event 135 reloads this page only when its status is 6.
                if (status == 6) loadTasks(1, true);
                break;
            case 136:
                // Event 136 reloads pages whose status is 0, 2 or 3.
                if (status == 0 || status == 2 || status == 3)
                    loadTasks(1, true);
                break;
        }
    }
}
