/*
 * Hosts three CourseOrderFragment pages, created with the indexes 0, 1 and 2, in a ViewPager
 * linked to a TabLayout. A back button finishes the activity. The page title and the tab titles
 * are set here.
 */
package com.caldaria.benben.ui.order;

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
import com.caldaria.benben.ui.order.order.CourseOrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CourseOrderActivity extends BaseThemeActivity {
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

    private ArrayList<String> tabTitles;

    @Override
    protected void initView() {
        tv_page_name.setText("");
        // Three titles, one for each fragment added below.
        tabTitles = new ArrayList<>();
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");
        List<Fragment> fragments = new ArrayList<>();
        // The argument is each page's index, matching its tab position.
        fragments.add(CourseOrderFragment.newInstance(0));
        fragments.add(CourseOrderFragment.newInstance(1));
        fragments.add(CourseOrderFragment.newInstance(2));
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // A limit of size minus one, here 2, keeps every page alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // setupWithViewPager creates one tab per adapter page and keeps tab selection and paging
        // in step.
        tab_exam.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @OnClick({R.id.iv_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
        }
    }
}
