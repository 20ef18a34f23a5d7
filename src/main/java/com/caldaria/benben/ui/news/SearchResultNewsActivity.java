/*
 * Shows news search results for the keyword passed in the intent extra "key" across three tabs,
 * each backed by its own SearchNewsFragment: unsorted, by browse count and by creation time.
 * Tapping a tab's custom view either switches to that tab or, when it is already current, flips
 * its sort direction and sends the new order string to its fragment through updateTabSort. The tab
 * selection listener restyles tabs as they are selected and unselected. The search box's IME
 * search action stores the keyword in a Room history table and hands it to every fragment. The
 * fields browseAscending, createAscending and shouldRefresh are shared between the click listener
 * and updateTabSort, so they must be set before updateTabSort runs.
 */
package com.caldaria.benben.ui.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldaria.benben.R;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.data.room.AbstractAppDataBase;
import com.caldaria.benben.data.room.SearchHistoryBean;
import com.caldaria.benben.data.room.SearchHistoryDao;
import com.caldaria.benben.fragment.adapter.TabFragmentAdapter;
import com.google.android.material.tabs.TabLayout;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libviews.ViewPager.WDViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchResultNewsActivity extends BaseThemeActivity {
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.cet_search)
    TextView cet_search;
    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewPager)
    WDViewPager viewPager;

    private SearchHistoryDao historyDao;

    private TabFragmentAdapter pagerAdapter;
    /**
     * Three entries, one for each fragment built in initView.
     */
    private String[] tabTitles = {"","",""};
    /**
     * Indexed by tab position: 0 unsorted, 1 browse count, 2 creation time. updateTabSort reaches
     * a fragment by that same position.
     */
    private List<SearchNewsFragment> fragments;

    private View selectedTabView;//当前选中的tab view
    private TextView selectedTabName;//当前选中的tab文字
    private ImageView selectedTabArrow;//当前选中的tab箭头
    /**
     * Attached to each tab's custom view, whose tag holds the Integer position set in initView.
     * Tapping the current tab toggles that tab's sort flag and sets shouldRefresh, so
     * updateTabSort sends the new order. Tapping another tab only selects it, with shouldRefresh
     * cleared. Example: on tab 2 with createAscending false, a tap on tab 2 makes it true and the
     * fragment receives "create_time asc".
     */
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag();
            Logger.logInfo((viewPager.getCurrentItem()) + "" + pos);
            if ((viewPager.getCurrentItem()) == pos) {
                // Position 0 has no sort flag. A repeat tap there still sets shouldRefresh, but
                // updateTabSort never sends an order for position 0.
                if (pos == 1) {
                    browseAscending = !browseAscending;
                } else if (pos == 2) {
                    createAscending = !createAscending;
                }
                shouldRefresh = true;
            } else {
                shouldRefresh = false;
            }
            TabLayout.Tab tab = mTab.getTabAt(pos);
            if (tab != null) {
                // When pos is already current, TabLayout reports a reselection, which the listener
                // ignores, so only the call below restyles and refreshes. For a new tab,
                // onTabSelected styles it first and onTabUnselected resets the old one.
                tab.select();
            }
            updateTabSort(tab);
        }
    };

    private boolean browseAscending = false;//浏览量是否升序
    private boolean createAscending = false;//发布时间是否升序
    private boolean shouldRefresh = false;//页面是否需要刷新
    private String sortOrder = "";//当前排序方式

    /**
     * Stores the keyword as a history row stamped with the current time in milliseconds, then
     * gives the keyword to all three fragments. While the table holds 10 or more rows and no row
     * matches the keyword, the first row returned by getAll is deleted and the list is read again.
     * With 12 rows and a new keyword, three deletions leave 9, so the insert brings it back to 10.
     * When the keyword is already stored, no row is removed. Needs historyDao from initData.
     */
    private void saveSearchKeyword(String search) {
        SearchHistoryBean historyBean = new SearchHistoryBean();
        historyBean.setDate(new Date().getTime());
        historyBean.setKeyName(search);
        historyBean.setUser("");

        List<SearchHistoryBean> history = historyDao.getAll();
        while (history.size() >= 10 && historyDao.findByKey(search).isEmpty()) {
            historyDao.delete(history.get(0));
            history = historyDao.getAll();
        }
        historyDao.insert(historyBean);
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setKeyword(search);
        }
    }

    /**
     * 重置tab UI
     *
     * @param tab 要重置的tab
     */
    private void resetTabView(TabLayout.Tab tab) {
        // Restores the unselected look: dimmed text and, for the two sortable tabs, the neutral
        // arrow image in place of any up or down arrow. The sort flags are kept, so returning to a
        // tab shows its earlier direction again.
        int position = tab.getPosition();
        View view = tab.getCustomView();
        TextView tabName = view.findViewById(R.id.tv_tab_name);
        ImageView arrow = view.findViewById(R.id.iv_up_down_state);
        tabName.setTextColor(ColorUtils.getColor(R.color.tran5_white));
        if (position == 0) {
            arrow.setVisibility(View.GONE);
        } else {
            arrow.setVisibility(View.VISIBLE);
            arrow.setBackgroundResource(R.drawable.search_2);
        }
    }

    /**
     * 更新选中的tab和点击的tab的UI
     * 更新浏览量和日期的排序
     *
     * @param tab 被选中和点击的tab_view
     */
    private void updateTabSort(TabLayout.Tab tab) {
        // Caches the tab's custom view with its name and arrow children and highlights the name.
        // For positions 1 and 2 it picks the arrow image and the order string from the matching
        // flag; with browseAscending false, tab 1 yields "browse_num desc". The string reaches the
        // fragment only when shouldRefresh is true, that is, after a repeat tap. Simply selecting
        // a tab leaves the fragment with the order it already has. Position 0 hides the arrow and
        // leaves sortOrder as it was.
        int position = tab.getPosition();
        selectedTabView = tab.getCustomView();
        selectedTabName = selectedTabView.findViewById(R.id.tv_tab_name);
        selectedTabArrow = selectedTabView.findViewById(R.id.iv_up_down_state);

        selectedTabName.setTextColor(ColorUtils.getColor(R.color.white));
        Logger.logInfo(browseAscending + "" + position + "    " + createAscending);
        if (position == 0) {
            selectedTabArrow.setVisibility(View.GONE);
        } else {
            selectedTabArrow.setVisibility(View.VISIBLE);
            if (position == 1) {
                if (browseAscending) {
                    selectedTabArrow.setBackgroundResource(R.drawable.search_1);
                    sortOrder = "browse_num asc";
                } else {
                    selectedTabArrow.setBackgroundResource(R.drawable.search_3);
                    sortOrder = "browse_num desc";
                }
            } else if (position == 2) {
                if (createAscending) {
                    selectedTabArrow.setBackgroundResource(R.drawable.search_1);
                    sortOrder = "create_time asc";
                } else {
                    selectedTabArrow.setBackgroundResource(R.drawable.search_3);
                    sortOrder = "create_time desc";
                }
            }

            if (shouldRefresh) {
                fragments.get(position).setOrder(sortOrder);
            }
        }

    }


    @Override
    protected void initView() {
        // With the extra absent, key is null, and the "" + prefix shows it as the text "null".
        String key = getIntent().getStringExtra("key");
        cet_search.setText("" + key);
        fragments = new ArrayList<>();
        // The starting orders match the flags' false defaults, so the arrows drawn by
        // updateTabSort agree with what tabs 1 and 2 load first.
        fragments.add(SearchNewsFragment.newInstance(key,""));
        fragments.add(SearchNewsFragment.newInstance(key,"browse_num desc"));
        fragments.add(SearchNewsFragment.newInstance(key,"create_time desc"));
        pagerAdapter = new TabFragmentAdapter(fragments, tabTitles, getSupportFragmentManager(), context);
        viewPager.setAdapter(pagerAdapter);
        // A limit of size minus one, here 2, keeps all three fragments alive while other tabs are
        // shown.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setScroll(false);
        viewPager.setAutoSize(false);
        // setupWithViewPager builds the tabs from the adapter, so the custom views must be
        // attached after this call. Each tag stores the Integer position that tabClickListener
        // reads back.
        mTab.setupWithViewPager(viewPager);
        for (int i = 0; i < mTab.getTabCount(); i++) {
            TabLayout.Tab tab = mTab.getTabAt(i);
            if (tab != null) {
                View view = pagerAdapter.createTabView(i);
                view.setTag(i);
                view.setOnClickListener(tabClickListener);
                tab.setCustomView(view);
            }
        }

        // Styles tab 0 as the selected tab at startup. shouldRefresh is still false here, so no
        // order is sent.
        updateTabSort(mTab.getTabAt(0));
    }

    @Override
    protected void initData() {
        // saveSearchKeyword uses this DAO without a null check, so it must be set before any
        // search is saved.
        historyDao = AbstractAppDataBase.getInstance().searchHistoryDao();
    }

    @Override
    protected void initListener() {
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {//选中回调
                // Cleared so that a change of selection restyles the tab without resending its
                // order. Only tabClickListener sets it to true.
                shouldRefresh = false;
                updateTabSort(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {//取消选中回调
                resetTabView(tab);
            }
        });

        cet_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // The search action is consumed by returning true even when the text is empty,
                // where only a message is shown. Other actions return false and are left to the
                // editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Logger.logInfo("" + actionId + "   keyEvent: " + EditorInfo.IME_ACTION_SEARCH);
                    String search = cet_search.getText().toString();
                    if (!TextUtils.isEmpty(search)) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        saveSearchKeyword(search);
                    } else {
                        logMessage("");
                    }
                    return true;
                }
                return false;
            }

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result_news;
    }

    @OnClick({R.id.iv_page_back,R.id.tv_search})
    public void onViewClicked(View view) {
        // Only the back button has a case; a click on tv_search reaches this method but matches no
        // case.
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
        }
    }
}
