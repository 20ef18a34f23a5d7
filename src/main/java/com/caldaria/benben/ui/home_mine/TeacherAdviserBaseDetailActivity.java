/*
 * Shows and edits the user's profile (avatar, nickname, sex, birthday, email, invite code) and
 * saves it to the server. The profile comes in through the intent and fills the form in initData;
 * taps arrive through onViewClicked. A tap on the avatar first checks camera and storage
 * permissions, then opens a single-image cropping gallery and uploads the cropped file. Saving
 * checks the form, builds a field map and posts it with the user token. Both network callbacks
 * report through handler messages to handleMessage, which dismisses the loading indicator, shows
 * errors, or on a save posts an EventBus event and closes the screen.
 */
package com.caldaria.benben.ui.home_mine;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.login.UploadImageBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.engine.PictureImageEngine;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.dict.EducationOptions;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.network.UploadHelper;
import com.caldaria.benben.ui.dialog.ConfirmDialog;
import com.caldaria.benben.common.log.Logger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.unicom.libcommon.util.DateUtils;
import com.unicom.libcommon.util.KeyboardUtils;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 个人资料 */
public class TeacherAdviserBaseDetailActivity extends BaseThemeActivity {

  @BindView(R.id.rl_common_action_bar) RelativeLayout rl_common_action_bar;
  @BindView(R.id.iv_page_back) ImageView iv_page_back;
  @BindView(R.id.tv_page_name) TextView tv_page_name;
  @BindView(R.id.tv_bar_right) TextView tv_bar_right;
  @BindView(R.id.nsv) NestedScrollView nsv;

  @BindView(R.id.iv_head) ImageView ivHead;
  @BindView(R.id.cet_nick_name) ClearEditText cet_nick_name;

  @BindView(R.id.ll_had_gender) LinearLayout ll_had_gender;
  @BindView(R.id.ll_birthday) LinearLayout ll_birthday;
  @BindView(R.id.tv_birthday) TextView tv_birthday;
  @BindView(R.id.tv_gender) TextView tv_gender;

  @BindView(R.id.cet_personal_email) ClearEditText cet_personal_email;
  @BindView(R.id.cet_invicode) ClearEditText cet_invicode;

  @BindView(R.id.view_invicode) View view_invicode;
  @BindView(R.id.ll_invicode) LinearLayout ll_invicode;

  /**
   * Stays null until an upload returns at least one parsed item; while null, submitProfile falls
   * back to the head_img already in userInfo.
   */
  private UploadImageBean uploadedHeadImage; // 选择并且上传到服务端的图片
  private String nickName;

  /**
   * Read from the "userInfo" intent extra; besides filling the form, it gives submitProfile the
   * fallback head image and sex.
   */
  private UserInfoBean userInfo;

  private OptionsPickerView genderPicker; // 性别选择器
  private TimePickerView birthdayPicker; // 出生日期选择器

  /**
   * Stays null until the gender picker is first built, since showGenderPicker is where it is
   * loaded; submitProfile compares the chosen label with its element 0.
   */
  List<String> genderOptions = null;

  // 已选择的图片
  private List<LocalMedia> selectedMedia = new ArrayList<>();

  /**
   * Passed to the settings screen launched from the permanently-denied dialog, so onActivityResult
   * can tell that return apart and recheck permissions.
   */
  private static final int REQUEST_CODE_PERMISSION = 100;

  // 拒绝时的弹窗上的默认文字。
  private String permissionRationaleMessage = "";
  /**
   * Both messages are assigned in requestPermissions before the request starts, because the denied
   * callback and its dialog read them later.
   */
  private String permissionDeniedMessage = "";

