package tmpc;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.OpenAuthTask;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CTmpSmokeTest {
    private static <T extends View> List<T> find(View v, Class<T> c, List<T> out) {
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), c, out);
        return out;
    }

    @Test
    public void all() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // options picker
        final int[] got = new int[3];
        OptionsPickerView p = new OptionsPickerBuilder(a, (o1, o2, o3, v) -> { got[0] = o1; got[1] = o2; got[2] = 1; })
                .setSelectOptions(1, 1, 1).isRestoreItem(true).build();
        List<List<String>> sub = Arrays.asList(Arrays.asList("a1", "a2"), Arrays.asList("b1", "b2", "b3"), new ArrayList<>());
        p.setPicker(Arrays.asList("A", "B", "C"), sub);
        p.show();
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        List<NumberPicker> nps = find(root, NumberPicker.class, new ArrayList<>());
        assertEquals(2, nps.size());
        nps.get(0).setValue(2);
        root.findViewWithTag("submit").performClick();
        assertEquals(2, got[0]);
        // time picker
        final Date[] date = new Date[1];
        Calendar start = Calendar.getInstance(); start.set(1940, 1, 1);
        Calendar now = Calendar.getInstance();
        new TimePickerBuilder(a, (dt, v) -> date[0] = dt).setDate(now).setRangDate(start, now).build().show();
        View r2 = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        DatePicker dp = find(r2, DatePicker.class, new ArrayList<>()).get(0);
        dp.updateDate(2000, 4, 6);
        r2.findViewWithTag("submit").performClick();
        assertEquals(100, date[0].getYear());
        // IM
        final int[] unread = {-1};
        TUIKit.login("u1", "sig", new IUIKitCallBack() { public void onSuccess(Object o) {} public void onError(String m, int c, String e) { fail(); } });
        ConversationManagerKit.getInstance().addUnreadWatcher(c -> unread[0] = c);
        assertEquals(0, unread[0]);
        ChatLayout chat = new ChatLayout(a);
        a.setContentView(chat);
        chat.initDefault();
        ChatInfo ci = new ChatInfo(); ci.setId("peer"); ci.setType(1);
        chat.setChatInfo(ci);
        final String[] drawn = {null};
        chat.getMessageLayout().setOnCustomMessageDrawListener((g, info) -> { drawn[0] = new String(info.getTimMessage().getCustomElem().getData()); TextView t = new TextView(a); t.setText("card"); g.addMessageContentView(t); });
        chat.sendMessage(MessageInfoUtil.buildCustomMessage("{\"im_type\":\"1\"}", "x"), false);
        assertEquals("{\"im_type\":\"1\"}", drawn[0]);
        assertEquals(1, unread[0]);
        assertEquals(1, chat.getMessageLayout().getChildCount());
        ConversationLayout conv = new ConversationLayout(a);
        a.setContentView(conv);
        conv.initDefault();
        assertEquals(1, conv.getConversationList().getChildCount());
        chat.exitChat();
        // GSY
        StandardGSYVideoPlayer player = new StandardGSYVideoPlayer(a);
        FrameLayout holder = new FrameLayout(a);
        holder.addView(player, new FrameLayout.LayoutParams(300, 200));
        a.setContentView(holder);
        final List<String> ev = new ArrayList<>();
        new GSYVideoOptionBuilder().setUrl("http://x/v.mp4").setVideoTitle("t").setVideoAllCallBack(new GSYSampleCallBack() {
            public void onPrepared(String u, Object... o) { ev.add("prep"); }
            public void onEnterFullscreen(String u, Object... o) { ev.add("full"); }
            public void onQuitFullscreen(String u, Object... o) { ev.add("quit"); }
        }).build(player);
        player.startPlayLogic();
        player.onVideoPause();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        player.onVideoResume(false);
        player.startWindowFullscreen(a, true, true);
        assertTrue(GSYVideoManager.backFromWindowFull(a));
        assertFalse(GSYVideoManager.backFromWindowFull(a));
        assertEquals(Arrays.asList("prep", "full", "quit"), ev);
        assertSame(holder, player.getParent());
        // Alipay
        assertEquals("6001", new PayTask(a).payV2("x", true).get("resultStatus"));
        final int[] code = {0};
        new OpenAuthTask(a).execute("s", OpenAuthTask.BizType.AccountAuth, new HashMap<>(), (c, m, b) -> code[0] = c, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4001, code[0]);
        TUIKit.logout(new IUIKitCallBack() { public void onSuccess(Object o) {} public void onError(String m, int c, String e) {} });
    }
}
