/*
 * Supplies the custom "more" panel of the chat input bar, with an entry for picking photos or
 * videos and two entries for picking a course and sending it as a custom message. The image entry
 * checks storage and camera permissions and requests them through AndPermission when any are
 * missing, then opens the PictureSelector gallery; each picked file is sent as a photo or a video
 * through the InputLayout cached when the entry was clicked. The course entries start
 * ChoiceCourseActivity for a result, and onActivityResult turns the returned CourseItemBean into a
 * CustomCommonMessage JSON payload that ChatLayoutCustomizer's draw listener renders. The course
 * entries are shown only to users whose type is 3.
 */
package com.caldaria.benben.ui.chat_online.custom;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.chat.CourseItemBean;
import com.caldaria.benben.bean.chat.CustomCommonMessage;
import com.caldaria.benben.common.image.engine.PictureImageEngine;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.ui.chat_online.ChoiceCourseActivity;
import com.caldaria.benben.ui.dialog.ConfirmDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.unicom.libcommon.file.FileTypeUtils;
import com.unicom.libcommon.util.LongCenterToaster;
import com.unicom.libcommon.util.KeyboardUtils;
import com.unicom.libcommon.util.TraceLog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义扩展输入界面
 */
public class CustomInputFragment extends BaseInputFragment {
/**
 * Request code for the image flow; it is only forwarded to the settings screen opened after a
 * permanent denial, and onActivityResult here checks only the two course codes.
 */
private static final int REQUEST_CODE_IMAGE = 100;

    /**
     * Set by onImageClick before the gallery opens and read by sendSelectedMedia, so media can be
     * sent only after an image click has filled it.
     */
    private InputLayout inputLayout;

    /**
     * Tells onActivityResult which picker returned: 1002 leads to im_type "1" and 1003 to im_type
     * "2", matching the "type" extra each entry passes to ChoiceCourseActivity.
     */
    private final int REQUEST_CODE_COURSE=1002;
    private final int REQUEST_CODE_LIVE=1003;

    public CustomInputFragment() {
        super();
    }

    /**
     * Both texts are set at the start of each permission request and read later by the denial
     * callbacks, so they must be assigned before start() runs.
     */
    private String permissionRationale = "";
    private String permissionDeniedMessage = "";

