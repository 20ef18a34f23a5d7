/*
 * Verifies the account's current phone number with an SMS code before opening
 * BindNewPhoneActivity. initData loads the cached user info and shows the number masked. Tapping
 * the countdown view requests a code, and tapping the submit button checks the entered code. Both
 * request callbacks only log and post messages through handler. handleMessage then dismisses the
 * loading indicator, shows the server message, starts the 60-second countdown or opens the next
 * screen. initData must run before either request, since both read fields of userInfo.
 */
package com.caldaria.benben.ui.home_mine.setting;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.unicom.libcommon.util.KeyboardUtils;
import com.unicom.libcommon.util.StringUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.EditText.ClearEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改绑定手机
 */
public class ChangePhoneActivity extends BaseThemeActivity {

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.tv_current_phone)
    TextView tv_current_phone;
    @BindView(R.id.cet_login_psw)
    ClearEditText cet_login_psw;
    @BindView(R.id.tv_time_count_down)
    TextView tv_time_count_down;

    private UserInfoBean userInfo;

    /**
     * Runs for 60 seconds with one tick per second and is started only after a successful send.
     * The send view stays disabled until onFinish enables it again and clears its text. For
     * example, a tick at 42,300 ms remaining shows 42, because integer division drops the
     * fraction.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        public void onFinish() {
            tv_time_count_down.setEnabled(true);
            tv_time_count_down.setText("");
        }

        public void onTick(long millisUntilFinished) {
            // Skips the text update once the activity is finishing; onDestroy also cancels the
            // timer.
            if (!isFinishing()) {
                tv_time_count_down.setText(millisUntilFinished / 1000 + ")");
            }
        }
    };

    private static final String TAG_SEND_SMS_CODE = "";
    private static final String TAG_CHECK_SMS_CODE = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initView() {
        tv_page_name.setText("修改绑定手机");
    }

    @Override
    protected void initListener() {

    }

    /**
     * These are the what codes that handleMessage switches on; they only need to be distinct from
     * each other.
     */
    private final int MSG_CODE_SUCCESS = 100;
    private final int MSG_CODE_FAILURE = 101;
    private final int MSG_NEXT_STEP = 104;
    private final int MSG_ERROR = 105;

    private void sendSmsCode() {
        // Disables the view before the request so further taps cannot start another send. It is
        // enabled again on failure, or when the countdown finishes.
        tv_time_count_down.setEnabled(false);
        showLoading("");
        if (KeyboardUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboard(this);
        }
        Map<String, String> map = new HashMap<>();
        // Every parameter except the fixed type and is_test values comes from userInfo, so
        // initData must already have filled it.
        map.put("mobile", userInfo.getMobile());
        map.put("type", "2");
        map.put("user_id", userInfo.getId());
        map.put("is_test", DefaultValues.getDefaultValue());
        map.put("county_id", String.valueOf(userInfo.getCounty_id()));

        RequestHelper.getInstance().requestWithParams(TAG_SEND_SMS_CODE, ApiUrls.sendSmsCode, map, new ResultCallback() {
            @Override
            public void onSuccess(String data, String... otherData) {
                Logger.logInfo("" + data);
                // The response body is parsed from the first extra argument, not from data. Only a
                // code of "1" counts as success; a null parse or any other code is a failure.
                ResultBean bean = JSON.parseObject(otherData[0], ResultBean.class);
                if (bean != null) {
                    if ("1".equals(bean.getCode())) {
                        handler.sendMsg(MSG_CODE_SUCCESS, bean.getMsg());
                    } else {
                        // An empty server message is passed on as an empty failure text.
                        if (TextUtils.isEmpty(bean.getMsg())) {
                            handler.sendMsg(MSG_CODE_FAILURE, "");
                        } else {
                            handler.sendMsg(MSG_CODE_FAILURE, bean.getMsg());
                        }
                    }
                } else {
                    handler.sendMsg(MSG_CODE_FAILURE, "");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo("" + errorCode + "    " + errorMessage);
                handler.sendMsg(MSG_CODE_FAILURE, errorMessage);
            }
        });
    }

    private void verifyPhoneCode() {
        String phoneCode = cet_login_psw.getText().toString().trim();
        // An empty code, after trimming, returns before the loading indicator is shown or any
        // request is made.
        if (TextUtils.isEmpty(phoneCode)) {
            logMessage("");
            return;
        }
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("mobile", userInfo.getMobile());
        map.put("code", phoneCode);
        map.put("step", "1");
        map.put("type", "2");
        map.put("county_id", String.valueOf(userInfo.getCounty_id()));

        // Uses the token-carrying request variant, unlike sendSmsCode. Any success callback moves
        // to the next step without inspecting the body.
        RequestHelper.getInstance().requestWithUserToken(TAG_CHECK_SMS_CODE, ApiUrls.checkSmsCode, map, new ResultCallback() {
            @Override
            public void onSuccess(String data, String... otherData) {
                Logger.logInfo("" + data);
                handler.sendMsg(MSG_NEXT_STEP);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo("" + errorCode + "    " + errorMessage);
                handler.sendMsg(MSG_ERROR, errorMessage);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_CODE_SUCCESS://获取手机验证码成功
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                // The countdown starts only here, after the server has accepted the send.
                countDownTimer.start();
                break;

            case MSG_CODE_FAILURE://获取手机验证码失败
                // Enables the view again so the user can retry after a failed send.
                tv_time_count_down.setEnabled(true);
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;

            case MSG_ERROR://校验验证码失败
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;

            case MSG_NEXT_STEP://进入下一步
                dismissLoading();
                // This screen is not finished, so going back from the next screen returns here.
                startActivity(new Intent(activity, BindNewPhoneActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    protected void initData() {
        userInfo = LoginCache.getInstance().getUserInfo();
        // The number is shown only when it is non-empty, masked by StringUtils.maskPhone with the
        // arguments 3 and 4.
        if (!TextUtils.isEmpty(userInfo.getMobile())) {
            tv_current_phone.setText("" + StringUtils.maskPhone(userInfo.getMobile(), 3, 4));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the field to null after cancel makes this block run at most once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Cancels any pending requests registered under the two tags used by sendSmsCode and
        // verifyPhoneCode.
        HttpCacheClient.cancelByTag(TAG_SEND_SMS_CODE);
        HttpCacheClient.cancelByTag(TAG_CHECK_SMS_CODE);
    }

    /**
     * One handler serves all three clickable views, dispatching on the view ID.
     */
    @OnClick({R.id.iv_page_back, R.id.tv_time_count_down, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_time_count_down://获取短信验证
                sendSmsCode();
                break;
            case R.id.btn_upload://验证提交
                verifyPhoneCode();
                break;
        }
    }


}
