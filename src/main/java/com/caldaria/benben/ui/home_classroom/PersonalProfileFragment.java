/*
 * Shows one teacher's profile. When the fragment first becomes visible, it requests the profile
 * for the id stored in its arguments and parses the JSON into a TeacherProfileBean. Through the
 * handler it then fills in the head image, name, subject, background, exam results and
 * description. After filling the views it passes the profile to the hosting
 * TeacherInformationActivity through updateBindingState, so the fragment must be hosted by that
 * activity. getProfile exposes the last parsed profile.
 */
package com.caldaria.benben.ui.home_classroom;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_classroom.TeacherProfileBean;
import com.caldaria.benben.common.base.LazyVisibleFragment;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libnet.callback.ResultCallback;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

public class PersonalProfileFragment extends LazyVisibleFragment {
    @BindView(R.id.iv_teacher_head)
    ImageView iv_teacher_head;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_subject_name)
    TextView tv_subject_name;
    @BindView(R.id.tv_aca_bg)
    TextView tv_aca_bg;
    @BindView(R.id.tv_exam_score)
    TextView tv_exam_score;
    @BindView(R.id.tv_teacher_desc)
    TextView tv_teacher_desc;


    /**
     * Written in the network callback and read by showProfile after the loaded message arrives, so
     * it stays null until a response has been parsed.
     */
    private TeacherProfileBean profile;

    public PersonalProfileFragment() {
    }

    /**
     * The teacher id is kept in the arguments and read back in onFirstVisible.
     */
    public static Fragment newInstance(String param_teacher_id) {
        Bundle args = new Bundle();
        args.putString("", param_teacher_id);
        Fragment fragment = new PersonalProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadProfile(String param_teacher_id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", param_teacher_id);
        showLoading("");
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.teacherProfileUrl, map, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... s1) {
                Logger.logInfo("" + result);
                // Parsed before the message is posted, so the field is already set when
                // handleMessage calls showProfile.
                profile = JSON.parseObject(result, TeacherProfileBean.class);
                handler.sendMsg(loadedMsg);
            }

            @Override
            public void onError(int code, String eMsg) {
                Logger.logInfo("" + code + "   " + eMsg);
                handler.sendMsg(errorMsg, eMsg);
            }
        });
    }

    private void showProfile() {
        // With no parsed profile nothing is shown, and the host activity is not notified.
        if (profile != null) {
            GlideImageLoader.loadAvatar(context, profile.getAvatar_text(), iv_teacher_head);
            // Null text fields are shown as empty strings.
            tv_teacher_name.setText(profile.getName() == null ? "" : profile.getName());
            tv_subject_name.setText(profile.getSubject() == null ? "" : profile.getSubject());
            tv_aca_bg.setText(profile.getBackground() == null ? "" : profile.getBackground());

            // Joins the exam entries one per line with no trailing newline. For example, ["A 90",
            // "B 85"] becomes "A 90\nB 85", and an empty list gives an empty text.
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < profile.getExamination().size(); i++) {
                if (i == (profile.getExamination().size() - 1)) {
                    buffer.append(profile.getExamination().get(i));
                } else {
                    buffer.append(profile.getExamination().get(i));
                    buffer.append("\n");
                }
            }
            tv_exam_score.setText(buffer.toString());
            tv_teacher_desc.setText(profile.getDesc() == null ? "" : profile.getDesc());


            ((TeacherInformationActivity) getActivity()).updateBindingState(profile);

        }
    }

    private final int loadedMsg = 104;
    private final int errorMsg = 109;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // After the profile is shown, control falls into the error case. That case dismisses
            // the loading dialog again and shows text only when the message carries some.
            case loadedMsg:
                dismissLoading();
                showProfile();
                // falls through
            case errorMsg:
                dismissLoading();
                if (msg.obj != null) {
                    showLog((String) msg.obj);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_profile;
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * The profile request runs once, on first visibility. setupViews, loadData and initView are
     * left empty.
     */
    @Override
    protected void onFirstVisible() {
        loadProfile(getArguments().getString(""));
    }

    /**
     * Returns null until a response has been parsed.
     */
    public TeacherProfileBean getProfile() {
        return profile;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
