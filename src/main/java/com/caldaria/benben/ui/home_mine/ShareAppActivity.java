/*
 * Shows a QR code for sharing the app and sends a picture of the share layout to WeChat, either to
 * a chat or to Moments. initData fetches the share info; the network callbacks pass the outcome to
 * handleMessage through the activity's handler under two message codes, and there the QR image is
 * loaded or the error is shown. A share tap checks storage permissions and either shares at once
 * or requests them. The request code (100 for chat, 110 for Moments) travels through the
 * permission flow, the system settings screen and onActivityResult, and finally picks the WeChat
 * scene in shareImage. shareFile and getMimeType offer a separate system share sheet for any file.
 */
package com.caldaria.benben.ui.home_mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.ShareAppBean;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.cache.util.FileProviderUtils;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.manager.MyApp;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.dialog.ConfirmDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unicom.libcommon.constant.MimeTypes;
import com.unicom.libcommon.utils.ViewCapture;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: 分享APP
 */
public class ShareAppActivity extends BaseThemeActivity {

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;

    /**
     * Recreated on every shareImage call, and only used right after it is created.
     */
    private IWXAPI wxApi;

    /**
     * Set by shareImage just before either send method decodes it, so both send methods read the
     * image captured for the current tap.
     */
    private String imagePath;

    /**
     * Stays null until the request succeeds, and showQrCode checks for that null.
     */
    private ShareAppBean shareInfo;