  /**
   * Shown when AndPermission asks for an explanation; the dialog can't be dismissed by touch or
   * back, so the user must confirm (executor.execute resumes the request) or cancel
   * (executor.cancel aborts it).
   */
  private Rationale rationaleListener =
      new Rationale() {
        @Override
        public void showRationale(Context context, Object data, RequestExecutor executor) {
          final ConfirmDialog dialog =
              new ConfirmDialog(
                  activity,
                  "",
                  "为了上传身份证照片，请允许 演示程序 相机、存储卡权限",
                  "",
                  "");
          dialog.setCanceledOnTouchOutside(false);
          dialog.setCancelable(false);
          dialog.setOnClickListener(
              new ConfirmDialog.ConfirmListener() {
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

  // 使用常量来标识消息
  private final int MSG_UPLOAD_OK = 110;
  /**
   * Each code selects a branch in handleMessage; upload failure and save failure share one branch
   * that only dismisses loading and shows msg.obj.
   */
  private final int MSG_UPLOAD_FAIL = 111;

  private final int MSG_SAVE_OK = 112;
  private final int MSG_SAVE_FAIL = 113;

  /**
   * Asks for camera and both storage permissions at runtime. When they are granted, the gallery
   * opens at once. When they are denied, and any of them is permanently denied, a dialog offers
   * the system settings screen, whose return is handled in onActivityResult under requestCode;
   * otherwise only the denied message is shown.
   */
  private void requestPermissions(int requestCode) {

    permissionRationaleMessage = "为了上传照片，请前往 示例应用 设置界面，允许相机、存储卡权限";
    permissionDeniedMessage = "无法上传照片";

    // 设备欠缺相应权限
    // 请求动态获取权限
    AndPermission.with(activity)
        .runtime()
        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
        .rationale(rationaleListener)
        .onGranted(
            new Action<List<String>>() {
              @Override
              public void onAction(List<String> permissions) {

                // Logs each granted permission by name before the picker opens.
                for (int i = 0; i < permissions.size(); i++) {
                  Logger.logInfo("获取的权限：" + permissions.get(i));
                }
                openHeadImagePicker();
              }
            })
        .onDenied(
            new Action<List<String>>() {
              @Override
              public void onAction(List<String> rejectPermissions) {
                // 权限被永久拒绝时，引导用户前往设置界面
                if (AndPermission.hasAlwaysDeniedPermission(context, rejectPermissions)) {
                  new AlertDialog.Builder(context)
                      .setTitle("")
                      .setMessage(permissionRationaleMessage)
                      .setPositiveButton(
                          "",
                          new DialogInterface.OnClickListener() {
                            // Opens the app's settings page; the user's return comes back through
                            // onActivityResult carrying this requestCode.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                              // 前往设置权限
                              AndPermission.with(activity)
                                  .runtime()
                                  .setting()
                                  .start(requestCode);
                            }
                          })
                      .setNegativeButton(
                          "",
                          new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                              logMessage(permissionDeniedMessage);
                            }
                          })
                      .setCancelable(false)
                      .show();
                } else {
                  logMessage(permissionDeniedMessage);
                }
              }
            })
        .start();
  }

  /** 编辑个人信息界面 */
  @Override
  protected int getLayoutId() {
    return R.layout.activity_teacher_adviser_detail;
  }

  @Override
  protected void initData() {
    // May be null; showUserInfo then leaves every field as laid out.
    userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
    showUserInfo();
  }

  @Override
  protected void initView() {
    tv_bar_right.setText("");
    tv_bar_right.setVisibility(View.VISIBLE);
    tv_page_name.setText("");
  }

  @Override
  protected void initListener() {}

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only the return from the settings screen is handled here, and the picker opens only if all
    // three permissions are now held.
    if (requestCode == REQUEST_CODE_PERMISSION) {
      // 从设置界面回到该Activity后，重新检测是否开启权限。
      boolean hasPermission =
          AndPermission.hasPermissions(
              this,
              Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.CAMERA);
      if (hasPermission) {
        openHeadImagePicker();
      } else {
        logMessage("");
      }
    }
  }

