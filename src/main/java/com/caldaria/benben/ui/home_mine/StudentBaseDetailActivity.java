/*
 * Shows a student's profile in an editable form and saves it back to the server. fillUserInfo
 * loads the form from the UserInfoBean passed in the intent. Pickers and dialogs fill in gender,
 * birthday, grade or highest degree, and interest subjects, and submitInfo checks the fields and
 * posts them to ApiUrls.saveInfoUrl. Picking an avatar runs a permission check, then a cropped
 * single-image pick, then an upload whose result is stored in headImageBean. Both network calls
 * report back through handler message codes that handleMessage turns into UI updates. readState,
 * overseasState and selectedSubjects are shared by the radio listeners, fillUserInfo, the subject
 * dialog, the adapter and submitInfo.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.login.SubjectRLAdapter;
import com.caldaria.benben.bean.EventBusBean;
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
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.ui.dialog.ConfirmDialog;
import com.caldaria.benben.ui.dialog.ChoiceNetDataDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.unicom.libcommon.util.DateUtils;
import com.unicom.libcommon.widget.InputFilters;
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

/**
 * Provides the layout and the view, data and listener setup hooks that BaseThemeActivity calls,
 * and also overrides handleMessage to receive results from the upload and save calls.
 */
public class StudentBaseDetailActivity extends BaseThemeActivity {


    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.ll_invicode)
    LinearLayout ll_invicode;
    @BindView(R.id.view_invicode)
    View view_invicode;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.cet_nick_name)
    ClearEditText cet_nick_name;
    @BindView(R.id.ll_had_gender)
    LinearLayout ll_had_gender;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.ll_birthday)
    LinearLayout ll_birthday;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.cet_personal_email)
    ClearEditText cet_personal_email;
    @BindView(R.id.cet_invicode)
    ClearEditText cet_invicode;
    @BindView(R.id.rg_reading)
    RadioGroup rg_reading;
    @BindView(R.id.rb_read_no)
    RadioButton rb_read_no;
    @BindView(R.id.rb_read_yeas)
    RadioButton rb_read_yeas;
    @BindView(R.id.ll_grade)
    LinearLayout ll_grade;
    @BindView(R.id.ll_had_grade)
    LinearLayout ll_had_grade;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.ll_had_academic_degree)
    LinearLayout ll_had_academic_degree;
    @BindView(R.id.tv_academic_degree)
    TextView tv_academic_degree;
    @BindView(R.id.rg_about_overseas_study)
    RadioGroup rg_about_overseas_study;
    @BindView(R.id.rb_overseas_study_no)
    RadioButton rb_overseas_study_no;
    @BindView(R.id.rb_overseas_study_yeas)
    RadioButton rb_overseas_study_yeas;
    @BindView(R.id.ll_interest_subject)
    LinearLayout ll_interest_subject;
    @BindView(R.id.rv_interest_item)
    RecyclerView rv_interest_item;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    /**
     * Controls whether the inputs react to touches, whether subject chips can be removed, and is
     * applied by setFieldsEditable.
     */
    private boolean editable = true;
    /**
     * 0 means no choice yet, and submitInfo refuses to save while it stays 0.
     */
    private int readState = 0;          //用户学习状态     1：在读      2：非在读
    /**
     * 0 means no choice yet, and submitInfo refuses to save while it stays 0.
     */
    private int overseasState = 0;      //用户是否海外留学 1：海外留学   2：非海外留学
    /**
     * Passed to the permission settings screen and matched again in onActivityResult, so both
     * places must use the same value.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;
    /**
     * Set by requestStoragePermission before the request starts, and read later by the denial
     * dialog.
     */
    private String permissionMessage = "";
    private String permissionDeniedTip = "";
    private UserInfoBean userInfo;
    private String nickName;
    /**
     * Holds the result of the latest successful avatar upload; while it is null, submitInfo falls
     * back to the head image the user already had.
     */
    private UploadImageBean headImageBean;
    private ChoiceNetDataDialog subjectDialog;
    private SubjectRLAdapter subjectAdapter;

    /**
     * AndPermission calls this when it decides a rationale is needed; confirming continues the
     * runtime request through executor.execute(), and refusing stops it with executor.cancel().
     */
    private Rationale permissionRationale = new Rationale() {
        @Override
        public void showRationale(Context context, Object data, final RequestExecutor executor) {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, "权限申请", "为了上传身份证照片，请允许 示例客户端 相机、存储卡权限", "允许", "拒绝");
            // The dialog cannot be dismissed by touching outside or pressing back, so one of the
            // two buttons must settle the pending executor.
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
     * One list instance is shared by fillUserInfo, the subject dialog, the adapter and submitInfo;
     * it is changed in place rather than replaced.
     */
    private ArrayList<SubjectBean> selectedSubjects = new ArrayList<>();
    /**
     * Fed back into the picker as selectionData so the previous pick shows as selected; it is
     * replaced wholesale by each picker result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initView() {
        tv_bar_right.setText("保存");
        tv_bar_right.setVisibility(View.VISIBLE);
        tv_page_name.setText("个人资料");

        // Four columns, so interest subjects wrap into rows of four chips.
        GridLayoutManager manager = new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false);
        rv_interest_item.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // The profile comes in as a Serializable extra under the key "userInfo"; fillUserInfo
        // skips filling when it is absent.
        userInfo = (UserInfoBean) (getIntent().getSerializableExtra("userInfo"));
        fillUserInfo();
        // Runs after fillUserInfo so the editable flags apply to views that already hold the
        // user's data.
        setFieldsEditable();
    }

    @Override
    protected void initListener() {
        // Switching the reading state swaps which row is visible: reading shows the grade row, and
        // not reading shows the highest-degree row. submitInfo reads the matching TextView for the
        // same state.
        rg_reading.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_read_no:
                        readState = 2;
                        ll_had_grade.setVisibility(View.GONE);
                        ll_had_academic_degree.setVisibility(View.VISIBLE);
                        break;

                    case R.id.rb_read_yeas:
                        readState = 1;
                        ll_had_grade.setVisibility(View.VISIBLE);
                        ll_had_academic_degree.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Only records the choice; no rows depend on the overseas answer.
        rg_about_overseas_study.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_overseas_study_no:
                        overseasState = 2;
                        break;

                    case R.id.rb_overseas_study_yeas:
                        overseasState = 1;
                        break;
                }
            }
        });
    }

    /**
     * Applies the editable flag to every input and picker row. The bottom button is hidden
     * whatever the flag, so saving goes through the title-bar "保存" action.
     */
    private void setFieldsEditable() {
        ivHead.setClickable(editable);
        InputFilters.setEditable(cet_nick_name, editable);
        ll_had_gender.setClickable(editable);
        ll_birthday.setClickable(editable);
        InputFilters.setEditable(cet_personal_email, editable);
        rb_overseas_study_no.setClickable(editable);
        rb_overseas_study_yeas.setClickable(editable);
        rb_read_yeas.setClickable(editable);
        rb_read_no.setClickable(editable);
        ll_grade.setClickable(editable);
        ll_interest_subject.setClickable(editable);
        btn_ok.setVisibility(View.GONE);
    }

    /**
     * Reached when the user returns from the app settings screen opened by the denial dialog; the
     * picker opens only if all three permissions are now granted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (com.yanzhenjie.permission.AndPermission.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA))
                openHeadPicker();
            else logMessage("未获得权限");
        }
    }

    /**
     * Requests storage and camera permissions at runtime. When they are granted, the avatar picker
     * opens. When they are denied for good, a dialog offers the settings screen and passes
     * requestCode, so the return lands in onActivityResult. Any other denial only shows
     * permissionDeniedTip.
     */
    private void requestStoragePermission(int requestCode) {
        permissionMessage = "为了上传照片，请前往 示例应用 设置界面，允许相机、存储卡权限";
        permissionDeniedTip = "无法上传照片";
        com.yanzhenjie.permission.AndPermission.with(activity)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .rationale(permissionRationale)
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        for (int i = 0; i < permissions.size(); i++) {
                            Logger.logInfo("获取的权限：" + permissions.get(i));
                        }
                        openHeadPicker();
                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // True only when the user chose not to be asked again, in which case a new
                        // runtime request cannot show the system dialog and settings is the only
                        // way forward.
                        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            new AlertDialog.Builder(context)
                                    .setTitle("权限申请")
                                    .setMessage(permissionMessage)
                                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            com.yanzhenjie.permission.AndPermission.with(activity)
                                                    .runtime()
                                                    .setting()
                                                    .start(requestCode);
                                        }
                                    })
                                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            logMessage(permissionDeniedTip);
                                        }
                                    })
                                    .setCancelable(false)
                                    .show();
                        } else logMessage(permissionDeniedTip);
                    }
                })
                .start();
    }

    /**
     * Releases the most recent subject dialog. It also cancels uploads tagged "上传文件", the same tag
     * uploadHeadImage uses, so a running upload does not call back into a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subjectDialog != null) {
            subjectDialog.release();
            subjectDialog.dismiss();
            subjectDialog = null;
        }
        HttpDownloadClient.cancelByTag("上传文件");
    }

    /**
     * Routes every clickable row and button. Both the title-bar text and btn_ok go through
     * submitInfo, so validation is the same for either.
     */
    @OnClick({R.id.iv_page_back, R.id.tv_bar_right, R.id.iv_head, R.id.ll_birthday, R.id.ll_grade, R.id.ll_academic_degree, R.id.ll_had_gender, R.id.ll_interest_subject, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.iv_head:
                // All three permissions must already be granted to skip the request; if any one is
                // missing, the whole request flow runs.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    openHeadPicker();
                } else requestStoragePermission(PERMISSION_REQUEST_CODE);
                break;
            case R.id.tv_bar_right:
                submitInfo();
                break;
            case R.id.btn_ok:
                submitInfo();
                break;
            case R.id.ll_grade:
                showGradePicker();
                break;
            case R.id.ll_academic_degree:
                showDegreePicker();
                break;
            case R.id.ll_had_gender:
                showGenderPicker();
                break;
            case R.id.ll_birthday:
                showBirthdayPicker();
                break;
            case R.id.ll_interest_subject:
                showSubjectDialog();
                break;
        }
    }

    /**
     * Each picker is built on first use and kept, so later openings reuse it and, with
     * isRestoreItem, keep the last selection.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView degreePicker;
    private com.bigkoo.pickerview.view.OptionsPickerView gradePicker;
    private com.bigkoo.pickerview.view.OptionsPickerView genderPicker;
    private TimePickerView birthdayPicker;
    List<String> degreeOptions = null;
    List<String> genderOptions = null;
    List<String> gradeOptions = null;
    /**
     * One inner list per entry in gradeOptions, holding that level's sub-grades; an entry may be
     * null or empty.
     */
    List<List> gradeSubOptions = null;

    //年级选择
    private void showGradePicker() {
        // The keyboard is closed first so the bottom picker is not hidden behind it.
        if (com.unicom.libcommon.util.KeyboardUtils.isKeyboardShowing(this))
            com.unicom.libcommon.util.KeyboardUtils.hideKeyboardForEditText(cet_nick_name, context);
        if (gradePicker == null) {
            // First column lists education levels and second column the matching sub-grades,
            // linked so the second column follows the first.
            gradeOptions = EducationOptions.getEducationLevels();
            gradeSubOptions = EducationOptions.getGradeGroups();
            gradePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Builds the grade text from both columns. For example, a level "A" whose
                    // sub-list holds "B" at option2 gives "AB". A level whose sub-list is null or
                    // empty gives just "A".
                    String subGrade = "";
                    if (gradeSubOptions.get(options1) != null && gradeSubOptions.get(options1).size() > 0)
                        subGrade = (String) gradeSubOptions.get(options1).get(option2);
                    String grade = gradeOptions.get(options1);
                    Logger.logInfo("optionsClass：" + options1 + "    " + option2 + "   " + options3);
                    String finalGrade = grade + ((!TextUtils.isEmpty(subGrade)) ? subGrade : "");
                    tv_grade.setText(finalGrade);
                }
            })
                    .setOptionsSelectChangeListener(new com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        }
                    })

                    .setSubmitText("确定").setCancelText("取消")
                    .setTitleText("在读年级").setSubCalSize(16).setTitleSize(18).setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE).setContentTextSize(16).setLabels("", "", "")
                    .isCenterLabel(false)
                    .setCyclic(false, false, false)
                    .setSelectOptions(1, 1, 1)
                    .setOutSideCancelable(false)
                    .isDialog(false)
                    .isRestoreItem(true)
                    .build();
            // 二级联动
            gradePicker.setPicker(gradeOptions, gradeSubOptions);
        }
        // Only updates tv_grade on confirm; readState decides later whether this text or the
        // degree text is saved.
        gradePicker.show();
    }

    //最高学历选择
    private void showDegreePicker() {
        if (com.unicom.libcommon.util.KeyboardUtils.isKeyboardShowing(this))
            com.unicom.libcommon.util.KeyboardUtils.hideKeyboardForEditText(cet_nick_name, context);
        if (degreePicker == null) {
            // Same level list as the first column of the grade picker, shown here as a single
            // column.
            degreeOptions = EducationOptions.getEducationLevels();
            degreePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    Logger.logInfo("optionsDegree：" + options1 + "    " + option2 + "   " + options3);
                    // Fills the degree row that is visible when the user is not currently reading.
                    tv_academic_degree.setText(degreeOptions.get(options1) + "");
                }
            })
                    .setOptionsSelectChangeListener(new com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int option2, int options3) {
                        }
                    })

                    .setSubmitText("确定").setCancelText("取消")
                    .setTitleText("").setSubCalSize(16).setTitleSize(18).setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE).setContentTextSize(16).setLabels("", "", "")
                    .isCenterLabel(false)
                    .setCyclic(false, false, false)
                    .setSelectOptions(1, 1, 1)
                    .setOutSideCancelable(false)
                    .isDialog(false)
                    .isRestoreItem(true)
                    .build();
            degreePicker.setPicker(degreeOptions);//一级选择器
        }
        degreePicker.show();
    }

    //性别选择
    private void showGenderPicker() {
        if (com.unicom.libcommon.util.KeyboardUtils.isKeyboardShowing(this))
            com.unicom.libcommon.util.KeyboardUtils.hideKeyboard(this);
        if (genderPicker == null) {
            // A single-column list from EducationOptions; submitInfo later maps only the exact
            // text "男" to sex "1".
            genderOptions = EducationOptions.getGenders();
            genderPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    Logger.logInfo("optionsDegree：" + options1 + "    " + option2 + "   " + options3);
                    tv_gender.setText(genderOptions.get(options1) + "");
                }
            })
                    .setOptionsSelectChangeListener(new com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int option2, int options3) {
                            String str = "options1: " + options1 + "\noptions2: " + option2 + "\noptions3: " + options3;
                            Logger.logInfo("optionsDegree：" + str);
                        }
                    })

                    .setSubmitText("确定").setCancelText("取消")
                    .setTitleText("").setSubCalSize(16).setTitleSize(18).setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE).setContentTextSize(16).setLabels("", "", "")
                    .isCenterLabel(false)
                    .setCyclic(false, false, false)
                    .setSelectOptions(1, 1, 1)
                    .setOutSideCancelable(false)
                    .isDialog(false)
                    .isRestoreItem(true)
                    .build();
            genderPicker.setPicker(genderOptions);//一级选择器
        }
        genderPicker.show();
    }

    //出生日期选择
    private void showBirthdayPicker() {
        if (com.unicom.libcommon.util.KeyboardUtils.isKeyboardShowing(this))
            com.unicom.libcommon.util.KeyboardUtils.hideKeyboard(this);
        // The range runs from the minimum date up to the current moment, so future birthdays
        // cannot be picked, and the picker opens at today.
        if (birthdayPicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar minDate = Calendar.getInstance();
            // Calendar months are zero-based, so the month argument 1 selects the second month of
            // the year.
            minDate.set(1940, 1, 1);
            birthdayPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    Logger.logInfo("时间：" + DateUtils.date2String(date, DateUtils.formatDate));
                    // The same DateUtils.formatDate string is shown and later sent unchanged as
                    // the "birthday" field.
                    tv_birthday.setText(DateUtils.date2String(date, DateUtils.formatDate));
                }

            })
                    .setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定")
                    .setContentTextSize(16).setTitleSize(18).setTitleText("出生日期").setTitleColor(Color.BLACK)
                    .setSubmitColor(Color.BLACK).setCancelColor(Color.BLACK).setTitleBgColor(
                    Color.WHITE).setBgColor(Color.WHITE)
                    .setDate(selectedDate)
                    .setRangDate(minDate, selectedDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(true)
                    .build();
        }
        birthdayPicker.show();
    }

    //添加/删除兴趣科目
    private void showSubjectDialog() {
        if (com.unicom.libcommon.util.KeyboardUtils.isKeyboardShowing(this))
            com.unicom.libcommon.util.KeyboardUtils.hideKeyboard(this);
        subjectDialog = new ChoiceNetDataDialog(context, R.style.BottomDialog);
        subjectDialog.setOnBottomClickListener(new ChoiceNetDataDialog.OnNetDataListener() {
            @Override
            public void onConfirm(List<SubjectBean> selected) {
                // Rebuilds the shared list from the items the dialog marks selected, dropping
                // everything else; an empty confirm leaves no subjects, and submitInfo will then
                // refuse to save.
                selectedSubjects.clear();
                for (int i = 0; i < selected.size(); i++) {
                    if (selected.get(i).isSelected())
                        selectedSubjects.add(selected.get(i));
                }
                refreshSubjectList();
            }

            @Override
            public void onCancel() {
            }
        });
        subjectDialog.show();
    }

    //提交用户信息
    private void submitInfo() {
        // An avatar counts as present if a new upload finished or the user already had a head
        // image from the server.
        if (headImageBean == null && TextUtils.isEmpty(userInfo.getHead_img())) {
            logMessage("上传头像");
            return;
        }
        nickName = cet_nick_name.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            logMessage("请输入昵称");
            return;
        }
        String gender = tv_gender.getText().toString().trim();
        String birthday = tv_birthday.getText().toString().trim();
        String personalEmail = cet_personal_email.getText().toString().trim();
        String invicode = cet_invicode.getText().toString().trim();
        // The invite code is optional, but a non-empty one shorter than six characters is
        // rejected; for example "12345" fails and "123456" passes.
        if (!TextUtils.isEmpty(invicode)) {
            if (invicode.length() < 6) {
                logMessage("邀请码不正确");
                return;
            }
        }
        if (readState == 0) {
            logMessage("请选择是否在读");
            return;
        }
        if (overseasState == 0) {
            logMessage("请选择是否留学");
            return;
        }
        // The education value comes from the grade row when reading (1) and from the degree row
        // otherwise, matching the rows the radio listener shows.
        String xueli;
        if (readState == 1) {
            xueli = tv_grade.getText().toString().trim();
        } else {
            xueli = tv_academic_degree.getText().toString().trim();
        }
        if (TextUtils.isEmpty(xueli)) {
            if (readState == 1)
                logMessage("请选择在读年级");
            else
                logMessage("请选择在学历");
            return;
        }
        if (selectedSubjects.size() < 1) {
            logMessage("请选择感兴趣科目");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Sends the uploaded image's id when there is one, otherwise the existing head_img value
        // as it came from the server.
        map.put("head_img", headImageBean == null ? userInfo.getHead_img() : headImageBean.getId());
        map.put("user_nickname", nickName);
        // Any gender text other than "男", including empty, is sent as "2".
        map.put("sex", "男".equals(gender) ? "1" : "2");
        map.put("birthday", birthday);
        map.put("is_read", readState > 0 ? String.valueOf(readState) : "");
        map.put("xueli", xueli);
        map.put("email", personalEmail);
        map.put("is_overseas", overseasState > 0 ? String.valueOf(overseasState) : "");
        if (!TextUtils.isEmpty(invicode))
            map.put("invicode", invicode);
        // Joins subject titles with commas and no trailing comma; titles "a", "b" and "c" become
        // "a,b,c".
        if (selectedSubjects.size() > 0) {
            StringBuilder subjects = new StringBuilder();
            for (int i = 0; i < selectedSubjects.size(); i++) {
                if (i == selectedSubjects.size() - 1)
                    subjects.append(selectedSubjects.get(i).getTitle());
                else {
                    subjects.append(selectedSubjects.get(i).getTitle());
                    subjects.append(",");
                }
            }
            map.put("hobby", subjects.toString());
        } else map.put("hobby", "");
        showLoading("正在保存");
        // Sent with the user's token; the callbacks only post handler messages, and the UI work
        // happens in handleMessage.
        RequestHelper.getInstance().requestWithUserToken("保存信息", ApiUrls.saveInfoUrl, map, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... extra) {
                Logger.logInfo("保存成功：" + extra[0]);
                // The success path reads extra[0] and extra[1], so it expects the callback to pass
                // at least two extra strings.
                handler.sendMsg(saveSuccessWhat, extra[1]);
            }

            @Override
            public void onError(int statusCode, String errMessage) {
                Logger.logInfo(statusCode + "  保存：" + errMessage);
                handler.sendMsg(saveFailWhat, errMessage);
            }
        });


    }

    //获取图片
    private void openHeadPicker() {
        if (com.unicom.libcommon.util.KeyboardUtils.isKeyboardShowing(this))
            com.unicom.libcommon.util.KeyboardUtils.hideKeyboard(this);
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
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
                .selectionData(selectedMedia)
                .isCompress(true)
                .compressQuality(80)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .isPreviewEggs(true)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        Logger.logInfo("取消选择");
                    }

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The returned list is kept and passed back as selectionData the next time
                        // the picker opens. An empty result uploads nothing; otherwise crop is
                        // enabled, so index 0 and its cut path are used.
                        selectedMedia = result;
                        if (selectedMedia.isEmpty()) return;
                        //上传图片
                        uploadHeadImage(selectedMedia.get(0).getCutPath());
                    }
                });
    }

    //添加列表中
    private void refreshSubjectList() {
        if (subjectAdapter == null) {
            subjectAdapter = new SubjectRLAdapter(selectedSubjects);
            rv_interest_item.setAdapter(subjectAdapter);
        } else subjectAdapter.setSubjects(selectedSubjects);
        subjectAdapter.setOnAdapterStateListener(new SubjectRLAdapter.OnAdapterStateListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (editable) {
                    // Removes the first element equal to the clicked item rather than removing by
                    // index; the list is then handed back to the adapter so the chips redraw.
                    selectedSubjects.remove(selectedSubjects.get(position));
                    subjectAdapter.setSubjects(selectedSubjects);
                }
            }

        });
    }

    //展示用户信息
    private void fillUserInfo() {
        if (userInfo != null) {
            GlideImageLoader.loadAvatar(context, userInfo.getHead_img(), ivHead);
            cet_nick_name.setText(userInfo.getUser_nickname() == null ? "" : userInfo.getUser_nickname());
            //1:男；2：女
            tv_gender.setText(userInfo.getSex() == 1 ? "男" : "女");
            tv_birthday.setText(userInfo.getBirthday() == null ? "" : userInfo.getBirthday());
            cet_personal_email.setText(userInfo.getUser_email() == null ? "" : userInfo.getUser_email());
            // A user who already has an invite code does not see the invite code row or its
            // divider, so cet_invicode stays empty and no invicode field is sent.
            if (!TextUtils.isEmpty(userInfo.getInvicode())) {
                ll_invicode.setVisibility(View.GONE);
                view_invicode.setVisibility(View.GONE);
            } else {
                ll_invicode.setVisibility(View.VISIBLE);
                view_invicode.setVisibility(View.VISIBLE);
            }
            readState = userInfo.getIs_read();
            // Mirrors the radio listener: reading fills and shows the grade row, and anything else
            // fills the degree row with the same xueli value.
            if (userInfo.getIs_read() == 1) {//在读
                ll_had_grade.setVisibility(View.VISIBLE);
                ll_had_academic_degree.setVisibility(View.GONE);
                rb_read_yeas.setChecked(true);
                tv_grade.setText(userInfo.getXueli() != null ? userInfo.getXueli() : "");
            } else {
                ll_had_grade.setVisibility(View.GONE);
                ll_had_academic_degree.setVisibility(View.VISIBLE);
                rb_read_no.setChecked(true);
                tv_academic_degree.setText(userInfo.getXueli() != null ? userInfo.getXueli() : "");
            }
            overseasState = userInfo.getIs_overseas();
            if (userInfo.getIs_overseas() == 1)
                rb_overseas_study_yeas.setChecked(true);
            else rb_overseas_study_no.setChecked(true);
            // Each hobby string is wrapped in a SubjectBean so server data and dialog choices
            // share one list type.
            List<String> hobby = userInfo.getHobby();
            for (int i = 0; i < hobby.size(); i++) {
                selectedSubjects.add(new SubjectBean(hobby.get(i)));
            }
            refreshSubjectList();
        }
    }

    /**
     * Message codes passed through the handler from the network callbacks to handleMessage; the
     * four values must stay distinct.
     */
    private final int uploadSuccessWhat = 110;
    private final int uploadFailWhat = 111;
    private final int saveSuccessWhat = 112;
    private final int saveFailWhat = 113;

    //上传图片
    private void uploadHeadImage(String path) {
        showLoading("正在上传");
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        UploadHelper.getInstance().uploadFiles("上传文件", ApiUrls.uploadFileUrl, files, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... extra) {
                Logger.logInfo("上传图片：" + response);
                List<UploadImageBean> uploadImages = JSON.parseArray(response, UploadImageBean.class);
                if (uploadImages != null && uploadImages.size() > 0) {
                    headImageBean = uploadImages.get(0);
                    handler.sendMsg(uploadSuccessWhat);
                } else handler.sendMsg(uploadFailWhat, "数据异常");
            }

            @Override
            public void onError(int statusCode, String errMessage) {
                Logger.logInfo(statusCode + "   上传图片：" + errMessage);
                handler.sendMsg(uploadFailWhat, errMessage);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case uploadSuccessWhat:
                dismissLoading();
                // headImageBean was set just before this message was sent, so the avatar is
                // reloaded from the uploaded path.
                GlideImageLoader.loadAvatar(context, headImageBean.getPath(), ivHead);
                break;
            case uploadFailWhat:
            case saveFailWhat:
                dismissLoading();
                if (msg.obj != null)
                    logMessage((String) msg.obj);
                break;
            case saveSuccessWhat:
                dismissLoading();
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusBean("更新个人信息", 111));
                finish();
                break;
        }
    }

}
