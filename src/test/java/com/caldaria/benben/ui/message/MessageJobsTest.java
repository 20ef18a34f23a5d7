/*
 * Robolectric tests of the message centre reached from the Mine tab: IM push notices, conversation
 * rows, system and comment notices with their unread badges, and sending a mass message. IM
 * messages are injected with TUIKit.receiveMessage. Conversation rows are read and changed through
 * the conversations and menu helpers, which depend on the row layout of ConversationLayout's list.
 * Several tests sign in as one user to set up data through post and then open the centre as
 * another, so those calls must keep their order.
 */
package com.caldaria.benben.ui.message;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.AppRun;
import com.caldaria.benben.R;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.home_mine.mytask.MyTaskActivity;
import com.caldaria.benben.ui.news.NewsDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /** The conversation rows' titles and unread counts, top to bottom. */
    private static String conversations(Activity centre) {
        ViewGroup list = ((ConversationLayout) centre.findViewById(R.id.conversation_layout)).getConversationList();
        StringBuilder out = new StringBuilder();
        // Each row's first child is a group whose first child is the title, and its second child
        // is the unread badge. The badge is appended as :count only while visible, so two unread
        // rows read as tic_record_user_3202:1 tic_record_user_3201:1.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            TextView unread = (TextView) row.getChildAt(1);
            out.append(((TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(0)).getText())
                    .append(unread.getVisibility() == View.VISIBLE ? ":" + unread.getText() : "").append(' ');
        }
        return out.toString().trim();
    }

    /** Long-presses conversation row i and taps entry n of the pop-up menu. */
    private static void menu(Activity centre, int i, int n) {
        ((ConversationLayout) centre.findViewById(R.id.conversation_layout)).getConversationList().getChildAt(i).performLongClick();
        // The long press opens a pop-up window, and the latest one recorded by the application's
        // shadow holds the menu list.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_menu_list);
        // The item view is built from the adapter so performItemClick has a view for entry n;
        // settle then lets the list update.
        menu.performItemClick(menu.getAdapter().getView(n, null, menu), n, n);
        settle();
    }

    /** Once the main screen has been recreated (a rotation), a new IM message shows one push notice, not two. */
    @Test
    public void oneNoticeAfterMainIsRecreated() {
        signInProfiled("13912100040", 3);
        ActivityController<MainActivity> main = launchShown();
        main.recreate();
        settle();
        // The count is taken after the recreation has settled, so only the notice for the next
        // message is measured.
        int notices = ShadowToast.shownToastCount();
        TUIKit.receiveMessage("tic_record_user_3201", MessageInfoUtil.buildTextMessage("第一条"));
        // Exactly one extra toast is allowed, so a second notice for the same message fails the
        // test.
        assertEquals(notices + 1, ShadowToast.shownToastCount());
    }

    /** New IM messages show a push notice and unread rows beside the server's counts; pin, unpin, delete. */
    @Test
    public void messageCentreCountsAndConversations() {
        MainActivity main = mineTab("13912100032", 3);
        TUIKit.receiveMessage("tic_record_user_3201", MessageInfoUtil.buildTextMessage("第一条"));
        // The push notice is a toast with its own view, showing the sender id as title and the
        // message text as content.
        View notice = ShadowToast.getLatestToast().getView();
        assertEquals("tic_record_user_3201", text(notice, R.id.tv_title));
        assertEquals("第一条", text(notice, R.id.tv_content));
        TUIKit.receiveMessage("tic_record_user_3202", MessageInfoUtil.buildTextMessage("第二条"));
        click(main, R.id.ll_chat_room);
        Activity centre = next(main);
        // The system count comes from the server, while the comment badge stays hidden because
        // nothing is unread.
        assertEquals("2", text(centre, R.id.tv_message_num_system));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_message_num_comment).getVisibility());
        // The conversation with the later message is listed first.
        assertEquals("tic_record_user_3202:1 tic_record_user_3201:1", conversations(centre));
        // Entry 0 on the lower row pins it, which moves 3201 to the top.
        menu(centre, 1, 0);
        assertEquals("tic_record_user_3201:1 tic_record_user_3202:1", conversations(centre));
        // Entry 0 on the pinned row now unpins it, and the order by time returns.
        menu(centre, 0, 0);
        assertEquals("tic_record_user_3202:1 tic_record_user_3201:1", conversations(centre));
        // Entry 1 deletes the top conversation, leaving only 3201.
        menu(centre, 0, 1);
        assertEquals("tic_record_user_3201:1", conversations(centre));
    }

    /** The system list from the message centre, a mass message's detail, a task notice opening my tasks. */
    @Test
    public void readSystemNotifications() {
        MainActivity main = mineTab("13912100037", 1);
        click(main, R.id.ll_chat_room);
        Activity centre = next(main);
        click(centre, R.id.ll_message_system);
        // Opening the system list hides its badge on the centre.
        assertEquals(View.GONE, centre.findViewById(R.id.tv_message_num_system).getVisibility());
        Activity system = next(centre);
        RecyclerView list = system.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 1).findViewById(R.id.ll_message_image));
        // getNextStartedActivity takes the task-screen intent off Robolectric's record, so the
        // activity from the row-0 tap is the next one found.
        assertEquals(MyTaskActivity.class.getName(), shadowOf(system).getNextStartedActivity().getComponent().getClassName());
        click(row(list, 0).findViewById(R.id.ll_message_image));
        Activity mass = next(system);
        assertEquals("欢迎加入本本教育", text(mass, R.id.tv_title));
        assertEquals("欢迎使用。", text(mass, R.id.tv_msg_content).trim());
    }

    /** Another user's reply to my comment is listed under comments and opens the article. */
    @Test
    public void readRepliesToMyComments() {
        signIn("13912100038", 1);
        post("NEWS_COMMENT", Map.of("title_id", "31", "content", "很有帮助"));
        // The id of the comment just posted is read from the article detail at
        // data.comment.data[0].aid.
        String mine = JSON.parseObject(post("NEWS_DETAIL", Map.of("aid", "31", "page", "1", "limit", "1")))
                .getJSONObject("data").getJSONObject("comment").getJSONArray("data").getJSONObject(0).getString("aid");
        signIn("13912100138", 1);
        // Setting pid to that id makes the second user's comment a reply to it.
        post("NEWS_COMMENT", Map.of("title_id", "31", "pid", mine, "content", "同意"));
        MainActivity main = mineTab("13912100038", 1);
        click(main, R.id.ll_chat_room);
        Activity centre = next(main);
        // Back as the first user, the comment badge counts the one reply.
        assertEquals("1", text(centre, R.id.tv_message_num_comment));
        click(centre, R.id.ll_message_comment);
        Activity comments = next(centre);
        View reply = row(comments.findViewById(R.id.recyclerView), 0);
        assertEquals("同意", text(reply, R.id.tv_reply_content));
        assertEquals("很有帮助", text(reply, R.id.tv_before_comment));
        click(reply.findViewById(R.id.ll_before_article));
        NewsDetailActivity article = next(comments);
        assertEquals("31", article.getIntent().getStringExtra("aid"));
        assertFalse(text(article, R.id.tv_news_title).isEmpty());
    }

    /** Cover, title, content and pictures required; then sent to the ticked student. */
    @Test
    public void sendMassMessageToSelectedStudents() {
        signIn("13912100039", 1);
        post("saveInfoUrl", Map.of("user_nickname", "学生三九"));
        post("consultantBind", Map.of());
        MainActivity main = mineTab("13800000002", 3);
        click(main, R.id.ll_chat_room);
        Activity centre = next(main);
        click(centre, R.id.tv_bar_right);
        Activity edit = next(centre);
        // Each send tap is refused on the first missing part, in the order cover, title, content,
        // pictures.
        click(edit, R.id.btn_send_msg);
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());
        pickImages(edit.findViewById(R.id.iv_message_cover), 1);
        click(edit, R.id.btn_send_msg);
        assertEquals("请输入消息标题", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.cet_msg_title, "期末安排");
        click(edit, R.id.btn_send_msg);
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.cet_msg_content, "下周一考试");
        click(edit, R.id.btn_send_msg);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        pickImages(row(edit.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_add_image), 2);
        click(edit, R.id.btn_send_msg);
        Activity select = next(edit);
        RecyclerView students = select.findViewById(R.id.recyclerView);
        // The student-list call count is noted, then a load-more is forced between waits; an
        // unchanged count shows that no further page was asked for.
        int asked = SERVER.calls("myStudentList");
        // The call is qualified because the inherited Object.wait methods hide the statically
        // imported name.
        AppRun.wait(Duration.ofSeconds(1));
        ((SmartRefreshLayout) select.findViewById(R.id.refreshLayout)).autoLoadMore();
        AppRun.wait(Duration.ofSeconds(2));
        assertEquals("all are listed: no further page is asked for", asked, SERVER.calls("myStudentList"));
        for (int i = 0; i < students.getAdapter().getItemCount(); i++) {
            // Only the row that holds the student's nickname is ticked, wherever it lands in the
            // list.
            if (withText(row(students, i), "学生三九") != null) click(row(students, i).findViewById(R.id.iv_selected_state));
        }
        click(select, R.id.btn_rend);
        assertTrue(select.isFinishing());
        assertTrue(edit.isFinishing());
        signIn("13912100039", 1);
        // Signed in as the student again, the system list returned by the server includes the sent
        // content.
        assertTrue(post("MESSAGE_SYSTEM_LIST", Map.of("page", "1", "limit", "10")).contains("下周一考试"));
    }

    /** A system message without content still opens on its title. */
    @Test
    public void systemMessageWithoutContentOpens() {
        MainActivity main = mineTab("13800000003", 2);
        click(main, R.id.ll_chat_room);
        Activity centre = next(main);
        click(centre, R.id.ll_message_system);
        Activity system = next(centre);
        RecyclerView list = system.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The message is found by its title text, not by a fixed row position.
            if (withText(row(list, i), "资料已收到") != null) click(row(list, i).findViewById(R.id.ll_message_image));
        }
        assertEquals("资料已收到", text(next(system), R.id.tv_title));
    }
}
