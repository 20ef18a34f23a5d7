/*
 * Shows a paged, pull-to-refresh list of courses on the home screen and sends taps on to course
 * details, chat or login. loadCourses requests one page of ten and merges it into courseItems in
 * the network callback. It then posts loadSuccessWhat or loadErrorWhat to the handler, so list and
 * refresh-state updates happen in handleMessage. The page field is shared by loadCourses,
 * onLoadMore and handleMessage: it is advanced before a load-more request and stepped back if that
 * request fails. A login-state listener, registered in loadData and removed in onDestroy under the
 * class's simple name, keeps the floating chat button in step with the cached user.
 */
package com.caldaria.benben.ui;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_course.CourseItemsRLAdapter;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_course.CourseItemBean;
import com.caldaria.benben.bean.home_course.HomeCourseBean;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.common.base.BaseFragment;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.caldaria.benben.ui.home_course.CourseDetailActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.ui.message.MessageWhitTUIActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeCourseFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Total item count reported by the server; onLoadMore compares it with courseItems.size() to
     * decide whether another page exists.
     */
    private int total;
    /**
     * Last page number requested, counted from 1, since page 1 is the request that clears the
     * list.
     */
    private int page;
    private HomeCourseBean courseBean;
    /**
     * Holds only the latest response's items, while courseItems is the running list across pages
     * that the adapter and the item click handler read.
     */
    private List<CourseItemBean> pageItems = new ArrayList<>();
    private List<CourseItemBean> courseItems = new ArrayList<>();
    private CourseItemsRLAdapter adapter;
    /**
     * Message codes posted from the network callback and matched in handleMessage.
     */
    private final int loadSuccessWhat = 106;
    private final int loadErrorWhat = 107;
    @BindView(R.id.fabt)
    FloatingActionButton bt_float;

    @BindView(R.id.iv_status)
    View iv_status;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.ll_chat_room)
    LinearLayout ll_chat_room;
    private UserInfoBean userInfo;
    @BindView(R.id.ll_blank_page)
    LinearLayout ll_blank_page;

    /**
     * Sets page before the request so a failure can roll it back; the loading dialog appears only
     * when asked, which setupViews does for the first load but the pull gestures do not.
     */
    private void loadCourses(int pageNum, boolean isShowLoading) {
        page = pageNum;
        if (isShowLoading) {
            showLoading("");
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("page", String.valueOf(pageNum));
        maps.put("limit", String.valueOf(10));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.HOME_COURSE_LIST, maps, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... args) {
                Logger.logInfo(result + "");
                courseBean = JSON.parseObject(result, HomeCourseBean.class);
                if (null != courseBean) {
                    pageItems = courseBean.getData();
                    total = courseBean.getTotal();

                    // A refresh restarts from page 1, so the old items are dropped before
                    // appending; any other page appends, e.g. page 2 adds items 11-20 after page
                    // 1's ten.
                    if (pageNum == 1) {
                        courseItems.clear();
                    }
                    courseItems.addAll(pageItems);

                    handler.sendMsg(loadSuccessWhat);
                } else {
                    // A body that parses to null is handled like a network error, with an empty
                    // message.
                    handler.sendMsg(loadErrorWhat, "");
                }
            }

            @Override
            public void onError(int type, String error) {
                Logger.logInfo(type + "   " + error);
                handler.sendMsg(loadErrorWhat, error);
            }
        });
    }

    private void openLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_course;
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams layoutParams = iv_status.getLayoutParams();
        // Sizes the status spacer to the status-bar height stored in preferences.
        layoutParams.height = SecuredPrefs.getInstance().getIntValue("StatusBarHeight");
        iv_status.setLayoutParams(layoutParams);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        tv_title_name.setText("");
        userInfo = LoginCache.getInstance().getUserInfo();

        // The chat button is shown only when user_type and is_adviser are both 1; the login
        // listener in loadData repeats this check whenever login state changes.
        if (userInfo != null && userInfo.getUser_type() == 1 && userInfo.getIs_adviser() == 1) {
            bt_float.setVisibility(View.VISIBLE);
        } else {
            bt_float.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {


        // Keyed by the simple class name; onDestroy removes the listener with the same key.
        LoginCache.getInstance().registerListener(getClass().getSimpleName(), new LoginCache.LoginStateListener() {
            @Override
            public void onLoginStateChanged(boolean isLogin) {
                Logger.logInfo("");
                userInfo = LoginCache.getInstance().getUserInfo();

                // Only advisers get the chat button
                if (userInfo != null && userInfo.getUser_type() == 1 && userInfo.getIs_adviser() == 1
                        && bt_float != null) {
                    bt_float.setVisibility(View.VISIBLE);
                } else {
                    bt_float.setVisibility(View.GONE);
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCourses(1, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.logInfo(courseItems.size() + "" + total);
                // With total 25 and 20 items loaded, page goes to 3 and that page is fetched; once
                // all 25 are loaded, the gesture is simply ended with no request.
                if (courseItems.size() < total) {
                    page++;
                    loadCourses(page, false);
                } else {
                    finishRefreshing();
                    showLog("");
                }
            }
        });
    }

    @Override
    protected void setupViews() {
        loadCourses(1, true);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case loadSuccessWhat:
                finishRefreshing();
                dismissLoading();
                updateList();
                break;
            case loadErrorWhat:
                finishRefreshing();
                dismissLoading();
                // Undoes the increment from onLoadMore so the next attempt asks for the same page,
                // e.g. a failed page 3 sets page back to 2; a failed refresh leaves page at 1.
                if (page > 1) page--;
                if (null != msg.obj) {
                    showLog((String) msg.obj);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        LoginCache.getInstance().removeListener(getClass().getSimpleName());
        HttpCacheClient.cancelByTag("");

    }

    private void updateList() {
        // Switches between the blank placeholder and the list depending on whether any items are
        // loaded.
        if (null == courseItems | courseItems.size() <= 0) {
            ll_blank_page.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {

            ll_blank_page.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

        }

        // The adapter is created on the first successful load and afterwards is handed the same
        // courseItems list again.
        if (null == adapter) {
            adapter = new CourseItemsRLAdapter(courseItems);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(courseItems);
        }

        adapter.setOnAdapterStateListener(new CourseItemsRLAdapter.CourseItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, CourseDetailActivity.class);
                // position indexes courseItems, so this relies on the adapter showing that list in
                // the same order; aid is passed as a string extra.
                intent.putExtra("name", courseItems.get(position).getTitle());
                intent.putExtra("aid", String.valueOf(courseItems.get(position).getAid()));
                startActivity(intent);
            }
        });
    }

    /**
     * Ends both the refresh and load-more animations after 300 ms, since either gesture may have
     * started the load; the null check covers calls after the views are unbound.
     */
    private void finishRefreshing() {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    @OnClick({R.id.fabt, R.id.ll_chat_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabt:
                ChatInfo chatInfo_ = new ChatInfo();
                chatInfo_.setType(V2TIMConversation.V2TIM_C2C);
                // Opens a one-to-one chat whose id is the cached user's customer_user_id.
                chatInfo_.setId(LoginCache.getInstance().getUserInfo().getCustomer_user_id());
                ChatActivity.startChat(chatInfo_);
                break;
            case R.id.ll_chat_room:
                UserInfoBean userInfoBean = LoginCache.getInstance().getUserInfo();
                // A missing user or an empty id counts as logged out and opens the login screen
                // instead of messages.
                if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getId())) {
                    openLogin();
                } else {
                    startActivity(new Intent(context, MessageWhitTUIActivity.class));
                }
                break;
        }
    }

}
