/*
 * Runs the feedback screen: it loads feedback categories from the server, lets the user pick one
 * category, and collects text, a contact method and up to 9 gallery or camera images after the
 * camera and storage permissions are granted. Network callbacks do not touch views. They store
 * their parsed result in a field and post a what-code through handler, and handleMessage then
 * updates the UI. Submitting runs as a chain: validateAndUpload checks the inputs, uploadImages
 * sends the files, the upload-success code triggers submitFeedback with the returned image ids,
 * and the submit-success code shows a toast and closes the page. selectedMedia holds the chosen
 * images, and the thumbnail paths and upload files are rebuilt from it each time.
 */
package com.caldaria.benben.ui.home_mine.setting;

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
import com.caldaria.benben.adapter.home_mine.FeedbackRLAdapter;
import com.caldaria.benben.adapter.mesage.MessageImageRLAdapter;
import com.caldaria.benben.bean.home_mine.FeedbackCaseBean;
import com.caldaria.benben.bean.login.UploadImageBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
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
import com.unicom.libviews.EditText.ClearEditText;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈页面
 */
public class FeedBackActivity extends BaseThemeActivity {


    /**
     * The bound view fields are assigned directly by FeedBackActivity_ViewBinding, so they must
     * stay non-private.
     */
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;

    /**
     * Grid of feedback categories, three columns as set in initView.
     */
    @BindView(R.id.rv_feedback_type)
    RecyclerView rv_feedback_type;

    @BindView(R.id.cet_feedback_content)
    ClearEditText cet_feedback_content;
    @BindView(R.id.cet_contact_method)
    ClearEditText cet_contact_method;

    /**
     * Thumbnail grid for the chosen images, four columns as set in initView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set from the server response in loadFeedbackCases and read by handleMessage once the success
     * code arrives.
     */
    private List<FeedbackCaseBean> caseList;

    private String pageTitle;

    /**
     * Assigned in requestPermission before the request starts, because the denial callbacks read
     * them later.
     */
    private String permissionMessage = "";
    private String permissionErrorTitle = "";

    /**
     * Holds the aid of the tapped category as a string. It stays null until a tap, and
     * validateAndUpload stops while it is empty.
     */
    private String feedbackTypeId;

    /**
     * Trimmed text stored by validateAndUpload and sent by submitFeedback.
     */
    private String feedbackContent;

    private String contactPhone;

    /**
     * Parsed upload response; its ids become the image parameter of submitFeedback.
     */
    private List<UploadImageBean> uploadedImages;


    /**
     * AndPermission shows this when it asks for a rationale. Confirm resumes the request and
     * cancel aborts it, which leads to onDenied. The dialog cannot be dismissed by tapping outside
     * or going back, so the user must choose one of the two.
     */
    private Rationale rationale = new Rationale() {
        @Override
        public void showRationale(Context context, Object data, RequestExecutor executor) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, "",
                    "为了上传身份证照片，请允许 演示应用 相机、存储卡权限", "", "");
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
     * Passed through the permission flow and to the system settings page, so that both the grant
     * path and onActivityResult know to open the picker.
     */
    private final static int REQUEST_CODE_PICK_IMAGE = 101;