  /** 打开头像选择器 */
  private void openHeadImagePicker() {
    // The gallery allows exactly one image, offers the camera, crops to a fixed 1:1 frame, and
    // compresses to quality 80 only when the image is at least 100 KB. selectedMedia is passed
    // back in, so the previous choice appears preselected.
    if (KeyboardUtils.isKeyboardShowing(this)) {
      KeyboardUtils.hideKeyboard(this);
    }
    // 进入相册
    PictureSelector.create(this)
        .openGallery(PictureMimeType.ofImage())
        .imageEngine(PictureImageEngine.getInstance())
        .isMaxSelectEnabledMask(true) // 选择数到了最大阈值列表是否启用蒙层效果
        .maxSelectNum(1)
        .minSelectNum(1)
        .imageSpanCount(3)
        .isReturnEmpty(true)
        .selectionMode(PictureConfig.SINGLE)
        .isSingleDirectReturn(true)
        .isPreviewImage(true)
        .isCamera(true)
        .isEnableCrop(true)
        .withAspectRatio(1, 1) // 设置裁剪比例
        .showCropFrame(true)
        .showCropGrid(true)
        .renameCropFileName("android_head_" + System.currentTimeMillis() + ".png")
        .selectionData(selectedMedia) // 传入已选图片
        .isCompress(true)
        .compressQuality(80)
        .freeStyleCropEnabled(false)
        .circleDimmedLayer(false)
        .isPreviewEggs(true)
        .minimumCompressSize(100) // 小于100kb的图片不压缩
        .forResult(
            new OnResultCallbackListener<LocalMedia>() {
              @Override
              public void onCancel() {
                Logger.logInfo("");
              }

              @Override
              public void onResult(List<LocalMedia> result) {
                // The result replaces the earlier selection. Because isReturnEmpty is on, the list
                // may be empty, and then nothing is uploaded.
                selectedMedia = result;
                if (selectedMedia.isEmpty()) return;
                // The cut path is used rather than the original because cropping is enabled, so
                // the file that is uploaded is the square image.
                uploadHeadImage(selectedMedia.get(0).getCutPath());
              }
            });
  }

  /**
   * 上传头像
   *
   * @param filePath 裁剪后的图片路径
   */
  private void uploadHeadImage(String filePath) {
    // The loading indicator started here is dismissed in handleMessage, whether the upload
    // succeeds or fails.
    showLoading("");

    List<File> mediaFiles = new ArrayList<>();
    mediaFiles.add(new File(filePath));

    UploadHelper.getInstance()
        .uploadFiles(
            "",
            ApiUrls.uploadImage,
            mediaFiles,
            new ResultCallback() {
              @Override
              public void onSuccess(String response, String... succInfo) {
                Logger.logInfo("" + response);
                // The response is parsed as a JSON array and only its first element is kept; a
                // null or empty array is treated as a failure.
                List<UploadImageBean> arrayList =
                    JSON.parseArray(response, UploadImageBean.class);
                if (arrayList != null && arrayList.size() > 0) {
                  uploadedHeadImage = arrayList.get(0);
                  handler.sendMsg(MSG_UPLOAD_OK);
                } else {
                  handler.sendMsg(MSG_UPLOAD_FAIL, "");
                }
              }

              @Override
              public void onError(int code, String err) {
                Logger.logInfo(code + "" + err);
                handler.sendMsg(MSG_UPLOAD_FAIL, err);
              }
            });
  }

  /** 显示用户当前的个人信息 */
  private void showUserInfo() {
    // With no profile, the form keeps its layout defaults.
    if (userInfo != null) {
      GlideImageLoader.loadAvatar(context, userInfo.getHead_img(), ivHead);
      cet_nick_name.setText(userInfo.getUser_nickname() == null ? "" : userInfo.getUser_nickname());
      // A sex value of 1 selects the first text and any other value selects the second.
      tv_gender.setText(userInfo.getSex() == 1 ? "" : "");
      tv_birthday.setText(userInfo.getBirthday() == null ? "" : userInfo.getBirthday());
      cet_personal_email.setText(userInfo.getUser_email() == null ? "" : userInfo.getUser_email());
      // The invite-code row and its divider are hidden when the profile already has a code, and
      // shown when the code is null or empty.
      if (!TextUtils.isEmpty(userInfo.getInvicode())) {
        ll_invicode.setVisibility(View.GONE);
        view_invicode.setVisibility(View.GONE);
      }
      else{
        ll_invicode.setVisibility(View.VISIBLE);
        view_invicode.setVisibility(View.VISIBLE);
      }
    }
  }

