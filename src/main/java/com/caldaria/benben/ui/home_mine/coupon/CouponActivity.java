/*
 * Hosts a four-page tab screen of coupon lists and an on-demand explanation dialog. initView
 * builds four CouponFragment pages with states 1 to 4, binds them to the ViewPager through
 * TitledFragmentAdapter and links the TabLayout to that pager, while initListener swaps a bold
 * white custom view onto whichever tab is selected. Tapping the right-hand bar text calls
 * requestExplain, whose network callback stores the parsed explanation in explainBean and posts
 * successWhat or failWhat to the handler. handleMessage then hides the loading indicator and
 * either opens the dialog or logs the error text. The back view finishes the activity, and
 * onDestroy cancels pending requests under the tag requestExplain uses.
 */
package com.caldaria.benben.ui.home_mine.coupon;

import android.graphics.Typeface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.coupon.CouponExplainBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.fragment.adapter.TitledFragmentAdapter;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.dialog.CouponExplainDialog;
import com.google.android.material.tabs.TabLayout;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的优惠券
 */

public class CouponActivity extends BaseThemeActivity {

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
     * One title per page, kept in the same order as fragmentList so the adapter pairs each title
     * with the fragment at the same index.
     */
    private ArrayList<String> titles;
    /**
     * Set by the request callback before successWhat is posted, so showExplainDialog can read it
     * when handleMessage runs.
     */
    private CouponExplainBean explainBean;

    /**
     * Message codes that carry the result of requestExplain from the network callback to
     * handleMessage; being final and initialised with constants, they can serve as case labels.
     */
    private final int successWhat = 116;
    private final int failWhat = 117;

    /**
     * Shows the loading indicator and sends a request with the user token and no parameters; the
     * indicator is dismissed only in handleMessage, once a success or failure message arrives.
     */
    private void requestExplain() {
        showLoading("");
        HashMap<String, String> params = new HashMap<>();
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.endpointCouponExplain, params, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... extra) {
                Logger.logInfo("优惠券说明：" + response);
                // A null parse result is reported as failure with empty text, so the loading
                // indicator still goes away.
                explainBean = JSON.parseObject(response, CouponExplainBean.class);
                if (explainBean != null) {
                    handler.sendMsg(successWhat, extra[1]);
                } else {
                    handler.sendMsg(failWhat, "");
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Logger.logInfo("优惠券说明：" + errCode + "   " + errMsg);
                handler.sendMsg(failWhat, errMsg);
            }
        });
    }

    private void showExplainDialog() {
        // Runs only from the successWhat case, which is posted only after explainBean has been set
        // to a non-null value.
        CouponExplainDialog explainDialog = new CouponExplainDialog(context, explainBean.getContent());
        explainDialog.setOnClickListener(new CouponExplainDialog.CouponListener() {
            @Override
            public void onClose() {

            }
        });
        explainDialog.show();
    }

    /**
     * The UI half of requestExplain: both cases dismiss the loading indicator first, then success
     * opens the dialog and failure logs the message text.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case successWhat:
                dismissLoading();
                showExplainDialog();
                break;
            case failWhat:
                dismissLoading();
                // The null-parse branch sends empty text rather than null, so it still reaches
                // logMessage.
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        tab_exam.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab_item view is inflated without a parent and given the tab's text in bold
                // white; onTabUnselected removes it again so the tab falls back to its default
                // look.
                TextView tabTextView = (TextView)LayoutInflater.from(context).
                        inflate(R.layout.tab_item,null);
                tabTextView.setTextColor(getResources().getColor(R.color.white));
                tabTextView.setText(tab.getText());
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab.setCustomView(tabTextView);

                /*from可以获取一个view的布局解析器对象
                 * inflate用于将一个xml布局文件填充到指定view
                 */
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }
        });
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
        tv_bar_right.setVisibility(View.VISIBLE);
        tv_bar_right.setText("");

        // Titles and fragments are added in the same order, so page i shows the CouponFragment
        // created with state i + 1.
        titles = new ArrayList<>();
        titles.add("");
        titles.add("");
        titles.add("");
        titles.add("");

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CouponFragment.newInstance(1));
        fragmentList.add(CouponFragment.newInstance(2));
        fragmentList.add(CouponFragment.newInstance(3));
        fragmentList.add(CouponFragment.newInstance(4));
        TitledFragmentAdapter adapter = new TitledFragmentAdapter(getSupportFragmentManager(),fragmentList,titles);

        viewPager.setAdapter(adapter);
        // A limit of size minus one, here 3 for four pages, keeps every page alive, so switching
        // tabs does not recreate a fragment and reload its list.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        // The tabs are created from the adapter's titles, so this must run after setAdapter.
        tab_exam.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tag that requestExplain passes, so an explanation request still running is
        // dropped with the activity.
        HttpCacheClient.cancelByTag("");
    }

    /**
     * Both bound views share this handler and are told apart by view id.
     */
    @OnClick({R.id.iv_page_back, R.id.tv_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_bar_right:
                requestExplain();
                break;
        }
    }
}
