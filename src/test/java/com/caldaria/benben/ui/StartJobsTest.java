package com.caldaria.benben.ui;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caldaria.benben.AppRun;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.ui.login.EditBaseInfoActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.ui.login.PrivacyPolicyActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Before
    public void setUp() {
        freshBus();
    }

    private static WelcomeActivity firstStart() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        return welcome;
    }

    /** The terms on first start; the privacy link opens its text; agreeing goes on to sign-in. */
    @Test
    public void acceptTermsOnFirstStart() {
        WelcomeActivity welcome = firstStart();
        Dialog terms = ShadowDialog.getLatestDialog();
        TextView content = terms.findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        PrivacyPolicyActivity policy = next(welcome);
        assertEquals("2", policy.getIntent().getStringExtra("type"));
        assertFalse(text(policy, R.id.tv_content).isEmpty());
        click(terms.findViewById(R.id.tv_agree));
        assertTrue(SecuredPrefs.getInstance().getBooleanValue("agreement"));
        AppRun.wait(Duration.ofSeconds(4));
        assertTrue(next(welcome) instanceof LoginActivity);
    }

    /** By hand: from the launcher on a first run, the agree button has a finger's size and a touch on it agrees. */
    @Test
    public void agreeByTouchOnFirstRun() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        settle();
        Dialog terms = ShadowDialog.getLatestDialog();
        View agree = terms.findViewById(R.id.tv_agree);
        float dp = agree.getResources().getDisplayMetrics().density;
        assertTrue(agree.getWidth() >= 48 * dp && agree.getHeight() >= 48 * dp);
        int[] at = new int[2];
        agree.getLocationInWindow(at);
        float x = at[0] + agree.getWidth() / 2f, y = at[1] + agree.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        terms.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        terms.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        assertTrue(SecuredPrefs.getInstance().getBooleanValue("agreement"));
        AppRun.wait(Duration.ofSeconds(4));
        assertTrue(next(welcome) instanceof LoginActivity);
    }

    /** Declining shows the tip; its button closes the app. */
    @Test
    public void declineTermsShowsTipAndCloses() {
        WelcomeActivity welcome = firstStart();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("如果不同意此协议，平台将无法继续为您提供服务", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        click(tip.findViewById(R.id.tv_agree));
        assertTrue(welcome.isFinishing());
        assertFalse(SecuredPrefs.getInstance().getBooleanValue("agreement"));
    }

    /** Signed in with a complete profile → main tabs; with an incomplete one → the profile form. */
    @Test
    public void splashRoutesBySignIn() {
        signIn("13800000001", 1);
        assertTrue(launchToNext() instanceof MainActivity);
        signIn("13909000201", 1);
        assertTrue(launchToNext() instanceof EditBaseInfoActivity);
    }

    /** At start the main tabs refresh the cached profile from the server and set the push alias. */
    @Test
    public void startRefreshesProfileAndSetsPushAlias() {
        signIn("13909000202", 1);
        post("SAVE_BASE_INFO", Map.of("user_nickname", "Nina"));
        UserInfoBean user = signIn("13909000202", 1);
        post("SAVE_BASE_INFO", Map.of("user_nickname", "Nora"));
        MainActivity main = launchToNext();
        assertEquals("Nora", LoginCache.getInstance().getUserInfo().getUser_nickname());
        assertEquals(user.getId(), LoginCache.getInstance().getLoginValue("jiguang"));
        assertEquals(user.getId(), main.getSharedPreferences(JPushInterface.PREFS, Context.MODE_PRIVATE)
                .getString(JPushInterface.KEY_ALIAS, null));
    }

    /** A token the server no longer knows (-201) sends the user back to sign-in with the server's message. */
    @Test
    public void expiredTokenForcesSignIn() {
        signIn("13800000001", 1);
        LoginCache.getInstance().putLoginValue("user-token", "expired");
        MainActivity main = launchToNext();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The splash enters even when the main thread is held up over its last ticks. */
    @Test
    public void splashEntersAfterALateTick() {
        WelcomeActivity welcome = launch();
        // the main thread is held up for 70 ms about 0.1 s before the countdown ends
        new Handler(Looper.getMainLooper()).postAtTime(() -> SystemClock.sleep(70), SystemClock.uptimeMillis() + 2880);
        AppRun.wait(Duration.ofSeconds(4));
        assertTrue(next(welcome) instanceof LoginActivity);
    }
}
