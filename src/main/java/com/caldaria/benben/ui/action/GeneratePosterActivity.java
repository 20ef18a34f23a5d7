/*
 * Shows a poster for an activity and shares it as an image. initData fills in the name, avatar,
 * picture and QR code from the "posterBean" extra, and tapping share captures the ll_share_action
 * layout to a file and offers it through the system share chooser. Sharing needs both storage
 * permissions. If either is missing, requestStoragePermission asks for them and shares once they
 * are granted. After a permanent denial it can send the user to the settings screen, and
 * onActivityResult checks again on return. The back icon is hidden, and the right bar text closes
 * the screen.
 */
package com.caldaria.benben.ui.action;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_index.ActionPosterBean;
import com.caldaria.benben.cache.util.FileProviderUtils;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.MyApp;
import com.caldaria.benben.ui.dialog.ConfirmDialog;
import com.unicom.libcommon.constant.MimeTypes;
import com.unicom.libcommon.utils.ViewCapture;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.util.List;

public class GeneratePosterActivity extends BaseThemeActivity {

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;

    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;

    @BindView(R.id.iv_action)
    CustomRoundAngleImageView iv_action;
    @BindView(R.id.iv_action_head)
    ImageView iv_action_head;
    @BindView(R.id.tv_action_name)
    TextView tv_action_name;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;

    @BindView(R.id.ll_share_action)
    LinearLayout ll_share_action;


    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_generate_poster;
    }

    @Override
    protected void initView() {
        // Closing goes through tv_bar_right instead of the hidden back icon; onViewClicked
        // finishes the activity when it is tapped.
        iv_page_back.setVisibility(View.GONE);

        tv_bar_right.setVisibility(View.VISIBLE);
        tv_bar_right.setText("取消");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // If the extra is missing, the views stay as laid out and no image is loaded.
        ActionPosterBean posterBean = (ActionPosterBean) getIntent().getSerializableExtra("posterBean");
        if (posterBean != null) {
            tv_action_name.setText(posterBean.getName() == null ? "" : posterBean.getName());
            GlideImageLoader.loadAvatar(context, posterBean.getAvatar_text(), iv_action_head);
            GlideImageLoader.loadWithPlaceholder(context, posterBean.getImage_text(), iv_action);
            GlideImageLoader.loadWithPlaceholder(context, posterBean.getQrcode(), iv_qr_code);
        }
    }

    @OnClick({R.id.tv_share_action, R.id.tv_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bar_right:
                finish();
                break;
            case R.id.tv_share_action:
                // Both permissions must already be granted to share at once; otherwise the request
                // flow takes over and shares by itself when they are granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    shareImage();
                } else {
                    //没有权限，申请权限
                    requestStoragePermission(requestCodePermission);
                }
                break;
        }
    }


    /**
     * The same code starts the settings screen in onDenied and is matched in onActivityResult.
     */
    private static final int requestCodePermission = 100;
    /**
     * Empty until requestStoragePermission sets them; the denial dialog and the denial messages
     * read them after that.
     */
    private String permissionRationale = "";
    private String permissionDeniedMessage = "";

    /**
     * Called when a rationale is due. The dialog can't be dismissed by touching outside it or
     * pressing back, so the request only continues through execute on confirm or stops through
     * cancel.
     */
    private Rationale rationaleListener = new Rationale() {
        @Override
        public void showRationale(Context context, Object data, final RequestExecutor requestExecutor) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, "权限申请"
                    , "为了上传身份证照片，请允许 演示应用 相机、存储卡权限"
                    , "允许", "拒绝");
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.setOnClickListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    requestExecutor.execute();
                }

                @Override
                public void onCancel() {
                    requestExecutor.cancel();
                }
            });
            confirmDialog.show();
        }
    };

    private void requestStoragePermission(final int requestCode) {
        permissionRationale = "为了上传照片，请前往 示例应用 设置界面，允许 存储卡 权限";
        permissionDeniedMessage = "无法上传照片";
        // Only the two storage permissions are requested, and onActivityResult checks both.
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(rationaleListener)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Logs each granted permission before sharing.
                        for (int i = 0; i < data.size(); i++) {
                            Logger.logInfo("获取的权限：" + data.get(i));
                        }
                        shareImage();

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // 判断是否点击了不在提示，被禁止
                        if (AndPermission.hasAlwaysDeniedPermission(context, data)) {
                            new AlertDialog.Builder(context)
                                    .setTitle("权限申请")
                                    .setMessage(permissionRationale)
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AndPermission.with(activity).runtime().setting().start(requestCode);
                                        }
                                    })
                                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            logMessage(permissionDeniedMessage);
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        } else {
                            //拒绝选项不在提示
                            logMessage(permissionDeniedMessage);
                        }
                    }
                })
                .start();
    }


    private static String getMimeType(String filepath) {
        String type = "";
        // Scans the extension/type pairs in order and returns the type of the first pair whose
        // extension appears anywhere in the path. contains matches substrings, not just endings,
        // and the result is "" when nothing matches. For example, if a row were {".png",
        // "image/png"}, a path ending in "share_action.png" would give "image/png".
        for (int i = 0; i < MimeTypes.EXTENSIONS.length; i++) {
            if (filepath.contains(MimeTypes.EXTENSIONS[i][0].toString())) {
                type = MimeTypes.EXTENSIONS[i][1];
                break;
            }
        }
        return type;
    }


    private void shareImage() {
        // The poster is captured from the ll_share_action layout as it is drawn on screen, under
        // the name "share_action".
        String filePath = ViewCapture.saveViewToFile(ll_share_action, GeneratePosterActivity.this, "share_action");

        File mFile = new File(filePath);
        shareFile(mFile);
    }


    public void shareFile(File file) {
        // Nothing is shared unless the captured file exists.
        if (file != null && file.exists()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProviderUtils.getUriForFile(MyApp.getAppContext(), file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }

            intent.putExtra(Intent.EXTRA_STREAM, uri);
            String mimeType = getMimeType(file.getAbsolutePath());
            Logger.logInfo("类型：" + mimeType);
            intent.setType(mimeType);

            // setFlags replaces every flag added before it, including the read grant from the N
            // branch, so the next line adds the grant again.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(intent, "分享图片"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the settings screen, both storage permissions are checked again before sharing.
        if (requestCode == requestCodePermission) {
            // 这里的requestCode是我们自己设置的代表想要设置的动作请求码
            if (AndPermission.hasPermissions(GeneratePosterActivity.this
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                shareImage();
            } else {
                logMessage("未获得权限");
            }
        }
    }

}
