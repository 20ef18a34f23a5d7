/*
 * Shows a filterable, paged list of classrooms. setupViews builds a two-section list, filters at
 * index 0 and classrooms at index 1, then requests the filter types; once they arrive,
 * handleMessage installs them and loads page 1. Network callbacks only store results and post a
 * message code to the handler, and handleMessage then updates loading state, refresh state and the
 * adapter. Each page is appended to allItems (cleared on page 1); pull-to-refresh reloads page 1,
 * and load-more asks for the next page while fewer than totalCount items are held. Tapping a
 * filter option rebuilds the selected ids and reloads from page 1.
 */
package com.caldaria.benben.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_classroom.ClassRoomRLAdapter;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_classroom.ClassRoomBean;
import com.caldaria.benben.bean.home_classroom.ClassRoomItemBean;
import com.caldaria.benben.bean.home_classroom.ClassRoomListBean;
import com.caldaria.benben.bean.home_classroom.ScreenBean;
import com.caldaria.benben.bean.home_classroom.ScreenResultBean;
import com.caldaria.benben.bean.home_classroom.ScreenTypeBean;
import com.caldaria.benben.bean.home_index.ActionBindCourseBean;
import com.caldaria.benben.common.base.BaseFragment;
import com.caldaria.benben.common.base.BaseModel;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.ui.message.MessageWhitTUIActivity;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.common.log.Logger;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.RecyclerView.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeClassroomFragment extends BaseFragment {
    @BindView(R.id.ll_chat_room)
    LinearLayout ll_chat_room;
    @BindView(R.id.fabt)
    FloatingActionButton bt_float;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_status)
    View iv_status;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;

    /**
     * Message codes posted by the request callbacks and dispatched in handleMessage; each must
     * stay distinct.
     */
    private final int screenLoadedWhat = 104;
    private final int listLoadedWhat = 106;
    private final int listErrorWhat = 107;
    private final int screenErrorWhat = 109;
    /**
     * Index i of screenTypes pairs with index i of screenResults; loadScreenTypes builds both
     * lists together so the indexes line up.
     */
    private List<ScreenTypeBean> screenTypes;
    private List<ScreenResultBean> screenResults = new ArrayList<>();
    /**
     * pageItems holds only the latest page, while allItems accumulates every page loaded since the
     * last page-1 request and is what the list section shows.
     */
    private List<ClassRoomItemBean> pageItems = new ArrayList<>();
    private List<ClassRoomItemBean> allItems = new ArrayList<>();
    /**
     * currentPage is the page most recently requested; totalCount is the server's total used to
     * decide whether load-more can fetch another page.
     */
    private int currentPage, totalCount;

    /**
     * Index 0 holds the ScreenBean and index 1 the ClassRoomBean, as set in setupViews; the casts
     * in handleMessage and the filter click listener depend on this order.
     */
    private List<BaseModel> sectionList;
    private ScreenBean screenBean;
    private ClassRoomRLAdapter adapter;
    private ActionBindCourseBean courseBindBean;
    private UserInfoBean userInfo;


    private void loadClassrooms(int page, boolean isShowloading) {
        // Recorded before the request so a failed load can roll the page back in handleMessage.
        currentPage = page;
        if (isShowloading)
            showLoading("");
        // Joins every non-empty selected id string with commas; for results "3,5", "" and "8" the
        // buffer ends as "3,5,8,".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < screenResults.size(); i++) {
            String selectedId = screenResults.get(i).getSelectedId();
            if (TextUtils.isEmpty(selectedId)) {
                continue;
            }
            buffer.append(selectedId).append(",");
        }
        String string = buffer.toString();
        // Strips the trailing comma; with nothing selected the string stays empty and category_id
        // is sent empty.
        if (!TextUtils.isEmpty(string)) {
            string = string.substring(0, string.length() - 1);
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Page size is fixed at 10 items per request.
        params.put("limit", String.valueOf(10));
        params.put("category_id", string);
        RequestHelper
                .getInstance()
                .requestWithUserToken("", ApiUrls.CLASSROOM_LIST, params, new ResultCallback() {

                    @Override
                    public void onSuccess(String result, String... ids) {
                        Logger.logInfo("" + result);
                        ClassRoomListBean resultEntity = JSON.parseObject(result, ClassRoomListBean.class);
                        if (resultEntity != null) {
                            pageItems = resultEntity.getData();
                            totalCount = resultEntity.getTotal();
                            // Page 1 replaces the accumulated list, so a refresh or a filter
                            // change never keeps stale rows.
                            if (page == 1) {
                                allItems.clear();
                            }
                            allItems.addAll(pageItems);
                            handler.sendEmptyMessage(listLoadedWhat);
                        } else {
                            // A response that parses to null is reported as a list error with an
                            // empty message, so handleMessage still stops the refresh animation.
                            handler.sendMsg(listErrorWhat, "");
                        }
                    }

                    @Override
                    public void onError(int code, String error) {
                        Logger.logInfo("" + code + "   " + error);
                        handler.sendMsg(listErrorWhat, error);
                    }
                });

    }

    private void openLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
    }

    private void refreshAdapter(boolean isShowEmpty) {
        // Creates the adapter once and afterwards only pushes the current sections and the
        // empty-view flag into it; the click listener is installed again on every call.
        if (adapter == null) {
            adapter = new ClassRoomRLAdapter(context, sectionList, isShowEmpty);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(sectionList, isShowEmpty);
        }
        adapter.setOnAdapterStateListener(new ClassRoomRLAdapter.OnScreenItemClickListener() {
            @Override
            public void onItemClick(View view, int typeIndex, int childIndex) {
                Logger.logInfo("" + typeIndex + "  " + childIndex);
                ((ScreenBean) sectionList.get(0)).getScreenTypeBeans().get(typeIndex).getChild().get(childIndex).setSelected(!((ScreenBean) sectionList.get(0)).getScreenTypeBeans().get(typeIndex).getChild().get(childIndex).isSelected());

                ScreenTypeBean.ChildBean childBean = ((ScreenBean) sectionList.get(0)).getScreenTypeBeans().get(typeIndex).getChild().get(childIndex);
                // Option 0 is the extra entry added per type in loadScreenTypes, so choosing any
                // other option clears it and choosing it clears all others; unselecting changes
                // nothing else.
                if (childIndex != 0 && childBean.isSelected()) {
                    ((ScreenBean) sectionList.get(0)).getScreenTypeBeans().get(typeIndex).getChild().get(0).setSelected(false);
                } else if (childIndex == 0 && childBean.isSelected()) {
                    List<ScreenTypeBean.ChildBean> child = ((ScreenBean) sectionList.get(0)).getScreenTypeBeans().get(typeIndex).getChild();
                    for (int i = 0; i < child.size(); i++) {
                        if (i != 0) {
                            ((ScreenBean) sectionList.get(0)).getScreenTypeBeans().get(typeIndex).getChild().get(i).setSelected(false);
                        }
                    }
                }

                // Rebuilds every type's id string from the selection flags in screenTypes, the
                // list handed to the filter section in handleMessage.
                for (int i = 0; i < screenTypes.size(); i++) {
                    screenResults.get(i).setSelectedId("");
                    List<ScreenTypeBean.ChildBean> child = screenTypes.get(i).getChild();
                    for (int j = 0; j < child.size(); j++) {
                        ScreenTypeBean.ChildBean option = child.get(j);
                        // For a type whose option 0 has aid 4 and is selected, the result is "4";
                        // if instead options with aid 7 and 9 are selected, it becomes "7,9".
                        if (j == 0) {
                            screenResults.get(i).setSelectedId(option.isSelected() ? String.valueOf(option.getAid()) : "");
                        } else {
                            String selectedId = screenResults.get(i).getSelectedId();
                            if (TextUtils.isEmpty(selectedId)) {
                                screenResults.get(i).setSelectedId(option.isSelected() ? String.valueOf(option.getAid()) : "");
                            } else {
                                screenResults.get(i).setSelectedId(selectedId + (option.isSelected() ? "," + option.getAid() : ""));
                            }
                        }
                    }
                }
                // Redraws the filter state without the empty view, then reloads page 1 with the
                // loading indicator.
                refreshAdapter(false);
                loadClassrooms(1, true);

            }
        });
    }

    private void finishRefresh() {
        // The layout field can already be null when a late response arrives, so the guard avoids
        // touching it; both calls end whichever gesture is active after a 300 ms delay.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    private void loadScreenTypes() {
        showLoading("");
        RequestHelper
                .getInstance()
                .requestWithParams("", ApiUrls.CLASSROOM_SCREEN_TYPES, new HashMap<>(), new ResultCallback() {
                    @Override
                    public void onSuccess(String result, String... ids) {
                        Logger.logInfo("" + result);
                        screenTypes = JSON.parseArray(result, ScreenTypeBean.class);
                        // Cleared first so a repeated load does not add a second result entry per
                        // type.
                        screenResults.clear();
                        for (int i = 0; i < screenTypes.size(); i++) {
                            // Inserts an unselected option at position 0 with an empty label and
                            // the type's own aid, so choosing it sends the type id itself as the
                            // filter.
                            screenTypes.get(i).getChild().add(0, new ScreenTypeBean.ChildBean("", screenTypes.get(i).getAid(), false));
                            screenResults.add(new ScreenResultBean(""));
                        }
                        handler.sendEmptyMessage(screenLoadedWhat);
                    }

                    @Override
                    public void onError(int code, String error) {
                        Logger.logInfo("" + code + "   " + error);
                        handler.sendMsg(screenErrorWhat, error);
                    }
                });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_class_room;
    }

    @Override
    protected void setupViews() {
        // Builds the two sections empty so the list can render before any data arrives.
        sectionList = new ArrayList<>();
        screenBean = new ScreenBean(new ArrayList<ScreenTypeBean>());
        sectionList.add(screenBean);
        ClassRoomBean classRoomBean = new ClassRoomBean(new ArrayList<ClassRoomItemBean>());
        sectionList.add(classRoomBean);
        loadScreenTypes();
    }

    @Override
    protected void loadData() {
        // Registered under the class's simple name, the same key onDestroy uses to remove it.
        LoginCache.getInstance().registerListener(getClass().getSimpleName(), new LoginCache.LoginStateListener() {
            @Override
            public void onLoginStateChanged(boolean isLogin) {
                Logger.logInfo("");
                userInfo = LoginCache.getInstance().getUserInfo();
                // The floating button shows only for users whose user type is 1 and adviser flag
                // is 1; every other case, including no user, hides it.
                if (userInfo != null && userInfo.getUser_type() == 1 && userInfo.getIs_adviser() == 1) {
                    if (bt_float != null) {
                        bt_float.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                bt_float.setVisibility(View.GONE);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadClassrooms(1, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.logInfo("" + allItems.size() + "" + totalCount);
                // With 20 items held and a total of 25, the page is incremented and the next page
                // is fetched; at 25 of 25 the gesture is simply finished.
                if (allItems.size() < totalCount) {
                    currentPage++;
                    loadClassrooms(currentPage, false);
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
        int what = msg.what;
        // Filters must be installed before the first list request so the filter section is drawn
        // with the results.
        if (what == screenLoadedWhat) {
            dismissLoading();
            // 设置筛选
            screenBean.setScreenTypeBeans(screenTypes);
            loadClassrooms(1, true);

        } else if (what == screenErrorWhat) {
            dismissLoading();
            if (msg.obj != null) {
                showLog((String) msg.obj);
            }
        } else if (what == listLoadedWhat) {
            dismissLoading();
            ((ClassRoomBean) sectionList.get(1)).setItemBeans(allItems);
            finishRefresh();
            refreshAdapter(true);

        } else if (what == listErrorWhat) {
            dismissLoading();
            // Rolls back the page counter so the next load-more asks for the same page again; page
            // 1 is never lowered.
            if (currentPage > 1) currentPage--;
            finishRefresh();
            if (msg.obj != null) {
                showLog((String) msg.obj);
            }
            refreshAdapter(true);

        }
    }

    @SuppressLint("Range")
    @Override
    protected void initView() {
        // Load-more is disabled while the list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        ViewGroup.LayoutParams layoutParams = iv_status.getLayoutParams();
        // Sizes the status-bar spacer from the stored "StatusBarHeight" value.
        layoutParams.height = SecuredPrefs.getInstance().getIntValue("StatusBarHeight");
        iv_status.setLayoutParams(layoutParams);
        iv_status.setBackgroundResource(R.color.interval_color);
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(context, RecyclerViewNoBugLinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        tv_title_name.setText("");
        ll_title.setBackgroundResource(R.color.theme_secondary_bg);

        userInfo = LoginCache.getInstance().getUserInfo();
        // Same visibility rule as the login listener, applied once when the view is built.
        if (userInfo != null && userInfo.getUser_type() == 1 && userInfo.getIs_adviser() == 1) {
            bt_float.setVisibility(View.VISIBLE);
        } else {
            bt_float.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the login listener with the key used in loadData so it no longer touches this
        // fragment's views.
        LoginCache.getInstance().removeListener(getClass().getSimpleName());
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
    }

    @OnClick({R.id.ll_chat_room, R.id.fabt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabt:
                // Opens a one-to-one chat with the customer user id taken from the cached login.
                ChatInfo chatInfo = new ChatInfo();
                // one-to-one conversation
                chatInfo.setType(1);
                chatInfo.setId(LoginCache.getInstance().getUserInfo().getCustomer_user_id());
                ChatActivity.startChat(chatInfo);
                break;
            case R.id.ll_chat_room:
                UserInfoBean user = LoginCache.getInstance().getUserInfo();
                // Opening the message screen needs a cached user with a non-empty id; otherwise
                // the login screen is opened.
                if (user == null || TextUtils.isEmpty(user.getId())) {
                    openLogin();
                } else {
                    Intent intent = new Intent(context, MessageWhitTUIActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
