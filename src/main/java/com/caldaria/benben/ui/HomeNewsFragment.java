/*
 * Shows the news home screen: a status-bar spacer, a search entry, a chat-room entry, and a tab
 * strip paired with a ViewPager of per-category news pages. When the fragment is first shown it
 * requests the category list and parses it into newsTypes inside the network callback. It then
 * passes control to handleMessage through the handler, where setupTabs builds one NewsTypeFragment
 * and one title per category. The tab listener registered in loadData restyles the tab labels as
 * the selection changes, and the click handler opens search, or opens chat only for a user with a
 * stored id.
 */
package com.caldaria.benben.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_news.NewsTypeBean;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.base.LazyVisibleFragment;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.fragment.adapter.TitledFragmentAdapter;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.home_news.NewsTypeFragment;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.ui.message.MessageWhitTUIActivity;
import com.caldaria.benben.ui.news.SearchNewsActivity;
import com.google.android.material.tabs.TabLayout;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeNewsFragment extends LazyVisibleFragment {
    @BindView(R.id.iv_status)
    View iv_status;
    @BindView(R.id.ll_search_key)
    LinearLayout ll_search_key;
    @BindView(R.id.ll_chat_room)
    LinearLayout ll_chat_room;
    @BindView(R.id.tab)
    TabLayout tab_exam;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Category list from the server. It is written in the request callback and read by
     * handleMessage and setupTabs, so setupTabs must run only after a successful parse.
     */
    private List<NewsTypeBean> newsTypes;
    private List<String> tabTitles;
    /**
     * Reused by each navigation in onViewClicked, so only the most recently launched intent is
     * kept.
     */
    private Intent intent;
    /**
     * Message codes that tell apart the success and failure results posted by loadNewsTypes.
     */
    private final int newsLoadedWhat = 106;
    private final int newsErrorWhat = 107;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_news;
    }

    @Override
    protected void initView() {
       // Sizes the spacer view to the status bar height saved in SecuredPrefs, so the content
       // starts below the status bar.
       ViewGroup.LayoutParams layoutParams=iv_status.getLayoutParams();
       layoutParams.height= SecuredPrefs.getInstance().getIntValue("StatusBarHeight");
       iv_status.setLayoutParams(layoutParams);
    }

    @Override
    protected void loadData() {
        // Registered once here. Tab labels are restyled on each selection change: bold white for
        // the selected tab and translucent white for the one being left.
        tab_exam.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs start without a custom view, so the tab_item layout is inflated on first
                // use. Its label must carry the android.R.id.text1 id, or findViewById returns
                // null.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                TextView tabSelect = tab.getCustomView().findViewById(android.R.id.text1);
                tabSelect.setTextColor(ColorUtils.getColor(R.color.white));
                tabSelect.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.tab_item);
                }
                TextView tabSelect = tab.getCustomView().findViewById(android.R.id.text1);
                tabSelect.setTextColor(ColorUtils.getColor(R.color.tran5_white));
                tabSelect.setTypeface(Typeface.DEFAULT);
            }
        });
    }

    @Override
    protected void onFirstVisible() {
        // The category request waits until the fragment is first shown instead of running when it
        // is created.
        loadNewsTypes();
    }

    @Override
    protected void setupViews() {

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case newsLoadedWhat:
                dismissLoading();
                // The loading indicator closes in both outcomes. A null list means nothing was
                // parsed, so the tabs are left unbuilt.
                if (newsTypes == null) return;
                setupTabs();
                break;
            case newsErrorWhat:
                dismissLoading();
                // The error text arrives as msg.obj from onError and is logged only when present.
                String error = (String) msg.obj;
                if (error != null) showLog(error);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpCacheClient.cancelByTag("");
    }

    private void loadNewsTypes() {
        showLoading("");
        RequestHelper.getInstance().requestWithParams("", ApiUrls.newsTypeUrl, new HashMap<>(), new ResultCallback() {
            @Override
            public void onSuccess(String response, String... others) {
                Logger.logInfo(response + "");
                // Parsing happens in the callback. The result reaches the views only through the
                // newsLoadedWhat message, which keeps the view work in handleMessage.
                newsTypes = JSON.parseArray(response, NewsTypeBean.class);
                handler.sendEmptyMessage(newsLoadedWhat);
            }

            @Override
            public void onError(int code, String message) {
                Logger.logInfo(code + "   " + message);
                // The server message travels as the message payload and is read back in
                // handleMessage.
                handler.sendMsg(newsErrorWhat, message);
            }
        });
    }

    private void setupTabs() {
        tabTitles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // More than four categories switch the tabs to scrollable mode. Five categories scroll,
        // while four share the width in fixed mode. Gravity is FILL in both branches.
        if(newsTypes.size()>4){
            tab_exam.setTabGravity(TabLayout.GRAVITY_FILL);
            tab_exam.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else{
            tab_exam.setTabGravity(TabLayout.GRAVITY_FILL);
            tab_exam.setTabMode(TabLayout.MODE_FIXED);
        }
        // Titles and fragments are added in the same order, so tab i, its title and page i all
        // refer to entry i of newsTypes. Each page receives its category aid as a string.
        for (int i = 0; i < newsTypes.size(); i++) {
            tabTitles.add(newsTypes.get(i).getTitle());
            fragments.add(NewsTypeFragment.newInstance(String.valueOf(newsTypes.get(i).getAid())));
        }

        // The child fragment manager ties the pages to this fragment's lifecycle.
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // Keeps every other page alive: six categories give a limit of five, so no page is
        // recreated when swiping. With one or no category the value drops to 0 or -1, which
        // ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // Linking after setAdapter builds one tab per adapter page, labelled with the adapter's
        // titles.
        tab_exam.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.ll_search_key, R.id.ll_chat_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_key://搜索
                intent = new Intent(context, SearchNewsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_chat_room://聊天室
                UserInfoBean userInfoBean= LoginCache.getInstance().getUserInfo();
                // Chat needs a cached user with a non-empty id. Otherwise the login screen opens
                // instead.
                if(userInfoBean!=null&&!TextUtils.isEmpty(userInfoBean.getId())){
                    intent = new Intent(context, MessageWhitTUIActivity.class);
                    startActivity(intent);
                }else{
                    startLoginActivity();
                }
                break;
        }
    }

    private void startLoginActivity(){
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
    }
}
