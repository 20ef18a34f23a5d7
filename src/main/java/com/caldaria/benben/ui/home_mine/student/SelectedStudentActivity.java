/*
 * Lets the user pick students from the paged student list and send them a message. initData reads
 * the message's target id, title, content and image from the intent and loads page 1. Each row
 * carries a selected flag that its selector or the select-all toggle flips, and refreshList pushes
 * the whole list to the adapter after every change. The send button collects the flagged rows,
 * joins their user ids with commas and posts them with the message fields to sendStudentMessage.
 * All results reach the views through handler messages, and a successful send closes
 * EditMessageActivity as well as this screen.
 */
package com.caldaria.benben.ui.home_mine.student;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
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
import com.caldaria.benben.adapter.home_mine.SelectedStudentItemsRLAdapter;
import com.caldaria.benben.bean.home_mine.MyStudentItemBean;
import com.caldaria.benben.bean.home_mine.MyStudentListBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.message.EditMessageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.unicom.libcommon.ActivityUtils;
import com.unicom.libcommon.util.LongCenterToaster;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择学生
 *
 */
public class SelectedStudentActivity extends BaseThemeActivity {

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_blank_page)
    LinearLayout ll_blank_page;
    @BindView(R.id.btn_rend)
    Button btn_rend;
    @BindView(R.id.iv_selected_all_state)
    ImageView iv_selected_all_state;
    @BindView(R.id.ll_selected_all)
    LinearLayout ll_selected_all;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;

    private SelectedStudentItemsRLAdapter adapter;
    /**
     * Last page requested; load-more increments it, and a failed load decrements it again in
     * handleMessage.
     */
    private int currentPage;
    /**
     * Total reported by the server; load-more compares the number of loaded rows with it.
     */
    private int total;
    private List<MyStudentItemBean> pageItems=new ArrayList<>();
    private List<MyStudentItemBean> students=new ArrayList<>();
    private final int MSG_LOAD_OK=106;
    private final int MSG_LOAD_FAILED=107;
    private final int MSG_SUBMIT_FAILED=123;
    private final int MSG_SUBMIT_OK=124;
    /**
     * Message fields taken from the intent in initData and sent unchanged by submitStudents.
     */
    private String targetId,title,content,image;
    /**
     * State of the select-all toggle; its icon is kept in step with it in onViewClicked and
     * loadPage.
     */
    private boolean allSelected=false;
    /**
     * Comma-joined user ids built by collectSelectedAndSubmit just before submitStudents reads
     * them.
     */
    private String selectedUserIds;
    /**
     * Rows flagged at the moment of sending, rebuilt from students on each press.
     */
    private List<MyStudentItemBean> selectedItems=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_selected_student;
    }
    /**
     * Loading page 1 also resets the select-all flag and icon, because the rows it applied to are
     * about to be replaced.
     */
    private void loadPage(int page, boolean isShowLoading){
        currentPage=page;
        if(page==1){
            allSelected=false;
            iv_selected_all_state.setBackgroundResource(R.drawable.rb_normal);
        }
        if(isShowLoading)
            showLoading("");
        Map<String,String> map=new HashMap<>();
        map.put("page",String.valueOf(page));
        map.put("limit",String.valueOf(10));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.myStudentList,map, new ResultCallback() {
            @Override
            public void onSuccess(String data,String... codeMsg) {
                Logger.logInfo(""+data);
                MyStudentListBean bean= JSON.parseObject(data,MyStudentListBean.class);
                if(bean!=null){
                    pageItems=bean.getData();
                    total=bean.getTotal();
                    // Page 1 clears earlier rows, together with their selected flags, before the
                    // new page is appended; later pages are appended to what is already there.
                    if (page==1){
                        students.clear();
                    }
                    students.addAll(pageItems);
                    handler.sendMsg(MSG_LOAD_OK);
                }else{
                    handler.sendMsg(MSG_LOAD_FAILED,"");
                }
            }
            @Override
            public void onError(int code, String msg) {
                Logger.logInfo(""+code+"   "+msg);
                handler.sendMsg(MSG_LOAD_FAILED,msg);
            }
        });
    }
    /**
     * Posts the message fields and selectedUserIds under the user token, so it must run after
     * collectSelectedAndSubmit has built the id string.
     */
    private void submitStudents(){
        showLoading("");
        Map<String,String> map=new HashMap<>();
        map.put("",targetId);
        map.put("title",title);
        map.put("content",content);
        map.put("image",image);
        map.put("user_id",selectedUserIds);
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.sendStudentMessage,map, new ResultCallback() {
            @Override
            public void onSuccess(String data,String... codeMsg) {
                Logger.logInfo(""+codeMsg[0]);
                // On success codeMsg[1] becomes the toast text and codeMsg[0] is only logged.
                handler.sendMsg(MSG_SUBMIT_OK,codeMsg[1]);
            }
            @Override
            public void onError(int code, String msg) {
                Logger.logInfo(""+code+msg);
                handler.sendMsg(MSG_SUBMIT_FAILED,msg);
            }
        });
    }
    private void refreshList(){
        if(students==null|students.size()<=0){
            ll_blank_page.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            ll_blank_page.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if(adapter==null){
            adapter=new SelectedStudentItemsRLAdapter(students);
            recyclerView.setAdapter(adapter);
        }else{
            adapter.updateItems(students);
        }
        // Row clicks open the student's detail screen, while the selector toggles that row.
        adapter.setOnAdapterStateListener(new SelectedStudentItemsRLAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View child, int position) {
                Intent intent=new Intent(context,StudentDetailActivity.class);
                intent.putExtra("",students.get(position).getUser_id());
                startActivity(intent);
            }

            @Override
            public void onSelectStateClick(View child, int position) {
                //多选
                students.get(position).setSelected(!students.get(position).isSelected());
                // Flipping one row's flag redraws the whole list through the adapter rather than a
                // single row.
                refreshList();
            }
        });
    }
    /**
     * Gathers the flagged rows; with none flagged, only a message is shown and no request is sent.
     */
    private void collectSelectedAndSubmit(){
        selectedItems.clear();
        for(int i=0;i<students.size();i++){
            if(students.get(i).isSelected()){
                selectedItems.add(students.get(i));
            }
        }
        if(selectedItems==null||selectedItems.size()<=0){
            logMessage("");
        }else{
            // Puts a comma between ids but none after the last, so ids 7, 9 and 12 give "7,9,12".
            StringBuffer sb_ids=new StringBuffer();
            for(int i=0;i<selectedItems.size();i++){
                if(i==selectedItems.size()-1)
                    sb_ids.append(selectedItems.get(i).getUser_id());
                else{
                    sb_ids.append(selectedItems.get(i).getUser_id());
                    sb_ids.append(",");
                }
            }
            selectedUserIds=sb_ids.toString();
            submitStudents();
        }

    }
    private void finishRefresh(){
        if(refreshLayout!=null){
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }
    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPage(1,false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.logInfo(students.size()+""+total);
                // Compares loaded rows with total: with 20 rows loaded and total 25, currentPage
                // goes from 2 to 3 and page 3 is requested; at 25 rows it stops.
                if(students.size()<total){
                    currentPage++;
                    loadPage(currentPage,false);
                }else{
                    finishRefresh();
                    logMessage("");
                }
            }
        });
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
        LinearLayoutManager manager=new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case MSG_LOAD_OK:
                dismissLoading();
                refreshList();
                finishRefresh();
                break;
            case MSG_LOAD_FAILED:
                dismissLoading();
                // Rolling currentPage back makes the next load-more ask for the same page again;
                // page 1 is never rolled back below 1.
                if(currentPage>1) currentPage--;
                if(msg.obj!=null)
                    logMessage((String)msg.obj);
                finishRefresh();
                break;
            case MSG_SUBMIT_OK:
                dismissLoading();
                if(msg.obj!=null)
                    LongCenterToaster.getInstance().showToast((String)msg.obj);
                // Closes the EditMessageActivity that led here before finishing this screen, so
                // the user goes back past the compose screen.
                ActivityUtils.finishActivity(EditMessageActivity.class);
                finish();
                break;
            // A failed send keeps the screen and the selection as they are, so the user can press
            // send again.
            case MSG_SUBMIT_FAILED:
                dismissLoading();
                if(msg.obj!=null)
                    logMessage((String)msg.obj);
                break;
        }
    }
    @Override
    protected void initData() {
        // The target id comes from the extra named pic; these values must be in the intent before
        // loadPage runs, since the send uses them later.
        targetId=getIntent().getStringExtra("pic");
        title=getIntent().getStringExtra("title");
        content=getIntent().getStringExtra("content");
        image=getIntent().getStringExtra("image");
        loadPage(1,true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
    }

    @OnClick({R.id.iv_page_back, R.id.ll_selected_all, R.id.btn_rend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.ll_selected_all:
                // Select-all changes only the rows loaded so far; rows from pages loaded
                // afterwards are not flagged by this toggle.
                allSelected=!allSelected;
                if(allSelected){
                    iv_selected_all_state.setBackgroundResource(R.drawable.rb_selected);
                    for(int i=0;i<students.size();i++){
                        students.get(i).setSelected(true);
                    }
                }else{
                    iv_selected_all_state.setBackgroundResource(R.drawable.rb_normal);
                    for(int i=0;i<students.size();i++){
                        students.get(i).setSelected(false);
                    }
                }
                refreshList();
                break;
            case R.id.btn_rend:
                collectSelectedAndSubmit();
                break;
        }
    }
}
