/*
 * Drives the main screen's home, course, classroom and news tabs against data served for test
 * accounts and guests. The statically imported AppRun helpers sign in, launch, click and read view
 * texts. Some tests also post requests directly to set up state or to fetch expected values. The
 * tests find views inside a tab by walking the fragment tree, because tab content lives in nested
 * fragments. The h2000dp qualifier gives every test a 2000dp-tall screen, so more of each list is
 * laid out at once.
 */
package com.caldaria.benben.ui;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldaria.benben.AppRun;
import com.caldaria.benben.R;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.caldaria.benben.ui.dialog.ImageActionDialog;
import com.caldaria.benben.ui.home_news.NewsTypeFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The home, courses and classroom tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeTabsJobsTest {
    @Test
    public void homeFeedShowsAndRefreshes() {
        signInProfiled("10100000010", 1);
        MainActivity main = launchToNext();
        View root = main.getWindow().getDecorView();
        // The home banner must hold two items and the subject row must list the two subjects in
        // server order.
        assertEquals(2, ((Banner) root.findViewById(R.id.banner)).getRealCount());
        assertEquals(List.of("雅思", "托福"), texts(root, R.id.tv_subject_name));
        // The news entry with the fewest views is fetched straight from the server, because the
        // feed's first news item is expected to be that same entry.
        JSONObject leastRead = JSON.parseObject(post("NEWS_LIST", Map.of("limit", "1", "type", "3", "order", "browse_num asc")))
                .getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals(leastRead.getString("title"), texts(root, R.id.tv_news_name).get(0));
        assertEquals(List.of("雅思口语直播课", "托福写作直播课"), texts(root, R.id.tv_live_class_name).subList(0, 2));
        // The like count is read before a like is posted for that entry, so after the
        // pull-to-refresh the feed must show exactly one more.
        int likes = Integer.parseInt(texts(root, R.id.tv_thumb_up).get(0));
        post("NEWS_PRAISE", Map.of("title_id", leastRead.getString("aid")));
        // The fixed waits give the like and the refresh time to complete before the count is read
        // again.
        AppRun.wait(Duration.ofSeconds(1));
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        AppRun.wait(Duration.ofSeconds(2));
        assertEquals(String.valueOf(likes + 1), texts(root, R.id.tv_thumb_up).get(0));
    }

    @Test
    public void promotionPopUpOpensTheActivity() {
        MainActivity main = guestHome();
        // A guest's home shows the promotion dialog, and its look button opens a detail page whose
        // title is the promotion's name.
        click(showing(ImageActionDialog.class).findViewById(R.id.btn_look_action));
        Activity detail = next(main);
        assertEquals("暑期优惠", text(detail, R.id.tv_title));
    }

    /** The view of the tab's fragment (or of a fragment nested in it) that is an instance of type. */
    private static View fragmentView(MainActivity main, Class<?> type) {
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        // The list grows as child fragments are appended during the loop, so nested fragments are
        // searched breadth first; if none matches, the AssertionError names the type.
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) return all.get(i).getView();
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Taps the view and answers the id of the chat it opened. */
    private static String chatOpenedBy(View view) {
        click(view);
        // Taking the next started activity removes it from the application's queue, so each call
        // checks the start caused by its own click; the chat id comes from the ChatInfo extra.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        return ((ChatInfo) started.getSerializableExtra("chatInfo")).getId();
    }

    @Test
    public void adviserShortcutsOpenTheChat() {
        signInProfiled("10180000010", 1);
        // Binds an adviser to the account and then signs in again, so the cached user info carries
        // the adviser's id read below.
        post("consultantBind", Map.of("type", "1", "student_id", ""));
        signIn("10180000010", 1);
        MainActivity main = launchToNext();
        String adviser = LoginCache.getInstance().getUserInfo().getCustomer_user_id();
        // The top icon and the floating button on each of four tabs must all open a chat with the
        // same adviser.
        assertEquals(adviser, chatOpenedBy(main.findViewById(R.id.iv_consult_adviser)));
        assertEquals(adviser, chatOpenedBy(fragmentView(main, HomeIndexFragment.class).findViewById(R.id.fabt)));
        // Each tab is clicked before its fragment is looked up, so the search runs after the tap
        // on that tab.
        click(main, R.id.ll_home_course);
        assertEquals(adviser, chatOpenedBy(fragmentView(main, HomeCourseFragment.class).findViewById(R.id.fabt)));
        click(main, R.id.ll_home_classroom);
        assertEquals(adviser, chatOpenedBy(fragmentView(main, HomeClassroomFragment.class).findViewById(R.id.fabt)));
        click(main, R.id.ll_home_news);
        assertEquals(adviser, chatOpenedBy(fragmentView(main, NewsTypeFragment.class).findViewById(R.id.fabt)));
    }

    @Test
    public void courseCatalogueOpensACourse() {
        MainActivity main = guestHome();
        click(main, R.id.ll_home_course);
        View courses = fragmentView(main, HomeCourseFragment.class);
        // The course tab lists the same two subjects, and opening the first course shows a page
        // named after it.
        assertEquals(List.of("雅思", "托福"), texts(courses, R.id.tv_course_name));
        click(courses.findViewById(R.id.ll_course));
        Activity detail = next(main);
        assertEquals("雅思", text(detail, R.id.tv_page_name));
    }

    @Test
    public void teachersAreFilteredByTheChosenChips() {
        MainActivity main = guestHome();
        click(main, R.id.ll_home_classroom);
        View classroom = fragmentView(main, HomeClassroomFragment.class);
        assertEquals(List.of("王老师", "赵老师"), texts(classroom, R.id.tv_class_room_name));
        // Choosing the subject chip narrows the list to one teacher, and tapping the type control
        // brings both teachers back.
        click(withText(classroom, "数学"));
        assertEquals(List.of("赵老师"), texts(classroom, R.id.tv_class_room_name));
        click(classroom.findViewById(R.id.tv_type));
        assertEquals(List.of("王老师", "赵老师"), texts(classroom, R.id.tv_class_room_name));
        // A guest who taps a teacher gets a toast asking them to log in and is sent to the login
        // screen instead of the teacher's page.
        click(classroom.findViewById(R.id.ll_class_room_item));
        assertEquals("您还没有的登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(next(main) instanceof com.caldaria.benben.ui.login.LoginActivity);
    }
}
