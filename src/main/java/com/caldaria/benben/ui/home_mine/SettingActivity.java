/*
 * Drives the settings screen. initData shows how the app version compares with the stored server
 * version and shows the cache size, then creates the AppUpdateManager that initListener wires to
 * loading and toast feedback. onResume refreshes the masked bound phone number. Taps routed
 * through onViewClicked open sub-screens, clear the cache, start a version check or ask to log
 * out. A confirmed logout signs out of TUIKit and then, on success or error alike, clears the
 * local account and opens LoginActivity. onActivityResult can resume the update once installing is
 * allowed, and onDestroy releases the update manager.
 */
package com.caldaria.benben.ui.home_mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.common.log.AppInfo;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.cache.util.CacheUtils;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.manager.AccountManager;
import com.caldaria.benben.service.update.AppUpdateManager;
import com.caldaria.benben.ui.dialog.ConfirmDialog;
import com.caldaria.benben.ui.home_mine.setting.AboutUsActivity;
import com.caldaria.benben.ui.home_mine.setting.ChangePhoneActivity;
import com.caldaria.benben.ui.home_mine.setting.FeedBackActivity;
import com.caldaria.benben.ui.home_mine.setting.HelpCenterActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.ui.login.PrivacyPolicyActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.unicom.libcommon.ActivityUtils;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libcommon.util.StringUtils;

/**
 * 功能描述: 设置
 */
public class SettingActivity extends BaseThemeActivity {

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;
    @BindView(R.id.ll_bind_phone)
    LinearLayout ll_bind_phone;
    @BindView(R.id.iv_bind_state)
    ImageView iv_bind_state;
    @BindView(R.id.tv_bind_phone)
    TextView tv_bind_phone;
    @BindView(R.id.ll_feedback)
    LinearLayout ll_feedback;
    /**
     * Shared by every navigation branch of onViewClicked; it only ever holds the most recently
     * started Intent.
     */
    private Intent intent;

    @BindView(R.id.tv_current_version)
    TextView tv_current_version;

    @BindView(R.id.tv_cache)
    TextView tv_cache;
    /**
     * Null until initData creates it. initListener, the version row, onActivityResult and
     * onDestroy all use this same instance.
     */
    private AppUpdateManager versionChecker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initListener() {
        // versionChecker must already exist when this runs, because only initData assigns it; a
        // null here would throw before any listener is set.
        versionChecker.setListener(new AppUpdateManager.AppUpdateListener() {
            @Override
            public void onStart() {
                // Paired with dismissLoading in onError, so a failed check does not leave the
                // spinner up.
                SettingActivity.this.showLoading("");
            }

            @Override
            public void onError(String message) {
                SettingActivity.this.dismissLoading();
            }

            @Override
            public void onLatest() {
                // The toast goes through runOnUiThread rather than being shown directly, which
                // keeps it on the main thread whichever thread calls onLatest.
                SettingActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SettingActivity.this.logMessage("已是最新版本");
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 允许安装未知应用后开始下载
        if (resultCode == RESULT_OK && requestCode == AppUpdateManager.REQUEST_INSTALL_PERMISSION && versionChecker != null) {
            // Both values come from SecuredPrefs under fixed keys, so the retried update uses the
            // last stored server version and download URL. The null guard covers a result that
            // arrives before initData has run.
            versionChecker.startUpdate(this, SecuredPrefs.getInstance().getIntValue("ServiceVersion"),
                    SecuredPrefs.getInstance().getStringValue("AppDownloadUrl"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (versionChecker != null) {
            // Runs only if initData created the manager, so a screen destroyed before initData
            // does not throw here.
            versionChecker.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getUserInfo must not return null here, since its result is dereferenced straight away.
        UserInfoBean userInfoBean = LoginCache.getInstance().getUserInfo();
        // Runs on every resume, so a number changed in ChangePhoneActivity shows on return. An
        // empty mobile leaves whatever text the label already had.
        if (!TextUtils.isEmpty(userInfoBean.getMobile())) {
            tv_bind_phone.setText(StringUtils.maskPhone(userInfoBean.getMobile(), 3, 4));
        }
    }

    @Override
    protected void initData() {
        // Only a strictly greater server code counts as an update. With a server code of 13 and an
        // app code of 12, the highlight branch runs; with 12 and 12, the plain branch runs.
        if (SecuredPrefs.getInstance().getIntValue("ServiceVersion") > AppInfo.getVersionCode()) {
            tv_current_version.setText("");
            tv_current_version.setTextColor(ColorUtils.getColor(R.color.code_tip));
        } else {
            // With version name 1.2.0 and code 12, the label reads "1.2.0  (12)", with two spaces
            // before the bracket.
            tv_current_version.setText("" + AppInfo.getVersionName() + "  (" + AppInfo.getVersionCode() + ")");
            tv_current_version.setTextColor(ColorUtils.getColor(R.color.white));
        }

        // Created after the version label is set. It must exist before initListener and before any
        // tap on the version row, which both dereference it.
        versionChecker = new AppUpdateManager(this);

        // Read once per creation. Later changes only reach the label through the clear-cache
        // branch below.
        tv_cache.setText(CacheUtils.getTotalCacheSize());

    }

    @OnClick({R.id.iv_page_back, R.id.ll_bind_phone, R.id.ll_help_center, R.id.ll_about_us, R.id.btn_out_app
            , R.id.ll_privacy_policy, R.id.ll_user_agreement, R.id.ll_feedback, R.id.ll_clear_cache, R.id.ll_current_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.ll_bind_phone:
                intent = new Intent(this, ChangePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_feedback:
                intent = new Intent(this, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_help_center:
                intent = new Intent(this, HelpCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_about_us:
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_privacy_policy:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                // PrivacyPolicyActivity serves both documents; only the type extra differs, "2"
                // here and "1" for the user agreement.
                intent.putExtra("pageName", "");
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_user_agreement:
                intent = new Intent(this, PrivacyPolicyActivity.class);
                intent.putExtra("pageName", "");
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.btn_out_app:
                showLogoutDialog();
                break;

            case R.id.ll_current_version:
                // Results come back through the listener set in initListener: onStart shows
                // loading, onError hides it, and onLatest shows a toast.
                versionChecker.checkVersion();
                break;
            case R.id.ll_clear_cache:
                // The cache is cleared synchronously here, and then the label is reset without
                // recomputing the size.
                CacheUtils.clearAppCache();
                logMessage("");
                tv_cache.setText("");
                break;

        }
    }


    /**
     * 显示退出登录
     */
    private void showLogoutDialog() {
        // Nothing happens until the user confirms; onCancel is left empty, so cancelling just
        // closes the dialog.
        ConfirmDialog dialog = new ConfirmDialog(context
                , "确定要退出登录？", "", "");
        dialog.setOnClickListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Local logout does not depend on the IM logout: both callbacks run the same
                // steps, and the error case only logs the code and message first.
                TUIKit.logout(new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        Logger.logInfo(errCode + errMsg);

                        // Order matters: the account is cleared before LoginActivity starts, and
                        // every other activity is then finished, so this screen cannot be returned
                        // to.
                        AccountManager.logout();
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                        ActivityUtils.finishAllExcept(LoginActivity.class);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        AccountManager.logout();
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                        ActivityUtils.finishAllExcept(LoginActivity.class);
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }


}
