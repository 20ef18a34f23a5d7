/*
 * Robolectric tests that walk the settings screen reached from the Mine tab, one flow per test.
 * Each test opens settings with its own mobile number through the settings helper. It then drives
 * views with the statically imported AppRun helpers, takes SMS codes from SERVER, and checks
 * toasts, started activities and services, dialogs, the login cache and files on disk. freshBus
 * runs before every test. The update tests reset ShadowDialog and change the shadowed package
 * manager before clicking, and their checks depend on that order.
 */
package com.caldaria.benben.ui.home_mine.setting;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.caldaria.benben.cache.util.CacheUtils;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.service.UpdateIntentService;
import com.caldaria.benben.service.update.UpdateDialog;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.home_mine.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    @Before
    public void setUp() {
        freshBus();
    }

    /**
     * Signs in through mineTab with the given number and 1, taps the settings row on the main
     * screen and returns the activity that tap started.
     */
    private static SettingActivity settings(String mobile) {
        MainActivity main = mineTab(mobile, 1);
        click(main, R.id.ll_setting);
        return next(main);
    }

    /** A code to the current number opens the new-number step; its code binds the new number. */
    @Test
    public void changeBoundPhone() {
        SettingActivity settings = settings("13914000611");
        click(settings, R.id.ll_bind_phone);
        ChangePhoneActivity verify = next(settings);
        // The countdown tap requests the SMS code, and only then is SERVER's code for the number
        // typed.
        click(verify, R.id.tv_time_count_down);
        type(verify, R.id.cet_login_psw, SERVER.smsCode("13914000611"));
        click(verify, R.id.btn_upload);
        BindNewPhoneActivity bind = next(verify);
        type(bind, R.id.cet_login_phone, "13914000612");
        click(bind, R.id.tv_time_count_down);
        type(bind, R.id.cet_login_psw, SERVER.smsCode("13914000612"));
        click(bind, R.id.btn_upload);
        // Binding the new number closes both steps, the verify screen as well as the bind screen.
        assertTrue(bind.isFinishing() && verify.isFinishing());
        String id = LoginCache.getInstance().getUserInfo().getId();
        assertEquals("13914000612", LoginCache.getInstance().getUserInfo().getMobile());
        // Signing in with the new number gives back the id read from the cache, so the account was
        // rebound and no second account was made.
        assertEquals(id, signIn("13914000612", 1).getId());
    }

    /** A wrong code for the current number shows the server's answer and goes no further. */
    @Test
    public void wrongCodeStops() {
        SettingActivity settings = settings("13914000613");
        click(settings, R.id.ll_bind_phone);
        ChangePhoneActivity verify = next(settings);
        click(verify, R.id.tv_time_count_down);
        // Appending a digit to the code SERVER sent gives a code the server refuses.
        type(verify, R.id.cet_login_psw, SERVER.smsCode("13914000613") + "0");
        click(verify, R.id.btn_upload);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // No activity was started from the verify screen, so the new-number step never opened.
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    /** A case type, text, a contact and two screenshots are uploaded and sent; the form closes. */
    @Test
    public void sendFeedback() {
        SettingActivity settings = settings("13914000621");
        click(settings, R.id.ll_feedback);
        FeedBackActivity feedback = next(settings);
        click(row(feedback.findViewById(R.id.rv_feedback_type), 1).findViewById(R.id.tv_type_name));
        type(feedback, R.id.cet_feedback_content, "视频卡顿");
        type(feedback, R.id.cet_contact_method, "13914000621");
        pickImages(row(feedback.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_add_image), 2);
        // After two picks the grid adapter reports three items, one more than the number of images
        // picked.
        assertEquals(3, ((RecyclerView) feedback.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(feedback, R.id.btn_upload);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /** No contact, then no screenshot; nothing is sent. */
    @Test
    public void feedbackChecks() {
        SettingActivity settings = settings("13914000622");
        click(settings, R.id.ll_feedback);
        FeedBackActivity feedback = next(settings);
        click(row(feedback.findViewById(R.id.rv_feedback_type), 0).findViewById(R.id.tv_type_name));
        type(feedback, R.id.cet_feedback_content, "视频卡顿");
        click(feedback, R.id.btn_upload);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.cet_contact_method, "13914000622");
        // With the contact filled in, the next refusal is about pictures, so the contact is
        // checked before the images.
        click(feedback, R.id.btn_upload);
        assertEquals("请上传反馈图片", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }

    /** The help centre lists groups with their questions; a question opens its answer, one without an answer too. */
    @Test
    public void helpCentre() {
        SettingActivity settings = settings("13914000631");
        click(settings, R.id.ll_help_center);
        HelpCenterActivity help = next(settings);
        // Row 1 is a group whose ll_content holds its questions as child views; its second
        // question is opened and checked by title only.
        android.view.ViewGroup courseQuestions = row((RecyclerView) help.findViewById(R.id.recyclerView), 1).findViewById(R.id.ll_content);
        click(courseQuestions.getChildAt(1));
        assertEquals("如何退款", text(next(help), R.id.tv_title));
        // Row 0 is looked up again after the first detail was opened; its first child is a
        // TextView holding the question text.
        android.view.ViewGroup questions = row((RecyclerView) help.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_content);
        assertEquals("如何登录", ((TextView) questions.getChildAt(0)).getText().toString());
        click(questions.getChildAt(0));
        HelpCenterDetailActivity answer = next(help);
        assertEquals("账号问题", text(answer, R.id.tv_page_name));
        assertEquals("如何登录", text(answer, R.id.tv_title));
        assertEquals("使用手机号和验证码登录。", text(answer, R.id.tv_content).trim());
    }

    /** About us shows the installed version. */
    @Test
    public void aboutUs() {
        SettingActivity settings = settings("13914000641");
        click(settings, R.id.ll_about_us);
        AboutUsActivity about = next(settings);
        assertEquals("V1.0.0", text(about, R.id.tv_current_version));
    }

    /** The cache size shows what is cached; clearing deletes it. */
    @Test
    public void clearCache() throws Exception {
        File cached = new File(com.caldaria.benben.manager.MyApp.getAppContext().getCacheDir(), "cached.bin");
        // 4096 bytes are written into the app cache directory before settings opens, so the size
        // row can't read 0B.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = settings("13914000651");
        assertEquals(CacheUtils.getTotalCacheSize(), text(settings, R.id.tv_cache));
        assertNotEquals("0B", text(settings, R.id.tv_cache));
        click(settings, R.id.ll_clear_cache);
        // Clearing removes the written file and brings the reported total to 0B.
        assertFalse(cached.exists());
        assertEquals("0B", CacheUtils.getTotalCacheSize());
    }

    /** From settings: a newer version on the server is offered again; when current, the row says so. */
    @Test
    public void checkForUpdate() {
        SettingActivity settings = settings("13914000662");
        // Resetting drops dialogs recorded by earlier steps, so only a dialog opened by the
        // version click can pass the instanceof check.
        ShadowDialog.reset();
        click(settings, R.id.ll_current_version);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // Raising the installed versionCode to 2 makes the second check find nothing newer, so it
        // answers with a toast and opens no dialog.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionCode = 2;
        click(settings, R.id.ll_current_version);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // The latest recorded dialog must not be showing; that is the update dialog unless the
        // second click opened another.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** From settings: once installs are allowed for the offered update, the download service starts. */
    @Test
    public void updateFromSettingsStartsDownload() {
        SettingActivity settings = settings("13914000663");
        shadowOf(settings.getPackageManager()).setCanRequestPackageInstalls(false); // a Robolectric static tests share
        ShadowDialog.reset();
        click(settings, R.id.ll_current_version);
        // Confirming while installs are not allowed starts an activity for result, and the
        // download does not start yet.
        click(showing(UpdateDialog.class).findViewById(R.id.tv_sure));
        Intent allow = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings.getPackageManager()).setCanRequestPackageInstalls(true);
        // Installs are allowed first, then RESULT_OK is delivered for the kept intent, which lets
        // the screen go on to the download.
        shadowOf(settings).receiveResult(allow, Activity.RESULT_OK, null);
        settle();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateIntentService.class.getName(), download.getComponent().getClassName());
    }
}
