/*
 * Decides where the app goes from its launch screen. Until the user accepts, initData shows an
 * agreement dialog whose two links open PrivacyPolicyActivity. Accepting stores the "agreement"
 * flag and reruns initData; refusing shows a notice that closes the screen. Once accepted, the
 * three-second skipTimer, a tap on the skip text or a permission result ends in
 * checkLoginAndEnter. That method cancels the timer and routes to login, profile editing or the
 * main screen, logging into the IM SDK first when needed. Screen size and status bar height are
 * saved to SecuredPrefs along the way.
 */
package com.caldaria.benben.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.manager.MyApp;
import com.caldaria.benben.ui.dialog.OneTipDialog;
import com.caldaria.benben.ui.dialog.TwoChoiceDialog;
import com.caldaria.benben.ui.login.EditBaseInfoActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.ui.login.PrivacyPolicyActivity;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.common.log.Logger;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libcommon.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseThemeActivity {

    @BindView(R.id.tv_red_skip)
    TextView tvRedSkip;
    @BindView(R.id.iv_net_wel)
    ImageView ivNetWel;
    private static final int PERMISSION_REQUEST_CODE = 10000;
    private String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    private List<String> permissionList = new ArrayList<>();
    /**
     * Shared by every navigation path; each path overwrites it just before calling startActivity.
     */
    private Intent intent;
    /**
     * Read once in initData from LoginCache; null sends checkLoginAndEnter straight to the login
     * screen.
     */
    private UserInfoBean userInfo;

    @Override
    protected int getLayoutId() {
        StatusBarUtil.applyTransparentStatusBar(this);
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        userInfo = LoginCache.getInstance().getUserInfo();
        Logger.logInfo("是否同意协议" + SecuredPrefs.getInstance().getBooleanValue("agreement"));
        // Until the flag is stored as true, no plugins start and no countdown runs; the dialog's
        // onAgree re-enters this method.
        if (!SecuredPrefs.getInstance().getBooleanValue("agreement")) {
            showAgreementDialog();
        } else {
            MyApp.getInstance().initPlugins();
            long plistTime = SecuredPrefs.getInstance().getLongValue("Permission");
            long time = System.currentTimeMillis() - plistTime;
            Logger.logInfo(time + "" + plistTime + "    " + System.currentTimeMillis());
            // 172800000 ms is 48 hours (2 × 24 × 3600 × 1000). Only when more time than that has
            // passed is the timestamp refreshed and a permission request considered; otherwise the
            // countdown starts at once.
            if (time > 172800000) {
                SecuredPrefs.getInstance().putLongValue("Permission", System.currentTimeMillis());
                // needsPermissionRequest returns false, so the timer starts here too. If it
                // returned true, navigation would wait for onRequestPermissionsResult with
                // PERMISSION_REQUEST_CODE.
                if (!needsPermissionRequest()) {
                    skipTimer.start();
                }
            } else {
                skipTimer.start();
            }
        }
        Logger.logInfo(LoginCache.getInstance().getLoginInfoJson() + "");
    }

    private void showAgreementDialog() {
        SpannableString spannableString = new SpannableString("    本平台非常重视您的个人信息保护，保证在合法、正当与必要的原则下收集、使用或者公开您的个人信息且不会收集与提供和本产品服务无关的个人信息。并制定了《隐私政策》和《用户协议》");
        // The offsets 76–82 and 83–89 index into the literal above, so changing the text without
        // updating them moves both the colour and the click targets.
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.theme_color)), 76, 82, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.theme_color)), 83, 89, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Opens PrivacyPolicyActivity with type "2" for the first range; the span for the second
        // range uses type "1".
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                intent = new Intent(context, PrivacyPolicyActivity.class);
                intent.putExtra("pageName", "");
                intent.putExtra("type", "2");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 不调用 super，不加下划线和链接颜色
            }
        };
        spannableString.setSpan(clickableSpan, 76, 82, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpanTwo = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                intent = new Intent(context, PrivacyPolicyActivity.class);
                intent.putExtra("pageName", "");
                intent.putExtra("type", "1");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 不调用 super，不加下划线和链接颜色
            }
        };
        spannableString.setSpan(clickableSpanTwo, 83, 89, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TwoChoiceDialog twoChoiceDialog = new TwoChoiceDialog(this, "", spannableString, "", "");
        twoChoiceDialog.setOnClickListener(new TwoChoiceDialog.ChoiceListener() {
            @Override
            public void onAgree() {
                SecuredPrefs.getInstance().putBooleanValue("agreement", true);
                // Rerunning initData now takes the accepted branch, which starts plugins and the
                // countdown.
                initData();
            }

            @Override
            public void onCancel() {
                // Stored as false, so the next launch shows the agreement again.
                SecuredPrefs.getInstance().putBooleanValue("agreement", false);
                showDisagreeDialog();
            }
        });
        twoChoiceDialog.show();
    }

    private void showDisagreeDialog() {
        OneTipDialog oneTipDialog = new OneTipDialog(this, "", "如果不同意此协议，平台将无法继续为您提供服务", "");
        oneTipDialog.setOnClickListener(new OneTipDialog.OneTipListener() {
            @Override
            public void onConfirm() {
                // Closing this screen is the only way out of the refusal notice.
                finish();
            }
        });
        oneTipDialog.show();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        //获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes system decoration such as the navigation bar, so the stored size
        // is the full physical display.
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;

        Logger.logInfo(widthPixels + "    " + heightPixels);
        SecuredPrefs.getInstance().putIntValue("WindowHeight", heightPixels);
        SecuredPrefs.getInstance().putIntValue("WindowWidth", widthPixels);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from routing from a destroyed activity. Nulling the field
        // makes the null check in checkLoginAndEnter skip it afterwards.
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.logInfo(requestCode + "" + permissions.length);
        for (int i = 0; i < permissions.length; i++) {
            Logger.logInfo(permissions[i] + "");
        }
        // Navigation goes ahead whatever the grant results are; only the request code is checked.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            checkLoginAndEnter();
        }
    }

    @Nullable
    @OnClick(R.id.tv_red_skip)
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked() {
        checkLoginAndEnter();
    }


    private boolean needsPermissionRequest() {
        return false; // 不需要获取 READ_PHONE_STATE 权限
    }


    /**
     * 启动倒计时，快结束时检查登录信息并跳转
     */
    private CountDownTimer skipTimer = new CountDownTimer(3000, 30) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!WelcomeActivity.this.isFinishing()) {
                // tick counts the remaining 30 ms intervals. The first tick arrives near 2970 ms,
                // giving 99. tick reaches 2 when 60–89 ms remain, which routes early; every other
                // band clears the skip text.
                int tick = (int) (millisUntilFinished / 30);
                if (tick >= 66) {
                    tvRedSkip.setText("");
                } else if (tick >= 33) {
                    tvRedSkip.setText("");
                } else if (tick == 2) {
                    // CountDownTimer can skip a tick, so onFinish also routes; whichever comes
                    // first cancels the timer.
                    checkLoginAndEnter();
                } else if (tick >= 1) {
                    tvRedSkip.setText("");
                } else {
                    tvRedSkip.setText("");
                }
            }
        }

        @Override
        public void onFinish() {
            tvRedSkip.setText("");
            checkLoginAndEnter();
        }
    };

    /**
     * 检查登录信息，登录了，进主页，没有，跳登录界面
     */
    private void checkLoginAndEnter() {
        // Cancelling first keeps the timer from routing a second time when this method is reached
        // from a tap or a permission result.
        if (skipTimer != null) {
            skipTimer.cancel();
        }
        // Both a user id and a signature are needed for the IM login; missing either one means the
        // user must log in again.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getT_user_id())|| TextUtils.isEmpty(userInfo.getUsersig())) {
            goToLogin();
            return;
        }

        String imLoginUserId = V2TIMManager.getInstance().getLoginUser();
        int status = V2TIMManager.getInstance().getLoginStatus();
        Logger.logInfo(imLoginUserId + "  " + status);

        // In V2TIMManager, status 1 is logged in and 2 is logging in. Any other value, such as 3
        // for logged out, triggers a fresh login.
        if (status != 1 && status != 2) {
            // 当前 IM 未登录，尝试异步登录
            loginIm();
        } else {
            // IM 已登录或正在登录
            if ((userInfo.getIs_perfect() == 0) && (1 == userInfo.getUser_type())) {
                intent = new Intent(context, EditBaseInfoActivity.class);
            } else {
                intent = new Intent(context, MainActivity.class);
            }
            startActivity(intent);
            // finish removes the welcome screen, so pressing back does not return to it.
            finish();
        }
    }

    private void goToLogin() {
        intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 异步登录 TUIKit，成功或失败都会跳转
     */
    private void loginIm() {
        // The callback runs after this method returns; the screen stays open until onSuccess or
        // onError navigates and finishes it.
        TUIKit.login(userInfo.getT_user_id(), userInfo.getUsersig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object o) {
                // 如果已登录过，直接进入主页面
                // 如果没有昵称、头像、等资料的，需要到昵称界面编辑昵称等资料
                if ((userInfo.getIs_perfect() == 0) && (1 == userInfo.getUser_type())) {
                    intent = new Intent(context, EditBaseInfoActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Logger.logError("imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
                // 登录失败，跳转登录页重新登录
                goToLogin();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //获取状态栏的高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        Logger.logInfo(statusBarHeight + "");
        // Runs on every focus gain and loss, so StatusBarHeight is rewritten each time.
        SecuredPrefs.getInstance().putIntValue("StatusBarHeight", statusBarHeight);
    }
}
