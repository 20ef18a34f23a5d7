package com.caldaria.benben.ui.login;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.SeekBar;

import com.caldaria.benben.R;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.manager.AccountManager;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.wxapi.WXEntryActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Before
    public void setUp() {
        freshBus();
    }

    /** Types the phone, slides for the code and types the code the server sent; ticks the terms. */
    private static void fillIn(Activity login, String mobile) {
        type(login, R.id.cet_login_phone, mobile);
        click(login, R.id.tv_time_count_down);
        SeekBar slide = login.findViewById(R.id.sliding_seek_bar);
        slide.setProgress(slide.getMax());
        settle();
        type(login, R.id.cet_login_psw, SERVER.smsCode(mobile));
        click(login, R.id.rb_pay_agreement);
    }

    private static String started(Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Area codes load, the code is sent (countdown), the login stores user and token, IM signs in, main tabs open. */
    @Test
    public void studentSmsSignIn() {
        LoginActivity login = launchToNext();
        assertEquals("+86", text(login, R.id.tv_phone_code));
        fillIn(login, "13800000001");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("59)", text(login, R.id.tv_time_count_down));
        click(login, R.id.btn_login);
        assertEquals("1001", LoginCache.getInstance().getUserInfo().getId());
        assertFalse(LoginCache.getInstance().getLoginValue("user-token").isEmpty());
        assertEquals("tic_record_user_1001", V2TIMManager.getInstance().getLoginUser());
        assertTrue(next(login) instanceof MainActivity);
    }

    /** The terms must be ticked; a wrong code is refused with the server's message. */
    @Test
    public void signInNeedsTermsAndRightCode() {
        LoginActivity login = launchToNext();
        type(login, R.id.cet_login_phone, "13909000401");
        click(login, R.id.btn_login);
        assertEquals("请同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        fillIn(login, "13909000401");
        type(login, R.id.cet_login_psw, "000000x");
        click(login, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(LoginCache.getInstance().getUserInfo());
    }

    /** Offline, the area codes don't load and asking for a code tells to check the network. */
    @Test
    public void codeRequestOfflineAsksForNetwork() {
        ConnectivityManager net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(net).setActiveNetworkInfo(null);
        fillIn(launchToNext(), "13909000402");
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
    }

    /** Taps a policy link and answers the text the screen shows for the type it was opened with. */
    private static String policy(Activity from, int link, String type) {
        click(from, link);
        PrivacyPolicyActivity policy = next(from);
        assertEquals(type, policy.getIntent().getStringExtra("type"));
        return text(policy, R.id.tv_content);
    }

    /** The user agreement (1) from sign-in and settings, the member agreement (3) and price explanation (4) from membership. */
    @Test
    public void policyTexts() {
        assertFalse(policy(launchToNext(), R.id.tv_user_registration_agreement, "1").isEmpty());
        signIn("13800000001", 1);
        MainActivity main = mineTab();
        click(main, R.id.ll_member);
        Activity member = next(main);
        assertFalse(policy(member, R.id.tv_member_agreement, "3").isEmpty());
        assertFalse(policy(member, R.id.tv_price_explain, "4").isEmpty());
        click(main, R.id.ll_setting);
        assertFalse(policy(next(main), R.id.ll_user_agreement, "1").isEmpty());
    }

    /** WeChat's answer reaches WXEntryActivity; the token call gives an openid; an unknown one is bound to a phone. */
    @Test
    public void weChatSignInUnknownOpenIdBindsPhone() {
        LoginActivity login = launchToNext();
        click(login, R.id.rb_pay_agreement);
        click(login, R.id.iv_we_chat);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-909";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        Intent intent = new Intent().putExtras(answer).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", 1).putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0, "com.tencent.mm"));
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        settle();
        BindPhoneActivity bind = next(login);
        assertTrue(bind.getIntent().getStringExtra("openid").startsWith("wx-"));
        assertEquals(1, bind.getIntent().getIntExtra("login_type", 0));
        type(bind, R.id.cet_login_phone, "13909000501");
        click(bind, R.id.tv_time_count_down);
        type(bind, R.id.cet_login_psw, SERVER.smsCode("13909000501"));
        click(bind, R.id.btn_login);
        assertTrue(bind.isFinishing());
        assertEquals("13909000501", LoginCache.getInstance().getUserInfo().getMobile());
        assertTrue(post("thirdPartyLoginUrl", Map.of("wx_openid", bind.getIntent().getStringExtra("openid"), "type", "1"))
                .contains("\"code\":1"));
        assertTrue(next(bind) instanceof EditBaseInfoActivity);
    }

    /** Alipay's auth code gives the account's user_id; unknown, it is bound to a phone, then it signs straight in. */
    @Test
    public void alipaySignInBindsPhoneThenSignsIn() {
        LoginActivity login = launchToNext();
        click(login, R.id.rb_pay_agreement);
        click(login, R.id.iv_zhi_fu_bao);
        BindPhoneActivity bind = next(login);
        assertEquals(3, bind.getIntent().getIntExtra("login_type", 0));
        type(bind, R.id.cet_login_phone, "13909000601");
        click(bind, R.id.tv_time_count_down);
        type(bind, R.id.cet_login_psw, SERVER.smsCode("13909000601"));
        click(bind, R.id.btn_login);
        AccountManager.logout();
        login = launchToNext();
        click(login, R.id.rb_pay_agreement);
        click(login, R.id.iv_zhi_fu_bao);
        assertEquals("13909000601", LoginCache.getInstance().getUserInfo().getMobile());
        assertTrue(next(login) instanceof EditBaseInfoActivity);
    }

    /** Teacher sign-in with SMS and invitation code opens the main tabs as a teacher. */
    @Test
    public void teacherSignIn() {
        LoginActivity login = launchToNext();
        click(login, R.id.tv_login_teacher);
        TeacherLoginActivity teacher = next(login);
        fillIn(teacher, "13909000701");
        type(teacher, R.id.cet_login_invitation_code, "100001");
        click(teacher, R.id.btn_login);
        assertEquals(2, (int) LoginCache.getInstance().getUserInfo().getUser_type());
        assertEquals(LoginCache.getInstance().getUserInfo().getT_user_id(), V2TIMManager.getInstance().getLoginUser());
        assertTrue(next(teacher) instanceof MainActivity);
    }

    /** A wrong invitation code is refused. */
    @Test
    public void teacherSignInRefusesWrongInvitation() {
        LoginActivity login = launchToNext();
        click(login, R.id.tv_login_teacher);
        TeacherLoginActivity teacher = next(login);
        fillIn(teacher, "13909000702");
        type(teacher, R.id.cet_login_invitation_code, "999999");
        click(teacher, R.id.btn_login);
        assertEquals("邀请码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(LoginCache.getInstance().getUserInfo());
    }

    /** A guest browses the main tabs; the Mine tab sends to sign-in. */
    @Test
    public void guestBrowsesAndMineNeedsSignIn() {
        MainActivity main = guestHome();
        click(main, R.id.ll_home_news);
        click(main, R.id.ll_home_mine);
        assertEquals("您还没有的登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(main));
    }
}