  private void showBirthdayPicker() {

    if (KeyboardUtils.isKeyboardShowing(this)) {
      KeyboardUtils.hideKeyboard(this);
    }

    // The picker is built once and reused. Its range runs from startDate to the moment of the
    // first build, which also sets the initially selected date, so later dates can't be chosen.
    if (birthdayPicker == null) {

      // 当前时间
      Calendar nowDate = Calendar.getInstance();
      // 最小时间
      Calendar startDate = Calendar.getInstance();
      startDate.set(1940, 01, 01);

      // Only the year, month and day wheels are shown; the chosen date is written to tv_birthday
      // in DateUtils.formatDate, and submitProfile later sends that text as it is.
      birthdayPicker =
          new TimePickerBuilder(
                  this,
                  new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) { // 选中事件回调
                      Logger.logInfo("" + DateUtils.date2String(date, DateUtils.formatDate));

                      tv_birthday.setText(DateUtils.date2String(date, DateUtils.formatDate));
                    }
                  })
              .setType(new boolean[] {true, true, true, false, false, false}) // 只显示年月日
              .setCancelText("")
              .setSubmitText("")
              .setContentTextSize(16)
              .setTitleSize(18)
              .setTitleText("")
              .setTitleColor(Color.BLACK)
              .setSubmitColor(Color.BLACK)
              .setCancelColor(Color.BLACK)
              .setTitleBgColor(Color.WHITE)
              .setBgColor(Color.WHITE)
              .setDate(nowDate) // 当前选中时间
              .setRangDate(startDate, nowDate) // 时间范围
              .setLabel("", "", "", "", "", "")
              .isCenterLabel(true)
              .build();
    }
    birthdayPicker.show();
  }

  /** 选择性别 */
  private void showGenderPicker() {
    if (KeyboardUtils.isKeyboardShowing(this)) {
      KeyboardUtils.hideKeyboard(this);
    }

    // The picker and genderOptions are created together the first time only; later calls show the
    // same instance with its last selection.
    if (genderPicker == null) {
      genderOptions = EducationOptions.getGenders();
      genderPicker =
          new OptionsPickerBuilder(
                  this,
                  new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                      // 返回的分别是三个级别的选中位置
                      Logger.logInfo("optionsDegree：" + options1 + "    " + options2 + "   " + options3);
                      // Only the first wheel is in use, so options1 is the index into
                      // genderOptions; for example, index 0 writes the first gender label.
                      tv_gender.setText("" + genderOptions.get(options1));
                    }
                  })
              .setOptionsSelectChangeListener(
                  new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                      String tx =
                          "options1: "
                              + options1
                              + "\noptions2: "
                              + options2
                              + "\noptions3: "
                              + options3;
                      Logger.logInfo("optionsDegree：" + tx);
                    }
                  })
              .setSubmitText("")
              .setCancelText("")
              .setTitleText("")
              .setSubCalSize(16)
              .setTitleSize(18)
              .setTitleColor(-16777216)
              .setSubmitColor(-16777216)
              .setCancelColor(Color.BLACK)
              .setTitleBgColor(Color.WHITE)
              .setBgColor(Color.WHITE)
              .setContentTextSize(16)
              .setLabels("", "", "")
              .isCenterLabel(false)
              .setCyclic(false, false, false)
              .setSelectOptions(1, 1, 1)
              .setOutSideCancelable(false)
              .isDialog(false)
              .isRestoreItem(true)
              .build();
      // A single-level list is given, so the picker shows one wheel.
      genderPicker.setPicker(genderOptions);
    }
    genderPicker.show();
  }

  /** 保存个人资料 */
  private void submitProfile() {
    // The checks run in order: an avatar must exist (a new upload or the existing one), then the
    // nickname must be non-empty after trimming. Each failure shows a message and returns before
    // any request is made.
    if (uploadedHeadImage == null && TextUtils.isEmpty(userInfo.getHead_img())) {
      logMessage("");
      return;
    }
    nickName = cet_nick_name.getText().toString().trim();
    if (TextUtils.isEmpty(nickName)) {
      logMessage("");
      return;
    }
    String gendetStr = tv_gender.getText().toString().trim();

    String birthday = tv_birthday.getText().toString().trim();
    String email = cet_personal_email.getText().toString().trim();
    String invicode = cet_invicode.getText().toString().trim();

    // An empty invite code is allowed. A non-empty one must have at least 6 characters: "12345" is
    // rejected, and "123456" passes.
    if(!TextUtils.isEmpty(invicode) && invicode.length() < 6){
      logMessage("邀请码不正确");
      return;
    }

    Map<String, String> map = new HashMap<String, String>();
    // A new upload sends its server id; without one, the stored head_img value is sent back
    // unchanged.
    map.put("head_img", uploadedHeadImage == null ? userInfo.getHead_img() : uploadedHeadImage.getId());
    map.put("user_nickname", nickName);
    // An empty gender text keeps the stored sex. Otherwise, text equal to the first option sends
    // "1" and any other text sends "2".
    map.put("sex", TextUtils.isEmpty(gendetStr) ? String.valueOf(userInfo.getSex()) : genderOptions.get(0).equals(gendetStr) ? "1" : "2");
    map.put("birthday", birthday);
    map.put("is_read", "");
    map.put("xueli", "");
    map.put("email", email);
    map.put("is_overseas", "");
    map.put("hobby", "");
    // The invicode key is left out of the map when the field is empty, rather than sent blank.
    if(!TextUtils.isEmpty(invicode)){
      map.put("invicode", invicode);
    }

    showLoading("");
    RequestHelper.getInstance()
        .requestWithUserToken(
            "",
            ApiUrls.updateUserInfo,
            map,
            new ResultCallback() {
              @Override
              public void onSuccess(String response, String... succInfo) {
                // The first extra success value is only logged; the second is passed as the
                // message object and is not displayed by the MSG_SAVE_OK branch.
                Logger.logInfo("" + succInfo[0]);
                handler.sendMsg(MSG_SAVE_OK, succInfo[1]);
              }

              @Override
              public void onError(int code, String err) {
                Logger.logInfo(code + "" + err);
                handler.sendMsg(MSG_SAVE_FAIL, err);
              }
            });
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Every branch dismisses the loading indicator shown before its request. Failure messages are
    // shown only when msg.obj is non-null.
    switch (msg.what) {
      case MSG_UPLOAD_OK:
        dismissLoading();
        // The avatar shows the path the server returned, not the local cropped file.
        GlideImageLoader.loadAvatar(context, uploadedHeadImage.getPath(), ivHead);
        break;

      case MSG_UPLOAD_FAIL:
      case MSG_SAVE_FAIL:
        dismissLoading();
        if (msg.obj != null) {
          logMessage((String) msg.obj);
        }
        break;

      case MSG_SAVE_OK:
        // The event is posted before finish(), so subscribers learn of the change while this
        // screen closes.
        dismissLoading();
        //发送事件信息，表示更新了个人信息
        EventBus.getDefault().post(new EventBusBean("更新个人信息", 111));
        finish();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // After the base teardown, outstanding requests on both HTTP clients are cancelled by tag, so
    // no callbacks arrive after the activity is destroyed.
    super.onDestroy();
    // Cancel tag 的绑定
    HttpDownloadClient.cancelByTag("");
    HttpCacheClient.cancelByTag("");
  }

  @OnClick({
    R.id.iv_page_back,
    R.id.tv_bar_right,
    R.id.iv_head,
    R.id.ll_birthday,
    R.id.ll_had_gender
  })
  public void onViewClicked(View view) {
    // The back button closes the screen without saving. The right bar button saves, and the two
    // rows open their pickers.
    switch (view.getId()) {
      case R.id.iv_page_back:
        finish();
        break;
      case R.id.tv_bar_right:
        submitProfile();
        break;
      case R.id.iv_head:
        // The gallery opens directly only when all three permissions are already granted; if any
        // one is missing, the whole runtime request runs.
        boolean hasPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (hasPermission) {
          openHeadImagePicker();
        } else {
          requestPermissions(REQUEST_CODE_PERMISSION);
        }
        break;
      case R.id.ll_had_gender:
        showGenderPicker();
        break;
      case R.id.ll_birthday:
        showBirthdayPicker();
        break;
    }
  }
}
