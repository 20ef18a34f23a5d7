/*
 * Shows the user's coupons for one state, loads them in pages of ten and lets the user delete a
 * coupon. lazyInit reads the state argument and loads page 1; pull-to-refresh reloads page 1, and
 * load-more asks for the next page while currentPage is below total. Each request callback updates
 * couponItems on success and posts a message, and handleMessage stops the loading and refresh
 * indicators and redraws the list through updateList. After a delete the fragment posts an
 * EventBus event with id 130, which an instance with state 2 consumes by reloading from page 1 and
 * cancelling further delivery.
 */
package com.caldaria.benben.ui.home_mine.coupon;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.order.CouponRLAdapter;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.coupon.CouponItemBean;
import com.caldaria.benben.bean.coupon.CouponListBean;
import com.caldaria.benben.common.base.LazyFragment;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.lifecycleObserver.EventBusObserver;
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

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponFragment extends LazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_blank_page)
    LinearLayout ll_blank_page;

    /**
     * Last page requested; loadCoupons sets it before sending, so onLoadMore counts on from it
     * even when a request failed.
     */
    private int currentPage;
    /**
     * Taken from the last successful response and compared with currentPage in onLoadMore.
     */
    private int total;
    /**
     * Read from the arguments in lazyInit, then sent as the type parameter and used to build the
     * request tag.
     */
    private int state;

    /**
     * Constant message codes for handleMessage's case labels.
     */
    private final int refreshSuccessWhat = 106;
    private final int failWhat = 107;
    private final int deleteSuccessWhat = 110;

    /**
     * pageItems holds only the latest page; couponItems accumulates every loaded page and is the
     * list the adapter shows.
     */
    private List<CouponItemBean> pageItems = new ArrayList<>();
    private List<CouponItemBean> couponItems = new ArrayList<>();
    private CouponRLAdapter adapter;

    /**
     * The state travels in the arguments bundle so it is restored when the system recreates the
     * fragment; lazyInit reads it back with a default of 1.
     */
    public static CouponFragment newInstance(int state) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取优惠券表单列表
     *
     */
    private void loadCoupons(int page, boolean needLoading) {
        currentPage = page;
        if (needLoading) {
            showLoading("");
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(10));
        params.put("type", String.valueOf(state));
        // The tag is built from state, matching the one onDestroy cancels, so each tab's requests
        // can be cancelled on their own.
        RequestHelper.getInstance().requestWithUserToken("" + state, ApiUrls.endpointCouponList, params, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... extra) {
                Logger.logInfo("" + response);
                CouponListBean couponListBean = JSON.parseObject(response, CouponListBean.class);
                if (couponListBean != null) {
                    pageItems = couponListBean.getData();
                    total = couponListBean.getTotal();
                    // Page 1 replaces the list and later pages append: after pages 1 to 3 are
                    // loaded (30 items), a refresh leaves only the 10 items from page 1.
                    if (page == 1) {
                        couponItems.clear();
                    }
                    couponItems.addAll(pageItems);
                    handler.sendEmptyMessage(refreshSuccessWhat);
                } else {
                    handler.sendMsg(failWhat, "");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.logInfo("" + errorCode + "   " + errorMsg);
                handler.sendMsg(failWhat, errorMsg);
            }
        });
    }

    /**
     * 删除优惠券
     */
    private void deleteCoupon(CouponItemBean item, int position) {
        // The item is removed from couponItems only after the server reports success; the message
        // then carries extra[1] as its text.
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("", String.valueOf(item.getId()));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.endpointN, params, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... extra) {
                Logger.logInfo("" + response);
                couponItems.remove(couponItems.get(position));
                handler.sendMsg(deleteSuccessWhat, extra[1]);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Logger.logInfo("" + errCode + "   " + errMsg);
                handler.sendMsg(failWhat, errMsg);
            }
        });
    }

    /**
     * Shows the blank page when couponItems has no entries and the list otherwise, creates the
     * adapter on the first call and afterwards hands it the current list. The click listener is
     * set again on every call, and onUseClick sends the tapped row and its position to
     * deleteCoupon.
     */
    private void updateList() {
        if (couponItems == null | couponItems.size() <= 0) {
            ll_blank_page.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ll_blank_page.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new CouponRLAdapter(couponItems,state);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(couponItems);
        }
        adapter.setOnAdapterStateListener(new CouponRLAdapter.OnCouponClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onUseClick(View view, int position) {
                deleteCoupon(couponItems.get(position), position);
            }
        });
    }

    /**
     * 停止刷新数据
     */
    private void finishRefresh() {
        // Skips the work while the view field is null; both indicators are stopped after 300 ms,
        // so whichever gesture is running ends.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    @Override
    protected void setupViews() {
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
    }

    @Override
    protected void loadData() {
        // Refresh always restarts at page 1 without the loading dialog, since the refresh header
        // already shows progress.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//刷新与加载更多
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCoupons(1, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.logInfo("" + couponItems.size() + "" + total);
                // With currentPage 2 and total 5, load-more requests page 3; once currentPage
                // reaches 5 it only stops the indicator and shows a message.
                if (currentPage < total) {
                    loadCoupons(++currentPage, false);
                } else {
                    finishRefresh();
                    showLog("");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    /**
     * Every case dismisses the loading indicator; failWhat still calls updateList so the blank
     * page appears when nothing is loaded.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case refreshSuccessWhat:
                dismissLoading();
                finishRefresh();
                updateList();
                break;
            case failWhat:
                dismissLoading();
                finishRefresh();
                // Empty text, as sent after a null parse, is not shown to the user.
                if (msg.obj != null && !TextUtils.isEmpty((String) msg.obj)) {
                    showLog((String) msg.obj);
                }
                updateList();
                break;
            case deleteSuccessWhat:
                dismissLoading();
                if (msg.obj != null) {
                    showLog((String) msg.obj);
                }
                updateList();
                // Id 130 is the value onEvent listens for, so the page with state 2 reloads after
                // a delete.
                EventBus.getDefault().post(new EventBusBean("", 130));
                break;
        }
    }

    /**
     * POSTING runs this on the posting thread, which here is the main thread that runs
     * handleMessage.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBusBean eventBusBean) {
        Logger.logInfo("" + eventBusBean.getId());
        if (eventBusBean.getId() == 130 && state == 2) {
            loadCoupons(1, true);
            // Stops the same event from reaching further subscribers; EventBus allows this only
            // from a POSTING-mode handler.
            EventBus.getDefault().cancelEventDelivery(eventBusBean);
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void lazyInit() {
        // Falls back to 1 if the argument is missing.
        state = getArguments().getInt("state", 1);
        loadCoupons(1, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same tag format as loadCoupons, so only this page's pending list requests are dropped.
        HttpCacheClient.cancelByTag("" + state);
    }
}
