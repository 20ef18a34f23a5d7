/*
 * Shows a paged list of course orders for the order type passed to newInstance, inside a
 * pull-to-refresh layout. The first page loads lazily in lazyInit. Pulling down reloads page 1,
 * and pulling up asks for the next page while currentPage is below total. Each network reply is
 * parsed with fastjson in the callback, added to displayList (which is cleared for page 1), and
 * reported to the handler as successWhat or errorWhat. handleMessage then redraws through
 * updateList and stops the spinners. A row can open the detail screen or the video player, or show
 * a dialog that copies a live link.
 */
package com.caldaria.benben.ui.order.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.caldaria.benben.adapter.home_mine.CourseOrderRLAdapter;
import com.caldaria.benben.bean.order_pay.OrderBean;
import com.caldaria.benben.bean.order_pay.OrderItemBean;
import com.caldaria.benben.common.base.LazyFragment;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.dialog.TwoChoiceCopyDialog;
import com.caldaria.benben.ui.order.CourseOrderDetailActivity;
import com.caldaria.benben.ui.order.VideoActivity;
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

public class CourseOrderFragment extends LazyFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_blank_page)
    LinearLayout ll_blank_page;

    private CourseOrderRLAdapter adapter;
    /**
     * Holds only the last page received; displayList collects every page shown.
     */
    private List<OrderItemBean> orderList = new ArrayList<>();
    private List<OrderItemBean> displayList = new ArrayList<>();
    /**
     * Message codes that tell handleMessage whether a load succeeded or failed.
     */
    private final int successWhat = 106;
    private final int errorWhat = 107;
    /**
     * Read from the fragment arguments, and also used as the request tag that onDestroy cancels.
     */
    private int orderType;
    private int currentPage;
    /**
     * Value from the last response, compared against currentPage in onLoadMore. With total 3 and
     * currentPage 3, no further page is requested.
     */
    private int total;
    private Intent intent;
    /**
     * Ends both the refresh and the load-more animations after 300 ms. The null check is needed
     * because the bound view is null after unbind.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    public CourseOrderFragment() {
    }

    /**
     * Fragments must be created through this factory so that lazyInit finds the type in the
     * arguments.
     */
    public static CourseOrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CourseOrderFragment fragment = new CourseOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragent_order;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void loadData() {
        // Pulling down reloads page 1 without the loading dialog, and pulling up requests the next
        // page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadOrders(1,false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.logInfo(displayList.size()+""+total);
                // For example, with total 3 on page 2, page 3 is requested; on page 3 the spinner
                // is stopped and nothing is fetched.
                if(currentPage < total){
                    currentPage++;
                    loadOrders(currentPage,false);
                }else{
                    finishRefresh();
                    showLog("");
                }
            }
        });

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        int what = msg.what;
        if(what == successWhat){
            dismissLoading();
            updateList();
        }else if(what == errorWhat){
            dismissLoading();
            Object obj = msg.obj;
            if(obj != null){
                showLog((String) obj);
            }

        }
        // Runs for every message, so the spinners stop on both success and failure.
        finishRefresh();
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManger = new LinearLayoutManager(getActivity());
        //设置垂直方向
        layoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManger);

    }

    @Override
    protected void lazyInit() {
        // getArguments is non-null only when the fragment was made through newInstance.
        orderType = getArguments().getInt("type");
        loadOrders(1,true);
    }

    private void loadOrders(int page,boolean showLoading) {
        // Recorded before the request goes out, so onLoadMore counts from the page last requested.
        currentPage = page;
        if(showLoading) showLoading("");
        Map map = new HashMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(10));
        map.put("type", String.valueOf(orderType));
        // The order type string is the tag, which matches cancelByTag in onDestroy.
        RequestHelper.getInstance().requestWithUserToken("" + orderType, ApiUrls.courseOrderList,
                map, new ResultCallback() {
                    @Override
                    public void onSuccess(String response, String... params) {
                        Logger.logInfo(""+response);
                        // A null parse result is reported through errorWhat instead of touching
                        // the list.
                        OrderBean orderBean = JSON.parseObject(response, OrderBean.class);
                        if (orderBean != null) {
                            orderList = orderBean.getData();
                            total = orderBean.getTotal();
                            // Page 1 replaces the list and later pages append to it. For example,
                            // pages 1 and 2 of ten rows each give twenty rows.
                            if(page == 1)
                                displayList.clear();
                            displayList.addAll(orderList);
                            // Views are changed only in handleMessage, not in this network
                            // callback.
                            handler.sendMsg(successWhat);
                        } else {
                            handler.sendMsg(errorWhat, "");
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        Logger.logInfo(""+code+"   "+message);
                        handler.sendMsg(errorWhat, message);
                    }
                });

    }

    private void updateList() {
        // An empty list shows the blank page in place of the recycler view.
        if(displayList == null | displayList.size()<=0){
            ll_blank_page.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            ll_blank_page.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter is created once around displayList and after that is only refreshed with it.
        if(adapter == null){
            adapter = new CourseOrderRLAdapter(displayList);
            recyclerView.setAdapter(adapter);
        }else{
            adapter.updateData(displayList);

        }

        // Click positions index displayList, the same list the adapter was given.
        adapter.setOnAdapterStateListener(new CourseOrderRLAdapter.OnOrderItemActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                intent = new Intent(context, CourseOrderDetailActivity.class);
                intent.putExtra("", displayList.get(position).getAid());
                startActivity(intent);
            }

            @Override
            public void onLiveClick(View view, int position) {
                showCopyUrlDialog(displayList.get(position));
            }

            @Override
            public void onVideoClick(View view, int position) {
                // The whole order item travels as a Serializable extra under "bean", which
                // VideoActivity reads back.
                intent = new Intent(context, VideoActivity.class);
                intent.putExtra("bean",displayList.get(position));
                startActivity(intent);
            }
        });

    }

    private void showCopyUrlDialog(final OrderItemBean item) {
        TwoChoiceCopyDialog dialog = new TwoChoiceCopyDialog(context, "",
                item.getUrl(), "","");
        dialog.setOnClickListener(new TwoChoiceCopyDialog.CopyChoiceListener() {
            @Override
            public void onAgree() {
                // Agreeing copies the item's URL to the system clipboard as plain text and shows a
                // confirmation.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData mClipData = ClipData.newPlainText("Label", item.getUrl());
                cm.setPrimaryClip(mClipData);
                showLog("已复制到粘贴板");
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight under this fragment's type tag.
        HttpCacheClient.cancelByTag(""+orderType);
    }

}
