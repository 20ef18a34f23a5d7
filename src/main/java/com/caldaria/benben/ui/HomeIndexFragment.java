/*
 * Builds the home screen as one vertical list of four sections (banner header, subjects, news
 * pages and live class pages) and fills them through a chain of network requests. Only loadBanners
 * shows the loading indicator. Each request callback posts a message, and handleMessage stores the
 * parsed data in its section and then starts the next request, whether the previous one succeeded
 * or failed. The order is banners, subjects, news, then live classes, and the live class step
 * hides the indicator. A pull to refresh, a login change and a refresh event all re-enter this
 * chain or refresh the list, and tapping a news item sends a praise request whose reply flips that
 * item's praise state locally.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_index.HomeIndexRLAdapter;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_classroom.LiveClassBean;
import com.caldaria.benben.bean.home_classroom.LiveClassItemBean;
import com.caldaria.benben.bean.home_index.BannerBean;
import com.caldaria.benben.bean.home_index.IndexHeadBean;
import com.caldaria.benben.bean.home_index.IndexLiveClassBean;
import com.caldaria.benben.bean.home_index.IndexNewsBean;
import com.caldaria.benben.bean.home_index.IndexNewsItemBean;
import com.caldaria.benben.bean.home_index.IndexSubjectBean;
import com.caldaria.benben.bean.home_index.IndexSubjectItemBean;
import com.caldaria.benben.bean.home_news.NewsListBean;
import com.caldaria.benben.common.base.BaseModel;
import com.caldaria.benben.common.base.LazyFragment;
import com.caldaria.benben.lifecycleObserver.EventBusObserver;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 主页首页
 */
