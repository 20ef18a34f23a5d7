/*
 * Robolectric tests of the basic-profile form opened after sign-in. One test fills every field
 * through pickers, a dialog and image picking, saves, and checks the cached user and the move to
 * the main tabs. The other saves with no avatar and is refused. freshBus runs before each test.
 */
package com.caldaria.benben.ui.login;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditBaseInfoJobsTest {
    @Before
    public void setUp() {
        freshBus();
    }

    /** Avatar through the picture selector and upload, gender, grade, interests; saving opens the main tabs. */
    @Test
    public void completeBasicProfile() {
        signIn("13909000901", 1);
        EditBaseInfoActivity form = launchToNext();
        pickImages(form.findViewById(R.id.iv_head), 1);
        type(form, R.id.cet_nick_name, "Mia");
        click(form, R.id.ll_had_gender);
        submitPicker();
        click(form, R.id.rb_read_yeas);
        click(form, R.id.ll_grade);
        submitPicker();
        click(form, R.id.rb_overseas_study_no);
        click(form, R.id.ll_interest_subject);
        // The interest tap opens a dialog, and the latest shown dialog is taken as the subject
        // picker.
        Dialog subjects = ShadowDialog.getLatestDialog();
        click(row(subjects.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_native));
        click(subjects.findViewById(R.id.btn_sure));
        click(form, R.id.btn_ok);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        UserInfoBean saved = LoginCache.getInstance().getUserInfo();
        // Saving updates the cached user: is_perfect becomes 1 and the nickname is the typed one.
        assertEquals(1, (int) saved.getIs_perfect());
        assertEquals("Mia", saved.getUser_nickname());
        // The avatar path contains the upload directory, so the picked image was uploaded and not
        // kept as a local path.
        assertTrue(saved.getHead_img().contains("/static/uploads/"));
        assertTrue(next(form) instanceof MainActivity);
    }

    /** The form is not saved without an avatar. */
    @Test
    public void profileNeedsAvatar() {
        signIn("13909000902", 1);
        EditBaseInfoActivity form = launchToNext();
        type(form, R.id.cet_nick_name, "Max");
        click(form, R.id.btn_ok);
        assertEquals("上传头像", ShadowToast.getTextOfLatestToast());
        // peek leaves Robolectric's record untouched; a null result means no next screen was
        // started.
        assertNull(shadowOf(form).peekNextStartedActivity());
    }
}
