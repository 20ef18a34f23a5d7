/*
 * Changes the signed-in user's bound phone in two requests. Tapping the countdown asks the server
 * to text a code (type "2") to the typed number, and the submit button sends that number with the
 * code for checking. Both network callbacks only post messages through handler, and handleMessage
 * does all the view work. On a successful check it writes the new number into the cached user and
 * closes this screen and ChangePhoneActivity.
 */
package com.caldaria.benben.ui.home_mine.setting;

import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.ResultBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.manager.DefaultValues;
import com.caldaria.benben.network.RequestHelper;
import com.unicom.libcommon.ActivityUtils;
import com.unicom.libnet.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定新手机 (step 2 of changing the bound phone): a code is sent to the new number and checked with
 * step "2"; then the cached user takes the new number and both steps close.
 */
public class BindNewPhoneActivity extends BaseThemeActivity {

    private EditText cet_login_phone;
    private EditText cet_login_psw;
    private TextView tv_time_count_down;
    /**
     * Cached login user loaded in initData. It must be present before either request, since its id
     * and county_id go into the parameters. Its mobile is overwritten after a successful check.
     */
    private UserInfoBean userInfo;
    /**
     * Captured when the check is submitted, so the saved number is the one that was checked even
     * if the field changes while the request runs.
     */
    private String newMobile;

    private final int MSG_CODE_SUCCESS = 100;
    private final int MSG_CODE_FAILURE = 101;
    private final int MSG_BIND_OK = 104;
    private final int MSG_ERROR = 105;

    /**
     * Runs 60 seconds with one-second ticks and shows the seconds left, e.g. 45000 ms gives "45s".
     * On finish it enables the code button again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        public void onFinish() {
            tv_time_count_down.setEnabled(true);
            tv_time_count_down.setText("获取验证码");
        }

        public void onTick(long millisUntilFinished) {
            tv_time_count_down.setText(millisUntilFinished / 1000 + "s");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_page_name)).setText("绑定新手机");
        cet_login_phone = findViewById(R.id.cet_login_phone);
        cet_login_psw = findViewById(R.id.cet_login_psw);
        tv_time_count_down = findViewById(R.id.tv_time_count_down);
    }

    @Override
    protected void initData() {
        userInfo = LoginCache.getInstance().getUserInfo();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        tv_time_count_down.setOnClickListener(v -> sendSmsCode());
        findViewById(R.id.btn_upload).setOnClickListener(v -> bindNewPhone());
    }

    private void sendSmsCode() {
        String mobile = cet_login_phone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            logMessage("请输入手机号");
            return;
        }
        // Disabled before the request so repeated taps send no second SMS. A failure or the end of
        // the countdown enables it again.
        tv_time_count_down.setEnabled(false);
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "2");
        map.put("user_id", userInfo.getId());
        map.put("is_test", DefaultValues.getDefaultValue());
        map.put("county_id", String.valueOf(userInfo.getCounty_id()));
        RequestHelper.getInstance().requestWithParams("", ApiUrls.sendSmsCode, map, new ResultCallback() {
            @Override
            public void onSuccess(String data, String... strings) {
                // strings[0] holds the raw response. Only code "1" counts as sent; any other code,
                // or a body that does not parse, fails with the server's message or "".
                ResultBean bean = JSON.parseObject(strings[0], ResultBean.class);
                if (bean != null && "1".equals(bean.getCode())) {
                    handler.sendMsg(MSG_CODE_SUCCESS, bean.getMsg());
                } else {
                    handler.sendMsg(MSG_CODE_FAILURE, bean == null ? "" : bean.getMsg());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo(errorCode + "    " + errorMessage);
                handler.sendMsg(MSG_CODE_FAILURE, errorMessage);
            }
        });
    }

    private void bindNewPhone() {
        String mobile = cet_login_phone.getText().toString().trim();
        String code = cet_login_psw.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
            logMessage(TextUtils.isEmpty(mobile) ? "请输入手机号" : "请输入验证码");
            return;
        }
        newMobile = mobile;
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("step", "2");
        map.put("type", "2");
        map.put("county_id", String.valueOf(userInfo.getCounty_id()));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.checkSmsCode, map, new ResultCallback() {
            @Override
            public void onSuccess(String data, String... strings) {
                handler.sendMsg(MSG_BIND_OK);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo(errorCode + "    " + errorMessage);
                handler.sendMsg(MSG_ERROR, errorMessage);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        dismissLoading();
        // Loading is dismissed for every message first. MSG_BIND_OK returns before the toast step,
        // so a successful bind shows no toast. Every other case shows msg.obj when present.
        switch (msg.what) {
            case MSG_CODE_SUCCESS:
                countDownTimer.start();
                break;
            case MSG_CODE_FAILURE:
                tv_time_count_down.setEnabled(true);
                break;
            case MSG_BIND_OK:
                userInfo.setMobile(newMobile);
                LoginCache.getInstance().saveLoginInfo(JSON.toJSONString(userInfo));
                // Finishes each live ChangePhoneActivity through the ActivityUtils registry, so
                // both steps of the change close together.
                ActivityUtils.finishActivity(ChangePhoneActivity.class);
                finish();
                return;
        }
        if (msg.obj != null) {
            logMessage((String) msg.obj);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no later tick or finish touches the views of a destroyed screen.
        countDownTimer.cancel();
    }
}
