/*
 * Runs the phone-number login screen with an SMS code, plus WeChat and Alipay third-party login,
 * and routes a signed-in user onward. On start it loads area codes, and handleMessage then picks
 * +86 and builds the area popup. Dragging the slider to the end sends the SMS code and starts a
 * 60-second countdown. The login button posts phone and code, while each third-party flow first
 * gets an openId and then calls the third-party login URL. Network callbacks store results in
 * fields (areaCode, openId, userInfo) and post a msg.what code through handler. handleMessage
 * reads those fields, so each field must be written before its message is sent, and every
 * successful login ends in signIn.
 */
package com.caldaria.benben.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.OpenAuthTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.login.TypeAdapter;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.ResultBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.login.AreaCodeBean;
import com.caldaria.benben.bean.login.LoginBean;
import com.caldaria.benben.bean.login.WeChatLoginBean;
import com.caldaria.benben.bean.login.ZhiFuBaoOPenBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.lifecycleObserver.EventBusObserver;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.manager.DefaultValues;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.unicom.libcommon.ActivityUtils;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libcommon.util.KeyboardUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.EditText.ClearEditText;
import com.unicom.libviews.SeekBar.SlidingSeekBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The BaseThemeActivity hooks getLayoutId, initView, initData and initListener set this screen up,
 * and the views below are bound by ButterKnife.
 */
public class LoginActivity extends BaseThemeActivity {

