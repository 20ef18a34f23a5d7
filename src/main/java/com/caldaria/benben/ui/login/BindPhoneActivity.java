/*
 * Completes a third-party sign-in by tying it to a phone number. The openid from the "openid"
 * extra goes to the phone-login endpoint along with the phone number and SMS code. Tapping the
 * countdown requests a code of type "1", and the login button sends the check. Both callbacks post
 * messages through handler, and handleMessage does the view work. A reply whose data parses to a
 * LoginBean with userinfo counts as success: every LoginActivity is finished and
 * LoginActivity.signIn receives the new user.
 */
package com.caldaria.benben.ui.login;

import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.ResultBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.login.LoginBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.manager.DefaultValues;
import com.caldaria.benben.network.RequestHelper;
import com.unicom.libcommon.ActivityUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libviews.EditText.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/** Binds a phone number to a WeChat or Alipay sign-in the server answered with -999: a phone sign-in carrying the openid. */
public class BindPhoneActivity extends BaseThemeActivity implements View.OnClickListener {
    private ClearEditText cet_login_phone;
    private ClearEditText cet_login_psw;
    private TextView tv_time_count_down;
    /**
     * Read once in initData and sent unchanged with the login request.
     */
    private String openId;
    /**
     * Set in the login callback before msgLoginSuccess is posted, and read by handleMessage when
     * that message arrives.
     */
    private UserInfoBean userInfo;
    private final int msgSmsSent = 100;
    private final int msgSmsFailed = 101;
    private final int msgLoginSuccess = 104;
    private final int msgLoginFailed = 105;
    /**
     * Counts down 60 seconds in one-second steps. On finish it enables the code button again.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            tv_time_count_down.setText(l / 1000 + ")");
        }

        @Override
        public void onFinish() {
            tv_time_count_down.setEnabled(true);
            tv_time_count_down.setText("");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        cet_login_phone = findViewById(R.id.cet_login_phone);
        cet_login_psw = findViewById(R.id.cet_login_psw);
        tv_time_count_down = findViewById(R.id.tv_time_count_down);
    }

    @Override
    protected void initData() {
        openId = getIntent().getStringExtra("openid");
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_page_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        tv_time_count_down.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // One listener serves all three views, dispatched by view id.
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_time_count_down:
                sendSmsCode();
                break;
            case R.id.btn_login:
                bindPhone();
                break;
        }
    }

    private void sendSmsCode() {
        String phone = cet_login_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            logMessage("手机号不能为空");
            return;
        }
        // Disabled before the request so repeated taps send no second code. msgSmsFailed or the
        // countdown's finish enables it again.
        tv_time_count_down.setEnabled(false);
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "1");
        params.put("is_test", DefaultValues.getDefaultValue());
        RequestHelper.getInstance().requestWithParams("", ApiUrls.smsCodeUrl, params, new ResultCallback() {
            @Override
            public void onSuccess(String data, String... json) {
                // json[0] is the raw response. Only code "1" counts as sent, and a body that does
                // not parse fails with an empty message.
                ResultBean resultBean = JSON.parseObject(json[0], ResultBean.class);
                if (resultBean != null && "1".equals(resultBean.getCode())) {
                    handler.sendMsg(msgSmsSent, resultBean.getMsg());
                } else {
                    handler.sendMsg(msgSmsFailed, resultBean == null ? "" : resultBean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                handler.sendMsg(msgSmsFailed, errorMessage);
            }
        });
    }

    private void bindPhone() {
        String phone = cet_login_phone.getText().toString().trim();
        String code = cet_login_psw.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            logMessage("请输入手机号");
            return;
        }
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("type", "1");
        params.put("user_type", "1");
        params.put("openid", openId);
        RequestHelper.getInstance().requestWithParams("", ApiUrls.phoneLoginUrl, params, new ResultCallback() {
            @Override
            public void onSuccess(String data, String... json) {
                Logger.logInfo("" + data);
                // Success depends on data alone: the bean and its userinfo must both be present,
                // otherwise the failure path runs with an empty message.
                LoginBean loginBean = JSON.parseObject(data, LoginBean.class);
                if (loginBean != null && loginBean.getUserinfo() != null) {
                    userInfo = loginBean.getUserinfo();
                    handler.sendMsg(msgLoginSuccess);
                } else {
                    handler.sendMsg(msgLoginFailed, "");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                handler.sendMsg(msgLoginFailed, errorMessage);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case msgSmsSent:
                dismissLoading();
                countDownTimer.start();
                break;
            // No break here, so an SMS failure enables the button again and then falls through to
            // the dismiss-and-toast code it shares with msgLoginFailed.
            case msgSmsFailed:
                tv_time_count_down.setEnabled(true);
            case msgLoginFailed:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
            case msgLoginSuccess:
                // Closes every open LoginActivity before handing this screen and the new user to
                // signIn.
                ActivityUtils.finishActivity(LoginActivity.class);
                LoginActivity.signIn(this, userInfo);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick runs on the views after the screen is gone.
        countDownTimer.cancel();
    }
}
