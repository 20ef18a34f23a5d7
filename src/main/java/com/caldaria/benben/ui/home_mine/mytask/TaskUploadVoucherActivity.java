/*
 * Lets the user pick up to nine images as proof for a task, shows them in a grid, uploads them,
 * then submits the returned image ids against the task. Picking starts from the grid's add cell:
 * checkPermissionAndPick either opens the picker at once or goes through requestPermissions, whose
 * grant path and settings path both end in openVoucherImagePicker. Each picker result replaces
 * selectedMedia, and refreshImageList derives imagePaths from it for the adapter. Pressing upload
 * runs uploadImages, then handleMessage joins the returned ids and calls submitVoucher. Both
 * network callbacks report only through handler messages, so every outcome is handled in
 * handleMessage.
 */
package com.caldaria.benben.ui.home_mine.mytask;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.mesage.MessageImageRLAdapter;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.home_mine.TaskItemBean;
import com.caldaria.benben.bean.login.UploadImageBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.ShowReceiptImgActivity;
import com.caldaria.benben.common.image.engine.PictureImageEngine;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.network.UploadHelper;
import com.caldaria.benben.ui.dialog.ConfirmDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.unicom.libcommon.util.LongCenterToaster;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libnet.client.HttpDownloadClient;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务凭证上传
 */
