/*
 * Collects a user's basic profile on one screen: avatar, nickname, email, invite code, gender,
 * birthday, study status, grade or degree, and interest subjects. It then validates the input,
 * posts it, and on success updates the cached login info and opens the main screen. Tapping the
 * avatar runs the path of permission check, then image picker with crop, then upload; the upload
 * callback stores the result in hadUploadImage, which saving later requires. Radio listeners,
 * pickers and the subject dialog write shared fields (readStatus, overseasStatus,
 * selectedSubjects) and text views that saveProfile reads back. Network callbacks do not touch
 * views; they post what-codes to the handler, and handleMessage dismisses loading and applies the
 * result.
 */
package com.caldaria.benben.ui.login;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.caldaria.benben.adapter.login.SubjectRLAdapter;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.login.SubjectBean;
import com.caldaria.benben.bean.login.UploadImageBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.engine.PictureImageEngine;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.dict.EducationOptions;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.network.UploadHelper;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.dialog.ChoiceNetDataDialog;
import com.caldaria.benben.ui.dialog.ConfirmDialog;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.unicom.libcommon.util.LongCenterToaster;
import com.unicom.libcommon.util.DateUtils;
import com.unicom.libcommon.util.KeyboardUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpDownloadClient;
import com.unicom.libviews.EditText.ClearEditText;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditBaseInfoActivity extends BaseThemeActivity {
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.cet_nick_name)
    ClearEditText cet_nick_name;
    @BindView(R.id.cet_personal_email)
