/*
 * Checks the server for a newer app version and guides the user from a prompt to a download.
 * checkVersion sends a request. When the response has code "1", it stores the server version code
 * and download URL in fields and in SecuredPrefs. If the server code is higher than the installed
 * one, it posts a message to the handler, which shows an UpdateDialog. Confirming the dialog calls
 * startUpdate. On Android O and later, startUpdate first checks install permission, then asks for
 * notification permission, then starts the download service or falls back to the browser. release
 * closes the current dialog and drops any pending handler messages.
 */
package com.caldaria.benben.service.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;

import com.caldaria.benben.bean.common.VersionBean;
import com.caldaria.benben.common.log.AppInfo;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.unicom.libnet.callback.ResultCallback;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.LinkedHashMap;

public class AppUpdateManager {
    /**
     * Optional observer; every call site checks it for null, so checking without a listener is
     * allowed.
     */
    private AppUpdateListener listener;

    /**
     * Message code that links the post in checkVersion to the branch in handleMessage; both sides
     * must use the same value.
     */
    private final int showMessageWhat = 12;
    /**
     * Set by checkVersion and read later by the dialog's confirm callback, so confirming always
     * uses the values from the latest successful check.
     */
    private int serverVersionCode;
    private String downloadUrl = "";
    private Activity activity;
    private UpdateDialog dialog;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == showMessageWhat) {
                String message = (String) msg.obj;
                if (TextUtils.isEmpty(message)) {
                    // An empty or missing readme from the server gets this default text, so the
                    // dialog never shows a blank message.
                    message = "发现到新版本，请立即更新";
                }
                showUpdateDialog(false, message);
            }
        }
    };


    public AppUpdateManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks for notification permission so download progress can appear in a notification. The
     * download goes ahead either way: granted starts UpdateIntentService, and denied hands the URL
     * to the browser.
     */
    private void requestPermissionAndDownload(Activity activity, int versionCode, String downLoadUrl) {
        AndPermission.with(activity)
                .notification()
                .permission()
                .rationale(new Rationale<Void>() {
                    @Override
                    public void showRationale(Context context, Void data, final RequestExecutor executor) {
                        //这里的 executor 表示 弹窗 的执行动作;
                        Logger.logError("下载 没有权限会调用该访问，开发者可以在这里弹窗告知用户无权限。");
                        // The dialog is not cancelable, so the user must answer; execute continues
                        // the permission request and cancel stops it.
                        new AlertDialog.Builder(activity)
                                .setTitle("权限申请")
                                .setMessage("为了及时查看下载进度，请允许 示例应用 通知权限")
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.execute();
                                    }
                                })
                                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();
                                    }
                                })
                                .setCancelable(false)
                                .show();
                    }
                })
                .onGranted(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        Logger.logInfo("下载 有权限会调用该访问：  " + downLoadUrl);
                        UpdateLauncher.startUpdateService(activity, versionCode, downLoadUrl);
                    }
                })
                .onDenied(new Action<Void>() {
                    @Override
                    public void onAction(Void data) {
                        Logger.logError("下载 App不能发送通知。");
                        UpdateLauncher.startDownloadInBrowser(activity, downLoadUrl);
                    }
                })
                .start();
    }

    /**
     * Request code passed to startActivityForResult, so the host activity's onActivityResult can
     * recognise the return from the install-sources settings screen.
     */
    public static final int REQUEST_INSTALL_PERMISSION = 2003;

    // 检查是否有未知应用安装权限
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean isInstallPermissionGranted(Context context) {
        // A null context counts as not granted, which sends startUpdate to
        // requestInstallPermission; that method also returns early on null.
        if (context == null) {
            return false;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * double_control_show becomes the dialog's forceUpdate flag, and true hides the cancel button.
     * Each call replaces the dialog field, so release only closes the latest dialog.
     */
    private void showUpdateDialog(boolean double_control_show, String message) {
        Logger.logInfo(double_control_show + "   下载通知：" + message);
        dialog = new UpdateDialog(activity, message, double_control_show);
        dialog.setOnClickListener(new UpdateDialog.ClickListener() {
            @Override
            public void onConfirm() {
                startUpdate(activity, serverVersionCode, downloadUrl);
            }

            @Override
            public void onCancel() { }
        });
        dialog.show();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void requestInstallPermission(Context context) {
        if (context == null) {
            return;
        }
        // 申请未知应用安装权限
        Uri uri = Uri.parse("package:" + activity.getPackageName());

        Intent intent =
                new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        ((Activity) context).startActivityForResult(intent, REQUEST_INSTALL_PERMISSION);
    }


    /**
     * When install permission is missing on O and later, this only opens the settings screen and
     * returns without downloading.
     */
    public void startUpdate(Activity activity, int versionCode, String downloadUrl) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isInstallPermissionGranted(activity)) {
                requestInstallPermission(activity);
            } else {
                requestPermissionAndDownload(activity, versionCode, downloadUrl);
            }
        } else {
            requestPermissionAndDownload(activity, versionCode, downloadUrl);
        }
    }

    public void release() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }

        if (handler != null) {
            // A null token removes every pending message and callback, including a queued update
            // prompt, so no dialog appears after release.
            handler.removeCallbacksAndMessages(null);
        }

    }

    public void checkVersion() {
        // The version request carries no parameters.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        if (listener != null) {
            listener.onStart();
        }
        RequestHelper.getInstance().requestWithParams("版本信息", ApiUrls.versionInfoUrl, map, new ResultCallback() {
            @Override
            public void onSuccess(String data, String... otherData) {
                Logger.logInfo("版本信息：" + otherData[0]);
                if (listener != null) {
                    listener.onError(data);
                }

                VersionBean bean = JSON.parseObject(otherData[0], VersionBean.class);
                // Only code "1" with a non-null msg counts as valid data; anything else, including
                // a parse that returns null, reports "数据异常" to the listener.
                if (bean != null && "1".equals(bean.getCode()) && bean.getMsg() != null) {
                    VersionBean.MsgBean msgBean = bean.getMsg();
                    // A version_code that is not numeric makes parseInt throw
                    // NumberFormatException out of this callback, before the prefs are written.
                    serverVersionCode = Integer.parseInt(msgBean.getVersion_code());
                    downloadUrl = msgBean.getDownload_url();
                    Logger.logInfo(AppInfo.getVersionCode() + "   版本信息：" + serverVersionCode + "   " + downloadUrl);
                    SecuredPrefs.getInstance().putIntValue("ServiceVersion", serverVersionCode);
                    SecuredPrefs.getInstance().putStringValue("AppDownloadUrl", downloadUrl);

                    // For example, a server code of 12 against an installed 11 posts the prompt,
                    // while 11 or lower reports onLatest.
                    if (serverVersionCode > AppInfo.getVersionCode()) {
                        Message message = new Message();
                        message.what = showMessageWhat;
                        message.obj = msgBean.getApp_readme();
                        // Posting the message rather than calling showUpdateDialog directly moves
                        // the dialog onto the handler's thread.
                        handler.sendMessage(message);
                    } else {
                        if (listener != null) {
                            listener.onLatest();
                        }
                    }
                } else {
                    Logger.logInfo(AppInfo.getVersionCode() + "   版本信息：" + serverVersionCode + "   " + downloadUrl);
                    if (listener != null) {
                        listener.onError("数据异常");
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo("版本信息：" + errorCode + "   " + errorMessage);
                if (listener != null) {
                    listener.onError(errorMessage);
                }

            }
        });
    }

    public void setListener(AppUpdateManager.AppUpdateListener listener) {
        this.listener = listener;
    }

    public interface AppUpdateListener {
        void onStart();

        void onError(String msg);

        void onLatest();
    }

}
