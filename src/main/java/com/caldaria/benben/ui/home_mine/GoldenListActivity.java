/*
 * Shows a pull-to-refresh, paged list of tasks that can be taken and lets the user accept one.
 * loadPage fetches a page, adds its rows to goldenItems and posts a message. handleMessage then
 * redraws through refreshAdapter or reports the error, and after every message it stops the
 * refresh and load-more animations. Tapping a row opens a quantity dialog whose confirmation calls
 * acceptTask, and a successful accept shows a dialog leading to MyTaskActivity and reloads page
 * one. page, total and goldenItems are shared by the network callbacks, the refresh listener and
 * the click handler.
 */
package com.caldaria.benben.ui.home_mine;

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
import com.caldaria.benben.adapter.home_mine.GoldenListRLAdapter;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.home_mine.GlodenListBean;
import com.caldaria.benben.bean.home_mine.GoldenItemBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.lifecycleObserver.EventBusObserver;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.dialog.ConfirmDialog;
import com.caldaria.benben.ui.dialog.TwoChoiceAddDialog;
import com.caldaria.benben.ui.home_mine.mytask.MyTaskActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 *可接单的任务列表
 */
public class GoldenListActivity extends BaseThemeActivity {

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
     * Created on the first refreshAdapter call and reused afterwards, so it stays null until the
     * first page has arrived.
     */
    private GoldenListRLAdapter adapter;

    /**
     * Last page number requested; loadPage sets it before sending, so it already holds the new
     * number even if that request then fails.
     */
    private int page;
    /**
     * Taken from the last response and compared against page in onLoadMore to decide whether
     * another page is requested.
     */
    private int total;
    private List<GoldenItemBean> pageItems = new ArrayList<>();
    /**
     * The list behind the adapter; pageItems only holds the newest page's rows.
     */
    private List<GoldenItemBean> goldenItems = new ArrayList<>();

    /**
     * Message codes dispatched in handleMessage; the three values only need to differ from each
     * other.
     */
    private final int msgLoaded = 106;
    private final int msgError = 107;
    private final int msgAccepted = 108;

    /**
     * Requests one page of ten rows. isShow decides whether the loading indicator appears, and
     * only the first load from initData passes true.
     */
    private void loadPage(int newPage,boolean isShow) {
        page = newPage;
        if (isShow) showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(newPage));
        params.put("limit", String.valueOf(10));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.goldenTaskList, params, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... params) {
                Logger.logInfo("" + result);
                GlodenListBean responseObject = JSON.parseObject(result, GlodenListBean.class);
                if (responseObject != null) {
                    pageItems = responseObject.getData();
                    total = responseObject.getTotal();
                    // Uses the page captured for this request, so a first-page response replaces
                    // everything loaded so far while later pages are appended; e.g. pages 1 and 2
                    // of ten rows give 20 items, and a refresh brings the list back to the ten
                    // from page 1.
                    if(newPage==1){
                        goldenItems.clear();
                    }
                   goldenItems.addAll(pageItems);
                    // The callback only records data and posts a message; all view changes happen
                    // in handleMessage.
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
     * Sends the accept request for one task with the count picked in the dialog; success posts
     * msgAccepted, failure posts the error text.
     */
    private void acceptTask(Integer aid, Integer alreadyNum) {
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("", String.valueOf(aid));
        params.put("already_num", String.valueOf(alreadyNum));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.acceptGoldenTask, params, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... params) {
                Logger.logInfo("" + result);
                handler.sendMsg(msgAccepted);
            }

            @Override
            public void onError(int errCode, String error) {
                Logger.logInfo("" + errCode + "   " + error);
                handler.sendMsg(msgError, error);
            }
        });
    }


    private void showAcceptDialog(GoldenItemBean item) {

       // Remaining capacity, e.g. a total of 10 with 7 already taken leaves 3, which is the number
       // handed to the dialog; at zero or below the user gets a notice and no dialog opens.
       int remainNum=item.getTot_num()-item.getAlready_num();
       if(remainNum<=0){
           logMessage("当前任务已满，请接其他任务");
           return;
       }
        TwoChoiceAddDialog addDialog = new TwoChoiceAddDialog(context, "", "","",remainNum);
        addDialog.setOnClickListener(new TwoChoiceAddDialog.AddChoiceListener() {
            @Override
            public void onConfirm(Integer totalNum) {
                // The count chosen in the dialog is sent as already_num.
                acceptTask(item.getAid(),totalNum);
            }
            @Override
            public void onCancel() {
            }
        });
        addDialog.show();
    }

    /**
     * Confirming opens MyTaskActivity; the cancel handler does nothing.
     */
    private void showAcceptSuccessDialog(){
        final ConfirmDialog confirmDialog=new ConfirmDialog(context,
                "接单成功"
                        +"\n\n"+"可在"+" 我的任务 "+"查看平台审核状态","","");
        confirmDialog.setOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, MyTaskActivity.class);
                startActivity(intent);
            }
            @Override
            public void onCancel() {
            }
        });
        confirmDialog.show();
    }

    /**
     * Shows the blank page when there are no rows and the list otherwise, then hands goldenItems
     * to the adapter.
     */
    private void refreshAdapter() {
        if (goldenItems == null | goldenItems.size() <= 0) {
            ll_blank_page.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ll_blank_page.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new GoldenListRLAdapter(goldenItems);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(goldenItems);
        }
        // Set again on every call; the row is looked up in goldenItems at click time, so the tap
        // always maps to the current list.
        adapter.setOnAdapterStateListener(new GoldenListRLAdapter.OnGoldenItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                showAcceptDialog(goldenItems.get(position));
            }
        });
    }

    /**
     * Ends both animations after 300 ms; the null check covers a message that arrives once
     * refreshLayout has been cleared.
     */
    private void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    /**
     * Applies each network result to the screen, and finishRefreshing runs after any message so
     * neither indicator is left spinning.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case msgLoaded:
                dismissLoading();
                refreshAdapter();
                break;
            case msgError:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
            case msgAccepted:
                dismissLoading();
                showAcceptSuccessDialog();
                // Reloads from page 1 without the loading indicator so the list matches the server
                // after the accept.
                loadPage(1,false);
                break;
        }
        finishRefreshing();
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
        // The observer is given this activity and the default EventBus, which is how onEvent comes
        // to receive events.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        loadPage(1,true);
    }

    @Override
    protected void initListener() {
        // Pull-down reloads page 1; pull-up asks for the next page only while page is below total
        // and otherwise just stops the animation.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(1,false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.logInfo(goldenItems.size() + "" + total);
                // Example: with page 2 and total 5 the next request is page 3; once page reaches 5
                // no further request is made.
                if (page < total) {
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
        return R.layout.activity_golden_list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending HttpCacheClient requests by tag when the screen is destroyed.
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
    }

    /**
     * POSTING delivers on the posting thread; an event whose id is 135 quietly reloads the first
     * page, and any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBusBean eventBusBean) {
        switch (eventBusBean.getId()) {
            case 135:
                loadPage(1,false);
                break;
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
}
