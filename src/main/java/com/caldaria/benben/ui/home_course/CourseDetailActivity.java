/*
 * Shows a course's details: on init it fetches the course by the "aid" extra, then fills an
 * auto-looping image banner and four tabbed fragments with the course's text. The bottom buttons
 * open the service page or start a consultant chat. The chat path needs a login, and for users
 * flagged as having no adviser but holding a customer id it first sends a binding request. As in
 * the profile page, callbacks store their result in fields and post message codes, and
 * handleMessage builds the UI or opens the chat.
 */
package com.caldaria.benben.ui.home_course;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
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
import com.caldaria.benben.adapter.home_index.BannerImageAdapter;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_course.CourseDetailBean;
import com.caldaria.benben.bean.home_index.ActionBindCourseBean;
import com.caldaria.benben.bean.home_index.BannerBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.fragment.adapter.TitledFragmentAdapter;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.caldaria.benben.ui.home_mine.contact_service.ContactServiceActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.ViewPager.CustomViewpager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程详情
 */
public class CourseDetailActivity extends BaseThemeActivity {

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tab)
    TabLayout tab_exam;
    @BindView(R.id.viewPager)
    CustomViewpager viewPager;
    @BindView(R.id.tv_contact_service)
    TextView tv_contact_service;
    @BindView(R.id.tv_binding_course_consultant)
    TextView tv_binding_course_consultant;

    private List<String> tabTitles;
    private Intent launchIntent;
    private ChatInfo chatInfo;

    private CourseDetailBean courseDetail;
    /**
     * Codes posted by the request callbacks and routed in handleMessage; msgBindError is handled
     * like msgError but is kept as its own code.
     */
    private final int msgCourseLoaded = 110;
    private final int msgError = 109;
    private final int msgBindAdviser = 118;
    private final int msgBindError = 119;
    private ActionBindCourseBean bindCourseBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("name");
        tv_page_name.setText(TextUtils.isEmpty(name) ? "" : name);

        // The banner advances every 5000 ms (5 s); indicators are 10 dp wide in both the normal
        // and selected states, 4 dp high, 4 dp apart, with a 2 dp corner radius.
        banner.isAutoLoop(true);
        banner.setLoopTime(5000L);
        banner.setIndicator(new RectangleIndicator(this));
        banner.setIndicatorWidth((int) BannerUtils.dp2px(10f), (int) BannerUtils.dp2px(10f));
        banner.setIndicatorHeight((int) BannerUtils.dp2px(4f));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(4f));
        banner.setIndicatorRadius((int) BannerUtils.dp2px(2f));
        banner.setIndicatorNormalColor(ColorUtils.getColor(R.color.tran5_code_tip));
        banner.setIndicatorSelectedColor(ColorUtils.getColor(R.color.code_tip));
    }

    @Override
    protected void initData() {

        loadCourseDetail();

    }

    /**
     * 获取课程详情数据
     */
    private void loadCourseDetail() {
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("", getIntent().getStringExtra("aid"));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.COURSE_DETAIL, params, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... paramSet) {
                Logger.logInfo("" + response);
                courseDetail = JSON.parseObject(response, CourseDetailBean.class);
                // A response that parses to null is reported through msgError rather than
                // rendered.
                if (courseDetail != null) {
                    handler.sendMsg(msgCourseLoaded);
                } else {
                    handler.sendMsg(msgError, "");
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.logInfo(errorCode + "   " + errorMsg);
                handler.sendMsg(msgError, errorMsg);
            }
        });
    }

    /**
     * Runs only from handleMessage after msgCourseLoaded, which follows a non-null parse. The null
     * check also leaves the page empty if the method is reached earlier.
     */
    private void showCourseContent() {
        if (courseDetail != null) {
            ArrayList<BannerBean> bannerDataList = new ArrayList<>();
            // Each image string becomes one BannerBean in the same order, so three images give
            // three banner pages.
            for (int i = 0; i < courseDetail.getImages().size(); i++) {
                BannerBean bean = new BannerBean();
                bean.setImage(courseDetail.getImages().get(i));
                bannerDataList.add(bean);
            }
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(bannerDataList);
            banner.setAdapter(bannerImageAdapter);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object o, int i) {
                    Logger.logInfo(o + "   " + i);
                }
            });
            banner.start();

            tabTitles = new ArrayList<>();
            tabTitles.add("");
            tabTitles.add("");
            tabTitles.add("");
            tabTitles.add("");

            List<Fragment> fragments = new ArrayList<>();
            // Each fragment receives its text, the shared pager and its own position 0–3, the same
            // index that onPageSelected later reports to the pager.
            fragments.add(CourseDetailFragment.newInstance(courseDetail.getDesc(), viewPager, 0));
            fragments.add(CourseDetailFragment.newInstance(courseDetail.getContent(), viewPager, 1));
            fragments.add(CourseDetailFragment.newInstance(courseDetail.getQuestion_desc(), viewPager, 2));
            fragments.add(CourseDetailFragment.newInstance(courseDetail.getExamples(), viewPager, 3));

            TitledFragmentAdapter mPagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
            viewPager.setAdapter(mPagerAdapter);
            viewPager.setScrollble(true);
            // Four pages give a limit of 3, keeping every course tab alive.
            viewPager.setOffscreenPageLimit(fragments.size() - 1);
            tab_exam.setupWithViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Tells the custom pager which page is current on every selection.
                    viewPager.setCurrentPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_page_back, R.id.tv_contact_service, R.id.tv_binding_course_consultant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_contact_service:
                startActivity(new Intent(this, ContactServiceActivity.class));
                break;
            case R.id.tv_binding_course_consultant:
                UserInfoBean userInfoBean = LoginCache.getInstance().getUserInfo();
                if (userInfoBean == null) {
                    openLogin();
                } else {
                    // The binding request is sent only when is_adviser is 0 and a customer id is
                    // cached. For example, is_adviser 0 with a non-empty id binds first;
                    // is_adviser 1 opens the chat directly with the cached id.
                    if(userInfoBean.getIs_adviser() == 0 && !TextUtils.isEmpty(userInfoBean.getCustomer_user_id())) {
                        requestConsultant();
                    }else {
                        ChatInfo chatInfo = new ChatInfo();
                        chatInfo.setType(1);
                        chatInfo.setId(LoginCache.getInstance().getUserInfo().getCustomer_user_id());
                        ChatActivity.startChat(chatInfo);
                    }
                }
                break;
        }
    }

    private void requestConsultant() {
        showLoading("");
        Map<String, String> params = new HashMap<>();
        // Reads the loaded course's aid, so this request depends on loadCourseDetail having
        // succeeded first.
        params.put("", String.valueOf(courseDetail.getAid()));
        params.put("type", "1");
        params.put("student_id", "");
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.BIND_RELATION, params, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... paramSet) {
                Logger.logInfo(paramSet[0] + "");
                bindCourseBean = JSON.parseObject(response, ActionBindCourseBean.class);

                handler.sendMsg(msgBindAdviser);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.logInfo(errorCode + "    " + errorMsg);
                handler.sendMsg(msgBindError, errorMsg);
            }
        });
    }

    private void openLogin() {
        // Uses the base activity's context field to start the login screen.
        startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case msgError:
                dismissLoading();
                if (message.obj != null)
                    logMessage((String) message.obj);
                break;
            case msgCourseLoaded:
                dismissLoading();
                showCourseContent();
                break;
            case msgBindAdviser:
                dismissLoading();
                // Stores the returned customer id and sets is_adviser to 1 in the cache, so a
                // later click takes the direct-chat branch; the chat then opens with the id from
                // this response.
                UserInfoBean infoBean = LoginCache.getInstance().getUserInfo();
                infoBean.setCustomer_user_id(bindCourseBean.getCustomer_user_id());
                infoBean.setIs_adviser(1);
                LoginCache.getInstance().saveLoginInfo(JSON.toJSONString(infoBean));

                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                chatInfo.setId(bindCourseBean.getCustomer_user_id());
                ChatActivity.startChat(chatInfo);
                break;
            case msgBindError:
                dismissLoading();
                if (message.obj != null)
                    logMessage((String) message.obj);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
    }
}
