/*
 * Fetches the user's coupons once, when the dialog is built, and keeps only those whose amount
 * fits the order price. The network callback fills the shared coupons list and then sends a bare
 * message to a main-looper handler. handleMessage then builds the adapter from that list on the
 * main thread. A tap on a row or its use button hands that coupon to the listener and dismisses
 * the dialog. The close icon reports onCancel instead.
 */
package com.caldaria.benben.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.order.CouponRLAdapter;
import com.caldaria.benben.bean.chat.PayOrderDetailBean;
import com.caldaria.benben.bean.coupon.CouponItemBean;
import com.caldaria.benben.bean.coupon.CouponListBean;
import com.caldaria.benben.common.base.ThemeHandler;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.unicom.libcommon.util.LongCenterToaster;
import com.unicom.libnet.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Bottom dialog listing the user's unused coupons that fit the order; a tap selects one. */
public class CouponSelectDialog extends Dialog implements ThemeHandler.MessageCallback {
    private final PayOrderDetailBean orderDetail;
    private final List<CouponItemBean> coupons = new ArrayList<>();
    private final ThemeHandler handler = new ThemeHandler(this, Looper.getMainLooper());
    /**
     * These codes tell handleMessage whether the load succeeded or failed. Any code other than the
     * error code is treated as success.
     */
    private final int loadSuccessWhat = 12;
    private final int loadErrorWhat = 13;
    private RecyclerView recyclerView;
    private OnBottomClickListener listener;

    public CouponSelectDialog(@NonNull Context context, int themeResId, PayOrderDetailBean orderDetail) {
        super(context, themeResId);
        this.orderDetail = orderDetail;
        View view = getLayoutInflater().inflate(R.layout.dialog_sheet_choice, null);
        setContentView(view);
        recyclerView = view.findViewById(R.id.recyclerView_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        view.findViewById(R.id.iv_dialog_deleted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener may be unset, in which case closing only dismisses.
                    listener.onCancel();
                }
                dismiss();
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.theme_secondary_bg);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // The load starts in the constructor, so the list fills in on its own once the response
        // arrives, whether or not show() was called first.
        loadCoupons();
    }

    private void loadCoupons() {
        Map<String, String> params = new HashMap<>();
        // One page of at most 100 coupons is requested, and no further pages are fetched, so
        // coupons past the first 100 never appear.
        params.put("page", "1");
        params.put("limit", "100");
        params.put("type", "2");
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.endpointCouponList, params, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... extras) {
                Logger.logInfo("" + result);
                CouponListBean listBean = JSON.parseObject(result, CouponListBean.class);
                // Clearing before the refill means a repeated load replaces the list instead of
                // adding duplicates.
                coupons.clear();
                if (listBean != null && listBean.getData() != null) {
                    // With a null order or an empty course price, the limit is 0, so only coupons
                    // worth 0 or less pass. A price that is not numeric makes parseDouble throw
                    // inside this callback.
                    double price = orderDetail == null || TextUtils.isEmpty(orderDetail.getCourse_price()) ? 0 : Double.parseDouble(orderDetail.getCourse_price());
                    for (CouponItemBean coupon : listBean.getData()) {
                        // For example, with a price of "199.00", a coupon of "20" is kept and one
                        // of "300" is dropped. Coupons with a null amount are skipped.
                        if (coupon.getMoney() != null && Double.parseDouble(coupon.getMoney()) <= price) {
                            coupons.add(coupon);
                        }
                    }
                }
                // The message carries no data, and handleMessage reads the coupons field directly.
                handler.sendMsg(loadSuccessWhat);
            }

            @Override
            public void onError(int code, String msg) {
                handler.sendMsg(loadErrorWhat, msg);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == loadErrorWhat) {
            // On error, the list and adapter are left as they were, and a null message shows no
            // toast.
            if (msg.obj != null)
                LongCenterToaster.getInstance().showToast((String) msg.obj);
            return;
        }
        // A new adapter is built on each success, and it is given the coupons list itself.
        CouponRLAdapter adapter = new CouponRLAdapter(coupons, 2);
        adapter.setOnAdapterStateListener(new CouponRLAdapter.OnCouponClickListener() {
            @Override
            public void onUseClick(View view, int position) {
                // The use button behaves exactly like tapping the row.
                onItemClick(view, position);
            }

            @Override
            public void onItemClick(View view, int position) {
                if (listener != null) {
                    // The position indexes the same coupons list that the adapter was given.
                    listener.onSelected(coupons.get(position));
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOnBottomClickListener(OnBottomClickListener listener) {
        this.listener = listener;
    }

    public interface OnBottomClickListener {
        void onSelected(CouponItemBean couponBean);
        void onCancel();
    }
}