    /**
     * Opens MainActivity without logging in and closes this screen.
     */
    @BindView(R.id.tv_look_around)
    TextView tv_look_around;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;//logo
    @BindView(R.id.ll_phone_area_code)
    LinearLayout ll_phone_area_code;//地区选择区域
    @BindView(R.id.tv_phone_code)
    TextView tv_phone_code;//地区选择的区号
    @BindView(R.id.cet_login_phone)
    ClearEditText cet_login_phone;//手机号输入区域
    @BindView(R.id.cet_login_psw)
    ClearEditText cet_login_psw;//密码输入区域
    @BindView(R.id.tv_time_count_down)
    TextView tv_time_count_down;//获取验证码
    @BindView(R.id.btn_login)
    Button btn_login;//登录按钮
    /**
     * Agreement checkbox; phone login, WeChat and Alipay each refuse to start while it is
     * unchecked.
     */
    @BindView(R.id.rb_pay_agreement)
    CheckBox rb_pay_agreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;//隐私政策
    @BindView(R.id.tv_user_registration_agreement)
    TextView tv_user_registration_agreement;//用户注册协议
    @BindView(R.id.tv_login_teacher)
    TextView tv_login_teacher;//教师登录
    @BindView(R.id.iv_zhi_fu_bao)
    ImageView iv_zhi_fu_bao;//支付宝登录
    @BindView(R.id.iv_we_chat)
    ImageView iv_we_chat;//微信登录
    /**
     * Holds the slider; initView hides it, tapping tv_time_count_down shows it, and it hides again
     * once the slide completes with a phone number entered.
     */
    @BindView(R.id.rl_seek_bar)
    RelativeLayout rl_seek_bar;
    @BindView(R.id.sliding_seek_bar)
    SlidingSeekBar sliding_seek_bar;
    /**
     * Hint over the slider, hidden while progress is above 0 and shown again at 0.
     */
    @BindView(R.id.tv_seek_bar_top)
    TextView tv_seek_bar_top;
    //地区选择数据
    private AreaCodeBean areaCode;
    //地区选择弹窗
    private ListPopupWindow areaPopup;
    //区域编号
    private String countyId = "";
    //手机号
    private String phone;
    /**
     * Filled from the code input field by loginByPhone just before the request.
     */
    private String verifyCode;
    //用户信息
    private UserInfoBean userInfo;
    /**
     * msg.what codes switched on in handleMessage; they must stay distinct, and msgAlipayAuth and
     * msgWechatAuth share one branch.
     */
    private final int msgSmsSent = 100;//发送短信成功
    private final int msgSmsFailed = 101;//发送短信失败
    private final int msgAreaLoaded = 102;//地区区号加载完成
    private final int msgLoginSuccess = 104;//登录成功
    private final int msgLoginFailed = 105;//登录失败
    /**
     * Sent when the third-party login answers with error code -999.
     */
    private final int msgNeedBindPhone = 106;
    private final int msgAlipayAuth = 107;
    private final int msgWechatAuth = 108;
    //获取验证码的倒数计时器初始化
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long l) {
            // Skips view updates once the activity is finishing; for l = 45000 the text becomes
            // "45)".
            if (!isFinishing()) {
                tv_time_count_down.setText(l / 1000 + ")");
            }
        }

        @Override
        public void onFinish() {
            tv_time_count_down.setEnabled(true);
            tv_time_count_down.setText("");
        }
    };
    /**
     * Third-party account id: the WeChat openid or the Alipay user_id, read by sendWeChatAuth and
     * passed to BindPhoneActivity.
     */
    private String openId;
    /**
     * Reused by each navigation branch of onViewClicked.
     */
    private Intent intent;
    /**
     * Set on click before the WeChat or Alipay flow starts, then sent as "type" and used to pick
     * the openid parameter key.
     */
    private int loginType = 0;//0 无 1 微信 3 支付宝登陆

    @Override
    protected void initView() {
        // Hands this activity and the default EventBus to a lifecycle observer; onEvent is the
        // subscriber method that receives the WeChat auth code.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        // The slider stays hidden until the user taps the get-code text.
        rl_seek_bar.setVisibility(View.GONE);
        // Center-crops the logo with 20 dp corners, converted to pixels, and caches it on disk.
        RequestOptions options = new RequestOptions().centerCrop().priority(Priority.HIGH)
                .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(ColorUtils.dpToPx(20)));
        Glide.with(context).load(R.drawable.app_logo).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(iv_logo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Formats each key as "key=>value" plus a newline, so {auth_code: x} gives "auth_code=>x\n"; a
     * null bundle gives "null".
     */
    private static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    @Override
    protected void initData() {
        //下线后跳转的登录
        if ("offline".equals(getIntent().getStringExtra("type"))) {
            // Arriving after being forced offline closes every other activity, so this screen
            // becomes the only one left.
            ActivityUtils.finishAllExcept(LoginActivity.class);
        }
        //获取地区区号
        loadAreaCodes();
    }

    @Override
    protected void initListener() {
        sliding_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Reaching the maximum with a non-empty phone pins the bar at max, hides it and
                // sends the SMS; an empty phone falls through to the branches below.
                if (seekBar.getProgress() >= seekBar.getMax() && !TextUtils.isEmpty(cet_login_phone.getText().toString().trim())) {
                    seekBar.setProgress(seekBar.getMax());
                    rl_seek_bar.setVisibility(View.GONE);
                    sendSmsCode();
                } else if (seekBar.getProgress() > 0) {
                    tv_seek_bar_top.setVisibility(View.GONE);
                } else {
                    tv_seek_bar_top.setVisibility(View.VISIBLE);
                    tv_seek_bar_top.setText("滑动获取验证码");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, a full slide with no phone resets to 0 and warns, and a partial
                // slide snaps back to 0.
                if (seekBar.getProgress() >= seekBar.getMax()) {
                    if (TextUtils.isEmpty(cet_login_phone.getText().toString().trim())) {
                        seekBar.setProgress(0);
                        logMessage("手机号不能为空");
                    } else {
                        Logger.logInfo("开始获取验证码");
                    }
                } else {
                    // setProgress with animation exists only from API 24, so older devices reset
                    // without it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        sliding_seek_bar.setProgress(0, true);
                    } else {
                        sliding_seek_bar.setProgress(0);
                    }
                }
            }
        });
    }

    //加载区域数据，即获取区号
    private void loadAreaCodes() {
        Map<String, String> params = new HashMap<>();
        // Sends an empty parameter map; the response is parsed from json[0] and handed to
        // handleMessage.
        RequestHelper.getInstance().requestWithParams("", ApiUrls.areaCodeUrl, params, new ResultCallback() {
            @Override
            public void onSuccess(String checkBean, String... json) {
                Logger.logInfo("" + checkBean);
                areaCode = JSON.parseObject(json[0], AreaCodeBean.class);
                handler.sendMsg(msgAreaLoaded);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo("" + errorCode + "   " + errorMessage);
            }
        });
    }

    //发送验证码
    private void sendSmsCode() {
        // Blocks another tap while the request runs; the success path leaves it disabled until the
        // countdown finishes.
        tv_time_count_down.setEnabled(false);
        showLoading("");
        // Stores the trimmed phone in the field, which loginByPhone later overwrites from the same
        // input.
        phone = cet_login_phone.getText().toString().trim();
        if (KeyboardUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboard(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", "1");
        params.put("county_id", countyId);
        params.put("is_test", DefaultValues.getDefaultValue());
        RequestHelper.getInstance().requestWithParams("", ApiUrls.smsCodeUrl, params, new ResultCallback() {
            @Override
            public void onSuccess(String checkBean, String... json) {
                Logger.logInfo("" + checkBean);
                // Parses json[0]; a server code of "1" means sent, and any other code or a null
                // parse is a failure with the server message or "".
                ResultBean resultBean = JSON.parseObject(json[0], ResultBean.class);
                if (resultBean != null) {
                    if ("1".equals(resultBean.getCode())) {
                        handler.sendMsg(msgSmsSent, resultBean.getMsg());
                    } else {
                        if (TextUtils.isEmpty(resultBean.getMsg())) {
                            handler.sendMsg(msgSmsFailed, "");
                        } else {
                            handler.sendMsg(msgSmsFailed, resultBean.getMsg());
                        }
                    }
                } else {
                    handler.sendMsg(msgSmsFailed, "");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo("" + errorCode + "    " + errorMessage);
                handler.sendMsg(msgSmsFailed, errorMessage);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case msgAreaLoaded:
                // Every entry numbered "86" sets countyId, so the last match wins; if none
                // matches, showAreaCodePopup falls back to the first entry.
                if (areaCode != null && areaCode.getData() != null) {
                    for (AreaCodeBean.DataBean areaCodeEnum : areaCode.getData()) {
                        if ("86".equals(areaCodeEnum.getNumber())) {
                            countyId = areaCodeEnum.getId();
                            tv_phone_code.setText("+86");
                        }
                    }
                }
                showAreaCodePopup();
                break;
            case msgSmsSent:
                dismissLoading();
                // Resets the slider; tv_time_count_down stays disabled until the countdown ends.
                sliding_seek_bar.setProgress(0);
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                countDownTimer.start();
                break;
            case msgSmsFailed:
                // Unlike success, a failure re-enables the get-code text at once so the user can
                // retry.
                tv_time_count_down.setEnabled(true);
                sliding_seek_bar.setProgress(0);
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
            case msgLoginSuccess:
                // userInfo was set by the login callback just before this message was posted.
                Logger.logInfo("" + userInfo.getT_user_id());
                signIn(this, userInfo);
                break;
            case msgLoginFailed:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
            case msgAlipayAuth:
            case msgWechatAuth:
                dismissLoading();
                // Both auth messages share one request; loginType decides which openid key it
                // sends.
                sendWeChatAuth();
                break;
            case msgNeedBindPhone:
                dismissLoading();
                // The local intent hides the field of the same name; openId and loginType go to
                // BindPhoneActivity so it can finish the third-party login.
                Intent intent = new Intent(context, BindPhoneActivity.class);
                intent.putExtra("openid", openId);
                intent.putExtra("login_type", loginType);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /** Signs the user in to IM, keeps token and user, then opens the base-info form or the main tabs and closes {@code host}. */
    static void signIn(final BaseThemeActivity host, final UserInfoBean userInfo) {
        // On IM login failure only the loading dialog is closed, and the host stays open for
        // another try.
        TUIKit.login(userInfo.getT_user_id(), userInfo.getUsersig(), new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                host.dismissLoading();
                Logger.logError("CHAT:  imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                // Stores the token, then the whole user as JSON, before any navigation.
                LoginCache.getInstance().putLoginValue("user-token", userInfo.getUser_token());
                userInfo.setAutoLogin(true);
                // Adds the prefix only once, so "42" becomes "tic_record_user_42" and an already
                // prefixed id is left unchanged.
                if (!userInfo.getCustomer_user_id().contains("tic_record_user_")) {
                    userInfo.setCustomer_user_id("tic_record_user_" + userInfo.getCustomer_user_id());
                }
                LoginCache.getInstance().saveLoginInfo(JSON.toJSONString(userInfo));
                host.dismissLoading();
                // is_perfect 0 with user_type 1 opens the base-info form, while user_type 2 always
                // goes to MainActivity whatever is_perfect is.
                if (userInfo.getIs_perfect() != 1 && userInfo.getUser_type() != 2) {
                    host.startActivity(new Intent(host, EditBaseInfoActivity.class));
                } else {
                    host.startActivity(new Intent(host, MainActivity.class));
                }
                host.finish();
            }
        });
    }

    //三方授权登录
    private void sendWeChatAuth() {
        // Serves both WeChat (loginType 1, wx_openid) and Alipay (loginType 3, ali_openid); any
        // other loginType sends only "type".
        showLoading("");
        Map<String, String> params = new HashMap<>();
        if (loginType == 1) {
            params.put("wx_openid", openId);
        } else if (loginType == 3) {
            params.put("ali_openid", openId);
        }
        params.put("type", String.valueOf(loginType));
        RequestHelper.getInstance().requestWithParams("三方授权登录", ApiUrls.thirdPartyLoginUrl, params, new ResultCallback() {
            @Override
            public void onSuccess(String checkBean, String... json) {
                Logger.logInfo("三方授权登录：" + checkBean + "\n" + json[0]);
                // Success needs a parsed bean with a non-null userinfo, and anything else is
                // reported as a failure with an empty message.
                LoginBean loginBean = JSON.parseObject(checkBean, LoginBean.class);
                if (loginBean != null) {
                    if (loginBean.getUserinfo() != null) {
                        userInfo = loginBean.getUserinfo();
                        handler.sendMsg(msgLoginSuccess);
                    } else {
                        handler.sendMsg(msgLoginFailed, "");
                    }
                } else {
                    handler.sendMsg(msgLoginFailed, "");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo(errorCode + "  三方登录失败：" + errorMessage);
                // -999 表示需要绑定手机号
                if (errorCode == -999) {
                    handler.sendMsg(msgNeedBindPhone, errorMessage);
                } else {
                    handler.sendMsg(msgLoginFailed, errorMessage);
                }
            }
        });
    }

    //地区选择框
    private void showAreaCodePopup() {
        // Builds the popup only for a response code of "1" with at least one entry; numbers keeps
        // the data order, so index i matches the same data entry.
        if (areaCode != null && "1".equals(areaCode.getCode()) && areaCode.getData() != null && areaCode.getData().size() > 0) {
            final List<String> numbers = new ArrayList<>();
            for (int i = 0; i < areaCode.getData().size(); i++) {
                numbers.add(areaCode.getData().get(i).getNumber());
            }
            areaPopup = new ListPopupWindow(this);
            areaPopup.setAdapter(new TypeAdapter<>(this, R.layout.item_popup_one, numbers));
            areaPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            areaPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            areaPopup.setAnchorView(ll_phone_area_code);
            areaPopup.setModal(true);
            areaPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Picks the id and the prefix from the same index, so countyId and the shown
                    // code stay in step.
                    countyId = areaCode.getData().get(i).getId();
                    tv_phone_code.setText("+" + numbers.get(i));
                    areaPopup.dismiss();
                }
            });
            // Chooses the first entry only when nothing is chosen yet, for example when no "86"
            // entry was found.
            if (TextUtils.isEmpty(countyId)) {
                countyId = areaCode.getData().get(0).getId();
                tv_phone_code.setText("+" + numbers.get(0));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels and drops the timer so no tick or finish touches views after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Cancels pending requests by tag so their callbacks do not run against a destroyed
        // screen.
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
    }

    /**
     * cancelEventDelivery is allowed only from a POSTING subscriber, so this thread mode is
     * required here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBusBean event) {
        // Event id 103 with a non-empty message is treated as the WeChat auth code and consumed,
        // so no later subscriber receives it.
        if (event.getId() == 103) {
            Logger.logInfo("" + event.getMessage());
            if (!TextUtils.isEmpty(event.getMessage())) {
                loginWithWeChatCode(event.getMessage());
                EventBus.getDefault().cancelEventDelivery(event);
            }
        }
    }

    /**
     * Exchanges the code for an access-token response and keeps only its openid before posting
     * msgWechatAuth; the loading dialog appears later in sendWeChatAuth.
     */
    private void loginWithWeChatCode(String code) {
        String url = ApiUrls.wxAccessTokenUrl + "?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        RequestHelper.getInstance().requestSimple("", url, new ResultCallback() {
            @Override
            public void onSuccess(String checkBean, String... json) {
                Logger.logInfo("" + checkBean);
                WeChatLoginBean weChatLoginBean = JSON.parseObject(checkBean, WeChatLoginBean.class);
                if (weChatLoginBean != null) {
                    openId = weChatLoginBean.getOpenid();
                    handler.sendMsg(msgWechatAuth);
                } else {
                    handler.sendMsg(msgLoginFailed, "");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo("" + errorCode + "    " + errorMessage);
                handler.sendMsg(msgLoginFailed, errorMessage);
            }
        });
    }

    /**
     * Trades the Alipay auth_code for a user_id, which becomes openId before msgAlipayAuth
     * continues into sendWeChatAuth.
     */
    private void loginWithAlipayCode(String auth_code) {
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("code", auth_code);
        RequestHelper.getInstance().requestWithParams("", ApiUrls.alipayUserIdUrl, params, new ResultCallback() {
            @Override
            public void onSuccess(String checkBean, String... json) {
                Logger.logInfo("" + checkBean);
                ZhiFuBaoOPenBean zhiFuBaoOPenBean = JSON.parseObject(checkBean, ZhiFuBaoOPenBean.class);
                if (zhiFuBaoOPenBean != null) {
                    openId = zhiFuBaoOPenBean.getUser_id();
                    handler.sendMsg(msgAlipayAuth);
                } else {
                    handler.sendMsg(msgLoginFailed, "");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo("" + errorCode + "    " + errorMessage);
                handler.sendMsg(msgLoginFailed, errorMessage);
            }
        });
    }

    //验证码登录
    private void loginByPhone() {
        // Checks run in this order, agreement, then area, then phone, then code, and the first
        // failure stops with a message.
        if (!rb_pay_agreement.isChecked()) {
            logMessage("请同意用户协议与隐私政策");
            return;
        }
        if (TextUtils.isEmpty(countyId)) {
            logMessage("请选择手机所在地区");
            return;
        }

        // The assignment inside the condition stores the trimmed phone in the field while testing
        // it.
        if (TextUtils.isEmpty(phone = cet_login_phone.getText().toString().trim())) {
            logMessage("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(verifyCode = cet_login_psw.getText().toString().trim())) {
            logMessage("");
            return;
        }
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("code", verifyCode);
        params.put("type", "1");
        // user_type is fixed to "1" on this screen.
        params.put("user_type", 1 + "");
        params.put("county_id", countyId);
        RequestHelper.getInstance().requestWithParams("", ApiUrls.phoneLoginUrl, params, new ResultCallback() {
            @Override
            public void onSuccess(String checkBean, String... json) {
                Logger.logInfo("" + checkBean);
                LoginBean loginBean = JSON.parseObject(checkBean, LoginBean.class);
                if (loginBean != null) {
                    if (loginBean.getUserinfo() != null) {
                        userInfo = loginBean.getUserinfo();
                        handler.sendMsg(msgLoginSuccess);
                    } else {
                        handler.sendMsg(msgLoginFailed, "");
                    }
                } else {
                    handler.sendMsg(msgLoginFailed, "");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo("" + errorCode + "    " + errorMessage);
                handler.sendMsg(msgLoginFailed, errorMessage);
            }
        });
    }

    @OnClick({R.id.btn_login, R.id.iv_we_chat, R.id.iv_zhi_fu_bao, R.id.ll_phone_area_code, R.id.tv_look_around, R.id.tv_login_teacher, R.id.tv_time_count_down, R.id.tv_user_registration_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time_count_down:
                // Only reveals the slider; the SMS is sent once the slide reaches its end.
                rl_seek_bar.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_login:
                loginByPhone();
                break;
            case R.id.iv_we_chat:
                if (!rb_pay_agreement.isChecked()) {
                    logMessage("请同意用户协议与隐私政策");
                    return;
                }
                // Must be set before auth, because sendWeChatAuth later reads it to choose the
                // parameter key.
                loginType = 1;
                sendWeChatAuthRequest();
                break;
            case R.id.iv_zhi_fu_bao:
                if (!rb_pay_agreement.isChecked()) {
                    logMessage("请同意用户协议与隐私政策");
                    return;
                }
                loginType = 3;
                openAuthScheme(iv_zhi_fu_bao);
                break;
            case R.id.ll_phone_area_code:
                // A null popup means the area codes are not loaded yet; a successful reload builds
                // it but does not open it, so a second tap is needed.
                if (areaPopup != null) {
                    areaPopup.show();
                } else {
                    loadAreaCodes();
                }
                break;
            case R.id.tv_login_teacher:
                intent = new Intent(this, TeacherLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_look_around:
                intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_privacy_policy:
                intent = new Intent(this, PrivacyPolicyActivity.class);
                intent.putExtra("pageName", "");
                // type "2" opens the privacy policy page and "1" opens the user registration
                // agreement.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_user_registration_agreement:
                intent = new Intent(this, PrivacyPolicyActivity.class);
                intent.putExtra("pageName", "");
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    private void sendWeChatAuthRequest() {
        IWXAPI iwxapi;
        // The auth code comes back outside this method; onEvent handles events with id 103 that
        // carry a code.
        iwxapi = WXAPIFactory.createWXAPI(this, "", false);
        SendAuth.Req req = new SendAuth.Req();
        req.openId = "";
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_ben_ben";
        iwxapi.sendReq(req);
    }

    public void openAuthScheme(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");

        // The callback holds only a weak reference, so a destroyed activity is not kept alive and
        // the result is then ignored.
        final WeakReference<Activity> activityRef = new WeakReference<Activity>(this);

        OpenAuthTask alipay = new OpenAuthTask(this);
        alipay.execute("__sampleapp__", OpenAuthTask.BizType.AccountAuth, params, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultCode, String memo, Bundle result) {

                Context context = activityRef.get();

                // Continues only for an OK result while the activity still exists, reading
                // auth_code from the result bundle.
                if (context != null && resultCode == OpenAuthTask.OK) {
                    Logger.logInfo(String.format("",
                            resultCode, memo, bundleToString(result)));
                    loginWithAlipayCode(result.getString("auth_code"));
                }
            }
        }, true);
    }
}