    /**
     * 获取存储空间权限
     */
    private void requestStoragePermission(final int requestCode) {
        permissionRationale = "为了上传照片，请前往 示例应用 设置界面，允许相机、存储卡权限";
        permissionDeniedMessage = "无法上传照片";

        AndPermission.with(getActivity())
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .rationale(permissionRationaleListener)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //有权限
                        for (int i=0;i<data.size();i++){
                            Logger.logInfo("获取的权限："+data.get(i));
                        }
                        openChatMediaPicker();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //没有权限

                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), data)) {
                            // The dialog cannot be dismissed, which forces a choice: the positive
                            // button opens the app settings page with requestCode, and the
                            // negative button shows the same toast as a plain denial.
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("权限申请")
                                    .setMessage(permissionRationale)
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 打开设置界面授权
                                            AndPermission.with(getActivity())
                                                    .runtime()
                                                    .setting()
                                                    .start(requestCode);
                                        }
                                    })
                                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            LongCenterToaster.getInstance().showToast(permissionDeniedMessage);
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                            // Returning here keeps the toast below from appearing together with
                            // the dialog; in this case the toast shows only if the user picks the
                            // negative button.
                            return;
                        }

                        LongCenterToaster.getInstance().showToast(permissionDeniedMessage);
                    }
                })
                .start();
    }


    /**
     * Runs when AndPermission asks for a rationale; the request stays pending until the dialog
     * calls execute() to continue or cancel() to stop, which is why touch-outside and back
     * dismissal are turned off.
     */
    private Rationale permissionRationaleListener = new Rationale() {
        @Override
        public void showRationale(final Context context, final Object data, final RequestExecutor executor) {
                ConfirmDialog dialog = new ConfirmDialog(getActivity(), "权限申请", "为了上传身份证照片，请允许 演示客户端 相机、存储卡权限", "允许", "拒绝");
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

    /**
     * Passed to the picker through selectionData, so earlier picks come back preselected; each new
     * result replaces it rather than adding to it.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * 点击了图片按钮
     * @param parent 聊天布局
     */
    private void onImageClick(ChatLayout parent) {
        // Cached first because sendSelectedMedia runs later from the picker callback and sends
        // through this input bar.
        inputLayout = parent.getInputLayout();


        //相机权限和存储卡权限需要一起申请
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // 拥有权限，则打开相册
            openChatMediaPicker();
        } else {
            // 申请权限
            requestStoragePermission(REQUEST_CODE_IMAGE);
        }

    }

    /**
     * Hides the soft keyboard so it does not stay over the gallery, then opens a gallery of images
     * and videos that allows up to 9 of each, with the camera and previews enabled and no cropping
     * or compression. The result callback sends the chosen items; cancelling only logs.
     */
    private void openChatMediaPicker() {
        if (KeyboardUtils.isKeyboardShowing(getActivity())) {//当前键盘弹出
            KeyboardUtils.hideKeyboard(getActivity());//隐藏键盘
        }
        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(PictureImageEngine.getInstance())// 外部传入图片加载引擎，必传项
                .isMaxSelectEnabledMask(true)//达到最大选择数时，其他进入禁选状态
                .maxSelectNum(9)// 最大图片选择数量
                .maxVideoSelectNum(9)// 视频最大选择数量
                .isWithVideoImage(true)//是否显示图片和视频资源
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(true)//未选择媒体时按确定也返回
                // 多选模式
                .selectionMode(2)
                // 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isSingleDirectReturn(false)
                // 是否可预览图片
                .isPreviewImage(true)
                // 是否可预览视频
                .isPreviewVideo(true)
                 .isCamera(true)// 是否显示拍照按钮
                .isEnableCrop(false)// 不裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .renameCropFileName("android_head_" + System.currentTimeMillis() + ".png")// 裁剪文件名
                .selectionData(selectedMedia)
                .isOriginalImageControl(true)
                .isCompress(false)
                .compressQuality(80)
                 .freeStyleCropEnabled(false)
                .isPreviewEggs(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // With isReturnEmpty(true), confirming with nothing picked still reaches
                        // this callback, so an empty list is stored but nothing is sent.
                        selectedMedia = result;
                        if (selectedMedia != null) { // 选择后回来，重复进入相册后依然存在之前的数据
                            if (selectedMedia.size() > 0) {
                                sendSelectedMedia(selectedMedia);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        Logger.logInfo("取消选择");
                    }
                });
    }

    /**
     * 发送选中的图片或者视频
     *
     * @param selectList 选中的资源
     */
    private void sendSelectedMedia(List<LocalMedia> selectList) {
        String cutPath = "";
        // Each item is sent on its own in list order, so nine picks become nine separate messages.
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia media = selectList.get(i);

            Logger.logInfo("文件类型：" + media.getMimeType() + "   " + media.getHeight() + "   " + media.getWidth());
            Logger.logInfo("图片数据：" + media.getPath() + "\n" + media.getAndroidQToPath() + "\n" + media.getRealPath());

            // On Android Q and later the real path may be empty, and the Q copy path is used
            // instead; for example, an item with an empty real path and a non-empty Q path sends
            // the Q path. Older versions always use the real path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cutPath = TextUtils.isEmpty(media.getRealPath()) ? media.getAndroidQToPath() : media.getRealPath();
            } else {
                cutPath = media.getRealPath();
            }

            // Photo or video is decided from the chosen path alone, not from the MIME type the
            // picker reported.
            boolean isVideo = FileTypeUtils.isVideo(cutPath);
            if (isVideo) {
                TraceLog.info("视频信息：" + cutPath + "  " + media.getWidth() + "  " + media.getHeight() + "  " + media.getDuration());
                inputLayout.startSendMoreVideo(cutPath);
            } else {
                inputLayout.startSendMorePhoto(cutPath);
                
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the two course request codes are handled; any other code, including the image code,
        // gets nothing beyond the superclass call.
        if (requestCode == REQUEST_CODE_COURSE) {
            // A null Intent means the picker returned no course, so nothing is sent.
            if (data==null){
                return;
            }
            CourseItemBean courseItemBeanlive = (CourseItemBean) data.getSerializableExtra("courseItemBean");

            // For a course with aid 42, the JSON carries aid as the string "42" along with
            // image_text, name, course_price and im_type "1", which ChatLayoutCustomizer routes to
            // VideoCourseCard.
            CustomCommonMessage message = new CustomCommonMessage();
            message.aid=String.valueOf(courseItemBeanlive.getAid());
            message.image_text = courseItemBeanlive.getImage_text();
            message.name = courseItemBeanlive.getName();
            message.course_price = courseItemBeanlive.getPrice();
            message.im_type = "1";

            String messagesJson = JSON.toJSONString(message);

            TraceLog.info("消息json:" + messagesJson);

            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(messagesJson, "录播课");

            TraceLog.info("消息json:" + messageInfo.getTimMessage().getCustomElem().toString());

            // Sent through the ChatLayout this fragment was given, so the card appears in the same
            // conversation.
            getChatLayout().sendMessage(messageInfo, false);
        }else if (requestCode == REQUEST_CODE_LIVE) {
            if (data==null){
                return;
            }
            CourseItemBean courseItemBean = (CourseItemBean) data.getSerializableExtra("courseItemBean");

            CustomCommonMessage message = new CustomCommonMessage();
            message.aid=String.valueOf(courseItemBean.getAid());
            message.image_text = courseItemBean.getImage_text();
            message.name = courseItemBean.getName();
            message.course_price = courseItemBean.getPrice();
            // The payload is the same as in the branch above except for im_type "2", which the
            // draw listener renders as a LiveCourseCard.
            message.im_type = "2";

            String messagesJson = JSON.toJSONString(message);

            TraceLog.info("消息json:" + messagesJson);

            MessageInfo messageInfo = MessageInfoUtil.buildCustomMessage(messagesJson, "直播课");
            TraceLog.info("消息json:" + messageInfo.getMsgType() + "   " + messageInfo.getTimMessage().getElemType());

            getChatLayout().sendMessage(messageInfo, false);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Each click handler below checks getChatLayout() first, so taps do nothing until a
        // ChatLayout has been set on this fragment.
        View view = inflater.inflate(R.layout.chat_input_custom_fragment, container, false);

        LinearLayout llVideoClass = view.findViewById(R.id.ll_video_class);
        llVideoClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getChatLayout() != null) {
                    // The "type" extra tells ChoiceCourseActivity what kind of course to list; "1"
                    // here pairs with REQUEST_CODE_COURSE and im_type "1".
                    Intent intent = new Intent(getContext(), ChoiceCourseActivity.class);
                    intent.putExtra("type", "1");
                    startActivityForResult(intent,REQUEST_CODE_COURSE);
                }
            }
        });
        LinearLayout llLiveClass = view.findViewById(R.id.ll_live_class);
        llLiveClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getChatLayout() != null) {
                    Intent intent = new Intent(getContext(), ChoiceCourseActivity.class);
                    intent.putExtra("type", "2");
                    startActivityForResult(intent,REQUEST_CODE_LIVE);
                }
            }
        });

        LinearLayout llImage = view.findViewById(R.id.ll_image);
        llImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.logInfo("点击了");
                if (getChatLayout() != null) {
                    Logger.logInfo("点击了");
                    onImageClick((ChatLayout) getChatLayout());
                }
            }
        });

        // If no cached user info exists, both course entries are hidden, and they are shown only
        // when the user type is 3; the image entry stays visible in every case.
        UserInfoBean userInfoBean = LoginCache.getInstance().getUserInfo();
        if (userInfoBean != null && userInfoBean.getUser_type() == 3) {
            llVideoClass.setVisibility(View.VISIBLE);
            llLiveClass.setVisibility(View.VISIBLE);
        } else {
            llVideoClass.setVisibility(View.GONE);
            llLiveClass.setVisibility(View.GONE);
        }
        return view;
    }
}