ClearEditText cet_personal_email;
@BindView(R.id.cet_invicode)
ClearEditText cet_invicode;
@BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.rg_reading)
    RadioGroup rg_reading;
    @BindView(R.id.rb_read_yeas)
    RadioButton rb_read_yeas;
    @BindView(R.id.rb_read_no)
    RadioButton rb_read_no;
    @BindView(R.id.rg_about_overseas_study)
    RadioGroup rg_about_overseas_study;
    @BindView(R.id.rb_overseas_study_yeas)
    RadioButton rb_overseas_study_yeas;
    @BindView(R.id.rb_overseas_study_no)
    RadioButton rb_overseas_study_no;
    @BindView(R.id.ll_had_grade)
    LinearLayout ll_had_grade;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.ll_had_academic_degree)
    LinearLayout ll_had_academic_degree;
    @BindView(R.id.tv_academic_degree)
    TextView tv_academic_degree;
    @BindView(R.id.rv_interest_item)
    RecyclerView rv_interest_item;
    /**
     * Built on the first subject confirmation in updateSubjectList, then reused with new data on
     * later confirmations.
     */
    private SubjectRLAdapter subjectAdapter;
    /**
     * A new dialog replaces this reference on every showSubjectDialog call; onDestroy releases and
     * dismisses whichever instance is current.
     */
    private ChoiceNetDataDialog subjectDialog;
    private Intent intent;
    private UserInfoBean userInfo;
    /**
     * Stored by saveProfile so that handleMessage can write the same nickname into the cached user
     * after the save succeeds.
     */
    private String nickName;
    /**
     * 是否在读：1是 2否
     */
    private int readStatus = 0;
    /**
     * 是否留学：1是 2否
     */
    private int overseasStatus = 0;
    /**
     * Used as the request code when the app settings screen is opened from the denied-permission
     * dialog; onActivityResult matches on it to re-check permissions.
     */
    private static final int REQUEST_CODE_PERMISSION_SETTING = 100;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_base_info;
    }

    @Override
    protected void initData() {
        userInfo = LoginCache.getInstance().getUserInfo();
    }

    @Override
    protected void initListener() {
        // Choosing "reading" shows the grade row and hides the degree row, and "not reading" does
        // the reverse, so only the row that saveProfile will read is visible.
        rg_reading.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_read_yeas:
                        readStatus = 1;
                        ll_had_grade.setVisibility(View.VISIBLE);
                        ll_had_academic_degree.setVisibility(View.GONE);
                        break;
                    case R.id.rb_read_no:
                        readStatus = 2;
                        ll_had_grade.setVisibility(View.GONE);
                        ll_had_academic_degree.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Only records the choice; unlike the reading group, this answer changes no layout.
        rg_about_overseas_study.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_overseas_study_yeas:
                        overseasStatus = 1;
                        break;
                    case R.id.rb_overseas_study_no:
                        overseasStatus = 2;
                        break;
                }
            }
        });
    }

    @Override
    protected void initView() {
        tv_page_name.setText("填写基础信息");
        iv_page_back.setVisibility(View.GONE);
        // Selected subjects are laid out four per row in a vertical grid.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        rv_interest_item.setLayoutManager(layoutManager);
    }
    /**
     * These two texts are filled in by requestStoragePermission before the request starts and are
     * read later by the denied callback and its dialog buttons.
     */
    private String permissionMessage = "";
    private String permissionDeniedTip = "";
    /**
     * Called by the permission library before it shows the system prompt; the request waits until
     * the executor is told to continue or cancel.
     */
    private Rationale rationaleListener = new Rationale() {
        @Override
        public void showRationale(Context context, Object data, RequestExecutor executor) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, "权限申请", "为了上传身份证照片，请允许 示例客户端 相机、存储卡权限", "允许", "拒绝");
            // The dialog cannot be dismissed by back or an outside touch, because neither execute
            // nor cancel would then be called and the request would stay unresolved.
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
     * 申请相机与存储权限
     */
    private void requestStoragePermission(final int requestCode) {
        permissionMessage = "为了上传照片，请前往 演示应用 设置界面，允许相机、存储卡权限";
        permissionDeniedTip = "无法上传照片";
        com.yanzhenjie.permission.AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .rationale(rationaleListener)
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        for (int i = 0; i < permissions.size(); i++) {
                            Logger.logError("获取的权限：" + permissions.get(i));
                        }
                        // The granted callback continues straight into image selection, so the
                        // avatar tap does not need a second press after the grant.
                        openPictureSelector();
                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // When a permission has been permanently refused, the system prompt can no
                        // longer appear, so the user is offered the settings screen instead; the
                        // result returns through onActivityResult with requestCode.
                        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            new AlertDialog.Builder(context).setTitle("权限申请").setMessage(permissionMessage)
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            com.yanzhenjie.permission.AndPermission.with(activity).runtime().setting().start(requestCode);
                                        }
                                    })
                                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            logMessage(permissionDeniedTip);
                                        }
                                    }).setCancelable(false).show();
                        } else {
                            logMessage(permissionDeniedTip);
                        }
                    }
                }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Coming back from the settings screen re-checks all three permissions before opening
            // the picker.
            case REQUEST_CODE_PERMISSION_SETTING:
                if (com.yanzhenjie.permission.AndPermission.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    openPictureSelector();
                } else {
                    logMessage("未获得权限");
                }

                break;
        }
    }

    /**
     * Cleans up the subject dialog and cancels any upload still running under the shared tag, so
     * its callback does not post to this closing screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subjectDialog != null) {
            subjectDialog.release();
            subjectDialog.dismiss();
            subjectDialog = null;
        }
        HttpDownloadClient.cancelByTag(UploadTag);
    }

    /**
     * Filled when the gender picker is first built; the select callback indexes into it.
     */
    List<String> genderOptions = null;
    private OptionsPickerView genderPicker;

    /**
     * 显示性别选择器
     */
    private void showGenderPicker() {
        if (KeyboardUtils.isKeyboardShowing(EditBaseInfoActivity.this)) {
            KeyboardUtils.hideKeyboard(EditBaseInfoActivity.this);
        }
        // The picker is built once and kept, so later taps reopen the same instance.
        if (genderPicker == null) {
            genderOptions = EducationOptions.getGenders();
            genderPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = "";
                    // Only one column is set, so options1 alone picks the entry and options2 and
                    // options3 are only logged.
                    String selectedGender = genderOptions.get(options1);
                    Logger.logError("optionsDegree：" + options1 + "    " + options2 + "   " + options3);
                   // tx is still empty here, so the label ends up as the selected gender text
                   // alone.
                   tx= "" + selectedGender + (TextUtils.isEmpty(tx) ? "" : tx);
                    tv_gender.setText(tx);

                }
            }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                @Override
                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    Logger.logError(("optionsDegree：" + str));


                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题
                    .setSubCalSize(16)
                    .setTitleSize(18)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK)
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
            genderPicker.setPicker(genderOptions);
        }
        genderPicker.show();
    }

    List<String> gradeOptions = null;
    /**
     * Holds one sub-list per top-level entry, and the sub-list for top index i supplies the second
     * wheel when i is selected; it is a raw List, so its items are cast to String.
     */
    List<List> gradeSubOptions = null;
    private OptionsPickerView gradePicker;

    /**
     * 显示年级选择器
     */
    private void showGradePicker() {
        if (KeyboardUtils.isKeyboardShowing(EditBaseInfoActivity.this)) {
            KeyboardUtils.hideKeyboardForEditText(cet_nick_name, context);
        }
        if (gradePicker == null) {
            gradeOptions = EducationOptions.getEducationLevels();
            gradeSubOptions = EducationOptions.getGradeGroups();
            gradePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = "";
                    // An entry whose sub-list is null or empty contributes no second part. For
                    // example, top "A" with sub-list ["x","y"] and options2 = 1 gives "Ay", while
                    // top "B" with an empty sub-list gives "B".
                    if (gradeSubOptions.get(options1) != null && gradeSubOptions.get(options1).size() > 0) {
                        tx = (String) gradeSubOptions.get(options1).get(options2);
                    }
                    String optionsClass = gradeOptions.get(options1);
                    Logger.logError("optionsClass：" + options1 + "    " + options2 + "   " + options3);
                    tx = optionsClass + (TextUtils.isEmpty(tx) ? "" : tx);
                    tv_grade.setText(tx);

                }
            }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                @Override
                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("在读年级")//标题
                    .setSubCalSize(16)
                    .setTitleSize(18)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK)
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
            // Two-level picker: the second wheel follows the first through gradeSubOptions.
            gradePicker.setPicker(gradeOptions, gradeSubOptions);
        }

        gradePicker.show();
    }

    List<String> degreeOptions = null;
    private OptionsPickerView degreePicker;

    /**
     * 显示学历选择器
     */
    private void showDegreePicker() {
        if (KeyboardUtils.isKeyboardShowing(EditBaseInfoActivity.this)) {
            KeyboardUtils.hideKeyboardForEditText(cet_nick_name, context);
        }
        if (degreePicker == null) {
            degreeOptions = EducationOptions.getEducationLevels();
            degreePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    Logger.logError("optionsDegree：" + options1 + "    " + options2 + "   " + options3);
                 // Single column, so the label is the chosen entry's text as-is.
                 tv_academic_degree.setText(""+degreeOptions.get(options1));
                }
            }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                @Override
                public void onOptionsSelectChanged(int options1, int options2, int options3) {
                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("")//标题
                    .setSubCalSize(16)
                    .setTitleSize(18)
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK)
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
            degreePicker.setPicker(degreeOptions);
        }
        degreePicker.show();
    }

    /**
     * 显示感兴趣科目选择器
     */
    private void showSubjectDialog() {
        if (KeyboardUtils.isKeyboardShowing(EditBaseInfoActivity.this)) {
            KeyboardUtils.hideKeyboard(EditBaseInfoActivity.this);
        }
        // Recreated on each tap; the confirm callback below is what writes the user's picks into
        // this screen.
        subjectDialog = new ChoiceNetDataDialog(context, R.style.BottomDialog);
        subjectDialog.setOnBottomClickListener(new ChoiceNetDataDialog.OnNetDataListener() {
            @Override
            public void onConfirm(List<SubjectBean> subjects) {
                // Rebuilds the selection from only the items flagged as selected, so items the
                // user unticked are dropped before the grid refreshes.
                selectedSubjects.clear();
                for (int i = 0; i < subjects.size(); i++) {
                    if (subjects.get(i).isSelected()) {
                        selectedSubjects.add(subjects.get(i));
                    }
                }
                updateSubjectList();
            }

            @Override
            public void onCancel() {

            }
        });
        subjectDialog.show();
    }

    /**
     * Shared by the subject dialog, the grid adapter and saveProfile, which joins the titles for
     * the hobby field.
     */
    private ArrayList<SubjectBean> selectedSubjects = new ArrayList<>();

    /**
     * 已选择的图片
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private TimePickerView birthdayPicker;

    /**
     * 选择出生日期
     */
    private void showBirthdayPicker() {
        if (KeyboardUtils.isKeyboardShowing(EditBaseInfoActivity.this)) {
            KeyboardUtils.hideKeyboard(EditBaseInfoActivity.this);
        }
        //时间选择器
        if (birthdayPicker == null) {
            // Calendar months are zero-based, so set(1940, 1, 1) means 1 February 1940; the range
            // runs from there to the current moment, and the wheel opens on today.
            Calendar startDate = Calendar.getInstance();
            startDate.set(1940, 1, 1);
            Calendar endDate = Calendar.getInstance();
            birthdayPicker = new TimePickerBuilder(EditBaseInfoActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // The formatted text is what saveProfile later sends as birthday, so the
                    // server receives the DateUtils.formatDate layout.
                    Logger.logError("时间：" + DateUtils.date2String(date, DateUtils.formatDate));
                    tv_birthday.setText(DateUtils.date2String(date, DateUtils.formatDate));
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelText("取消")//取消按钮文字
                    .setSubmitText("确定")//确定按钮文字
                    .setContentTextSize(16)
                    .setTitleSize(18)
                    .setTitleText("出生日期")//标题
                    .setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setDate(endDate)
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(true)
                    .build();
        }
        birthdayPicker.show();

    }

    /**
     * 打开图片选择器
     */
    private void openPictureSelector() {
        if (KeyboardUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboard(EditBaseInfoActivity.this);
        }
        PictureSelector.create(EditBaseInfoActivity.this)
            .openGallery(PictureMimeType.ofImage())// 只选图片
            .imageEngine(PictureImageEngine.getInstance())// 图片加载引擎
            .isMaxSelectEnabledMask(true)
            .maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(3)// 每行显示个数
            .isReturnEmpty(true)
            .selectionMode(PictureConfig.SINGLE)// 单选
            .isSingleDirectReturn(true)
            .isPreviewImage(true)// 是否可预览图片
            .isCamera(true)// 是否显示拍照按钮
            .isEnableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)// 裁剪比例
            .showCropFrame(true)
            .showCropGrid(true)
            .renameCropFileName("android_head_" + System.currentTimeMillis() + ".png")// 重命名裁剪文件名
            .selectionData(selectedMedia)// 传入已选图片
            .isCompress(true)// 是否压缩
            .compressQuality(80)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .isPreviewEggs(true)
                .minimumCompressSize(100)
            .forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    // 结果回调
                    selectedMedia = result;
                    // An empty result ends here without uploading, leaving any earlier uploaded
                    // avatar in place.
                    if (selectedMedia.isEmpty()) {
                        return;
                    }
                    // Cropping is enabled, so the cut path, not the original path, points at the
                    // square image to upload.
                    uploadImage(selectedMedia.get(0).getCutPath());
                }

                @Override
                public void onCancel() {
                    // 取消
                    Logger.logError("取消选择");
                }
            });
    }

    /**
     * 保存基础信息
     */

    private void saveProfile() {
        if (hadUploadImage==null){
            logMessage("上传头像");
            return;
        }
        nickName = cet_nick_name.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            logMessage("请输入昵称");
            return;
        }
        String gender = tv_gender.getText().toString().trim();
        String brithday = tv_birthday.getText().toString().trim();
        String email = cet_personal_email.getText().toString().trim();
        String localInvicode = cet_invicode.getText().toString().trim();
        // The invite code is optional; when given it must have at least 6 characters, so "12345"
        // is rejected and "123456" passes. Gender, birthday and email are not checked.
        if (!TextUtils.isEmpty(localInvicode)) {
            if (localInvicode.length()<6) {
                logMessage("邀请码不正确");
                return;
            }
        }

        if (readStatus == 0) {

            logMessage("请选择是否在读");

            return;
        }
        if (overseasStatus == 0) {

            logMessage("请选择是否留学");

            return;
        }
        String academicDegree;
        // readStatus is 1 or 2 here: 1 takes the grade text and 2 takes the degree text, matching
        // the row the radio listener left visible.
        if (readStatus == 1) {
            academicDegree = tv_grade.getText().toString().trim();
        } else {
            academicDegree = tv_academic_degree.getText().toString().trim();
        }
        if (TextUtils.isEmpty(academicDegree)) {
            logMessage("请选择学历");
            return;
        }

        if (selectedSubjects.size() < 1) {
            logMessage("请选择感兴趣科目");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("head_img", hadUploadImage.getId());
        params.put("user_nickname", nickName);
        // Only the exact text "男" maps to "1"; any other text, including an empty label when no
        // gender was picked, sends "2".
        params.put("sex", "男".equals(gender) ? "1" : "2");
        params.put("birthday", brithday);
        // Both status checks above have passed, so these values are always "1" or "2" and the
        // empty branch is never taken.
        params.put("is_read", "" +( readStatus>0 ? readStatus:""));
        params.put("xueli", academicDegree);
        params.put("email", email);
        params.put("is_overseas", "" +( overseasStatus>0 ? overseasStatus:""));
        if (!TextUtils.isEmpty(localInvicode)){
            params.put("invicode", localInvicode);
        }
        if (selectedSubjects.size() > 0) {
            // Joins titles with commas and no trailing comma; for example, titles ["Math", "Art"]
            // give "Math,Art".
            StringBuffer strBuf = new StringBuffer();
            for (int i = 0; i < selectedSubjects.size(); i++) {
            if (i==selectedSubjects.size()-1){
                strBuf.append(selectedSubjects.get(i).getTitle());
            }else {
                strBuf.append(selectedSubjects.get(i).getTitle());
                strBuf.append(",");
            }

            }
            params.put("hobby", strBuf.toString());
        } else {
            params.put("hobby", "");
        }
        showLoading("正在保存");
        // The callbacks only log and post to the handler. The success branch expects msg to hold
        // at least two entries and uses the second as the toast text.
        RequestHelper.getInstance().requestWithUserToken("保存信息", ApiUrls.SAVE_BASE_INFO, params, new ResultCallback() {
            @Override
            public void onSuccess(String resp, String... msg) {
                Logger.logError("保存成功：" + msg[0]);
                handler.sendMsg(saveSuccessWhat, msg[1]);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logError(code + "  保存：" + msg);
                handler.sendMsg(saveFailWhat, msg);
            }
        });

    }


    /**
     * Binds the shared selectedSubjects list to the grid; the click listener is re-set on every
     * call and removes the tapped subject from that same list, which also changes what saveProfile
     * sends.
     */
    private void updateSubjectList() {
        if (subjectAdapter == null) {
            subjectAdapter = new SubjectRLAdapter(selectedSubjects);
            rv_interest_item.setAdapter(subjectAdapter);
        } else {
            subjectAdapter.setSubjects(selectedSubjects);
        }
        subjectAdapter.setOnAdapterStateListener(new SubjectRLAdapter.OnAdapterStateListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Removal is by object taken at the clicked position; the adapter is then given
                // the shortened list so the grid redraws.
                selectedSubjects.remove(selectedSubjects.get(position));
                subjectAdapter.setSubjects(selectedSubjects);
            }
        });
    }

    @OnClick({R.id.btn_ok, R.id.iv_head, R.id.ll_birthday,R.id.ll_gender,
            R.id.ll_academic_degree, R.id.ll_grade,
            R.id.ll_interest_subject, R.id.iv_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                saveProfile();
                break;
            case R.id.iv_head:
                // All three permissions must already be granted to skip the request flow; if any
                // one is missing, the full request for all three runs.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openPictureSelector();
                } else {
                    requestStoragePermission(REQUEST_CODE_PERMISSION_SETTING);
                }
                break;

            case R.id.ll_birthday:
                showBirthdayPicker();
                break;
            case R.id.ll_gender:
            case R.id.ll_had_gender:
                showGenderPicker();
                break;
            case R.id.ll_grade:
                showGradePicker();
                break;
            case R.id.ll_academic_degree:
                showDegreePicker();
                break;
            case R.id.ll_interest_subject:
                showSubjectDialog();
                break;
            case R.id.iv_page_back:
                finish();
                break;
        }
    }

    /**
     * Message codes for the handler: upload 110 and 111, then save 112 and 113, derived from
     * uploadFailWhat. All four must stay distinct for the switch in handleMessage.
     */
    private final int uploadSuccessWhat = 110;
    private final int uploadFailWhat = 111;
    private final int saveSuccessWhat = uploadFailWhat + 1;
    private final int saveFailWhat = uploadFailWhat + 2;

    /**
     * Single place where network results reach the screen: each case first ends the loading state,
     * then shows the avatar, shows an error, or finishes the profile flow.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case uploadSuccessWhat:
                dismissLoading();

                // hadUploadImage is set in the upload callback before this message is posted, so
                // its path is available to load into the avatar view.
                GlideImageLoader.loadAvatar(context, hadUploadImage.getPath(), ivHead);
                break;
            case uploadFailWhat:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
            case saveSuccessWhat:
                dismissLoading();
                if (msg.obj!=null){
                    LongCenterToaster.getInstance().showToast((String) msg.obj);
                }
                // Updates the cached user with the uploaded avatar path, the saved nickname and
                // is_perfect = 1, saves it back as JSON, then opens MainActivity and finishes so
                // back does not return to this form.
                UserInfoBean bean = LoginCache.getInstance().getUserInfo();
                bean.setHead_img(hadUploadImage.getPath());
                bean.setUser_nickname(nickName);
                bean.setIs_perfect(1);
                LoginCache.getInstance().saveLoginInfo(JSON.toJSONString(bean));
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case saveFailWhat:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
        }
    }

    /**
     * Null until the first successful upload; saveProfile will not proceed while it is null. Its
     * id is sent as head_img, and its path is shown and cached.
     */
    private UploadImageBean hadUploadImage;

    /**
     * 上传图片
     */
    private void uploadImage(String imagePath) {
        showLoading("正在上传");
        List<File> filesList = new ArrayList<>();
        filesList.add(new File(imagePath));
        UploadHelper.getInstance().uploadFiles(UploadTag, ApiUrls.UPLOAD_FILE, filesList, new ResultCallback() {
            @Override
            public void onSuccess(String resp, String... msg) {
                Logger.logError("上传图片：" + resp);
                // The response is parsed as a JSON array and only the first element is kept; a
                // null or empty array is reported as a data error and leaves hadUploadImage
                // unchanged.
                List<UploadImageBean> uploadImageBeans = JSON.parseArray(resp, UploadImageBean.class);
                if (uploadImageBeans!=null&&uploadImageBeans.size()>0){
                    hadUploadImage=uploadImageBeans.get(0);
                    handler.sendEmptyMessage(uploadSuccessWhat);
                }else {
                    handler.sendMsg(uploadFailWhat,"数据异常");
                }

            }

            @Override
            public void onError(int e, String msg) {
                Logger.logError(e + "   上传图片：" + msg);
                handler.sendMsg(uploadFailWhat, msg);
            }
        });
    }

    /**
     * The same tag is passed to uploadFiles and to cancelByTag in onDestroy; they must match for
     * the cancel to reach the upload.
     */
    private final String UploadTag = "上传文件";

}
