package com.caldaria.benben.ui.home_mine;

import android.content.Intent;
import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import com.caldaria.benben.bean.home_mine.MemberPriceItemBean;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.caldaria.benben.ui.home_mine.member.PaymentTypeActivity;
import com.caldaria.benben.ui.home_mine.setting.AboutUsActivity;
import com.caldaria.benben.ui.home_mine.setting.BindNewPhoneActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HTmpSmokeTest {
    private void start(Class<? extends Activity> c, Intent i) {
        try {
            Robolectric.buildActivity(c, i).setup().get();
            System.out.println("HSMOKE OK " + c.getSimpleName());
        } catch (Throwable t) {
            System.out.println("HSMOKE FAIL " + c.getSimpleName() + " " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void smoke() {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        com.caldaria.benben.cache.util.LoginCache.getInstance().saveLoginInfo("{\"id\":\"1001\",\"ID_str\":\"1001\",\"user_type\":1,\"is_adviser\":1,\"mobile\":\"13800000000\",\"county_id\":1,\"customer_user_id\":\"2001\",\"user_nickname\":\"A\",\"vip\":0,\"status\":99}");
        com.caldaria.benben.bean.UserInfoBean u = com.caldaria.benben.cache.util.LoginCache.getInstance().getUserInfo();
        for (String k : new String[]{"ui.home_mine.StudentBaseDetailActivity","ui.home_mine.TeacherAdviserBaseDetailActivity","ui.home_mine.IntegralManagerActivity"}) {
            try { Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.caldaria.benben." + k); start(c, new Intent(ctx, c).putExtra("userInfo", u)); } catch (ClassNotFoundException e) {}
        }
        start(TeacherIdentificationActivity.class, new Intent(ctx, TeacherIdentificationActivity.class).putExtra("userInfoBean", u));
        start(AboutUsActivity.class, new Intent(ctx, AboutUsActivity.class));
        start(BindNewPhoneActivity.class, new Intent(ctx, BindNewPhoneActivity.class));
        MemberPriceItemBean b = new MemberPriceItemBean();
        b.setPrice("30"); b.setAid(1); b.setDesc("d");
        start(PaymentTypeActivity.class, new Intent(ctx, PaymentTypeActivity.class).putExtra("payType", 1).putExtra("vipBean", b));
        ChatInfo info = new ChatInfo(); info.setId("2001"); info.setType(1);
        start(ChatActivity.class, new Intent(ctx, ChatActivity.class).putExtra("chatInfo", info));
        String[] others = {"ui.home_mine.SettingActivity","ui.home_mine.setting.HelpCenterActivity","ui.home_mine.student.MyStudentActivity","ui.home_mine.student.SelectedStudentActivity","ui.home_mine.member.MemberActivity","ui.home_mine.coupon.CouponActivity","ui.order.CourseOrderActivity","ui.message.MessageWhitTUIActivity","ui.message.MessageSystemActivity","ui.home_mine.setting.ChangePhoneActivity","ui.home_mine.ClassScheduleCardActivity","ui.home_mine.mytask.MyTaskActivity","ui.home_mine.ShareAppActivity","ui.home_mine.contact_service.ContactServiceActivity","ui.home_mine.setting.FeedBackActivity","ui.home_mine.GoldenListActivity","ui.message.EditMessageActivity","ui.message.MessageCommentActivity","ui.message.MessageMassActivity","ui.message.MessageSystemDetailActivity","ui.order.CourseOrderDetailActivity","ui.chat_online.PaymentOrderActivity","ui.chat_online.PayOverActivity","ui.chat_online.ChoiceCourseActivity","ui.home_mine.contact_service.AdviserChangeApplyActivity","ui.home_mine.student.StudentDetailActivity"};
        for (String o : others) {
            try {
                Class<? extends Activity> c = (Class<? extends Activity>) Class.forName("com.caldaria.benben." + o);
                start(c, new Intent(ctx, c));
            } catch (ClassNotFoundException e) { System.out.println("HSMOKE nocls " + o); }
        }
    }
}