    /**
     * Given back to the picker as selectionData so earlier picks appear preselected; each picker
     * result replaces it.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Rebuilt from selectedMedia on every refresh. The same list instance is handed to the
     * thumbnail adapter.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    private MessageImageRLAdapter imageAdapter;


    /**
     * All three permissions must be held. If any one is missing, the full request runs; otherwise
     * the picker opens at once, but only for REQUEST_CODE_PICK_IMAGE.
     */
    private void checkStoragePermission(int requestCode) {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(requestCode);
        } else {
            if (REQUEST_CODE_PICK_IMAGE == requestCode) {
                openPictureSelector();
            }
        }
    }

    /**
     * Requests write storage, read storage and camera together. On grant it logs each permission
     * and opens the picker. On denial it offers the settings page only if AndPermission reports a
     * permanent denial; otherwise it just shows the error title.
     */
    private void requestPermission(int requestCode) {
        permissionMessage = "为了上传照片，请前往 示例应用 设置界面，允许相机、存储卡权限";
        permissionErrorTitle = "无法上传照片";
        AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .rationale(rationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        for (int i = 0; i < permissions.size(); i++) {
                            Logger.logInfo("获取的权限：" + permissions.get(i));
                        }
                        if (REQUEST_CODE_PICK_IMAGE == requestCode) {
                            openPictureSelector();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            new AlertDialog.Builder(context).setTitle("")
                                    .setMessage(permissionMessage)
                                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens the app's settings page with requestCode, so
                                            // onActivityResult rechecks the permissions when the
                                            // user returns.
                                            AndPermission.with(activity)
                                                    .runtime()
                                                    .setting()
                                                    .start(requestCode);
                                        }
                                    })
                                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            logMessage(permissionErrorTitle);

                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        } else {
                            logMessage(permissionErrorTitle);
                        }
                    }
                })
                .start();

    }


    /**
     * Used as switch case labels in handleMessage, so they must stay final with literal values,
     * and all six codes must stay distinct.
     */
    private final int caseLoadSuccessWhat = 110;
    private final int caseLoadFailWhat = 109;

    /**
     * Shows loading and requests the categories with the user token and no parameters. Both
     * outcomes post a code, and handleMessage dismisses the loading in either case.
     */
    private void loadFeedbackCases() {



        showLoading("");
        Map<String, String> params = new HashMap<>();
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.endpointFeedbackCases, params, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... args) {
                Logger.logInfo("" + result);
                // A null parse result is reported as a failure. An empty array still counts as
                // success and shows an empty grid.
                caseList = JSON.parseArray(result, FeedbackCaseBean.class);
                if (caseList != null) {
                    handler.sendMsg(caseLoadSuccessWhat);
                } else {
                    handler.sendMsg(caseLoadFailWhat, "");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo("" + errorCode + "   " + errorMessage);
                handler.sendMsg(caseLoadFailWhat, errorMessage);
            }
        });


    }


    private void openPictureSelector() {
        // Multi-select gallery with a camera button, at most 9 images, compression at quality 80
        // and images under 100 KB left uncompressed. Because isReturnEmpty is true, confirming
        // with nothing selected still calls onResult with an empty list.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .isMaxSelectEnabledMask(true)
                .isOriginalImageControl(true)//是否显示原图选项
                .isReturnEmpty(true)
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 图片压缩质量
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionData(selectedMedia)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                        // 允许返回空选择，此时没有第一张图片可记录
                        if (result.size() > 0) {
                            Logger.logInfo("" + result.size() + "    " + result.get(0).getPath());
                        }
                        // The old selection is replaced even when the result is empty, so
                        // unselecting everything clears the thumbnails and the next validation
                        // fails.
                        selectedMedia = result;
                        refreshImageList();
                    }

                    @Override
                    public void onCancel() {
                        Logger.logInfo("");
                    }
                });
    }


    /**
     * Creates a new adapter on each call. A tap clears every selected flag, marks the tapped item
     * and records its aid, then calls this method again to redraw with a fresh listener. This
     * keeps at most one item selected. Example: tapping position 2 of 5 leaves only item 2
     * selected and sets feedbackTypeId to item 2's aid.
     */
    private void showFeedbackCases(List<FeedbackCaseBean> feedbackCases) {
        FeedbackRLAdapter adapter = new FeedbackRLAdapter(feedbackCases);
        rv_feedback_type.setAdapter(adapter);
        adapter.setOnAdapterStateListener(new FeedbackRLAdapter.OnFeedbackItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                for (FeedbackCaseBean bean : feedbackCases) {
                    bean.setSelected(false);
                }
                feedbackCases.get(position).setSelected(true);
                feedbackTypeId = String.valueOf(feedbackCases.get(position).getAid());
                showFeedbackCases(feedbackCases);
            }
        });

    }

    /**
     * Converts each LocalMedia to a file path in the same order as selectedMedia. The adapter is
     * created on the first call and updated through setUrls afterwards. The listener is set again
     * on every call.
     */
    private void refreshImageList() {
        imagePaths.clear();
        for (int i = 0; i < selectedMedia.size(); i++) {
            LocalMedia media = selectedMedia.get(i);
            String realPath;
            // On Android 10 and later, getRealPath can be empty, so getAndroidQToPath is used in
            // that case. Earlier versions always use getRealPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (TextUtils.isEmpty(media.getRealPath())) {
                    realPath = media.getAndroidQToPath();
                } else {
                    realPath = media.getRealPath();
                }
            } else {
                realPath = media.getRealPath();
            }
            imagePaths.add(realPath);
        }

        if (imageAdapter == null) {
            imageAdapter = new MessageImageRLAdapter(imagePaths);
            recyclerView.setAdapter(imageAdapter);
        } else {
            imageAdapter.setUrls(imagePaths);
        }
        imageAdapter.setOnAdapterStateListener(new MessageImageRLAdapter.OnPhotoActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                Logger.logInfo("" + position);
            }

            @Override
            public void onAddClick(View view, int position) {
                // Adding more images goes through the permission check before the picker opens.
                checkStoragePermission(REQUEST_CODE_PICK_IMAGE);
            }

            @Override
            public void onDeleteClick(View view, int position) {
                Logger.logInfo("" + position);
                // Removes the media at the tapped position. This relies on adapter positions
                // matching indices in selectedMedia, which imagePaths mirrors.
                selectedMedia.remove(selectedMedia.get(position));
                Logger.logInfo("" + selectedMedia.size());
                refreshImageList();

            }
        });

    }

    /**
     * Expects uploadedImages to be non-empty, which handleMessage checks before calling. It joins
     * the ids with commas and no trailing comma; for example, ids 5, 8 and 9 give "5,8,9".
     */
    private void submitFeedback() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < uploadedImages.size(); i++) {
            if (i == uploadedImages.size() - 1) {
                buffer.append(uploadedImages.get(i).getId());
            } else {
                buffer.append(uploadedImages.get(i).getId());
                buffer.append(",");
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("type_id", feedbackTypeId);
        params.put("content", feedbackContent);
        params.put("phone", contactPhone);
        params.put("image", buffer.toString());

        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.endpointSubmitFeedback, params, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... args) {
                // On success, args[0] is only logged and args[1] is passed on as the toast text.
                Logger.logInfo("" + args[0]);
                handler.sendMsg(submitSuccessWhat, args[1]);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo(errorCode + "" + errorMessage);
                handler.sendMsg(submitFailWhat, errorMessage);
            }
        });
    }

    /**
     * Checks run in this order: category, content, contact, images. The first failure shows a
     * message and returns. The content and contact are trimmed and kept in fields for
     * submitFeedback.
     */
    private void validateAndUpload() {
        if (TextUtils.isEmpty(feedbackTypeId)) {
            logMessage("");
            return;
        }
        feedbackContent = cet_feedback_content.getText().toString().trim();
        if (TextUtils.isEmpty(feedbackContent)) {
            logMessage("");
            return;
        }
        contactPhone = cet_contact_method.getText().toString().trim();
        if (TextUtils.isEmpty(contactPhone)) {
            logMessage("请输入联系方式");
            return;
        }
        if (selectedMedia == null || selectedMedia.size() == 0) {
            logMessage("请上传反馈图片");
            return;
        }
        // Only when every check passes does the upload start; the actual submit waits for the
        // upload result.
        uploadImages();

    }

    /**
     * Shows loading, which handleMessage dismisses on either upload outcome. Each file path is
     * chosen by the same version rule as in refreshImageList, so uploads match the thumbnails.
     */
    private void uploadImages() {
        showLoading("");
        List<File> files = new ArrayList<>();
        for (int i = 0; i < selectedMedia.size(); i++) {
            String path;
            Logger.logInfo(""
                    + selectedMedia.get(i).getPath() + "\n"
                    + selectedMedia.get(i).getAndroidQToPath() + "\n"
                    + selectedMedia.get(i).getRealPath());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (TextUtils.isEmpty(selectedMedia.get(i).getRealPath())) {
                    path = selectedMedia.get(i).getAndroidQToPath();
                } else {
                    path = selectedMedia.get(i).getRealPath();
                }
            } else {
                path = selectedMedia.get(i).getRealPath();
            }
            files.add(new File(path));
        }
        UploadHelper.getInstance().uploadFiles("", ApiUrls.endpointUploadImages, files, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... args) {

                Logger.logInfo("" + result);
                // A null or empty parse result is sent as the failure code, so the success code
                // always comes with at least one uploaded image.
                uploadedImages = JSON.parseArray(result, UploadImageBean.class);
                if (uploadedImages != null && uploadedImages.size() > 0) {
                    handler.sendMsg(uploadSuccessWhat);
                } else {
                    handler.sendMsg(uploadFailWhat, "");
                }

            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logInfo(errorCode + "" + errorMessage);
                handler.sendMsg(uploadFailWhat, errorMessage);
            }
        });
    }

    /**
     * Codes for the upload and submit stages; they share the same dispatch rules as the category
     * codes above.
     */
    private final int uploadSuccessWhat = 112;
    private final int uploadFailWhat = 111;
    private final int submitSuccessWhat = 114;
    private final int submitFailWhat = 113;

    /**
     * The three failure codes share one branch: it dismisses loading and shows msg.obj when
     * present. Upload success checks the images again before submitting. Submit success shows the
     * server's text as a toast when present and closes the page.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case caseLoadSuccessWhat:
                dismissLoading();
                showFeedbackCases(caseList);
                break;
            case caseLoadFailWhat:
            case uploadFailWhat:
            case submitFailWhat:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }

                break;
            case uploadSuccessWhat:
                dismissLoading();
                if (uploadedImages != null && uploadedImages.size() > 0) {
                    submitFeedback();
                } else {
                    logMessage("图片上传失败");
                }
                break;
            case submitSuccessWhat:
                dismissLoading();
                if (msg.obj != null) {
                    LongCenterToaster.getInstance().showToast((String) msg.obj);
                }
                finish();
                break;
        }
    }


    @Override
    protected void initListener() {

    }

    /**
     * refreshImageList runs first so the thumbnail adapter exists before any images are chosen;
     * then the categories are requested.
     */
    @Override
    protected void initData() {
        refreshImageList();
        loadFeedbackCases();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        // The grid layout managers are set here, before initData attaches any adapters.
        tv_page_name.setText("");


        GridLayoutManager feedbackCaseLayoutManager = new GridLayoutManager(context, 3);
        rv_feedback_type.setLayoutManager(feedbackCaseLayoutManager);

        GridLayoutManager messageImageLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(messageImageLayoutManager);

    }


    /**
     * Handles the return from the settings page opened after a permanent denial. The picker opens
     * only if all three permissions are now granted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (AndPermission.hasPermissions(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)) {
                openPictureSelector();
            } else {
                logMessage("");
            }
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending network requests by tag when the page is destroyed.
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
        HttpDownloadClient.cancelByTag("");
    }

    /**
     * Clicks arrive through FeedBackActivity_ViewBinding, whose listeners debounce repeated taps.
     */
    @OnClick({R.id.iv_page_back, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.btn_upload:
                validateAndUpload();
                break;
        }
    }
}
