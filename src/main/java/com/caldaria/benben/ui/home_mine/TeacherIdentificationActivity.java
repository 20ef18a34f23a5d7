/*
 * Runs the screen where a user applies to be a teacher: it collects a real name, a phone number, a
 * cropped front and back ID card image and one to nine licence images, then uploads them and
 * submits the application. On start it loads the applicant's status under a loading indicator.
 * Every image pick is gated by the storage and camera permissions, either directly or through a
 * permission request and, if needed, the system settings page. On submit the three uploads each
 * clear their own busy flag and post a what-code that handleMessage matches. Only once no upload
 * is running and all three server ids are present is the application request sent. Success
 * broadcasts an event and shows a dialog that closes the screen.
 */
package com.caldaria.benben.ui.home_mine;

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

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.mesage.MessageImageRLAdapter;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_mine.TeacherStatusBean;
import com.caldaria.benben.bean.login.UploadImageBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.ShowReceiptImgActivity;
import com.caldaria.benben.common.image.engine.PictureImageEngine;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.network.UploadHelper;
import com.caldaria.benben.ui.dialog.ConfirmDialog;
import com.caldaria.benben.ui.dialog.OneTipDialog;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libnet.client.HttpDownloadClient;
import com.unicom.libviews.EditText.ClearEditText;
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
 * Keeps its form state in fields: picked media, local file paths, uploaded ids and busy flags.
 * Async network callbacks hand their results back through handler messages.
 */