    /**
     * These two codes are used both as the startActivityForResult code for the settings screen and
     * as the chat or Moments selector in shareImage.
     */
    private static final int REQUEST_CODE_WECHAT = 100;
    private static final int REQUEST_CODE_WECHAT_MOMENTS = 110;
    @BindView(R.id.ll_share_app)
    LinearLayout ll_share_app;
    /**
     * Message codes shared by the network callbacks and handleMessage; they must stay distinct
     * from each other.
     */
    private final int loadSuccessWhat = 117;
    private final int loadFailWhat = 119;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_app;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
    }

    @Override
    protected void initData() {
        loadShareInfo();
    }

    /**
     * 获取分享信息
     */
    private void loadShareInfo() {
        // The request sends type "1" and uses the user's token. Both outcomes go to the handler
        // instead of touching views here, and handleMessage does the UI work.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.endpointShareApp, params
                , new ResultCallback() {
                    @Override
                    public void onSuccess(String response, String... ids) {
                        Logger.logInfo("" + response);
                        // The whole response body is parsed as a ShareAppBean. If parsing throws,
                        // no success message is sent and the spinner is not dismissed by this
                        // path.
                        shareInfo = JSON.parseObject(response, ShareAppBean.class);
                        handler.sendEmptyMessage(loadSuccessWhat);
                    }

                    @Override
                    public void onError(int code, String message) {
                        Logger.logInfo(code + "   " + message);
                        // The server message rides along as msg.obj, and handleMessage shows it
                        // only if it is non-null.
                        handler.sendMsg(loadFailWhat, message);

                    }
                });
    }

    /**
     * 构建瞬时唯一值
     */
    private String buildTransactionId(final String type) {
        // The prefix is joined directly to the current milliseconds: for type "img" at 12345 ms
        // the result is "img12345". A null type gives just the digits. Two calls in the same
        // millisecond produce the same value.
        return type == null ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * 分享图片
     */
    private void shareImage(int responseCode) {
        // The capture happens at tap time, so the shared picture is whatever ll_share_app shows
        // then, including the QR code if it has loaded.
        imagePath = ViewCapture.saveViewToFile(ll_share_app, this
                , "share_app");
        wxApi = WXAPIFactory.createWXAPI(context, "", false);
        // Only REQUEST_CODE_WECHAT goes to a chat; any other code, including 110, goes to Moments.
        if (responseCode == REQUEST_CODE_WECHAT) {
            shareToSession();
        } else {
            shareToMoments();
        }

    }

    /**
     * 发送本地图片到朋友圈
     */
    private void shareToMoments() {
        Logger.logInfo("");
        // The whole file is decoded at full size into one Bitmap, which WXImageObject then wraps.
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
        WXImageObject imgObj = new WXImageObject(bmp);

        //设置微信消息
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        msg.title = "";
        msg.description = "";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("img");
        req.message = msg;
        //分享图片至朋友圈必须指定场景为朋友圈
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * 发送本地图片到聊天界面
     */
    private void shareToSession() {
        Logger.logInfo("");
        Bitmap bmp = BitmapFactory.decodeFile(imagePath);
        WXImageObject imgObj = new WXImageObject(bmp);

        //new一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 构造一个req
        req.transaction = buildTransactionId("img");//用于唯一标识一个请求（必填）
        req.message = msg;
        // WXSceneSession sends to a chat picked in WeChat, where the Moments variant uses
        // WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.userOpenId = "";
        //调用api接口，发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * Filled in by requestStoragePermissionAndShare and read later by the denial callbacks and
     * dialog buttons, so they hold the last request's texts.
     */
    private String permissionMessage = "";
    private String permissionErrorMessage = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reached when the user comes back from the permission settings screen opened with one of
        // the share codes. All three permissions, including CAMERA, must now be granted, or only a
        // toast is shown.
        if (requestCode == REQUEST_CODE_WECHAT || requestCode == REQUEST_CODE_WECHAT_MOMENTS) {
            if (AndPermission.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                shareImage(requestCode);
            } else {
                logMessage("");
            }
        }
    }


    @OnClick({R.id.iv_page_back, R.id.ll_share_we_chat, R.id.ll_share_we_chat_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.ll_share_we_chat:
                // This check covers only the two storage permissions, while the request path below
                // also asks for CAMERA.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareImage(REQUEST_CODE_WECHAT);
                } else {
                    requestStoragePermissionAndShare(REQUEST_CODE_WECHAT);
                }

                break;
            case R.id.ll_share_we_chat_friend:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    shareImage(REQUEST_CODE_WECHAT_MOMENTS);
                } else {
                    requestStoragePermissionAndShare(REQUEST_CODE_WECHAT_MOMENTS);
                }


                break;
        }
    }

    /**
     * responseCode is captured by every callback, so the chosen target survives the rationale
     * dialog, the grant, and a round trip through system settings.
     */
    private void requestStoragePermissionAndShare(int responseCode){
        permissionMessage = "为了上传照片，请前往 示例应用 设置界面，允许 存储卡 权限";
        permissionErrorMessage = "无法上传照片";

        AndPermission.with(activity).runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.CAMERA)
                .rationale(rationaleListener).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> rules) {
                // Each granted permission is logged before sharing; an empty list just skips the
                // loop.
                int adapterSize = rules.size();
                for (int j = 0; j < adapterSize; j++) {
                    Logger.logInfo("获取的权限：" + rules.get(j));
                }
                shareImage(responseCode);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> rules) {
                // Permanently denied permissions cannot be asked for again in-app, so the dialog
                // offers the settings screen. Its result returns to onActivityResult with
                // responseCode. A plain denial only shows the error text.
                if (AndPermission.hasAlwaysDeniedPermission(context, rules)) {
                    new AlertDialog.Builder(context)
                            .setTitle("")
                            .setMessage(permissionMessage)
                            .setPositiveButton(""
                                    , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick
                                        (DialogInterface dialog, int which) {
                                    // 前往设置界面开启权限
                                    AndPermission.with(activity).runtime().setting().start(responseCode);
                                }
                            })
                            .setNegativeButton(""
                                    , new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            logMessage(permissionErrorMessage);
                                        }
                                    })
                            .setCancelable(false)
                            .show();
                } else {
                    logMessage(permissionErrorMessage);
                }
            }
        }).start();
    }

    /**
     * rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，接收他的肯定答复后再去申请。
     */
    private Rationale rationaleListener = new Rationale() {
        @Override
        public void showRationale(Context context, Object data, final RequestExecutor executor) {
            // 这里使用自定义Dialog
            ConfirmDialog dialog = new ConfirmDialog(activity
                    , "", "为了上传身份证照片，请允许 演示应用" +
                    " 相机、存储卡权限"
                    , "", "");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnClickListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    executor.execute();
                }

                @Override
                public void onCancel() {
                    executor.cancel();
                }
            });
            dialog.show();
        }
    };

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Both codes dismiss the loading indicator; only success loads the QR image, and failure
        // shows msg.obj when present.
        switch (msg.what) {
            case loadSuccessWhat:
                dismissLoading();
                showQrCode();
                break;
            case loadFailWhat:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
        }
    }

    /**
     * 展示二维码
     */
    private void showQrCode() {
        // Guards against a success message whose parse left shareInfo null.
        if (shareInfo != null) {
            GlideImageLoader.loadWithPlaceholder(context, shareInfo.getQrcode()
                    , iv_qr_code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels HTTP calls queued under this tag when the screen is destroyed.
        HttpCacheClient.cancelByTag("");
    }

    /**
     * 获取文件的mime类型
     */
    private static String getMimeType(String fileName) {
        // A linear scan that uses contains, not endsWith, so a key appearing anywhere in the path
        // matches, and the first matching row wins. With no match, the empty string is returned.
        String type = "";
        for (int i = 0; i < MimeTypes.EXTENSIONS.length; i++) {
            if (fileName.contains(MimeTypes.EXTENSIONS[i][0].toString())) {
                type = MimeTypes.EXTENSIONS[i][1];
                break;
            }
        }
        return type;
    }

    /**
     * 分享文件
     */
    public void shareFile(File file) {
        // A null or missing file does nothing, with no message.
        if (file != null && file.exists()) {
            Intent innerIntent = new Intent(Intent.ACTION_SEND);
            Uri data;
            // From Android N onward, a content URI from FileProviderUtils with a read grant is
            // used; older versions get a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data = FileProviderUtils.getUriForFile(MyApp.getAppContext(), file);
                innerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                data = Uri.fromFile(file);
            }
            //根据文件后缀名获得文件类型
            String type = getMimeType(file.getAbsolutePath());
            Logger.logInfo("" + type);
            innerIntent.putExtra(Intent.EXTRA_STREAM, data);
            innerIntent.setType(type);
            // setFlags replaces all flags, including the read grant added above, so the next line
            // adds the grant back after NEW_TASK.
            innerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            innerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(innerIntent, ""));
        }

    }
}
