/*
 * Logs out from Settings after the confirm dialog and checks that every trace of the session is
 * gone. The checks cover the cached user, the stored user-token, the IM login user, a
 * LoginActivity start and the Settings screen finishing.
 */
package com.caldaria.benben.ui.home_mine;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;

import com.caldaria.benben.R;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LogoutJobsTest {
    @Before
    public void setUp() {
        // freshBus runs before the test.
        freshBus();
    }

    /** Log out after confirming: cache and IM cleared, back at sign-in. */
    @Test
    public void logOut() {
        signIn("13800000001", 1);
        MainActivity main = mineTab();
        click(main, R.id.ll_setting);
        SettingActivity settings = next(main);
        click(settings, R.id.btn_out_app);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        // Both the cached user and the token are cleared, so a later launch finds no session.
        assertNull(LoginCache.getInstance().getUserInfo());
        assertTrue(LoginCache.getInstance().getLoginValue("user-token").isEmpty());
        // The IM SDK is logged out as well; it reports no login user.
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertTrue(next(settings) instanceof LoginActivity);
        // Settings finishes itself after starting LoginActivity.
        assertTrue(settings.isFinishing());
    }
}
