/*
 * Robolectric tests of the IM chat. Messages are injected through TUIKit.receiveMessage as if
 * another user had sent them, and the chat is opened from the main screen. The tests then drive
 * the input bar, custom cards, the course chooser and the order flow. Custom cards are
 * CustomCommonMessage objects serialised with fastjson; im_type "3" is drawn as a teacher card and
 * "1" as a recorded-course offer. The buying case reaches the payment result by building
 * WXPayEntryActivity directly and passing it a PayResp.
 */
package com.caldaria.benben.ui.chat_online;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.AppRun;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.chat.CustomCommonMessage;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.home_classroom.TeacherInformationActivity;
import com.caldaria.benben.ui.order.CourseOrderActivity;
import com.caldaria.benben.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * IM id of the adviser account; its numeric tail, 2001, is what a teacher card passes on as
     * userID.
     */
    private static final String ADVISER = "tic_record_user_2001";

    /** An IM message arriving from another user, then the chat with them opened from the message centre. */
    private static Activity chatAfterMessage(MainActivity main, String from, String text) {
        // The message is delivered first, and chatShowing is given the same text to find and open
        // that conversation.
        TUIKit.receiveMessage(from, MessageInfoUtil.buildTextMessage(text));
        return chatShowing(main, text);
    }

    /** The adviser's recorded-course offer card arriving, as CustomInputFragment builds it. */
    private static void offer(String aid, String price) {
        // Fields mirror the offer card: aid is the course id the server looks up, course_price is
        // kept as a string and shown as is, and im_type "1" marks it as a course offer.
        CustomCommonMessage card = new CustomCommonMessage();
        card.aid = aid;
        card.name = "雅思冲刺录播课";
        card.course_price = price;
        card.im_type = "1";
        TUIKit.receiveMessage(ADVISER, MessageInfoUtil.buildCustomMessage(JSON.toJSONString(card), "录播课"));
    }

    /** Text and a photo sent in the chat, a teacher card drawn and opening the teacher's page. */
    @Test
    public void chatSendsTextAndPhotoAndDrawsTeacherCard() {
        MainActivity main = mineTab("13912000034", 1);
        CustomCommonMessage teacher = new CustomCommonMessage();
        teacher.aid = "61";
        teacher.name = "王老师";
        teacher.im_type = "3";
        // The teacher card is delivered before the plain text message, so the chat opens with it
        // already in the list.
        TUIKit.receiveMessage(ADVISER, MessageInfoUtil.buildCustomMessage(JSON.toJSONString(teacher), ""));
        Activity chat = chatAfterMessage(main, ADVISER, "你好");
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        ((EditText) ((ViewGroup) withText(layout, "+").getParent()).getChildAt(0)).setText("在吗");
        click(withText(layout, "发送"));
        click(withText(layout, "+"));
        // "+" opens the extras panel, ll_image starts the picker, and pickImages returns one
        // image, which is listed as the "[图片]" placeholder.
        pickImages(chat.findViewById(R.id.ll_image), 1);
        assertNotNull(withText(layout, "在吗"));
        assertNotNull(withText(layout, "[图片]"));
        TextView teacherName = chat.findViewById(R.id.tv_teacher_name);
        assertEquals("王老师", teacherName.getText().toString());
        click((View) teacherName.getParent());
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(TeacherInformationActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("61", page.getStringExtra("aid"));
        // The teacher card passes its aid and the numeric tail of the sender's IM id to the
        // teacher page.
        assertEquals("2001", page.getStringExtra("userID"));
    }

    /** An adviser picks a recorded course, sets the price and the offer card is drawn in the chat. */
    @Test
    public void adviserSendsCourseOffer() {
        MainActivity main = mineTab("13912000035", 3);
        Activity chat = chatAfterMessage(main, "tic_record_user_3501", "老师好");
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        click(withText(layout, "+"));
        click(chat, R.id.ll_video_class);
        Activity choice = next(chat);
        // Sure is pressed three times: with nothing chosen, and with a course but no price, the
        // chooser stays open; it finishes only once both are set.
        click(choice, R.id.tv_sure);
        assertFalse(choice.isFinishing());
        click(row(choice.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_course_video));
        click(choice, R.id.tv_sure);
        assertFalse(choice.isFinishing());
        type(choice, R.id.cet_course_price, "150");
        click(choice, R.id.tv_sure);
        assertTrue(choice.isFinishing());
        // The chooser's result code and intent are handed back to the chat through receiveResult,
        // and settle then lets the chat draw the offer card.
        shadowOf(chat).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        settle();
        assertEquals("雅思冲刺录播课", text(chat, R.id.tv_course_name));
        assertEquals("150", text(chat, R.id.tv_course_money));
        // The chooser is opened a second time and cancelled; the only check is that it finishes.
        click(chat, R.id.ll_video_class);
        Activity cancelled = next(chat);
        click(cancelled, R.id.tv_cancel);
        assertTrue(cancelled.isFinishing());
    }

    /** Order detail from the offer card, a coupon taken off, Alipay and WeChat unpaid, then WeChat's callback. */
    @Test
    public void buyCourseFromOfferCard() {
        // The bus is reset before this order flow, so earlier tests leave no state in it.
        freshBus();
        MainActivity main = mineTab("13912000036", 1);
        post("endpointN", Map.of("id", "301"));
        offer("21", "150");
        Activity chat = chatAfterMessage(main, ADVISER, "课程已发送");
        click((View) chat.findViewById(R.id.tv_course_name).getParent());
        Activity pay = next(chat);
        assertEquals("雅思冲刺录播课", text(pay, R.id.tv_course_name));
        assertEquals("150", text(pay, R.id.btn_zhi_fu));
        click(pay, R.id.ll_coupon);
        Dialog coupons = ShadowDialog.getLatestDialog();
        click(row(coupons.findViewById(R.id.recyclerView_dialog), 0).findViewById(R.id.ll_coupon_item));
        // The first coupon takes 150 down to 130, a 20 reduction; the order list later reports the
        // same amount as pay_price 130.00.
        assertEquals("130", text(pay, R.id.btn_zhi_fu));
        click(pay, R.id.ll_zhi_fu_bao);
        click(pay, R.id.btn_zhi_fu);
        // Alipay is pressed first and the clock is advanced 200 ms. WeChat is then pressed, and it
        // starts no activity, yet an unpaid order at 130.00 now exists on the server.
        AppRun.wait(Duration.ofMillis(200));
        click(pay, R.id.ll_we_chat);
        click(pay, R.id.btn_zhi_fu);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertTrue(post("courseOrderList", Map.of("page", "1", "limit", "10")).contains("\"pay_price\":\"130.00\""));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // The WeChat result activity is only created, then given a success response (errCode 0);
        // settle lets the pay screen move on to PayOverActivity.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        settle();
        PayOverActivity over = next(pay);
        click(over, R.id.tv_look_order);
        assertEquals(CourseOrderActivity.class.getName(), shadowOf(over).getNextStartedActivity().getComponent().getClassName());
    }

    /** An offer for a course the server doesn't know shows its message; paying then only reloads. */
    @Test
    public void unknownCourseShowsServerErrorAndPayReloads() {
        MainActivity main = mineTab("13912000037", 1);
        // aid 999 is a course the server does not know, so opening the card shows the server's
        // message as a toast.
        offer("999", "10");
        Activity chat = chatAfterMessage(main, ADVISER, "看看这个");
        click((View) chat.findViewById(R.id.tv_course_name).getParent());
        Activity pay = next(chat);
        assertEquals("内容不存在", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.btn_zhi_fu);
        // After pressing pay, the order list still contains no "SN" text.
        assertFalse(post("courseOrderList", Map.of("page", "1", "limit", "10")).contains("SN"));
    }
}
