package com.caldaria.benben.ui.login;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.ui.MainActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.bigkoo.pickerview.view.BasePickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EditBaseInfoJobsTest {
    @Before
    public void setUp() {
        freshBus();
    }

    private static void submitPicker() {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(BasePickerView.TAG_SUBMIT));
    }

    /** Job 9: avatar through the picture selector and upload, gender, grade, interests; saving opens the main tabs. */
    @Test
    public void completeBasicProfile() throws Exception {
        signIn("13909000901", 1);
        EditBaseInfoActivity form = launchToNext();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.iv_head);
        File png = File.createTempFile("head", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia picked = new LocalMedia();
        picked.setCutPath(png.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        settle();
        type(form, R.id.cet_nick_name, "Mia");
        click(form, R.id.ll_had_gender);
        submitPicker();
        click(form, R.id.rb_read_yeas);
        click(form, R.id.ll_grade);
        submitPicker();
        click(form, R.id.rb_overseas_study_no);
        click(form, R.id.ll_interest_subject);
        Dialog subjects = ShadowDialog.getLatestDialog();
        RecyclerView list = subjects.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_native));
        click(subjects.findViewById(R.id.btn_sure));
        click(form, R.id.btn_ok);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        UserInfoBean saved = LoginCache.getInstance().getUserInfo();
        assertEquals(1, (int) saved.getIs_perfect());
        assertEquals("Mia", saved.getUser_nickname());
        assertTrue(saved.getHead_img().contains("/static/uploads/"));
        assertTrue(next(form) instanceof MainActivity);
    }

    /** Job 9 rule: the form is not saved without an avatar. */
    @Test
    public void profileNeedsAvatar() {
        signIn("13909000902", 1);
        EditBaseInfoActivity form = launchToNext();
        type(form, R.id.cet_nick_name, "Max");
        click(form, R.id.btn_ok);
        assertEquals("上传头像", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).peekNextStartedActivity());
    }
}
