/*
 * Robolectric tests of the course detail opened from the home tab's first subject tile. They check
 * its banner, its four tab pages, the bind-adviser button for a guest and for a signed-in student,
 * and the first tab after recreation. Each tab is a CourseDetailFragment whose text sits in
 * tv_exam_detail.
 */
package com.caldaria.benben.ui.home_course;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldaria.benben.R;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A course's four tabs, binding an adviser there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CourseJobsTest {
    /** The course detail opened from the first subject tile on the home tab. */
    private static CourseDetailActivity fromSubjectTile(MainActivity main) {
        click(main, R.id.ll_subject_item);
        return next(main);
    }

    @Test
    public void courseDetailShowsItsFourTabs() {
        CourseDetailActivity detail = fromSubjectTile(guestHome());
        assertEquals("雅思", text(detail, R.id.tv_page_name));
        // getRealCount counts the banner's own images, one here.
        assertEquals(1, ((Banner) detail.findViewById(R.id.banner)).getRealCount());
        assertEquals(4, ((TabLayout) detail.findViewById(R.id.tab)).getTabCount());
        List<String> tabs = new ArrayList<>();
        // Only CourseDetailFragment entries are collected, in the order the fragment manager lists
        // them, and each text is trimmed before it is compared.
        for (Fragment tab : detail.getSupportFragmentManager().getFragments()) {
            if (tab instanceof CourseDetailFragment) tabs.add(((TextView) tab.getView().findViewById(R.id.tv_exam_detail)).getText().toString().trim());
        }
        assertEquals(List.of("雅思全程班。", "听说读写四科。", "适合零基础。", "学员平均提分1.5。"), tabs);
        // As a guest, the bind button leads to sign-in instead of a chat.
        click(detail, R.id.tv_binding_course_consultant);
        assertTrue(next(detail) instanceof LoginActivity);
    }

    @Test
    public void studentBindsAnAdviserFromACourse() {
        signInProfiled("10200000010", 1);
        CourseDetailActivity detail = fromSubjectTile(launchToNext());
        // Signed in with a profile, the same button binds adviser 2001, opens the chat with that
        // adviser, and sets is_adviser to 1 in the cached user.
        click(detail, R.id.tv_binding_course_consultant);
        ChatActivity chat = next(detail);
        assertEquals("tic_record_user_2001", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
        assertEquals(1, (int) LoginCache.getInstance().getUserInfo().getIs_adviser());
    }

    /** Recreated by the system (a rotation), the course detail shows its first tab again. */
    @Test
    public void courseDetailComesBackAfterRotation() {
        click(guestHome(), R.id.ll_subject_item);
        ActivityController<CourseDetailActivity> detail = shown(guestHome());
        detail.recreate();
        settle();
        // After recreation, the first tv_exam_detail found in the viewPager again holds the first
        // tab's text.
        assertEquals("雅思全程班。", texts(detail.get().findViewById(R.id.viewPager), R.id.tv_exam_detail).get(0).trim());
    }
}
