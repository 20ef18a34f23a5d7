/*
 * Shows a paged list of open groups for one group-buy price, each row with a countdown driven by
 * the adapter. setPayType requests a page, and the callback fills or extends the shared groups
 * list. The callback then signals a main-looper handler, which swaps in a new adapter over a copy
 * of that list. Whoever drops the list, through close, a tap or an external reset, calls reset
 * first. reset stops the adapter's timers, discards pending messages and empties the list, so no
 * countdown outlives the dialog.
 */
package com.caldaria.benben.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_mine.MemberGroupingRLAdapter;
import com.caldaria.benben.bean.home_mine.GroupWorkingBean;
import com.caldaria.benben.bean.home_mine.MemberGroupingBean;
import com.caldaria.benben.bean.home_mine.MemberPriceItemBean;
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

/** Bottom dialog listing the open groups of a group-buy price; a tap joins one. */
public class GroupBuyDialog extends Dialog implements ThemeHandler.MessageCallback {
    private final MemberPriceItemBean priceBean;
    private final List<GroupWorkingBean> groups = new ArrayList<>();
    private final ThemeHandler handler = new ThemeHandler(this, Looper.getMainLooper());
    private final int loadSuccessWhat = 12;
    /**
     * Any message code other than this one is treated as a successful load.
     */
    private final int loadErrorWhat = 13;
    private RecyclerView recyclerView;
    private MemberGroupingRLAdapter adapter;
    private OnBottomClickListener listener;

    public GroupBuyDialog(@NonNull Context context, MemberPriceItemBean priceBean) {
        super(context, R.style.BottomDialog);
        this.priceBean = priceBean;
        View view = getLayoutInflater().inflate(R.layout.dialog_sheet_choice, null);
        setContentView(view);
        recyclerView = view.findViewById(R.id.recyclerView_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        view.findViewById(R.id.iv_dialog_deleted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                // reset runs before dismiss, so the countdown timers stop even when the dialog is
                // only hidden.
                reset();
                dismiss();
            }
        });
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.theme_secondary_bg);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // Page 1 is loaded without appending, which leaves the list holding just the first 10
        // groups.
        setPayType(1, false);
    }

    /** Loads the open groups of the price from {@code page}; appends to the list when {@code append}. */
    public void setPayType(int page, boolean append) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Pages hold 10 groups. For example, setPayType(2, true) appends groups 11 to 20 after the
        // first ten.
        map.put("limit", "10");
        // priceBean must be non-null, because its aid is read on every load.
        map.put("aid", String.valueOf(priceBean.getAid()));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.groupingList, map, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... extras) {
                Logger.logInfo("" + result);
                MemberGroupingBean bean = JSON.parseObject(result, MemberGroupingBean.class);
                // A non-append load replaces the list, and an append load keeps the earlier pages
                // in front.
                if (!append) {
                    groups.clear();
                }
                if (bean != null && bean.getData() != null) {
                    groups.addAll(bean.getData());
                }
                handler.sendMsg(loadSuccessWhat);
            }

            @Override
            public void onError(int code, String msg) {
                handler.sendMsg(loadErrorWhat, msg);
            }
        });
    }

    /** Stops the countdowns and drops the list. */
    public void reset() {
        // Passing null removes every pending message, so a load result queued before the reset
        // cannot rebuild the adapter afterward.
        handler.removeCallbacksAndMessages(null);
        if (adapter != null) {
            adapter.clearTimer();
        }
        groups.clear();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == loadErrorWhat) {
            if (msg.obj != null)
                LongCenterToaster.getInstance().showToast((String) msg.obj);
            return;
        }
        if (adapter != null) {
            // The old adapter's timers are stopped before it is replaced. Otherwise its countdowns
            // would keep running unseen.
            adapter.clearTimer();
        }
        // The adapter gets a snapshot copy, so later appends to groups do not change the list it
        // is already showing.
        adapter = new MemberGroupingRLAdapter(new ArrayList<>(groups), priceBean);
        adapter.setOnAdapterStateListener(new MemberGroupingRLAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (listener != null) {
                    // The group is fetched before reset empties the list. If reset ran first, this
                    // get would fail.
                    listener.onBottomClick(groups.get(position));
                }
                reset();
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOnBottomClickListener(OnBottomClickListener listener) {
        this.listener = listener;
    }

    public interface OnBottomClickListener {
        void onBottomClick(GroupWorkingBean groupingBean);
        void onCancel();
    }
}
