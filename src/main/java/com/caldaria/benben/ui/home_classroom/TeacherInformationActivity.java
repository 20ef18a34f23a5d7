/*
 * Displays a person's profile page: three tabbed fragments, each built from the "aid" intent
 * extra, plus one action button whose visibility and behaviour depend on the logged-in user. The
 * button starts hidden and is shown only after updateBindingState receives a profile and checks
 * the cached user type and the optional "userID" extra. A click either sends a student-binding
 * request, opens a chat, or first binds an adviser and then opens a chat. Network callbacks only
 * store the parsed result and post a message code, and handleMessage does the follow-up UI work,
 * so bindCourseBean, profile and userId are shared state between these steps.
 */
package com.caldaria.benben.ui.home_classroom;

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
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.chat.CustomCommonMessage;
import com.caldaria.benben.bean.home_classroom.TeacherProfileBean;
import com.caldaria.benben.bean.home_index.ActionBindCourseBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.fragment.adapter.TitledFragmentAdapter;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.manager.MyApp;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老师&学生信息主页
 */
public class TeacherInformationActivity extends BaseThemeActivity {

    private List<String> tabTitles;

    private List<Fragment> fragments;

    private Intent launchIntent;

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tab)
    TabLayout tab_exam;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_binding_teacher_student)
    TextView tv_binding_teacher_student;

    private TeacherProfileBean profile;
    private ChatInfo chatInfo;
    private UserInfoBean userInfo;
    private String extraInfo;
    private String userId;

    /**
     * Message codes posted by the request callbacks and dispatched in handleMessage; each must
     * stay distinct within that switch.
     */
    private final int msgError = 109;
    private final int msgFinish = 129;
    private final int msgAdviserBound = 130;
    private ActionBindCourseBean bindCourseBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_information;
    }

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("name");
        extraInfo = getIntent().getStringExtra("aid");
        tv_page_name.setText(name + "");

        // Hidden until updateBindingState decides who may use it, so no click can arrive before
        // userId and profile are set there.
        tv_binding_teacher_student.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        tabTitles = new ArrayList<>();
        tabTitles.add("");
        tabTitles.add("");
        tabTitles.add("");

        fragments = new ArrayList<>();
        // Every page receives the same "aid" extra; index 0 must stay a PersonalProfileFragment
        // because openTeacherChat and openTicRecordChat cast fragments.get(0) to that type.
        fragments.add(PersonalProfileFragment.newInstance(getIntent().getStringExtra("aid")));
        fragments.add(ArticlesWorksFragment.newInstance(getIntent().getStringExtra("aid")));
        fragments.add(PresentationFragment.newInstance(getIntent().getStringExtra("aid")));

        TitledFragmentAdapter mPagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(mPagerAdapter);
        // With three pages the limit is 3 - 1 = 2, so all fragments stay alive while the user
        // swipes between tabs.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tab_exam.setupWithViewPager(viewPager);

        userInfo = LoginCache.getInstance().getUserInfo();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Re-reads the cached user and both intent extras on every call, and records the profile so
     * the click handler can check getIs_bind_teacher. User type 1 always shows the button; user
     * type 3 shows it only when a "userID" extra is present; every other type hides it.
     */
    public void updateBindingState(TeacherProfileBean bean){
        profile = bean;
        userInfo = LoginCache.getInstance().getUserInfo();
        userId = getIntent().getStringExtra("userID");
        extraInfo = getIntent().getStringExtra("aid");
        Logger.logInfo(userInfo.getUser_type()+""+ userId +"   "+ extraInfo);
        if(userInfo.getUser_type() == 1) {
            tv_binding_teacher_student.setText("");
            tv_binding_teacher_student.setVisibility(View.VISIBLE);
        }else if(userInfo.getUser_type() == 3){
            // 只有带着学生 id 打开时才显示绑定按钮
            if(TextUtils.isEmpty(userId)) {
                tv_binding_teacher_student.setVisibility(View.GONE);
            }else {
                tv_binding_teacher_student.setVisibility(View.VISIBLE);
                tv_binding_teacher_student.setText("绑定该老师和该学生");
            }
        }else {
            tv_binding_teacher_student.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_page_back, R.id.tv_binding_teacher_student})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_binding_teacher_student:
                // A type-3 user opened with a student id binds that student. Everyone else follows
                // the adviser path: an existing adviser goes straight to a chat (the record chat
                // when the profile says the teacher is already bound), and a user without an
                // adviser is bound first.
                if(!TextUtils.isEmpty(userId) && userInfo.getUser_type() == 3 ) {
                    // Success finishes the page, through msgFinish in handleMessage.
                    requestStudentBinding();
                }else {
                    if(userInfo.getIs_adviser() == 1){
                        if(profile != null && profile.getIs_bind_teacher() == 1) {
                            openTicRecordChat();
                        }else {
                            openTeacherChat();
                        }
                    }else {
                        requestAdviserBinding();
                    }
                }

                break;
        }
    }

    /**
     * 绑定该老师和当前学生，成功后关闭页面
     */
    private void requestStudentBinding() {
        showLoading("");
        Map<String, String> params = new HashMap<>();
        // Type "2" together with student_id marks a teacher–student binding; the adviser request
        // below sends type "1" instead.
        params.put("type", "2");
        params.put("student_id", userId);
        params.put("", extraInfo);
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.BIND_RELATION, params, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... paramSet) {
                Logger.logInfo(paramSet[0] + "");
                bindCourseBean = JSON.parseObject(response, ActionBindCourseBean.class);

                // Only stores the parsed result and posts a code; handleMessage then dismisses the
                // loading view and closes the page.
                handler.sendMsg(msgFinish);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.logInfo(errorCode + "    " + errorMsg);
                handler.sendMsg(msgError, errorMsg);
            }
        });
    }

    /**
     * 还没有专属助理时先绑定，成功后用返回的 customer_user_id 打开聊天
     */
    private void requestAdviserBinding() {
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("student_id", "");
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.BIND_RELATION, params, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... paramSet) {
                Logger.logInfo(paramSet[0] + "");
                bindCourseBean = JSON.parseObject(response, ActionBindCourseBean.class);

                handler.sendMsg(msgAdviserBound);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.logInfo(errorCode + "    " + errorMsg);
                handler.sendMsg(msgError, errorMsg);
            }
        });
    }

    private void openTeacherChat() {
        // Returns without opening a chat while the first tab has not yet loaded its profile.
        TeacherProfileBean bean = ((PersonalProfileFragment)fragments.get(0)).getProfile();
        if(bean == null) {
            return;
        }

        // The custom message carries the teacher's name, avatar text and aid, serialized to JSON
        // so ChatActivity receives it as a string extra.
        CustomCommonMessage customMessage = new CustomCommonMessage();
        customMessage.name = bean.getName();
        customMessage.avatar_text = bean.getAvatar_text();
        customMessage.aid = getIntent().getStringExtra("aid");
        customMessage.im_type = "3";
        String msgCustomContent = JSON.toJSONString(customMessage);

        chatInfo = new ChatInfo();
        chatInfo.setType(1);
        // The chat target is the cached customer_user_id, so after a fresh adviser binding
        // handleMessage must update the cache before calling this method.
        chatInfo.setId(LoginCache.getInstance().getUserInfo().getCustomer_user_id());

        Intent intent = new Intent(MyApp.getAppContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("messageInfo", msgCustomContent);
        intent.putExtra("extra", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openTicRecordChat() {
        TeacherProfileBean bean = ((PersonalProfileFragment)fragments.get(0)).getProfile();
        if(bean == null) {
            return;
        }
        chatInfo = new ChatInfo();
        chatInfo.setType(1);
        // The conversation id is built from the teacher's user id; for example, user id 42 gives
        // "tic_record_user_42".
        chatInfo.setId("tic_record_user_" + bean.getUser_id());
        Intent intent = new Intent(MyApp.getAppContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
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
            case msgFinish:
                dismissLoading();
                finish();
                break;
            case msgAdviserBound:
                dismissLoading();
                UserInfoBean infoBean = LoginCache.getInstance().getUserInfo();
                // The cache is updated first and is_adviser set to 1, so openTeacherChat reads the
                // new id and later clicks skip the binding request.
                infoBean.setCustomer_user_id(bindCourseBean.getCustomer_user_id());
                infoBean.setIs_adviser(1);
                LoginCache.getInstance().saveLoginInfo(JSON.toJSONString(infoBean));

                openTeacherChat();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending HTTP requests registered under this tag once the base teardown has run.
        HttpCacheClient.cancelByTag("");
    }
}
