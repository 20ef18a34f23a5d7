/*
 * Drives a phone-number login screen. It loads the list of country area codes on start and lets
 * the user pick one from a popup. It requests an SMS code once the user drags a slider to its end,
 * then posts the number, code and invitation code to the login endpoint. Each network callback
 * only parses the reply and posts a message id to handler, and handleMessage updates the views, so
 * all UI changes go through that switch. countyId is read by both requests, so the area last
 * chosen or defaulted is the one that gets sent.
 */
package com.caldaria.benben.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.login.TypeAdapter;
import com.caldaria.benben.bean.ResultBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.login.AreaCodeBean;
import com.caldaria.benben.bean.login.LoginBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.manager.DefaultValues;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libcommon.util.KeyboardUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.EditText.ClearEditText;
import com.unicom.libviews.SeekBar.SlidingSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherLoginActivity extends BaseThemeActivity {
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_look_around)
    TextView tv_look_around;


    @BindView(R.id.ll_phone_area_code)
    LinearLayout ll_phone_area_code;
    @BindView(R.id.tv_phone_code)
    TextView tv_phone_code;
    @BindView(R.id.cet_login_phone)
    ClearEditText cet_login_phone;


    /**
     * Container of the slide-to-verify bar: hidden in initView, shown when the countdown view is
     * tapped, and hidden again as soon as a slide reaches the end with a phone number entered.
     */
    @BindView(R.id.rl_seek_bar)
    RelativeLayout rl_seek_bar;//滑动验证码
    @BindView(R.id.sliding_seek_bar)
    SlidingSeekBar sliding_seek_bar;
    @BindView(R.id.tv_seek_bar_top)
    TextView tv_seek_bar_top;
    /**
     * Serves as both the get-code button and the countdown display; it is disabled while a code
     * request or countdown runs and re-enabled on failure or when the countdown finishes.
     */
    @BindView(R.id.tv_time_count_down)
    TextView tv_time_count_down;

    @BindView(R.id.cet_login_psw)
    ClearEditText cet_login_psw;

    @BindView(R.id.cet_login_invitation_code)
    ClearEditText cet_login_invitation_code;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.iv_logo)
    ImageView iv_logo;

    @BindView(R.id.rb_pay_agreement)
    CheckBox rb_pay_agreement;//隐私政策同意

    /**
     * Built only by showAreaCodePopup after a valid area list load; while it is null, tapping the
     * area-code row retries the load instead of opening a popup.
     */
    private ListPopupWindow areaCodePopup;
    /**
     * 国家区号列表合集
     */
    private AreaCodeBean areaCodeBean;
    private Intent intent;
    /**
     * Id of the selected area (not its dialing number), sent as county_id by both requests; until
     * loadAreaCodes or showAreaCodePopup sets it, requests carry an empty county_id.
     */
    private String countyId = "";
    private String phone;
    private String password;
    private String invitationCode;

    /**
     * Set in the login success callback before MSG_LOGIN_OK is posted, so handleMessage can pass
     * it to LoginActivity.signIn.
     */
    private UserInfoBean userInfo;

    /**
     * Message ids passed from the request callbacks to handleMessage; each callback posts one of
     * these instead of touching views itself.
     */
    private final int MSG_SEND_CODE_OK = 100;
    private final int MSG_SEND_CODE_FAILED = 101;
    private final int MSG_AREA_CODES_LOADED = 102;
    private final int MSG_LOGIN_OK = 104;
    private final int MSG_LOGIN_FAILED = 105;

    /**
     * Sixty-second resend countdown that ticks once per second and is started only on
     * MSG_SEND_CODE_OK; with 42300 ms left, onTick shows 42) because integer division drops the
     * remainder.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips ticks that arrive while the activity is closing but before onDestroy cancels
            // the timer.
            if (!isFinishing()) {
                tv_time_count_down.setText(millisUntilFinished / 1000 + ")");
            }
        }

        @Override
        public void onFinish() {
            // Makes the resend view clickable again and clears the countdown text.
            tv_time_count_down.setEnabled(true);
            tv_time_count_down.setText("");
        }
    };

    /**
     * 获取国家区号列表
     */
    private void loadAreaCodes() {
        // The area list request takes no parameters, so an empty map is sent.
        Map<String, String> params = new HashMap<>();
        RequestHelper.getInstance().requestWithParams("", ApiUrls.areaCodeListUrl, params,
                new ResultCallback() {
                    @Override
                    public void onSuccess(String originData, String... newString) {
                        Logger.logInfo("" + originData);
                        // Parses the first transformed string from the callback rather than
                        // originData; the login callback parses originData instead.
                        areaCodeBean = JSON.parseObject(newString[0], AreaCodeBean.class);
                        if (areaCodeBean != null && areaCodeBean.getData() != null) {
                            // Scans every entry and keeps the id of the last one whose number is
                            // 86, which makes that area the default; with no match, countyId is
                            // left unchanged.
                            for (AreaCodeBean.DataBean dataBean : areaCodeBean.getData()) {
                                if ("86".equals(dataBean.getNumber())) {
                                    countyId = dataBean.getId();
                                }
                            }
                        }
                        // Posted even when parsing produced nothing, because showAreaCodePopup
                        // does its own validity checks before building anything.
                        handler.sendMsg(MSG_AREA_CODES_LOADED);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // The failure is only logged, so no popup is built and a later tap on the
                        // area row retries the load.
                        Logger.logInfo(code + "   "+ errorMsg);
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void sendVerificationCode(){
        // Disabled before the request so the slider cannot be reopened while it is pending;
        // handleMessage or the countdown re-enables it.
        tv_time_count_down.setEnabled(false);
        showLoading("");
        phone = cet_login_phone.getText().toString().trim();
        if (KeyboardUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboard(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "1");
        params.put("county_id", countyId);
        params.put("is_test", DefaultValues.getDefaultValue());
        RequestHelper.getInstance().requestWithParams("", ApiUrls.sendCodeUrl, params,
                new ResultCallback() {
                    @Override
                    public void onSuccess(String originData, String... newString) {
                        Logger.logInfo("" + originData);
                        // A result code of "1" counts as success. Any other code, or a reply that
                        // parses to null, becomes MSG_SEND_CODE_FAILED carrying the server message
                        // or an empty string.
                        ResultBean result = JSON.parseObject(newString[0], ResultBean.class);
                        if (result != null) {
                            if ("1".equals(result.getCode())) {
                                //验证码发送成功
                                handler.sendMsg(MSG_SEND_CODE_OK, result.getMsg());
                            } else {
                                if (TextUtils.isEmpty(result.getMsg())) {
                                    handler.sendMsg(MSG_SEND_CODE_FAILED, "");
                                } else {
                                    handler.sendMsg(MSG_SEND_CODE_FAILED, result.getMsg());
                                }
                            }
                        } else {
                            handler.sendMsg(MSG_SEND_CODE_FAILED, "");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        Logger.logInfo(code + "    "+ errorMsg);
                        // Transport errors take the same failure path, carrying the error text to
                        // the toast.
                        handler.sendMsg(MSG_SEND_CODE_FAILED, errorMsg);
                    }
                });
    }

    private void showAreaCodePopup() {
        // Returns unless the list loaded with code "1" and has at least one entry, which leaves
        // areaCodePopup null so that a tap reloads.
        if (areaCodeBean == null || !"1".equals(areaCodeBean.getCode())
                || areaCodeBean.getData() == null || areaCodeBean.getData().size() <= 0) {
            return;
        }
        // Labels are taken from each entry's number in list order, so a row position in areaCodes
        // maps back to the same position in getData(); the click handler relies on this to find
        // the id.
        List<String> areaCodes = new ArrayList<>();
        for (int index = 0; index < areaCodeBean.getData().size(); index++) {
            areaCodes.add(areaCodeBean.getData().get(index).getNumber());
        }
        areaCodePopup = new ListPopupWindow(this);
        areaCodePopup.setAdapter(new TypeAdapter<>(this, R.layout.item_popup_one, areaCodes));
        areaCodePopup.setWidth(ListPopupWindow.WRAP_CONTENT);
        areaCodePopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        areaCodePopup.setAnchorView(ll_phone_area_code);
        areaCodePopup.setModal(true);
        areaCodePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the entry id for requests and shows its number with a leading plus;
                // picking an entry numbered 44 shows +44.
                countyId = areaCodeBean.getData().get(position).getId();
                tv_phone_code.setText("+" + areaCodes.get(position));
                areaCodePopup.dismiss();
            }
        });

        // Falls back to the first entry only when countyId is still empty after the 86 scan, so
        // that default is not overwritten.
        if (TextUtils.isEmpty(countyId)) {
            countyId = areaCodeBean.getData().get(0).getId();
            tv_phone_code.setText(areaCodes.get(0));
        }
    }

    /**
     * 登录
     */
    private void login(){
        // Checks run in order (agreement, phone, password, invitation code); the first one that
        // fails shows a toast and returns, so no request is sent with a blank field.
        if (!rb_pay_agreement.isChecked()) {
            showToast("请同意用户协议与隐私政策");
            return;
        }
        phone = cet_login_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        password = cet_login_psw.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            showToast("");
            return;
        }

        invitationCode = cet_login_invitation_code.getText().toString().trim();
        if (TextUtils.isEmpty(invitationCode)) {
            showToast("");
            return;
        }
        showLoading("");

        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // The password field's value is sent under the key code, alongside the mobile number, area
        // id and invitation code.
        params.put("code", password);
        params.put("type", "1");
        params.put("user_type", "2");
        params.put("county_id", countyId);
        params.put("invicode", invitationCode);
        RequestHelper.getInstance().requestWithParams("", ApiUrls.loginUrl, params,
                new ResultCallback() {
                    @Override
                    public void onSuccess(String originData, String... newString) {
                        Logger.logInfo("" + originData);
                        // This is judged a success only by a non-null userinfo object; no result
                        // code is checked here.
                        LoginBean loginBean = JSON.parseObject(originData, LoginBean.class);
                        if (loginBean != null && loginBean.getUserinfo() != null) {
                            userInfo = loginBean.getUserinfo();
                            // Token and serialized user info are cached before the message is
                            // posted, so they are already stored when signIn runs.
                            LoginCache.getInstance().putLoginValue("user-token",
                                    userInfo.getUser_token());
                            LoginCache.getInstance().saveLoginInfo(JSON.toJSONString(loginBean.getUserinfo()));
                            handler.sendMsg(MSG_LOGIN_OK);
                        } else {
                            handler.sendMsg(MSG_LOGIN_FAILED, "");
                        }
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        Logger.logInfo(code + "    "+ errorMsg);
                        handler.sendMsg(MSG_LOGIN_FAILED, errorMsg);
                    }
                });
    }

    @Override
    protected void initData() {
        // Starts the area list load; its completion message is what builds the area popup.
        loadAreaCodes();
    }

    @Override
    public void handleMessage(Message msg) {
        // Superclass handling runs first; the cases below cover only the ids posted by this
        // activity's callbacks.
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_SEND_CODE_OK:
                dismissLoading();
                // The slider is reset for its next use, and the countdown then keeps the resend
                // view disabled for 60 seconds.
                sliding_seek_bar.setProgress(0);
                if (msg.obj != null) {
                    showToast((String) msg.obj);
                }
                countDownTimer.start();
                break;
            case MSG_SEND_CODE_FAILED:
                sliding_seek_bar.setProgress(0);
                // Re-enables the resend view that sendVerificationCode disabled, because no
                // countdown will run to do it.
                tv_time_count_down.setEnabled(true);
                dismissLoading();
                if (msg.obj != null) {
                    showToast((String) msg.obj);
                }
                break;
            case MSG_AREA_CODES_LOADED:
                showAreaCodePopup();
                break;
            case MSG_LOGIN_OK:
                dismissLoading();
                // userInfo was assigned by the login callback before this message was posted.
                LoginActivity.signIn(this, userInfo);
                break;
            case MSG_LOGIN_FAILED:
                dismissLoading();
                if (msg.obj != null) {
                    showToast((String) msg.obj);
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        sliding_seek_bar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                // Fires the code request as soon as the thumb reaches max with a non-empty phone
                // and hides the slider; with an empty phone, onStopTrackingTouch resets the thumb
                // instead.
                if (seekBar.getProgress() >= seekBar.getMax() && !TextUtils.isEmpty(cet_login_phone.getText().toString().trim())) {
                    Logger.logInfo(""+seekBar.getProgress());
                    seekBar.setProgress(seekBar.getMax());
                    rl_seek_bar.setVisibility(View.GONE);
                    sendVerificationCode();
                } else {
                    // The hint text shows only while the thumb sits at zero.
                    if (seekBar.getProgress() > 0) {
                        tv_seek_bar_top.setVisibility(View.GONE);
                    } else {
                        tv_seek_bar_top.setVisibility(View.VISIBLE);
                        tv_seek_bar_top.setText("滑动获取验证码");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                // On release, a full slide with an empty phone resets and warns, and a partial
                // slide snaps back to zero so only a complete drag ever counts.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    if (TextUtils.isEmpty(cet_login_phone.getText().toString().trim())) {
                        seekBar.setProgress(0);
                        showToast("手机号不能为空");
                    } else {
                        showToast("开始获取验证码");
                    }
                } else {
                    // The animated setProgress overload exists only from API 24 (N), so older
                    // devices reset without animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sliding_seek_bar.setProgress(0, true);
                    } else {
                        sliding_seek_bar.setProgress(0);
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The slider starts hidden until the countdown view is tapped.
        rl_seek_bar.setVisibility(View.GONE);
        // The logo is center-cropped and given 20 dp rounded corners, converted to pixels for the
        // transform.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(ColorUtils.dpToPx(20)));
        Glide.with(context)
                .load(R.drawable.app_logo)
                .apply(options)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv_logo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled and dropped so that no tick or finish callback touches views
        // after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Cancels pending requests by tag, using the same tag argument that every request in this
        // class is issued with.
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_login;
    }

    @OnClick({R.id.iv_page_back, R.id.tv_look_around, R.id.ll_phone_area_code, R.id.tv_time_count_down,
            R.id.btn_login, R.id.tv_user_registration_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_page_back) {
            finish();
        } else if (id == R.id.tv_look_around) {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_time_count_down) {
            // Reveals the slider; the code is requested only once it is dragged to the end.
            rl_seek_bar.setVisibility(View.VISIBLE);
        } else if (id == R.id.ll_phone_area_code) {
            // The popup exists only after a valid load; otherwise a reload starts, and the popup
            // it builds opens on a later tap, not this one.
            if (areaCodePopup != null) {
                areaCodePopup.show();
            } else {
                loadAreaCodes();
            }
        } else if (id == R.id.btn_login) {
            login();
        } else if (id == R.id.tv_user_registration_agreement) {
            //点击用户协议
            intent = new Intent(this, PrivacyPolicyActivity.class);
            // Both document links open the same activity and are told apart by type: 1 for the
            // user agreement and 2 for the privacy policy.
            intent.putExtra("pageName", "");
            intent.putExtra("type", "1");
            startActivity(intent);
        } else if (id == R.id.tv_privacy_policy) {
            //点击隐私政策
            intent = new Intent(this, PrivacyPolicyActivity.class);
            intent.putExtra("pageName", "");
            intent.putExtra("type", "2");
            startActivity(intent);
        }
    }
}
