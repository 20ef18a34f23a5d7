/*
 * Shows a bottom-anchored dialog that loads interest subjects page by page from the server and
 * lets the user toggle any number of them. loadData requests ten items per page, and its callback
 * parses the JSON into an InterestSubjectsBean, merges the data into the shared subjects list and
 * posts a success or error message to a ThemeHandler. handleMessage then rebuilds the adapter and
 * stops the refresh animation on the handler's looper. Pull-to-refresh restarts at page one,
 * load-more advances currentPage while fewer items are held than the server's total, and confirm
 * hands the list to OnNetDataListener.
 */
package com.caldaria.benben.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.caldaria.benben.adapter.dialog.SubjectsMultipleRLAdapter;
import com.caldaria.benben.bean.login.InterestSubjectsBean;
import com.caldaria.benben.bean.login.SubjectBean;
import com.caldaria.benben.common.base.ThemeHandler;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libcommon.util.LongCenterToaster;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.RecyclerView.DividerDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ChoiceNetDataDialog extends Dialog implements ThemeHandler.MessageCallback{
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private Context context;
    private SubjectsMultipleRLAdapter adapter;
    private List<SubjectBean> subjects=new ArrayList<>();
    private OnNetDataListener listener;
    private InterestSubjectsBean subjectsBean;
    private int currentPage;
    private int totalCount;
    /**
     * Being final with constant initializers, these are constant expressions, which is what lets
     * handleMessage use them as case labels.
     */
    private final int loadSuccessWhat=12;
    private final int loadErrorWhat=13;
    private ThemeHandler handler;

    public ChoiceNetDataDialog(@NonNull Context context) {
        super(context);
        this.context=context;
        initView();
    }

    public ChoiceNetDataDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        initView();

    }

    private void initView(){
        View view=getLayoutInflater().inflate(R.layout.dialog_choice_net_data,null);
        setContentView(view);

        TextView titleView=view.findViewById(R.id.tv_title_name);
        recyclerView=view.findViewById(R.id.recyclerView);
        ImageView closeView=view.findViewById(R.id.iv_close_dialog);
        Button okBtn=view.findViewById(R.id.btn_sure);
        refreshLayout=view.findViewById(R.id.refreshLayout);

        // Full window width, 60% of the cached window height, anchored to the bottom
        Window window=getWindow();
        WindowManager.LayoutParams attributes=window.getAttributes();
        attributes.width=SecuredPrefs.getInstance().getIntValue("WindowWidth");
        // Example: a cached height of 2000 gives a 1200-pixel dialog; the cast drops any fraction.
        attributes.height=(int)(SecuredPrefs.getInstance().getIntValue("WindowHeight")*0.6);
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        window.setBackgroundDrawable(null);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerDecoration(context, ColorUtils.dpToPx(12),1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page one, which clears the list once the response arrives.
                loadData(1,false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example with a total of 25: after pages one to three the list holds 10, 20 and
                // 25 items, so the third load-more attempt finds 25 not below 25 and only stops
                // the footer animation and shows a toast.
                if (subjects.size()<totalCount){
                    currentPage++;
                    loadData(currentPage,false);
                }else {
                    finishRefresh();
                    LongCenterToaster.getInstance().showToastWithOffset("",200);
                }
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onCancel();
                }
                dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // The whole loaded list is handed over, selected and unselected alike, so the
                    // receiver must filter by isSelected.
                    listener.onConfirm(subjects);
                }
                dismiss();
            }
        });

        loadData(1,true);

    }

    private void loadData(int page, boolean showDialog){
        // The handler is created once, on the first load, bound to the looper of the calling
        // thread, which here is the thread running the constructor; network callbacks reach the
        // views only through messages posted to it.
        if (handler==null)
            handler=new ThemeHandler(this, Looper.myLooper());
       // Recording the requested page keeps currentPage in step when refresh jumps back to page
       // one.
       currentPage=page;
        LinkedHashMap<String,String> params=new LinkedHashMap<>();
        params.put("limit","10");
        params.put("page",String.valueOf(page));


        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.interestSubjectsUrl,params, new ResultCallback(){

            @Override
            public void onSuccess(String response,String...map) {
                Logger.logInfo(""+response);
                subjectsBean= com.alibaba.fastjson.JSON.parseObject(response, InterestSubjectsBean.class);
                // A null parse result is treated as a failed load.
                if (subjectsBean!=null){
                    // The server's total drives the load-more test in onLoadMore.
                    totalCount=subjectsBean.getTotal();
                    // The first page replaces the list, later pages append to it
                    if (page==1){
                        subjects.clear();
                    }
                    subjects.addAll(subjectsBean.getData());
                    handler.sendMsg(loadSuccessWhat);
                }else {
                    handler.sendMsg(loadErrorWhat,"");

                }

            }

            @Override
            public void onError(int code, String message) {
                // handleMessage shows the message as a toast; the code is only logged.
                handler.sendMsg(loadErrorWhat,message);
                Logger.logInfo(code+message);
            }
        });
    }


    private void refreshAdapter() {
        // The adapter is built on the first successful load; later loads push new data into that
        // same adapter.
        if (adapter==null){
            adapter=new SubjectsMultipleRLAdapter(subjects);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.setData(subjects);

        }
        // The click listener is attached again on every refresh.
        adapter.setOnAdapterStateListener(new SubjectsMultipleRLAdapter.OnAdapterStateListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping flips the bean's selection flag in the shared list, then pushes the list
                // back so the row redraws.
                subjects.get(position).setSelected(!subjects.get(position).isSelected());
                adapter.setData(subjects);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        // finishRefresh runs after every message, success or error, so the refresh and load-more
        // indicators stop once a response is handled.
        switch (msg.what){
            case loadSuccessWhat:
                refreshAdapter();
                break;
            case loadErrorWhat:
                // An error may arrive without a message, in which case no toast appears.
                if (msg.obj!=null)
                    LongCenterToaster.getInstance().showToast((String) msg.obj);
                break;
        }
        finishRefresh();

    }

    /**
     * Ends the indicators, cancels outstanding HTTP calls by tag and drops queued handler
     * messages, so a response finishing later does not reach handleMessage.
     */
    public void release(){
        finishRefresh();
        HttpCacheClient.cancelByTag("");
         if (handler!=null)
             handler.removeCallbacksAndMessages(null);
    }

    private void finishRefresh(){
        if (refreshLayout!=null){
            // Both indicators are stopped with a 300 ms delay, whichever gesture started the load.
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setOnBottomClickListener(OnNetDataListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm receives the dialog's live list, not a copy, so changes made by the receiver
     * affect what the dialog holds.
     */
    public interface OnNetDataListener{
        void onConfirm(List<SubjectBean> subjects);
       void onCancel();
    }

}
