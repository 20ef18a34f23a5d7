/*
 * Hosts six task-list pages in a ViewPager with matching tabs and a back button that closes the
 * screen. initData builds one titles list and one fragment list in the same order, hands both to a
 * single adapter, and then links the TabLayout to the pager. View fields are bound before initView
 * and initData use them.
 */
package com.caldaria.benben.ui.home_mine.mytask;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldaria.benben.R;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.fragment.adapter.TitledFragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务
 */
public class MyTaskActivity extends BaseThemeActivity {

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;
    @BindView(R.id.tab)
    TabLayout tab_exam;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Holds one title per page, in page order, and is passed to the adapter together with the
     * fragment list.
     */
    private ArrayList<String> tabTitles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Six titles are added to match the six fragments below, so title i goes with page i.
        tabTitles = new ArrayList<>();
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");

        List<Fragment> fragmentList = new ArrayList<>();
        // The index passed here becomes that page's status argument, which MyTaskFragment sends to
        // the server as its list filter.
        fragmentList.add(MyTaskFragment.newInstance(0));
        fragmentList.add(MyTaskFragment.newInstance(1));
        fragmentList.add(MyTaskFragment.newInstance(2));
        fragmentList.add(MyTaskFragment.newInstance(3));
        fragmentList.add(MyTaskFragment.newInstance(4));
        fragmentList.add(MyTaskFragment.newInstance(5));

        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(adapter);
        // With six pages the limit is 5, so every page stays alive once it is created, and each
        // keeps its loaded list and scroll position across tab switches.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the selected
        // tab and the current page in step.
        tab_exam.setupWithViewPager(viewPager);
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
    }

    /**
     * Only the back arrow is bound to this handler, and the id check keeps it that way if more ids
     * are added to the annotation.
     */
    @OnClick({R.id.iv_page_back})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_page_back) {
            finish();
        }
    }
}
