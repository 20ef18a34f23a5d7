/*
 * Edits a profile and applies for teacher certification from the Mine tab. Each test opens Mine
 * for a given account, taps a row and takes the started form. It then fills the fields with type,
 * pickImages and submitPicker and saves. Saved data is checked in LoginCache, on the Mine tab and
 * through direct posts to the server. The refusal tests expect a toast and an open form. Only the
 * tests that expect Mine to change call freshBus first.
 */
package com.caldaria.benben.ui.home_mine;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.dialog.OneTipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /** Student: new avatar, nickname, degree and a subject are saved; Mine shows the new name. */
    @Test
    public void studentEditsProfile() {
        // freshBus is called here and in the other tests whose saved changes must show on the Mine
        // tab.
        freshBus();
        MainActivity main = mineTab("13130000011", 1);
        click(main, R.id.rl_base_msg);
        StudentBaseDetailActivity edit = next(main);
        // One picked image becomes the new avatar; it is uploaded, so the saved head_img points
        // into the server's uploads.
        pickImages(edit.findViewById(R.id.iv_head), 1);
        type(edit, R.id.cet_nick_name, "新名字");
        click(edit, R.id.ll_academic_degree);
        // submitPicker confirms the picker's current choice for the degree.
        submitPicker();
        click(edit, R.id.ll_interest_subject);
        Dialog subjects = ShadowDialog.getLatestDialog();
        // Row 0 of the subject dialog is the subject saved first in hobby, "英语".
        click(row(subjects.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_native));
        click(subjects.findViewById(R.id.btn_sure));
        click(edit, R.id.tv_bar_right);
        assertTrue(edit.isFinishing());
        // The Mine tab of the main screen shows the new nickname without being reopened.
        assertEquals("新名字", text(main, R.id.tv_user_name));
        UserInfoBean saved = LoginCache.getInstance().getUserInfo();
        assertTrue(saved.getHead_img().contains("/static/uploads/"));
        assertEquals("英语", saved.getHobby().get(0));
    }

    /** An invitation code shorter than 6 is refused before anything is sent. */
    @Test
    public void shortInvitationCodeIsRefused() {
        MainActivity main = mineTab("13130000012", 1);
        click(main, R.id.rl_base_msg);
        StudentBaseDetailActivity edit = next(main);
        pickImages(edit.findViewById(R.id.iv_head), 1);
        // Five characters is one short of the six the form requires.
        type(edit, R.id.cet_invicode, "12345");
        click(edit, R.id.tv_bar_right);
        assertEquals("邀请码不正确", ShadowToast.getTextOfLatestToast());
        // The form stays open, and the refusal comes before any request.
        assertFalse(edit.isFinishing());
    }

    /** Teacher/adviser: avatar, gender and nickname saved through updateUserInfo. */
    @Test
    public void adviserEditsProfile() {
        freshBus();
        MainActivity main = mineTab("13130000013", 3);
        click(main, R.id.rl_base_msg);
        TeacherAdviserBaseDetailActivity edit = next(main);
        pickImages(edit.findViewById(R.id.iv_head), 1);
        type(edit, R.id.cet_nick_name, "顾问新名");
        click(edit, R.id.ll_had_gender);
        // The picker's current choice saved here comes back from the cache as sex 2.
        submitPicker();
        click(edit, R.id.tv_bar_right);
        assertTrue(edit.isFinishing());
        assertEquals("顾问新名", text(main, R.id.tv_user_name));
        assertEquals(Integer.valueOf(2), LoginCache.getInstance().getUserInfo().getSex());
    }

    /** ID photos and a licence are uploaded, the application is stored; a rejection shows its reason. */
    @Test
    public void teacherAppliesForCertification() {
        freshBus();
        MainActivity main = mineTab("13130000014", 2);
        click(main, R.id.ll_authentication);
        TeacherIdentificationActivity apply = next(main);
        type(apply, R.id.cet_true_name, "张老师");
        type(apply, R.id.cet_phone_num, "13130000014");
        pickImages(apply.findViewById(R.id.iv_id_card_positive), 1);
        pickImages(apply.findViewById(R.id.iv_id_card_reverse), 1);
        RecyclerView licences = apply.findViewById(R.id.recyclerView);
        // Two pictures are picked into the licence list's first row; the list then holds 3 rows,
        // one more than the pictures.
        pickImages(row(licences, 0).findViewById(R.id.iv_add_image), 2);
        assertEquals(3, licences.getAdapter().getItemCount());
        click(apply, R.id.btn_upload_data);
        // Exactly one OneTipDialog is shown for the submitted application.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof OneTipDialog).count());
        // Asked directly, the server reports status "0" for the stored application.
        assertEquals("0", com.alibaba.fastjson.JSON.parseObject(post("teacherStatusUrl", java.util.Map.of()))
                .getJSONObject("data").getString("status"));
        // SERVER then records a review with status 2 and the reason "证件不清晰".
        SERVER.reviewTeacher("13130000014", 2, "证件不清晰");
        // Tapping the Mine tab again reloads it, and the reason appears as the certification
        // state.
        click(main, R.id.ll_home_mine);
        assertEquals("证件不清晰", text(main, R.id.tv_authentication_state));
    }

    /** Without a phone number the application is not sent. */
    @Test
    public void certificationNeedsPhone() {
        MainActivity main = mineTab("13130000015", 2);
        click(main, R.id.ll_authentication);
        TeacherIdentificationActivity apply = next(main);
        type(apply, R.id.cet_true_name, "张老师");
        // The phone field is left empty while the name is filled in, so the phone check is what
        // fails.
        click(apply, R.id.btn_upload_data);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }
}
