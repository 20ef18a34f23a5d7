/*
 * Robolectric tests of the classroom tab. A student signs in, opens a teacher from the list, and
 * the tests check the teacher's homepage tabs, a course video, the ask-or-bind button, and the
 * page after recreation. The page's ViewPager holds the profile, articles and courses at indexes
 * 0, 1 and 2. Each switch is followed by settle so the new page's rows exist before they are read.
 * Two cases also act as an adviser (role 3) to bind a teacher to a student, then read the result
 * as the student.
 */
package com.caldaria.benben.ui.home_classroom;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldaria.benben.R;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/** A teacher's homepage, asking about a teacher, binding an adviser there, course videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TeacherJobsTest {
    /**
     * Set by firstTeacher and by the tests that launch on their own, so a test can reach the main
     * screen after the helper returns; being static, it keeps the last activity until it is set
     * again.
     */
    private static MainActivity main;

    /** Signs the student in, opens the classroom tab and the first teacher (王老师, aid 61). */
    private static TeacherInformationActivity firstTeacher(String mobile) {
        signInProfiled(mobile, 1);
        main = launchToNext();
        click(main, R.id.ll_home_classroom);
        click(main, R.id.ll_class_room_item);
        // next yields the activity that the main screen started from the clicked row, here the
        // first teacher in the list.
        return next(main);
    }

    @Test
    public void teacherHomepageShowsProfileArticlesAndVideos() {
        TeacherInformationActivity page = firstTeacher("10220000010");
        assertEquals("王老师", text(page, R.id.tv_page_name));
        assertEquals("英语", text(page, R.id.tv_subject_name));
        assertEquals("雅思 8.0", text(page, R.id.tv_exam_score));
        assertEquals("十年雅思教学经验。", text(page, R.id.tv_teacher_desc));
        ViewPager tabs = page.findViewById(R.id.viewPager);
        tabs.setCurrentItem(1);
        settle();
        // Index 1 is the articles page; its titles are read in list order.
        assertEquals(List.of("英国留学申请时间线", "雅思考试新变化"), texts(tabs, R.id.tv_news_name));
        tabs.setCurrentItem(2);
        settle();
        assertEquals(List.of("雅思口语公开课", "雅思听力公开课"), texts(tabs, R.id.tv_live_class_name));
    }

    @Test
    public void courseVideoPlaysFullScreenAndGoesHome() {
        TeacherInformationActivity page = firstTeacher("10250000010");
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        click(page, R.id.ll_live_class);
        TeacherCourseDetailActivity video = next(page);
        assertEquals("雅思口语公开课", text(video, R.id.tv_teacher_course_name));
        StandardGSYVideoPlayer player = video.findViewById(R.id.video_teacher_course);
        // Start puts the GSY player into CURRENT_STATE_PLAYING; the fullscreen button sets
        // isIfCurrentIsFullscreen, and a back press clears it.
        click(player.getStartButton());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        click(player.getFullscreenButton());
        assertTrue(player.isIfCurrentIsFullscreen());
        video.onBackPressed();
        assertFalse(player.isIfCurrentIsFullscreen());
        // The bar's right icon finishes both the video page and the teacher page, and the main
        // screen's first fragment is no longer hidden.
        click(video, R.id.iv_bar_right);
        assertTrue(video.isFinishing() && page.isFinishing());
        assertFalse(main.getSupportFragmentManager().getFragments().get(0).isHidden());
    }

    @Test
    public void studentAsksAboutATeacherThroughTheNewAdviser() {
        TeacherInformationActivity page = firstTeacher("10230000010");
        // With no adviser bound yet, the button binds one and opens the chat with
        // tic_record_user_2001, whose header carries the teacher card.
        click(page, R.id.tv_binding_teacher_student);
        ChatActivity chat = next(page);
        assertEquals("tic_record_user_2001", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
        assertEquals("王老师", text(chat, R.id.tv_teacher_name));
    }

    @Test
    public void adviserBindsTheTeacherFromTheStudentsCard() {
        // The student is set up first so that its id is known. The adviser then receives a teacher
        // card under the student's IM id, "tic_record_user_" followed by that id.
        String student = signInProfiled("10240000010", 1).getId();
        signIn("13800000002", 3);
        MainActivity main = launchToNext();
        JSONObject card = new JSONObject(Map.of("name", "王老师", "avatar_text", "", "aid", "61", "im_type", "3"));
        TUIKit.receiveMessage("tic_record_user_" + student, MessageInfoUtil.buildCustomMessage(JSON.toJSONString(card)));
        Activity chat = chatShowing(main, "tic_record_user_" + student);
        click((View) chat.findViewById(R.id.tv_teacher_name).getParent());
        TeacherInformationActivity page = next(chat);
        // Seen by the adviser, the same button is labelled as binding this teacher to this
        // student, and pressing it closes the page.
        assertEquals("绑定该老师和该学生", text(page, R.id.tv_binding_teacher_student));
        click(page, R.id.tv_binding_teacher_student);
        assertTrue(page.isFinishing());
        // Signed in as the student again, the teacher profile reports is_bind_teacher 1.
        signIn("10240000010", 1);
        assertEquals(1, JSON.parseObject(post("teacherProfileUrl", Map.of("", "61"))).getJSONObject("data").getIntValue("is_bind_teacher"));
    }

    @Test
    public void boundStudentAsksTheTeacherDirectly() {
        String student = signInProfiled("10230000020", 1).getId();
        post("consultantBind", Map.of("type", "1", "student_id", ""));
        signIn("13800000002", 3);
        // The adviser binds the student to teacher 61 with BIND_RELATION type 2. The student's
        // button on that teacher's page then opens a chat with tic_record_user_3001 instead of
        // adviser 2001.
        post("BIND_RELATION", Map.of("type", "2", "student_id", student, "", "61"));
        TeacherInformationActivity page = firstTeacher("10230000020");
        click(page, R.id.tv_binding_teacher_student);
        ChatActivity chat = next(page);
        assertEquals("tic_record_user_3001", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
    }

    /** Recreated by the system (a rotation), the teacher's page shows its tabs again. */
    @Test
    public void teacherPageComesBackAfterRotation() {
        signInProfiled("10250000020", 1);
        main = launchToNext();
        click(main, R.id.ll_home_classroom);
        click(main, R.id.ll_class_room_item);
        // shown(main) gives an ActivityController for the teacher page, so recreate() can destroy
        // and rebuild it the way a configuration change does.
        ActivityController<TeacherInformationActivity> page = shown(main);
        page.recreate();
        settle();
        ViewPager tabs = page.get().findViewById(R.id.viewPager);
        tabs.setCurrentItem(2);
        settle();
        assertEquals(List.of("雅思口语公开课", "雅思听力公开课"), texts(tabs, R.id.tv_live_class_name));
    }

    /** A course of the teacher's without a video or a description still opens. */
    @Test
    public void courseWithoutVideoOpens() {
        signInProfiled("10250000030", 1);
        main = launchToNext();
        click(main, R.id.ll_home_classroom);
        // The row for 赵老师 is found by its text, and that row's own ll_class_room_item is clicked
        // instead of the first row's.
        click(((View) withText(main.getWindow().getDecorView(), "赵老师").getParent()).findViewById(R.id.ll_class_room_item));
        TeacherInformationActivity page = next(main);
        ((ViewPager) page.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        click(page, R.id.ll_live_class);
        // The course opens and shows its name even without a video or description.
        assertEquals("数学竞赛导学", text(next(page), R.id.tv_teacher_course_name));
    }
}