public class TeacherIdentificationActivity extends BaseThemeActivity {
    /**
     * Views injected by ButterKnife from the layout returned by getLayoutId.
     */
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.cet_true_name)
    ClearEditText cet_true_name;
    @BindView(R.id.cet_phone_num)
    ClearEditText cet_phone_num;
    @BindView(R.id.cet_id_card_num)
    ClearEditText cet_id_card_num;
    @BindView(R.id.iv_id_card_positive)
    ImageView iv_id_card_positive;
    @BindView(R.id.iv_id_card_reverse)
    ImageView iv_id_card_reverse;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_upload_data)
    Button btn_upload_data;
    /**
     * Read from the "userInfoBean" intent extra in initData; submitTeacherInfo declares a local of
     * the same name from LoginCache, which shadows this field there.
     */
    private UserInfoBean userInfo;
    /**
     * Captured in validateAndSubmit and sent only later in submitTeacherInfo, so edits made while
     * the uploads run do not change what is submitted.
     */
    private String trueName, phoneNum;//真实姓名、手机号
    /**
     * Cropped output paths set by pickIdCardImage; validateAndSubmit refuses to proceed while
     * either is empty, and the upload methods turn them into files.
     */
    private String frontPath, reversePath;//正反面地址
    /**
     * Filled by parsing the status response as a TeacherStatusBean.
     */
    private TeacherStatusBean teacherStatus;
    /**
     * Overwritten at the start of every requestStoragePermission call, then read later by that
     * request's denied callback for the settings dialog text and the failure message.
     */
    private String permissionTip = "", permissionFailTip = "";//无权限弹窗提示、拒绝授权Toast
    //自定义权限请求回调逻辑
    private Rationale rationaleListener = new Rationale() {
        // Called by AndPermission before asking again for a permission the user has already
        // refused. The dialog cannot be dismissed by tapping outside or pressing back, so the user
        // must pick a button that resumes or cancels the pending request.
        @Override
        public void showRationale(Context context, Object data, RequestExecutor executor) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, "", "为了上传身份证照片，请允许 演示客户端 相机、存储卡权限", "", "");
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.setOnClickListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Resumes the suspended permission request, which then reaches onGranted or
                    // onDenied in requestStoragePermission.
                    executor.execute();
                }

                @Override
                public void onCancel() {
                    // Cancels the suspended request instead of showing the system prompt again.
                    executor.cancel();
                }
            });
            confirmDialog.show();
        }
    };

    //各种请求码
    private static final int REQUEST_FRONT = 99, REQUEST_REVERSE = 100, REQUEST_LICENSE = 101;
    //各种Handler消息标识
    private final int statusLoadedWhat = 117, statusErrorWhat = 119, licenseUploadErrorWhat = 121,
            licenseUploadedWhat = 122, submitErrorWhat = 123, submitSuccessWhat = 124,
            frontUploadErrorWhat = 125, frontUploadedWhat = 126, reverseUploadErrorWhat = 127, reverseUploadedWhat = 128;
    /**
     * Each list doubles as the picker's preselection, so reopening the gallery shows the current
     * choice; every picker result replaces the matching list whole instead of appending to it.
     */
    private List<LocalMedia> frontMedia = new ArrayList<>(), reverseMedia = new ArrayList<>(), licenseMedia = new ArrayList<>();
    /**
     * Server ids from the upload responses; null means that part has not uploaded yet. licenseIds
     * holds all licence ids joined by commas. All three must be non-null before handleMessage
     * submits, and submitTeacherInfo resets them to null.
     */
    private String frontId, reverseId, licenseIds;
    /**
     * Created on the first refreshPhotoList call and reused afterwards through setUrls.
     */
    private MessageImageRLAdapter imageAdapter;
    /**
     * The same list instance is cleared and refilled on every refresh; it feeds both the adapter
     * and the full-screen preview intent.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    //图片上传标识
    private boolean uploadingLicense = false, uploadingFront = false, uploadingBack = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_identification;
    }

    /**
     * Builds the licence grid before anything is picked, then starts the status request, which
     * shows the loading indicator until its result message arrives.
     */
    @Override
    protected void initData() {
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfoBean");
        refreshPhotoList();
        loadTeacherStatus();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
        // Licence thumbnails are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Asks at runtime for write storage, read storage and camera together. requestCode records
     * which picker to open once access is granted, and it is reused as the settings request code
     * so onActivityResult can pick up again.
     */
    private void requestStoragePermission(final int requestCode) {
        // The tips are set before the request starts because the denied callback runs later and
        // reads them from the fields.
        permissionTip = "为了上传照片，请前往 示例应用 设置界面，允许相机、存储卡权限";
        permissionFailTip = "无法上传照片";
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .rationale(rationaleListener)//设置自定义权限请求逻辑
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Only logs each granted permission name.
                        for (int i = 0; i < data.size(); i++) {
                            Logger.logInfo("获取的权限：" + data.get(i));
                        }
                        // Front and back codes share the single-image cropping picker; the licence
                        // code opens the multi-image picker.
                        if (REQUEST_FRONT == requestCode || REQUEST_REVERSE == requestCode) {
                            pickIdCardImage(requestCode);
                        } else if (REQUEST_LICENSE == requestCode) {
                            pickLicenseImages();
                        }
                    }
                }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                // True when the user chose never to ask again; the system prompt can no longer
                // appear, so the only way forward is the app settings page.
                boolean alwaysDenied = AndPermission.hasAlwaysDeniedPermission(context, data);
                if (alwaysDenied) {
                    //权限被永久拒绝时引导去设置界面
                    new AlertDialog.Builder(context)
                            .setTitle("")
                            .setMessage(permissionTip)
                            .setPositiveButton("", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Opens the app's permission settings; on return,
                                    // onActivityResult receives this same requestCode and checks
                                    // the permissions again.
                                    AndPermission.with(activity).runtime().setting().start(requestCode);
                                }
                            }).setNegativeButton("", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            logMessage(permissionFailTip);
                        }
                    }).setCancelable(false).show();
                } else {
                    // Denied without the never-ask flag, so only the failure text is passed to
                    // logMessage and the user may tap again later.
                    logMessage(permissionFailTip);
                }
            }
        }).start();
    }

    /**
     * Handles the return from the settings page opened in requestStoragePermission. All three
     * permissions are checked again before the matching picker opens, since the user may have left
     * without granting anything. Any other request code only reaches the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_FRONT == requestCode || REQUEST_REVERSE == requestCode) {
            boolean granted = AndPermission.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            if (granted) {
                //选择图片
                pickIdCardImage(requestCode);
            } else {
                logMessage("");
            }
        } else if (REQUEST_LICENSE == requestCode) {
            boolean granted = AndPermission.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            if (granted) {
                //选择图片
                pickLicenseImages();
            } else {
                logMessage("");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The front and back tags match the ones passed to UploadHelper in uploadFrontImage and
        // uploadBackImage, so those uploads stop when the screen is destroyed.
        HttpDownloadClient.cancelByTag("");
        HttpDownloadClient.cancelByTag("上传正面文件");
        HttpDownloadClient.cancelByTag("上传反面文件");
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case statusLoadedWhat:
                //请求状态回调加载完成
                dismissLoading();
                break;
            case statusErrorWhat:
            case submitErrorWhat:
                //状态加载失败、提交资料失败
                dismissLoading();
                // The status and submit error paths carry the server's error text in obj; a null
                // text is skipped instead of shown.
                if (null != msg.obj) {
                    logMessage((String) msg.obj);
                }
                break;
            case licenseUploadErrorWhat:
            case frontUploadErrorWhat:
            case reverseUploadErrorWhat:
                // A failed upload hides the loading indicator only when the other two are
                // finished. For example, if the front fails while the licence is still uploading,
                // the indicator stays, and the licence's later success hides it through the
                // else-if branch below.
                if (!uploadingLicense && !uploadingFront && !uploadingBack) {
                    dismissLoading();
                }
                if (null != msg.obj) {
                    logMessage((String) msg.obj);
                }
                break;
            case licenseUploadedWhat:
            case frontUploadedWhat:
            case reverseUploadedWhat:
                // Submission needs every flag clear and every id set. Example: back finishes
                // first, so the front and licence flags are still true and nothing happens. After
                // the licence and then the front succeed, the third message finds all three ids
                // and submits exactly once.
                if (!uploadingLicense && !uploadingFront && !uploadingBack && frontId != null && reverseId != null && licenseIds != null) {
                    dismissLoading();
                    submitTeacherInfo();
                } else if (!uploadingLicense && !uploadingFront && !uploadingBack) {
                    // another upload failed while this one ran; its message was shown then
                    dismissLoading();
                }
                break;
            case submitSuccessWhat:
                dismissLoading();
                // Broadcasts the application result on the default EventBus so subscribers
                // elsewhere in the app can react.
                EventBus.getDefault().post(new EventBusBean("教师申请成功",111));
                showSubmitSuccessDialog();
                break;
            default:
                break;
        }
    }

    private void showSubmitSuccessDialog() {
        // Confirming the dialog closes this screen.
        final OneTipDialog oneTipDialog = new OneTipDialog(context, "", "资料提交成功，平台将对您的资料进行审核，可在 我的 查看审核进度", "");
        oneTipDialog.setOnClickListener(new OneTipDialog.OneTipListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        oneTipDialog.show();
    }

    @OnClick({R.id.iv_page_back, R.id.iv_id_card_positive, R.id.iv_id_card_reverse, R.id.btn_upload_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.iv_id_card_positive:
                //正面获取身份证图片
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //选择图片
                    pickIdCardImage(REQUEST_FRONT);
                } else {
                    requestStoragePermission(REQUEST_FRONT);
                }
                break;
            case R.id.iv_id_card_reverse:
                //反面获取身份证图片
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    //选择图片
                    pickIdCardImage(REQUEST_REVERSE);
                } else {
                    requestStoragePermission(REQUEST_REVERSE);
                }
                break;
            case R.id.btn_upload_data:
                //点击验证及提交资料都走这里
                validateAndSubmit();
                break;
            default:
                break;
        }
    }

    //刷新营业执照图片列表
    private void refreshPhotoList() {
        // Rebuilds the licence thumbnail list from licenseMedia and installs the adapter callbacks
        // again each time, so they always refer to the current lists.
        photoPaths.clear();
        for (int i = 0; i < licenseMedia.size(); i++) {
            LocalMedia media = licenseMedia.get(i);
            //图片地址
            String path;
            // uploadLicenseImages chooses its file paths by the same rule, so the grid shows
            // exactly the files that will be uploaded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10及以上真实路径为空时使用media.getAndroidQToPath()
                path = TextUtils.isEmpty(media.getRealPath())?media.getAndroidQToPath():media.getRealPath();
            } else {
                path = media.getRealPath();
            }
            photoPaths.add(path);
        }
        // The adapter is created only once; later refreshes hand it the refilled list.
        if (null == imageAdapter) {
            //图信息集合
            imageAdapter = new MessageImageRLAdapter(photoPaths);
            recyclerView.setAdapter(imageAdapter);
        } else {
            imageAdapter.setUrls(photoPaths);
        }
        imageAdapter.setOnAdapterStateListener(new MessageImageRLAdapter.OnPhotoActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转大图预览
                Intent intent = new Intent(context, ShowReceiptImgActivity.class);
                intent.putExtra("photoUrls", photoPaths);
                intent.putExtra("tab", position);
                startActivity(intent);
            }

            @Override
            public void onAddClick(View view, int position) {
                Logger.logInfo("" + position);
                //添加图片
                checkPermissionAndPick(REQUEST_LICENSE);
            }

            @Override
            public void onDeleteClick(View view, int position) {
                Logger.logInfo("" + position);
                // Removes the tapped entry from the backing media list and rebuilds, so the grid,
                // the preselection and the upload list stay in step.
                licenseMedia.remove(licenseMedia.get(position));
                Logger.logInfo("" + licenseMedia.size());
                refreshPhotoList();
            }
        });
    }

    //先检查权限
    private void checkPermissionAndPick(int requestCode) {
        // Opens the picker for requestCode when all three permissions are already granted;
        // otherwise asks for them first. The picker then opens from the granted callback or from
        // onActivityResult.
        if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)) {
            if (REQUEST_FRONT == requestCode || REQUEST_REVERSE == requestCode) {
                pickIdCardImage(requestCode);
            } else if (REQUEST_LICENSE == requestCode) {
                pickLicenseImages();
            }
        } else {
            requestStoragePermission(requestCode);
        }
    }

    //选择图片交给PictureSelector
    private void pickLicenseImages() {
        // Opens the gallery for one to nine compressed, uncropped images, with a camera entry and
        // preview. The current licenseMedia is passed as preselection, and the result replaces
        // that list. Keeping earlier picks therefore depends on the user leaving them selected.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                .isMaxSelectEnabledMask(true)
                .isOriginalImageControl(true)
                .isReturnEmpty(true)
                .selectionMode(2)//2==多选；1==单选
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
                //压缩阀值
                .minimumCompressSize(100)
                .selectionData(licenseMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        Logger.logInfo("");
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        Logger.logInfo(result.size() + "    " + (result.isEmpty() ? "" : result.get(0).getPath()));
                        // The callback's list becomes the new backing list and is shown at once
                        // through refreshPhotoList.
                        licenseMedia = result;
                        refreshPhotoList();
                    }
                });
    }

    //选择图片交给PictureSelector
    private void pickIdCardImage(final int requestCode) {
        // Opens the gallery in single-select mode with direct return and a required fixed 16:9
        // crop. The crop file name includes the current time in milliseconds, so repeated crops
        // get different names. The preselection is the side being replaced.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(3)
                .isReturnEmpty(true)
                .selectionMode(1)//2==多选；1==单选
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(true)
                .withAspectRatio(16, 9)
                .showCropFrame(true)
                .showCropGrid(true)
                .renameCropFileName("android_head_" + System.currentTimeMillis() + ".png")
                .selectionData(REQUEST_FRONT == requestCode ? frontMedia : reverseMedia)
                .isCompress(true)
                .compressQuality(60)
                .freeStyleCropEnabled(false)
                .isPreviewEggs(true)
                //压缩阀值
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        Logger.logInfo("");
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        Logger.logInfo(result.size() + "    " + (result.isEmpty() ? "" : result.get(0).getPath()));
                        // An empty result leaves the earlier image and path of that side
                        // unchanged.
                        if (result.isEmpty()) return;
                        if (requestCode == REQUEST_FRONT) {
                            frontMedia = result;
                            // The cropped output path is kept, not the original, because cropping
                            // is enabled here; that cropped file is what uploadFrontImage sends.
                            frontPath = frontMedia.get(0).getCutPath();
                            // Shows the new crop in the tapped ID card slot, with a placeholder
                            // while it loads.
                            GlideImageLoader.loadWithPlaceholder(context, frontMedia.get(0).getCutPath(), iv_id_card_positive);
                        } else if (requestCode == REQUEST_REVERSE) {
                            reverseMedia = result;
                            // Same handling as the front side, but stored in the reverse fields
                            // and shown in the reverse slot.
                            reversePath = reverseMedia.get(0).getCutPath();
                            GlideImageLoader.loadWithPlaceholder(context, reverseMedia.get(0).getCutPath(), iv_id_card_reverse);
                        }
                    }
                });
    }

    private void validateAndSubmit() {
        // Checks run in order and stop at the first failure: name, phone, front image, back image,
        // then at least one licence image. Name and phone are trimmed first, so input made only of
        // spaces counts as empty.
        trueName = cet_true_name.getText().toString().trim();
        if (TextUtils.isEmpty(trueName)) {
            logMessage("");
            return;
        }
        phoneNum = cet_phone_num.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            logMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(frontPath)) {
            logMessage("");
            return;
        }
        if (TextUtils.isEmpty(reversePath)) {
            logMessage("");
            return;
        }
        if (licenseMedia.size() <= 0) {
            logMessage("");
            return;
        }
        // One loading indicator covers all three uploads; handleMessage hides it when the last one
        // ends.
        showLoading("");
        // The three uploads are started one after another without waiting on each other. Their
        // results can arrive in any order, which is why handleMessage gates on all flags and ids
        // together.
        uploadLicenseImages();
        uploadFrontImage();
        uploadBackImage();
    }

    /**
     * Uploads the cropped back image as a single-file list. The busy flag is set before the
     * request and cleared in both callbacks before the message is posted.
     */
    private void uploadBackImage() {
        List<File> files = new ArrayList<>();
        Logger.logInfo("文件反面路径：" + reversePath);
        files.add(new File(reversePath));
        uploadingBack = true;
        UploadHelper.getInstance().uploadFiles("上传反面文件", ApiUrls.uploadImageUrl, files, new ResultCallback() {
            @Override
            public void onSuccess(String content, String... otherData) {
                Logger.logInfo("上传反面图片：" + content);
                uploadingBack = false;
                // The response is read as a JSON array of UploadImageBean; only the first
                // element's id is kept, since one file was sent.
                List<UploadImageBean> images = JSON.parseArray(content, UploadImageBean.class);
                if (null != images && images.size() > 0) {
                    reverseId = images.get(0).getId();
                    handler.sendMsg(reverseUploadedWhat);
                } else {
                    // A null or empty array counts as a failure, so reverseId stays as it was and
                    // submission does not proceed from this message.
                    handler.sendMsg(reverseUploadErrorWhat, "");
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                Logger.logInfo(code + "   上传反面图片：" + errorMsg);
                uploadingBack = false;
                handler.sendMsg(reverseUploadErrorWhat, errorMsg);
            }
        });
    }

    /**
     * Same flow as uploadBackImage, for the cropped front image, storing the returned id in
     * frontId.
     */
    private void uploadFrontImage() {
        List<File> files = new ArrayList<>();
        Logger.logInfo("文件正面路径：" + frontPath);
        files.add(new File(frontPath));
        uploadingFront = true;
        UploadHelper.getInstance().uploadFiles("上传正面文件", ApiUrls.uploadImageUrl, files, new ResultCallback() {
            @Override
            public void onSuccess(String content, String... otherData) {
                Logger.logInfo("上传正面图片：" + content);
                uploadingFront = false;
                // A null or empty array takes the error path; otherwise the first id becomes
                // frontId.
                List<UploadImageBean> images = JSON.parseArray(content, UploadImageBean.class);
                if (null != images && images.size() > 0) {
                    frontId = images.get(0).getId();
                    handler.sendMsg(frontUploadedWhat);
                } else {
                    handler.sendMsg(frontUploadErrorWhat, "");
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                Logger.logInfo(code + "   上传正面图片：" + errorMsg);
                uploadingFront = false;
                handler.sendMsg(frontUploadErrorWhat, errorMsg);
            }
        });
    }

    private void uploadLicenseImages() {
        // Builds one File per licence entry, using the same path rule as refreshPhotoList, and
        // sends them all in one request.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < licenseMedia.size(); i++){
            String path;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10及以上真实路径为空时使用getAndroidQToPath()
                path = TextUtils.isEmpty(licenseMedia.get(i).getRealPath())?licenseMedia.get(i).getAndroidQToPath():licenseMedia.get(i).getRealPath();
            } else {
                path = licenseMedia.get(i).getRealPath();
            }
            files.add(new File(path));
        }
        uploadingLicense = true;
        UploadHelper.getInstance().uploadFiles("", ApiUrls.uploadImageUrl, files, new ResultCallback() {
            @Override
            public void onSuccess(String content, String... otherData) {
                Logger.logInfo("" + content);
                uploadingLicense = false;
                // Every returned id is kept, in response order, and joined with commas.
                List<UploadImageBean> images = JSON.parseArray(content, UploadImageBean.class);
                if (null != images && images.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < images.size(); i++) {
                        // The last id gets no trailing comma; for ids 12, 15 and 20 the result is
                        // "12,15,20".
                        if (i == images.size() - 1) {
                            stringBuilder.append(images.get(i).getId());
                        } else {
                            stringBuilder.append(images.get(i).getId() + ",");
                        }
                    }
                    licenseIds = stringBuilder.toString();
                    handler.sendMsg(licenseUploadedWhat);
                } else {
                    // A null or empty array is treated as a failed upload, so licenseIds is not
                    // updated.
                    handler.sendMsg(licenseUploadErrorWhat, "");
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                Logger.logInfo(code + "" + errorMsg);
                uploadingLicense = false;
                handler.sendMsg(licenseUploadErrorWhat, errorMsg);
            }
        });
    }

    private void submitTeacherInfo() {
        // Builds the application from the captured name and phone plus the three uploaded ids, and
        // sends it with the user token.
        Map<String, String> params = new HashMap<>();
        UserInfoBean userInfo = LoginCache.getInstance().getUserInfo();
        if (userInfo != null) {
            // "is_reset" is sent as "1" when the cached user's status is anything other than 99;
            // with no cached user it is left out.
            if (userInfo.getStatus() != 99) {
                params.put("is_reset", "1");
            }
        }
        params.put("name", trueName);
        params.put("phone", phoneNum);
        params.put("idcard_front", frontId);
        params.put("idcard_reverse", reverseId);
        params.put("business_license", licenseIds);
        // After clearing, a later upload-complete message cannot trigger a second submit. A new
        // submit needs all three parts uploaded again, since their ids are now null.
        frontId = reverseId = licenseIds = null;//三张图都回来后只提交一次
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.teacherApplyUrl, params, new ResultCallback() {
            @Override
            public void onSuccess(String content, String... otherData) {
                // Reads otherData[0] and otherData[1], so this path relies on the callback
                // supplying at least two extra values.
                Logger.logInfo("" + otherData[0]);
                handler.sendMsg(submitSuccessWhat, otherData[1]);
            }

            @Override
            public void onError(int code, String errorMsg) {
                Logger.logInfo(code + "" + errorMsg);
                // The server error text travels in obj and is shown by the submitErrorWhat case.
                handler.sendMsg(submitErrorWhat, errorMsg);
            }
        });
    }

    private void loadTeacherStatus() {
        // The indicator shown here is hidden by either the statusLoadedWhat or the statusErrorWhat
        // case.
        showLoading("");
        Map<String, String> params = new HashMap<>();
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.teacherStatusUrl, params, new ResultCallback() {
            @Override
            public void onSuccess(String content, String... otherData) {
                Logger.logInfo("" + content);
                // Stores the parsed status; the message only tells handleMessage to hide the
                // loading indicator.
                teacherStatus = JSON.parseObject(content, TeacherStatusBean.class);
                handler.sendMsg(statusLoadedWhat);
            }

            @Override
            public void onError(int code, String errorMsg) {
                Logger.logInfo("" + code + "   " + errorMsg);
                // Passes the error text on so handleMessage can show it.
                handler.sendMsg(statusErrorWhat, errorMsg);
            }
        });
    }
}