public class HomeIndexFragment extends LazyFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_index;
    }

    /**
     * Blank spacer at the top of the layout; initView sets its height to the stored status bar
     * height.
     */
    @BindView(R.id.iv_status)
    View iv_status;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.ll_chat_room)
    LinearLayout ll_chat_room;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fabt)
    FloatingActionButton fabt;

    /**
     * Single adapter for every section; each handleMessage step passes it the same items list
     * again after changing one section.
     */
    private HomeIndexRLAdapter adapter;
    /**
     * Section models in a fixed order: 0 header, 1 subjects, 2 news, 3 live classes. handleMessage
     * casts by these indexes, so setupViews must add them in this order.
     */
    private List<BaseModel> items;

    private IndexHeadBean headBean;
    private IndexSubjectBean subjectBean;
    private List<IndexSubjectItemBean> subjectItems;
    private List<BannerBean> banners;
    private ArrayList<Fragment> fragments;
    private IndexNewsBean newsBean;
    /**
     * Reused between loads; cleared before each refill so pages from an earlier load are not kept.
     */
    private ArrayList<List<LiveClassItemBean>> liveClassPages;
    private IndexLiveClassBean liveClassBean;

    /**
     * Read again from the login cache on each click, so a login made since the view was built is
     * seen.
     */
    private UserInfoBean currentUser;

    /**
     * User used to decide whether the floating chat button is shown; updated by initView and by
     * the login listener.
     */
    private UserInfoBean user;

    /**
     * Both targets open a screen only for a logged-in user, meaning a cached user with a non-empty
     * id; otherwise they open the login screen.
     */
    @OnClick({R.id.ll_chat_room, R.id.fabt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chat_room:
                currentUser = LoginCache.getInstance().getUserInfo();
                if (currentUser == null || TextUtils.isEmpty(currentUser.getId())) {
                    goToLogin();
                } else {
                    startActivity(new Intent(context, MessageWhitTUIActivity.class));
                }
                break;
            case R.id.fabt:
                currentUser = LoginCache.getInstance().getUserInfo();
                if (currentUser == null || TextUtils.isEmpty(currentUser.getId())) {
                    goToLogin();
                } else {
                    // Opens a chat whose id is the current user's customer_user_id, with the chat
                    // type set to 1.
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(1);
                    chatInfo.setId(LoginCache.getInstance().getUserInfo().getCustomer_user_id());
                    ChatActivity.startChat(chatInfo);
                }
                break;
        }
    }

    private NewsListBean newsList;

    /**
     * Location of the last tapped news item: section index in items, page index, and index within
     * the page. The praise reply uses them to find the item to update.
     */
    private int groupPosition;
    private int rowPosition;
    private int columnPosition;

    /**
     * Success and failure codes for each request step, matched in handleMessage; each value must
     * differ from the others in the switch.
     */
    private final int MSG_BANNERS_LOADED = 104;
    private final int MSG_BANNERS_FAILED = 103;
    private final int MSG_SUBJECTS_LOADED = 106;
    private final int MSG_SUBJECTS_FAILED = 102;
    private final int MSG_NEWS_LOADED = 108;
    private final int MSG_NEWS_FAILED = 118;
    private final int MSG_LIVE_CLASSES_LOADED = 110;
    private final int MSG_LIVE_CLASSES_FAILED = 111;
    private final int MSG_PRAISE_DONE = 180;
    private final int MSG_PRAISE_FAILED = 181;

    /**
     * Latest parsed live class response; handleMessage splits its data into pages.
     */
    private LiveClassBean liveClasses;

    @Override
    protected void initView() {
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        ViewGroup.LayoutParams params = iv_status.getLayoutParams();
        // Sizes the spacer to the status bar height saved in preferences under "StatusBarHeight".
        params.height = SecuredPrefs.getInstance().getIntValue("StatusBarHeight");
        iv_status.setLayoutParams(params);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Only pull to refresh is used; the list is not paged by scrolling.
        refreshLayout.setEnableLoadMore(false);
        user = LoginCache.getInstance().getUserInfo();
        if (user != null && user.getUser_type() == 1 && user.getIs_adviser() == 1) {
            fabt.setVisibility(View.VISIBLE);
        } else {
            fabt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupViews() {
        items = new ArrayList<>();
        headBean = new IndexHeadBean();
        headBean.setBannerBeans(new ArrayList<>());
        subjectItems = new ArrayList<>();
        subjectBean = new IndexSubjectBean();
        subjectBean.setSubjectItemBeans(subjectItems);
        fragments = new ArrayList<>();
        newsBean = new IndexNewsBean();
        liveClassPages = new ArrayList<>();
        liveClassBean = new IndexLiveClassBean();

        // Order here fixes the indexes that handleMessage uses.
        items.add(headBean);
        items.add(subjectBean);
        items.add(newsBean);
        items.add(liveClassBean);

        adapter = new HomeIndexRLAdapter(context, items);
        recyclerView.setAdapter(adapter);

        adapter.setOnAdapterStateListener(new HomeIndexRLAdapter.OnAdapterStateListener() {
            // Stores the tapped item's position before sending the request, so the reply can
            // update the same item. A second tap before the reply arrives replaces the stored
            // position.
            @Override
            public void onStateChanged(View view, int CurrentGroupPosition, int CurrentRowPosition, int CurrentColPosition) {
                groupPosition = CurrentGroupPosition;
                rowPosition = CurrentRowPosition;
                columnPosition = CurrentColPosition;
                // Assumes the reported group is the news section at index 2; any other section at
                // that index would fail the cast.
                IndexNewsBean newsBean = (IndexNewsBean) items.get(CurrentGroupPosition);
                List<IndexNewsItemBean> listSub = newsBean.getPageNewsData().get(CurrentRowPosition);
                IndexNewsItemBean newsItemBean = listSub.get(CurrentColPosition);
                markNewsRead(newsItemBean);
            }
        });
    }

    @Override
    protected void lazyInit() {
        loadBanners();
    }

    @Override
    protected void loadData() {
        // Registered under the class's simple name; onDestroy removes it under the same key.
        LoginCache.getInstance().registerListener(this.getClass().getSimpleName(), new LoginCache.LoginStateListener() {
            @Override
            public void onLoginStateChanged(boolean b) {
                Logger.logInfo("");
                user = LoginCache.getInstance().getUserInfo();
                if (user != null && user.getUser_type() == 1 && user.getIs_adviser() == 1 && fabt != null) {
                    fabt.setVisibility(View.VISIBLE);
                } else {
                    fabt.setVisibility(View.GONE);
                }
                // Redraws all sections so any parts of them that depend on the login state are
                // shown for the new state.
                adapter.setData(items);
            }

        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadBanners();
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Puts the parsed banners into the header section, then moves on to subjects.
            case MSG_BANNERS_LOADED:
                ((IndexHeadBean) items.get(0)).setBannerBeans(banners);
                adapter.setData(items);
                loadSubjects();
                break;
            case MSG_BANNERS_FAILED:
                if (msg.obj != null) {
                    showLog((String) msg.obj);
                }
                // A failed step still starts the next one, so one failing request does not leave
                // the later sections empty.
                loadSubjects();
                break;
            // loadSubjects replaces the subjectItems field with a new list, so the subject section
            // must be given that list again here.
            case MSG_SUBJECTS_LOADED:
                ((IndexSubjectBean) items.get(1)).setSubjectItemBeans(subjectItems);
                adapter.setData(items);
                loadNews();
                break;
            case MSG_SUBJECTS_FAILED:
                if (msg.obj != null) {
                    showLog((String) msg.obj);
                }
                loadNews();
                break;
            case MSG_NEWS_LOADED:
                fragments.clear();
                // Splits news into pages of three, rounding up. For example, 7 items give 2 full
                // pages plus remainder 1, so 3 pages: [0,3), [3,6) and [6,7).
                int  pageCount = newsList.getData().size() / 3;
                int remain = newsList.getData().size() % 3;
                if (remain != 0) {
                    pageCount++;
                }
                List<List<IndexNewsItemBean>> ls = new ArrayList<>();
                Logger.logInfo("" + newsList.getData().size() + "" + pageCount + "  " + remain);
                for (int i = 0; i < pageCount; i++) {
                    // Each page is a subList view over the response list, not a copy; the last
                    // page is cut short by Math.min.
                    List<IndexNewsItemBean> subSubDatas = newsList.getData().subList(i * 3, Math.min(newsList.getData().size(), i * 3 + 3));
                    ls.add(subSubDatas);
                }

                ((IndexNewsBean) items.get(2)).setPageNewsData(ls);
                adapter.setData(items);
                loadLiveClasses();
                break;
            case MSG_NEWS_FAILED:
                if (msg.obj != null) {
                    showLog((String) msg.obj);
                }
                loadLiveClasses();
                break;
            case MSG_LIVE_CLASSES_LOADED:
                liveClassPages.clear();
                // Splits live classes into pages of four, rounding up. For example, 10 items give
                // 2 pages plus remainder 2, so 3 pages and the last one holds 2.
                int count = liveClasses.getData().size() / 4;
                int remainder = liveClasses.getData().size() % 4;
                if (remainder != 0) {
                    count++;
                }
                Logger.logInfo("" + liveClasses.getData().size() + "" + count + "  " + remainder);
                for (int i = 0; i < count; i++) {
                    List<LiveClassItemBean> subDatas = liveClasses.getData().subList(i * 4, Math.min(liveClasses.getData().size(), i * 4 + 4));
                    liveClassPages.add(subDatas);
                }
                ((IndexLiveClassBean) items.get(3)).setListData(liveClassPages);
                adapter.setData(items);
                // Ends the chain and hides the indicator shown by loadBanners.
                dismissLoading();
                break;
            case MSG_LIVE_CLASSES_FAILED:
                // A failure at the last step also hides the indicator, so it does not stay on
                // screen.
                dismissLoading();
                if (msg.obj != null) {
                    showLog((String) msg.obj);
                }
                break;
            case MSG_PRAISE_DONE:
                dismissLoading();
                // Finds the praised item by the position stored when it was tapped.
                IndexNewsItemBean newsItemBeanPD = ((IndexNewsBean) items.get(groupPosition)).getPageNewsData().get(rowPosition).get(columnPosition);
                Integer is_pd = newsItemBeanPD.getIs_praise();
                Integer num_pd = newsItemBeanPD.getPraise_num();
                Integer finalIs_pd;
                Integer finalNum_pd;
                // Flips the praise locally instead of reloading. For example, is_praise 1 with 5
                // praises becomes 0 with 4, and 0 with 5 becomes 1 with 6.
                if (is_pd == 1) {
                    finalIs_pd = 0;
                    finalNum_pd = num_pd - 1;
                } else {
                    finalIs_pd = 1;
                    finalNum_pd = num_pd + 1;
                }
                ((IndexNewsBean) items.get(groupPosition)).getPageNewsData().get(rowPosition).get(columnPosition).setIs_praise(finalIs_pd);
                ((IndexNewsBean) items.get(groupPosition)).getPageNewsData().get(rowPosition).get(columnPosition).setPraise_num(finalNum_pd);
                adapter.setData(items);
                break;
            case MSG_PRAISE_FAILED:
                dismissLoading();
                if (msg.obj != null) {
                    showLog((String) msg.obj);
                }
                break;
        }
        // Runs after every message, including praise replies, so the pull-to-refresh header always
        // closes.
        finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBusBean eventBusBean) {
        switch (eventBusBean.getId()) {
            case 121:
                //刷新
                loadBanners();
                break;
        }
    }

    /**
     * First step of the chain; the only step that shows the loading indicator.
     */
    private void loadBanners() {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        RequestHelper.getInstance().requestWithParams("", ApiUrls.HOME_BANNER, map, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... strings) {
                Logger.logInfo("" + response);
                // Banner response is parsed as a JSON array and kept in a field until
                // handleMessage applies it.
                banners = JSON.parseArray(response, BannerBean.class);
                handler.sendMsg(MSG_BANNERS_LOADED);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                Logger.logInfo("" + errCode + "   " + errMessage);
                handler.sendMsg(MSG_BANNERS_FAILED, errMessage);
            }
        });
    }

    private void loadSubjects() {
        Map<String, String> map = new HashMap<>();
        RequestHelper.getInstance().requestWithParams("", ApiUrls.HOME_SUBJECT, map, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... strings) {
                Logger.logInfo("" + response);
                // Replaces the field with a new list; the subject section still holds the old list
                // until handleMessage sets this one.
                subjectItems = JSON.parseArray(response, IndexSubjectItemBean.class);
                handler.sendMsg(MSG_SUBJECTS_LOADED);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                Logger.logInfo("" + errCode + "   " + errMessage);
                handler.sendMsg(MSG_SUBJECTS_FAILED, errMessage);
            }
        });
    }

    /**
     * Requests the first page of up to 9 news items, sorted by browse_num ascending. A full page
     * gives three pages of three.
     */
    private void loadNews() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(1));
        map.put("limit", String.valueOf(9));
        map.put("type", String.valueOf(3));
        map.put("keyword", "");
        map.put("category_id", "");
        map.put("order", "browse_num asc");
        map.put("teacher_id", "");
        // Logged-in users get the same request sent with their user token; anonymous users get it
        // without one. The reply is handled the same way in both cases.
        if (LoginCache.getInstance().getUserInfo() == null || TextUtils.isEmpty(LoginCache.getInstance().getUserInfo().getId())) {
            RequestHelper.getInstance().requestWithParams("", ApiUrls.NEWS_LIST, map, new ResultCallback() {
                @Override
                public void onSuccess(String response, String... string) {
                    Logger.logInfo("" + response);
                    newsList = JSON.parseObject(response, NewsListBean.class);
                    // A response that parses to null is treated as a failure, so the chain still
                    // moves on to live classes.
                    if (newsList != null) {
                        handler.sendMsg(MSG_NEWS_LOADED);
                    } else {
                        handler.sendMsg(MSG_NEWS_FAILED, "");
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Logger.logInfo("" + i + "   " + s);
                    handler.sendMsg(MSG_NEWS_FAILED, s);
                }
            });
        } else {
            RequestHelper.getInstance().requestWithUserToken("", ApiUrls.NEWS_LIST, map, new ResultCallback() {
                @Override
                public void onSuccess(String response, String... string) {
                    Logger.logInfo("" + response);
                    newsList = JSON.parseObject(response, NewsListBean.class);
                    if (newsList != null) {
                        handler.sendMsg(MSG_NEWS_LOADED);
                    } else {
                        handler.sendMsg(MSG_NEWS_FAILED, "");
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Logger.logInfo("" + i + "   " + s);
                    handler.sendMsg(MSG_NEWS_FAILED, s);
                }
            });
        }

    }

    private void loadLiveClasses() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(1));
        // At most 12 live classes, which is three pages of four when the page is full.
        map.put("limit", String.valueOf(12));

        RequestHelper.getInstance().requestWithParams("", ApiUrls.LIVE_CLASS_LIST, map, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... string) {
                Logger.logInfo("" + response);
                liveClasses = JSON.parseObject(response, LiveClassBean.class);
                if (liveClasses != null) {
                    handler.sendMsg(MSG_LIVE_CLASSES_LOADED);
                } else {
                    handler.sendMsg(MSG_LIVE_CLASSES_FAILED, "");
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.logInfo("" + i + "   " + s);
                handler.sendMsg(MSG_LIVE_CLASSES_FAILED, s);
            }
        });
    }

    /**
     * Sends a praise request for the given item by its aid. The loading indicator shown here is
     * hidden when the reply arrives.
     */
    private void markNewsRead(IndexNewsItemBean newsItemBean) {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("title_id", String.valueOf(newsItemBean.getAid()));

        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.NEWS_PRAISE, map, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... strings) {
                Logger.logInfo("" + strings[0]);
                handler.sendMsg(MSG_PRAISE_DONE);
            }

            @Override
            public void onError(int errCode, String errMessage) {
                Logger.logInfo("" + errCode + "   " + errMessage);
                handler.sendMsg(MSG_PRAISE_FAILED, errMessage);
            }
        });
    }

    private void goToLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Closes both the refresh and load-more states after a 300 ms delay. The null check covers
     * calls made after the views have been unbound.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginCache.getInstance().removeListener(this.getClass().getSimpleName());
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
    }

}
