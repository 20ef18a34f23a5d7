/*
 * Lets the user pick one square-cropped cover and up to nine more images, enter a title and body,
 * then upload the files and pass the returned ids, together with the text, to the
 * student-selection screen. Every picker opens through pickMediaWithPermission, which checks
 * storage and camera permissions first, and onActivityResult retries after the app settings
 * screen. Picker results live in coverMedia and imageMedia, and refreshImageGrid derives the
 * grid's paths from imageMedia. submitMessage starts the cover and image uploads back to back,
 * their callbacks post messages to the handler, and handleMessage fills coverId and imageIds and
 * opens the next screen once both are set.
 */
package com.caldaria.benben.ui.message;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.mesage.MessageImageRLAdapter;
import com.caldaria.benben.bean.login.UploadImageBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.ShowReceiptImgActivity;
import com.caldaria.benben.common.image.engine.PictureImageEngine;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.network.UploadHelper;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.ui.dialog.ConfirmDialog;
import com.caldaria.benben.ui.home_mine.student.SelectedStudentActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libviews.EditText.ClearEditText;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：消息编辑页
 */
public class EditMessageActivity extends BaseThemeActivity {

    /**
     * Each code both selects the picker in pickMediaWithPermission and is the request code for the
     * app settings screen opened from the denied-permission dialog, so onActivityResult can reopen
     * the same picker.
     */
    private static final int REQUEST_COVER = 100;
    private static final int REQUEST_IMAGES = 101;

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.iv_message_cover)
    ImageView iv_message_cover;
    @BindView(R.id.cet_msg_title)
    ClearEditText cet_msg_title;
    @BindView(R.id.cet_msg_content)
    EditText cet_msg_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.tv_image_num)
    TextView tv_image_num;
    @BindView(R.id.tv_image_cover_num)
    TextView tv_image_cover_num;
    /**
     * Created by the first refreshImageGrid call, which initData makes, and reused after that.
     */
    private MessageImageRLAdapter imageAdapter;
    /**
     * Display paths for the grid, rebuilt from imageMedia on every refresh; this same list object
     * is given to the adapter and put into the image viewer intent.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Filled by requestMediaPermission before the request starts and read later by the dialog in
     * the denied callback.
     */
    private String permissionMessage = "";
    private String permissionFailMessage = "";
    /**
     * AndPermission calls this when a rationale is due. The dialog can't be closed by an outside
     * tap or by back, so the request goes on only through execute() on confirm or stops through
     * cancel().
     */
    private Rationale permissionListener =
            new Rationale() {
                @Override
                public void showRationale(Context context, Object data, final RequestExecutor executor) {

                    ConfirmDialog confirmDialog = new ConfirmDialog(activity, "权限申请",
                            "为了上传身份证照片，请允许 云桥客户端 相机、存储卡权限",
                            "允许", "拒绝");
                    confirmDialog.setCanceledOnTouchOutside(false);
                    confirmDialog.setCancelable(false);
                    confirmDialog.setOnClickListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            executor.execute();
                        }

                        @Override
                        public void onCancel() {
                            executor.cancel();
                        }
                    });
                    confirmDialog.show();
                }
            };

    /**
     * A picker opens straight away only when all three permissions are granted, and a code other
     * than the two constants does nothing. Example: tapping the cover with the camera permission
     * missing leads to requestMediaPermission(REQUEST_COVER).
     */
    private void pickMediaWithPermission(final int requestCode) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (REQUEST_COVER == requestCode) {
                openCoverPicker();
            } else if (REQUEST_IMAGES == requestCode) {
                openImagePicker();
            }
        } else {
            requestMediaPermission(requestCode);
        }

    }

    /**
     * On grant, opens the picker that requestCode selects. On denial, a permanently refused
     * permission brings a dialog whose positive button opens app settings with requestCode, so the
     * return lands in onActivityResult; in any other case only the failure message is shown.
     */
    private void requestMediaPermission(final int requestCode) {
        permissionMessage = "为了上传照片，请前往 星河应用 设置界面，允许相机、存储卡权限";
        permissionFailMessage = "无法上传照片";

        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .rationale(permissionListener)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        for (int i = 0; i < permissions.size(); i++) {
                            Logger.logInfo("获取的权限：" + permissions.get(i));
                        }
                        if (REQUEST_COVER == requestCode) {
                            openCoverPicker();
                        } else if (REQUEST_IMAGES == requestCode) {
                            openImagePicker();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // True when the user chose not to be asked again, so a new runtime request
                        // would show no system prompt and only the settings screen can grant it.
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            new AlertDialog.Builder(context)
                                    .setTitle("权限申请")
                                    .setMessage(permissionMessage)
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AndPermission.with(activity)
                                                    .runtime()
                                                    .setting()
                                                    .start(requestCode);

                                        }
                                    }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    logMessage(permissionFailMessage);
                                }
                            }).setCancelable(false).show();
                        } else {
                            logMessage(permissionFailMessage);
                        }
                    }
                })
                .start();
    }


    /**
     * Submission state: title and content are taken at submit time, coverId and imageIds are
     * filled by handleMessage, and each flag is true while its upload is in flight.
     */
    private String coverPath;
    private String title;
    private String content;
    private List<UploadImageBean> coverUploadResults;
    private List<UploadImageBean> imageUploadResults;
    private boolean coverUploading;
    private boolean imagesUploading;
    private String coverId;
    private String imageIds;

    /**
     * Checks run in order (cover, title, content, at least one image), and the first failure shows
     * its message and stops before any upload.
     */
    private void submitMessage() {
        if (TextUtils.isEmpty(coverPath)) {
            logMessage("请上传封面");
            return;
        }
        title = cet_msg_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            logMessage("请输入消息标题");
            return;
        }
        content = cet_msg_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            logMessage("请输入消息内容");
            return;
        }
        if (imageMedia != null && imageMedia.size() > 0) {
            // Cleared so that handleMessage moves on only when both ids come from this submission;
            // ids left from an earlier submit would otherwise open the next screen after just one
            // upload.
            coverId = null;
            imageIds = null;
            // Neither call waits for the other, and each reports back through the handler on its
            // own.
            uploadCover();
            uploadImages();
        } else {
            logMessage("请选择图片");
            return;
        }

    }

    /**
     * Single selection with a 1:1 crop and compression; passing coverMedia as selection data marks
     * the current cover as already chosen.
     */
    private void openCoverPicker() {
        PictureSelector.create(EditMessageActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(1)

                .minSelectNum(1)

                .imageSpanCount(3)

                .isReturnEmpty(true)

                .selectionMode(PictureConfig.SINGLE)

                .isSingleDirectReturn(true)

                .isPreviewImage(true)

                .isCamera(true)

                .isEnableCrop(true)

                .withAspectRatio(1, 1)

                .showCropFrame(true)

                .showCropGrid(true)

                .renameCropFileName("android_head_" + System.currentTimeMillis() + ".png")
                .selectionData(coverMedia)

                .isCompress(true)
                .compressQuality(80)

                .freeStyleCropEnabled(false)

                .isPreviewEggs(true)

                .minimumCompressSize(100)

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        Logger.logInfo("取消选择");
                    }

                    @Override
                    public void onResult(List<LocalMedia> data) {
                        Logger.logInfo("数据：" + data.size() + "    " + (data.isEmpty() ? "" : data.get(0).getPath()));
                        // With isReturnEmpty(true) the picker may return an empty list, and the
                        // previous cover is then kept.
                        if (data.isEmpty()) return;
                        coverMedia = data;
                        // Cropping is enabled, so the cropped file is used; this is the path
                        // uploadCover sends and the one the preview shows.
                        coverPath = data.get(0).getCutPath();
                        GlideImageLoader.loadWithPlaceholder(context, coverPath, iv_message_cover);
                        tv_image_cover_num.setText("封面(1/1)");
                    }
                });
    }


    private List<LocalMedia> coverMedia = new ArrayList<>();
    private List<LocalMedia> imageMedia = new ArrayList<>();

    /**
     * Multiple selection up to nine, without crop; passing imageMedia as selection data lets the
     * user edit the current set instead of adding to it.
     */
    private void openImagePicker() {
        PictureSelector.create(EditMessageActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())

                .isMaxSelectEnabledMask(true)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)

                .isMaxSelectEnabledMask(true)

                .isOriginalImageControl(true)

                .isReturnEmpty(true)

                .selectionMode(PictureConfig.MULTIPLE)

                .isPreviewImage(true)

                .isCamera(true)

                .isEnableCrop(false)

                .isCompress(true)
                .compressQuality(60)

                .isGif(true)

                .freeStyleCropEnabled(false)

                .showCropFrame(true)

                .withAspectRatio(1, 1)

                .isPreviewEggs(true)
                .minimumCompressSize(100)
                .selectionData(imageMedia)

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        Logger.logInfo("取消选择");
                    }

                    @Override
                    public void onResult(List<LocalMedia> data) {
                        Logger.logInfo("数据：" + data.size() + "    " + (data.isEmpty() ? "" : data.get(0).getPath()));
                        // Replaces the whole selection, and with isReturnEmpty on that may be an
                        // empty list.
                        imageMedia = data;

                        refreshImageGrid();
                    }
                });
    }

    /**
     * On API 29 and above it falls back to getAndroidQToPath when the real path is empty, and
     * below 29 it uses only getRealPath. The counter follows imageMedia.size(): three picks give
     * "图片(3/9)".
     */
    private void refreshImageGrid() {
        imagePaths.clear();
        for (int i = 0; i < imageMedia.size(); i++) {
            LocalMedia media = imageMedia.get(i);
            String imagePath;
            if (Build.VERSION.SDK_INT >= 29) {
                if (TextUtils.isEmpty(media.getRealPath())) {
                    imagePath = media.getAndroidQToPath();
                } else {
                    imagePath = media.getRealPath();
                }
            } else {
                imagePath = media.getRealPath();
            }
            imagePaths.add(imagePath);
        }

        if (null == imageAdapter) {
            imageAdapter = new MessageImageRLAdapter(imagePaths);
            recyclerView.setAdapter(imageAdapter);
        } else {
            imageAdapter.setUrls(imagePaths);
        }
        tv_image_num.setText("图片(" + imageMedia.size() + "/9)");

        // The listener is set again on every refresh. Positions index imagePaths, which lines up
        // one to one with imageMedia because both are rebuilt together.
        imageAdapter.setOnAdapterStateListener(new MessageImageRLAdapter.OnPhotoActionListener() {
            @Override
            public void onItemClick(View v, int position) {
                Logger.logInfo("点击图片:" + position);
                Intent intent = new Intent(context, ShowReceiptImgActivity.class);
                intent.putExtra("photoUrls", imagePaths);
                intent.putExtra("tab", position);
                startActivity(intent);
            }

            @Override
            public void onAddClick(View v, int position) {
                Logger.logInfo("增加图片:" + position);
                pickMediaWithPermission(REQUEST_IMAGES);
            }

            @Override
            public void onDeleteClick(View v, int position) {
                Logger.logInfo("删除图片:" + position);
                // Removes the element at that position, then rebuilds the grid so the paths and
                // the counter match again.
                imageMedia.remove(imageMedia.get(position));
                Logger.logInfo("数据:" + imageMedia.size());
                refreshImageGrid();
            }
        });
    }


    /**
     * Passes the uploaded cover id, the text and the comma-separated image ids as extras to the
     * next screen.
     */
    private void openSelectStudent() {
        Intent intent = new Intent(activity, SelectedStudentActivity.class);
        intent.putExtra("pic", coverId);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("image", imageIds);
        startActivity(intent);
    }


    /**
     * Uploads the single cropped cover file. coverUploading stays true until one of the callbacks
     * runs, which lets handleMessage keep the loading indicator up while the other upload is still
     * going.
     */
    private void uploadCover() {
        List<File> uploadFiles = new ArrayList<>();
        showLoading("正在上传");
        Logger.logInfo("文件路径：" + coverPath);
        uploadFiles.add(new File(coverPath));
        coverUploading = true;
        UploadHelper.getInstance().uploadFiles(
                "上传封面文件",
                ApiUrls.UPLOAD_FILE,
                uploadFiles,
                new ResultCallback() {
                    @Override
                    public void onSuccess(String result, String... objects) {
                        coverUploading = false;
                        Logger.logInfo("上传封面文件：" + result);
                        // A result that parses to null or to an empty list counts as an error and
                        // is posted with the message "数据异常".
                        coverUploadResults = JSON.parseArray(result, UploadImageBean.class);
                        if (null != coverUploadResults && coverUploadResults.size() > 0) {
                            handler.sendEmptyMessage(MSG_COVER_UPLOADED);
                        } else {
                            handler.sendMsg(MSG_UPLOAD_ERROR, "数据异常");
                        }
                    }

                    @Override
                    public void onError(int status, String message) {
                        coverUploading = false;
                        Logger.logInfo(status + "   上传图片：" + message);
                        handler.sendMsg(MSG_UPLOAD_ERROR, message);
                    }
                });
    }

    /**
     * Resolves each path by the same rule as refreshImageGrid, so the files sent are the ones
     * shown in the grid.
     */
    private void uploadImages() {
        showLoading("正在上传");
        List<File> uploadFiles = new ArrayList<>();
        for (int i = 0; i < imageMedia.size(); i++) {
            String p;
            if (Build.VERSION.SDK_INT >= 29) {
                if (TextUtils.isEmpty(imageMedia.get(i).getRealPath())) {
                    p = imageMedia.get(i).getAndroidQToPath();
                } else {
                    p = imageMedia.get(i).getRealPath();
                }
            } else {
                p = imageMedia.get(i).getRealPath();
            }
            uploadFiles.add(new File(p));
        }
        // Each callback clears this flag before posting, so handleMessage sees the final state
        // when it checks both flags.
        imagesUploading = true;
        UploadHelper.getInstance().uploadFiles(
                "上传文件",
                ApiUrls.UPLOAD_FILE,
                uploadFiles,
                new ResultCallback() {
                    @Override
                    public void onSuccess(String result, String... objects) {
                        imagesUploading = false;
                        Logger.logInfo("上传图片：" + result);
                        imageUploadResults = JSON.parseArray(result, UploadImageBean.class);
                        if (null != imageUploadResults && imageUploadResults.size() > 0) {
                            handler.sendEmptyMessage(MSG_IMAGES_UPLOADED);
                        } else {
                            handler.sendMsg(MSG_UPLOAD_ERROR, "数据异常");
                        }
                    }

                    @Override
                    public void onError(int status, String message) {
                        imagesUploading = false;
                        Logger.logInfo(status + "   上传图片：" + message);
                        handler.sendMsg(MSG_UPLOAD_ERROR, message);
                    }
                });
    }

    // 消息头
    private final int MSG_UPLOAD_ERROR = 121;
    /**
     * Message codes posted by the upload callbacks and matched in handleMessage.
     */
    private final int MSG_IMAGES_UPLOADED = 122;
    private final int MSG_COVER_UPLOADED = 123;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_UPLOAD_ERROR:
                if (!coverUploading && !imagesUploading) {
                    dismissLoading();
                }
                // The error text comes from the upload callback or is the fixed parse-failure
                // message, and a null text shows nothing.
                String errMessage = (String) msg.obj;
                if (null != errMessage) {
                    logMessage(errMessage);
                }
                break;
            case MSG_IMAGES_UPLOADED:
                if (!coverUploading && !imagesUploading) {
                    dismissLoading();
                }
                // Joins the ids with commas and no trailing comma, so ids 7, 8 and 9 give "7,8,9".
                StringBuffer ids = new StringBuffer();
                for (int i = 0; i < imageUploadResults.size(); i++) {
                    if (i == imageUploadResults.size() - 1) {
                        ids.append(imageUploadResults.get(i).getId());
                    } else {
                        ids.append(imageUploadResults.get(i).getId());
                        ids.append(",");
                    }
                }
                imageIds = ids.toString();
                // Moving on to the next screen waits for both uploads: whichever ends last opens it.
                if (coverId != null) openSelectStudent();
                break;
            case MSG_COVER_UPLOADED:
                if (!coverUploading && !imagesUploading) {
                    dismissLoading();
                }
                // Only the first result is read, since the cover upload sends exactly one file.
                coverId = coverUploadResults.get(0).getId();
                // Mirrors the image case: whichever upload finishes second finds the other id set
                // and opens the next screen.
                if (imageIds != null) openSelectStudent();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_message;
    }

    @Override
    protected void initData() {
        // Sets up the adapter and the "图片(0/9)" counter before the user has picked anything.
        refreshImageGrid();
    }

    @Override
    protected void initView() {
        tv_page_name.setText("消息编辑");
        // Lays the image grid out in four columns.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Reached on return from the settings screen opened by the denied-permission dialog.
     * Permissions are checked again, and the matching picker opens only if all three are now
     * granted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COVER) {
            if (AndPermission.hasPermissions(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)) {
                openCoverPicker();
            } else {
                logMessage("未获得权限");
            }
        } else if (requestCode == REQUEST_IMAGES) {
            if (AndPermission.hasPermissions(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)) {
                openImagePicker();
            } else {
                logMessage("未获得权限");
            }
        }
    }

    /**
     * Called by the debounced listeners that the binding class sets on these three views.
     */
    @OnClick({R.id.btn_send_msg, R.id.iv_message_cover, R.id.iv_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_msg:
                submitMessage();
                break;
            case R.id.iv_message_cover:
                pickMediaWithPermission(REQUEST_COVER);
                break;
            case R.id.iv_page_back:
                finish();
                break;
        }
    }
}
