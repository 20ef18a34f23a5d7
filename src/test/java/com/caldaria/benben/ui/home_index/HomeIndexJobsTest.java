/*
 * Drives the home page's live-class and consultation flows under Robolectric against the shared
 * SERVER from AppRun. Each test starts either from guestHome or from a sign-in followed by
 * launchToNext. It then moves through screens by tapping views with click and taking the started
 * activity with next. It checks the views, toasts, the clipboard and the user cached in
 * LoginCache. The h2000dp qualifier gives a 2000dp-tall screen, so a list such as the live-class
 * grid can lay out several rows at once.
 */
package com.caldaria.benben.ui.home_index;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.AppRun;
import com.caldaria.benben.R;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.ui.home_mine.member.MemberActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Live classes and study-abroad consultation, and binding an adviser from the consultation page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeIndexJobsTest {
    @Test
    public void allLiveClassesPageByPage() {
        MainActivity main = guestHome();
        click(main, R.id.tv_look_more);
        LiveClassActivity live = next(main);
        RecyclerView grid = live.findViewById(R.id.recyclerView);
        // The first page loaded on opening holds 16 classes.
        assertEquals(16, grid.getAdapter().getItemCount());
        // a failed second page is asked for again on the next pull
        SERVER.failNext("liveClassListUrl");
        // Two pulls are made. The first pull gets the failure and adds nothing, and the second
        // adds one class, so 16 becomes 17.
        for (int pull = 0; pull < 2; pull++) {
            // The pauses before and after autoLoadMore give the previous load and this request
            // time to finish before the next step.
            AppRun.wait(Duration.ofSeconds(1));
            ((SmartRefreshLayout) live.findViewById(R.id.refreshLayout)).autoLoadMore();
            AppRun.wait(Duration.ofSeconds(2));
        }
        // The 17 is the 16 from the first page plus the single class on the second; a third page
        // is never asked for.
        assertEquals(17, grid.getAdapter().getItemCount());
    }

    @Test
    public void memberCopiesTheBroadcastLink() {
        signIn("13800000001", 1);
        MainActivity main = launchToNext();
        click(main, R.id.ll_live_class);
        LiveCourseDetailActivity detail = next(main);
        // The detail screen opened from the home card shows the course name and the teacher's
        // English name from the server.
        assertEquals("雅思口语直播课", text(detail, R.id.tv_live_class_name));
        assertEquals("Wang", text(detail, R.id.tv_teacher_english_name));
        click(detail, R.id.btn_pay_vip);
        Dialog copy = ShadowDialog.getLatestDialog();
        // The copy dialog shows the broadcast link in its content view, and the link is read here
        // so it can be compared with the clipboard later.
        String url = ((TextView) copy.findViewById(R.id.tv_content)).getText().toString();
        assertTrue(url.endsWith("static/live/41"));
        // Tapping the dialog's agree button is what copies the link.
        click(copy.findViewById(R.id.tv_agree));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the text the dialog showed.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nonMemberIsSentToMembership() {
        signInProfiled("10150000010", 1);
        MainActivity main = launchToNext();
        click(main, R.id.ll_live_class);
        LiveCourseDetailActivity detail = next(main);
        // For this account the same button carries the buy-membership label in place of the copy
        // action.
        assertEquals("购买会员立即观看", text(detail, R.id.btn_pay_vip));
        click(detail, R.id.btn_pay_vip);
        assertTrue(next(detail) instanceof MemberActivity);
    }

    @Test
    public void consultationPageBindsAnAdviserAndChats() {
        signInProfiled("10160000010", 1);
        MainActivity main = launchToNext();
        click(main, R.id.iv_index_service);
        StudyAbroadConsultationActivity page = next(main);
        assertTrue(text(page, R.id.tv_content).startsWith("留学咨询"));
        click(page, R.id.btn_consultant);
        ChatActivity chat = next(page);
        // The chat opened from the consultation page is keyed by the adviser's IM id, which
        // travels in the serialized chatInfo extra.
        assertEquals("tic_record_user_2001", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
        // After binding, the cached user's is_adviser value is 1, so the binding also updates
        // LoginCache and not just the server.
        assertEquals(1, (int) LoginCache.getInstance().getUserInfo().getIs_adviser());
    }

    @Test
    public void guestIsAskedToSignInForTheLinkAndTheAdviser() {
        MainActivity main = guestHome();
        click(main, R.id.ll_live_class);
        LiveCourseDetailActivity detail = next(main);
        click(detail, R.id.btn_pay_vip);
        // The detail screen shows a toast and then starts LoginActivity.
        assertEquals("您还没有的登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(next(detail) instanceof LoginActivity);
        // Main is tapped again after LoginActivity was taken, so the second half starts from the
        // same home screen.
        click(main, R.id.iv_index_service);
        StudyAbroadConsultationActivity page = next(main);
        click(page, R.id.btn_consultant);
        // The consultation page gives a shorter toast than the detail screen does.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Unlike the detail screen, this page starts no activity after the toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A live class without a description or pictures still opens. */
    @Test
    public void liveClassWithoutDescriptionOrPicturesOpens() {
        MainActivity main = guestHome();
        click(main, R.id.tv_look_more);
        LiveClassActivity live = next(main);
        // Row 2 of the live-class list is a class whose record has no description and no pictures.
        click(row(live.findViewById(R.id.recyclerView), 2).findViewById(R.id.ll_live_class));
        assertEquals("留学公开课第1讲", text(next(live), R.id.tv_live_class_name));
    }
}
