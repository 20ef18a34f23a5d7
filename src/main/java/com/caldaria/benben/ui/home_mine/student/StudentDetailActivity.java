/*
 * Shows one user's profile: it reads the user id from the launching intent, sends a user-info
 * request with the user token, parses the JSON reply into a UserInfoBean and fills the avatar,
 * text fields, radio buttons and a four-column grid of hobbies. The network callback does not
 * touch views; it posts a message code to the handler, and handleMessage dismisses the loading
 * indicator and then either binds the data or logs the error. userInfo is the state shared between
 * the callback and the binding step. Requests tagged for this screen are cancelled in onDestroy.
 */
package com.caldaria.benben.ui.home_mine.student;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.login.SubjectRLAdapter;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.login.SubjectBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentDetailActivity extends BaseThemeActivity {
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.cet_nick_name)
    TextView cet_nick_name;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.cet_personal_email)
    TextView cet_personal_email;
    @BindView(R.id.rg_reading)
    RadioGroup rg_reading;
    @BindView(R.id.rb_read_yeas)
    RadioButton rb_read_yeas;
    @BindView(R.id.rb_read_no)
    RadioButton rb_read_no;
    @BindView(R.id.ll_had_grade)
    LinearLayout ll_had_grade;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.ll_had_academic_degree)
    LinearLayout ll_had_academic_degree;
    @BindView(R.id.tv_academic_degree)
    TextView tv_academic_degree;
    @BindView(R.id.rg_about_overseas_study)
    RadioGroup rg_about_overseas_study;
    @BindView(R.id.rb_overseas_study_yeas)
    RadioButton rb_overseas_study_yeas;
    @BindView(R.id.rb_overseas_study_no)
    RadioButton rb_overseas_study_no;
    @BindView(R.id.rv_interest_item)
    RecyclerView rv_interest_item;

    /**
     * Message codes that route the two request outcomes to handleMessage; they only need to differ
     * from each other.
     */
    private final int userInfoLoadedWhat = 117;
    private final int userInfoFailedWhat = 119;

    /**
     * Null until a reply has been parsed; bindUserInfo returns early while it is still null.
     */
    private UserInfoBean userInfo;
    private int userId;
    /**
     * Filled from the reply's hobby strings in bindUserInfo, then handed to the adapter.
     */
    private List<SubjectBean> subjects = new ArrayList<>();
    private SubjectRLAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_detail;
    }

    @Override
    protected void initData() {

    }

    private void loadUserInfo() {
        // Dismissed in handleMessage for either outcome, success or error.
        showLoading("");

        Map<String, String> map = new HashMap<>();
        // Sent as a decimal string because the parameter map holds String values.
        map.put("userId", String.valueOf(userId));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.USER_INFO, map, new ResultCallback() {
            @Override
            public void onSuccess(String s, String... strings) {
                Logger.logInfo("" + s);
                // Parsing happens here, but views are touched only after the handler delivers the
                // message to handleMessage.
                userInfo = JSON.parseObject(s, UserInfoBean.class);
                handler.sendMsg(userInfoLoadedWhat);
            }

            @Override
            public void onError(int i, String s) {
                Logger.logInfo("" + i + "   " + s);
                // The error text travels as msg.obj and is logged in handleMessage only when it is
                // not null.
                handler.sendMsg(userInfoFailedWhat, s);
            }
        });
    }


    private void initInterestAdapter() {
        // A new adapter is built over the filled subjects list and set on the grid configured in
        // initView.
        adapter = new SubjectRLAdapter(subjects);
        rv_interest_item.setAdapter(adapter);
    }

    private void bindUserInfo() {

        if (userInfo == null) {
            return;
        }

        GlideImageLoader.loadAvatar(context, userInfo.getHead_img(), ivHead);

        // Each nullable string from the reply is replaced by empty text before it is shown.
        cet_nick_name.setText(userInfo.getUser_nickname() == null ? "" : userInfo.getUser_nickname());

        tv_gender.setText(userInfo.getSex()==1?"":"");

        tv_birthday.setText(userInfo.getBirthday() == null ? "" : userInfo.getBirthday());

        cet_personal_email.setText(userInfo.getUser_email() == null ? "" : userInfo.getUser_email());

        if (userInfo.getIs_read() == 1) {//是不是学生
            // When is_read is 1 the grade row shows and the degree row hides; any other value, 0
            // included, does the reverse, and the same xueli value fills whichever row is visible.
            ll_had_grade.setVisibility(View.VISIBLE);
            ll_had_academic_degree.setVisibility(View.GONE);
            rb_read_yeas.setChecked(true);
            tv_grade.setText(userInfo.getXueli()==null?"":userInfo.getXueli());
        } else {
            ll_had_grade.setVisibility(View.GONE);
            ll_had_academic_degree.setVisibility(View.VISIBLE);
            rb_read_no.setChecked(true);
            tv_academic_degree.setText(userInfo.getXueli()==null?"":userInfo.getXueli());
        }

        // Any value other than 1 checks the No button.
        if (userInfo.getIs_overseas() == 1) {
            rb_overseas_study_yeas.setChecked(true);
        } else {
            rb_overseas_study_no.setChecked(true);
        }

        // Each hobby string becomes one SubjectBean in reply order, so the grid keeps that order.
        List<String> beanList = userInfo.getHobby();
        for (int i = 0; i < beanList.size(); i++) {
            subjects.add(new SubjectBean(beanList.get(i)));
        }

        initInterestAdapter();
    }


    @Override
    protected void initView() {
        tv_page_name.setText("");

        // Four columns, scrolling vertically: with 6 hobbies, the first row holds 4 and the second
        // holds 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        rv_interest_item.setLayoutManager(layoutManager);
    }

    @Override
    public void handleMessage(Message msg) {
        // The base class handles the message first; of the remaining codes, only the two defined
        // here are acted on.
        super.handleMessage(msg);

        switch (msg.what) {
            case userInfoLoadedWhat:
                dismissLoading();
                bindUserInfo();
                break;
            case userInfoFailedWhat:
                dismissLoading();
                if (msg.obj != null)
                    logMessage((String) msg.obj);
                break;
        }
    }

    @Override
    protected void initListener() {
        // userId must be set before loadUserInfo runs, since the request reads it; a missing extra
        // gives 0.
        userId = getIntent().getIntExtra("",0);

        loadUserInfo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Outstanding requests are cancelled by tag once the activity is being destroyed.
        HttpCacheClient.cancelByTag("");
    }

    @OnClick({R.id.iv_page_back})
    public void onViewClicked(View view) {
        // Only the back icon is routed here, and it closes the screen.
        if (view.getId() == R.id.iv_page_back)
            finish();
    }


}