public class TaskUploadVoucherActivity extends BaseThemeActivity {

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_upload)
    Button btn_upload;

    /**
     * Read from the launching intent in initData; its aid is sent with the voucher, so the intent
     * must carry "taskBean" before upload is pressed.
     */
    private TaskItemBean taskItem;
    /**
     * Rebuilt from selectedMedia on each refresh, index for index, so a grid position names the
     * same image in both lists; this same list object is given to the adapter and to the preview
     * screen.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Passed back into the picker as preselected data and replaced wholesale by each picker
     * result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private MessageImageRLAdapter adapter;

    /**
     * Filled by the upload callback and read later in handleMessage when the success message
     * arrives.
     */
    private List<UploadImageBean> uploadedImages;
    /**
     * Built from uploadedImages in handleMessage just before submitVoucher sends it.
     */
    private String voucherIds;

    /**
     * These codes are final with constant initializers, so they are constant expressions and can
     * serve as case labels in handleMessage.
     */
    private final int voucherErrorWhat = 123;
    private final int voucherSuccessWhat = 124;
    private final int imageErrorWhat = 121;
    private final int imageSuccessWhat = 122;

    /**
     * Used both to gate opening the picker and as the settings-screen request code, so
     * onActivityResult can recognise the return from settings.
     */
    private static final int storagePermissionRequestCode = 101;
    /**
     * Both messages are assigned in requestPermissions before the request starts and are read only
     * by its denial callbacks.
     */
    private String permissionMessage = "";
    private String uploadErrorMessage = "";

    /**
     * Shown before permissions are asked again; confirming resumes the request through the
     * executor and cancelling aborts it, and the dialog is made non-cancelable so back and outside
     * taps do not dismiss it.
     */
    private Rationale permissionRationale = new Rationale() {
        @Override
        public void showRationale(Context context, Object data, RequestExecutor executor) {
            ConfirmDialog confirmDialog = new ConfirmDialog(TaskUploadVoucherActivity.this.activity,
                    "", "为了上传身份证照片，请允许 示例机构端 相机、存储卡权限", "", "");
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.setOnClickListener(new ConfirmDialog.ConfirmListener() {
                @Override public void onConfirm() {
                    executor.execute();
                }
                @Override public void onCancel() {
                    executor.cancel();
                }
            });
            confirmDialog.show();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_voucher;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Opens the picker only when write storage, read storage and camera are all granted and the
     * code is storagePermissionRequestCode; any missing permission sends the flow to
     * requestPermissions, and a fully granted call with another code does nothing.
     */
    private void checkPermissionAndPick(int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            //相册、相机已授权
            if (storagePermissionRequestCode == requestCode) {
                openVoucherImagePicker();
            }
        } else {
            requestPermissions(requestCode);
        }
    }

    /**
     * Requests the three permissions at runtime; on grant it logs each granted name and opens the
     * picker when the code matches.
     */
    private void requestPermissions(int requestCode) {
        permissionMessage = "为了上传照片，请前往 示例应用 设置界面，允许相机、存储卡权限";
        uploadErrorMessage = "无法上传照片";
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ,Manifest.permission.READ_EXTERNAL_STORAGE
                        ,Manifest.permission.CAMERA
                )
                .rationale(permissionRationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        for (int i = 0; i < data.size(); i++) {
                            Logger.logInfo("获取的权限：" + data.get(i));
                        }
                        if (storagePermissionRequestCode == requestCode) {
                            openVoucherImagePicker();
                        }
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // A permanent denial gets a non-cancelable dialog whose positive button opens the
                // app settings screen with the same requestCode, so onActivityResult can retry; a
                // plain denial, or declining the dialog, only passes uploadErrorMessage to
                // logMessage.
                if (AndPermission.hasAlwaysDeniedPermission(context, data)) {
                    //权限被永久拒绝时，弹框提示前往设置手动开启
                    new AlertDialog.Builder(context)
                            .setTitle("")
                            .setMessage(permissionMessage)
                            .setPositiveButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 如果用户同意去设置：
                                    AndPermission.with(activity)
                                            .runtime()
                                            .setting()
                                            .start(requestCode); // 设置里的requestCode。
                                }
                            })
                            .setNegativeButton("", new DialogInterface.OnClickListener() {
                                @Override public void onClick(DialogInterface dialog, int which) {
                                    // 用户否决提醒，自己不想设置了。
                                    logMessage(uploadErrorMessage);
                                }
                            })
                            .setCancelable(false)
                            .show();
                } else {
                    logMessage(uploadErrorMessage);
                }
            }
        }).start();
    }

    /**
     * Opens a multi-select image gallery with camera, one to nine picks, three per row,
     * compression at quality 80 except for files under 100 KB, and no cropping. Passing
     * selectedMedia as selection data preselects the current images, so the returned list is the
     * whole new selection rather than an addition; since empty returns are allowed, confirming
     * with nothing selected clears the grid.
     */
    private void openVoucherImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                .isMaxSelectEnabledMask(true)                            // 最大图片选择数量提示
                .isOriginalImageControl(true)                            // 是否显示原图控制按钮
                .isReturnEmpty(true)                                     // 当未选择数据时 点击按钮是否可以返回
                .selectionMode(PictureConfig.MULTIPLE)//多选
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(80)//压缩质量
                .isGif(true)
                .freeStyleCropEnabled(false)//裁剪框拖动
                .showCropFrame(true)//裁剪框
                .withAspectRatio(1, 1)
                .isPreviewEggs(true)
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .selectionData(selectedMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The ternary guards the index so an empty result logs without reading
                        // element zero.
                        Logger.logInfo("" + result.size() + "    " + (result.isEmpty() ? "" : result.get(0).getPath()));
                        // Adopting the returned list and then refreshing keeps imagePaths and the
                        // grid in step with the picker.
                        selectedMedia = result;
                        refreshImageList();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling leaves selectedMedia and the grid unchanged.
                        Logger.logInfo("");
                    }
                });
    }

    /**
     * Rebuilds imagePaths from selectedMedia in order, creates the adapter on the first call and
     * otherwise hands it the refreshed list, then installs the click listener again on every call.
     */
    private void refreshImageList() {
        imagePaths.clear();
        for (int i = 0; i < selectedMedia.size(); i++) {
            LocalMedia media = selectedMedia.get(i);
            String imgpath;
            // Android Q 及以上真实路径为空时使用沙盒路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android Q and later an item with an empty real path falls back to
                // getAndroidQToPath; before Q the real path is used as is.
                imgpath = TextUtils.isEmpty(media.getRealPath()) ? media.getAndroidQToPath() : media.getRealPath();
            } else {
                imgpath = media.getRealPath();
            }
            imagePaths.add(imgpath);
        }
        if (adapter == null) {
            adapter = new MessageImageRLAdapter(imagePaths);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setUrls(imagePaths);
        }

        // Positions reported here index imagePaths and selectedMedia alike, since both are built
        // in the same order.
        adapter.setOnAdapterStateListener(new MessageImageRLAdapter.OnPhotoActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                Logger.logInfo("" + position);
                Intent intent = new Intent(context, ShowReceiptImgActivity.class);
                // The preview screen receives all paths plus the tapped index, e.g. tapping the
                // third image sends tab 2.
                intent.putExtra("photoUrls", imagePaths);
                intent.putExtra("tab", position);
                startActivity(intent);
            }

            @Override
            public void onAddClick(View view, int position) {
                Logger.logInfo("" + position);
                // Adding always goes through the permission check, which then opens the picker
                // preloaded with the current selection.
                checkPermissionAndPick(storagePermissionRequestCode);
            }

            @Override
            public void onDeleteClick(View view, int position) {
                Logger.logInfo("" + position);
                // Removes the element found at position, then rebuilds the paths and grid, so
                // later images shift down one index.
                selectedMedia.remove(selectedMedia.get(position));
                Logger.logInfo("" + selectedMedia.size());
                refreshImageList();
            }
        });
    }

    /**
     * Sends the task aid and the comma-joined voucherIds with the user token; the success callback
     * reads otherData[1] as the toast text, so it expects at least two extra values, and errors
     * forward errorMsg.
     */
    private void submitVoucher() {
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("", String.valueOf(taskItem.getAid()));
        params.put("voucher", voucherIds);

        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.submitVoucherUrl,
                params, new ResultCallback(){

                    @Override
                    public void onSuccess(String data, String... otherData) {
                        Logger.logInfo("" + otherData[0]);
                        handler.sendMsg(voucherSuccessWhat, otherData[1]);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Logger.logInfo(errorCode + "" + errorMsg);
                        handler.sendMsg(voucherErrorWhat, errorMsg);
                    }
                });

    }

    /**
     * Builds one File per selected image using the same path rule as refreshImageList, shows
     * loading, and sends them all in one request to uploadImagesUrl.
     */
    private void uploadImages() {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < selectedMedia.size(); i++) {
            String imgpath;
            // Android Q 及以上真实路径为空时使用沙盒路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imgpath = TextUtils.isEmpty(selectedMedia.get(i).getRealPath()) ? selectedMedia.get(i).getAndroidQToPath() : selectedMedia.get(i).getRealPath();
            } else {
                imgpath = selectedMedia.get(i).getRealPath();
            }
            fileList.add(new File(imgpath));
        }

        showLoading("");
        //图片
        UploadHelper.getInstance().uploadFiles("", ApiUrls.uploadImagesUrl, fileList,
                new ResultCallback() {
                    @Override
                    public void onSuccess(String data, String... otherData) {
                        Logger.logInfo("" + data);
                        // The response is parsed as a JSON array of UploadImageBean; a null or
                        // empty list counts as failure with an empty message, so imageSuccessWhat
                        // is sent only when there is at least one id to join.
                        uploadedImages = JSONArray.parseArray(data, UploadImageBean.class);
                        if (uploadedImages != null && uploadedImages.size() > 0) {
                            handler.sendEmptyMessage(imageSuccessWhat);
                        } else {
                            handler.sendMsg(imageErrorWhat, "");
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        Logger.logInfo(errorCode + "" + errorMsg);
                        handler.sendMsg(imageErrorWhat, errorMsg);
                    }
                });


    }


    /**
     * Handles the second half of the chain: image success leads to submitVoucher, both error codes
     * only stop loading and show text, and voucher success closes the screen.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case voucherSuccessWhat:

                dismissLoading();
                if (msg.obj != null) {
                    LongCenterToaster.getInstance().showToast((String) msg.obj);
                }

                // Posts an event so other screens can react to the saved voucher before this one
                // finishes.
                EventBus.getDefault().post(new EventBusBean("保存凭证成功", 136));
                finish();
                break;
            case voucherErrorWhat:
            // Image and voucher failures share handling: loading stops and a non-null message goes
            // to logMessage.
            case imageErrorWhat:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
            case imageSuccessWhat:
                dismissLoading();
                // Joins ids with commas and none after the last, e.g. ids 5, 8 and 13 become
                // "5,8,13", and a single id 5 stays "5".
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < uploadedImages.size(); i++) {
                    if (i == uploadedImages.size() -1) {
                        sb.append(uploadedImages.get(i).getId());
                    } else {
                        sb.append(uploadedImages.get(i).getId());
                        sb.append(",");
                    }
                }
                voucherIds = sb.toString();
                submitVoucher();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        taskItem = (TaskItemBean) getIntent().getSerializableExtra("taskBean");
        // Runs with an empty selection so the adapter and its listener exist before the first
        // pick.
        refreshImageList();
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
        // The grid shows four cells per row, while the picker itself shows three.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        btn_upload.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从权限设置界面返回
        if (requestCode == storagePermissionRequestCode) {
            if (AndPermission.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                openVoucherImagePicker();
            } else {
                // 权限申请失败
                logMessage("");
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        //按标签取消请求
        HttpDownloadClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
    }

    /**
     * Upload starts the upload-then-submit chain; back closes the screen without saving.
     */
    @OnClick({R.id.iv_page_back, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.btn_upload:
                uploadImages();
                break;
            default:
                break;
        }
    }
}
