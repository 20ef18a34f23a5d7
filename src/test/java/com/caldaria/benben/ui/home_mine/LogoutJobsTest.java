package com.caldaria.benben.ui.home_mine;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import com.caldaria.benben.R;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.home_mine.member.MemberActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.ui.login.PrivacyPolicyActivity;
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
        freshBus();
    }

    /** Signs the seed student in and opens a row of the Mine tab. */
    private static <T extends Activity> T fromMine(int row) {
        signIn("13800000001", 1);
        MainActivity main = launchToNext();
        click(main, R.id.ll_home_mine);
        click(main, row);
        return next(main);
    }

    /** Taps a policy link and answers the text the screen shows for the type it was opened with. */
    private static String policy(Activity from, int link, String type) {
        click(from, link);
        PrivacyPolicyActivity policy = next(from);
        assertEquals(type, policy.getIntent().getStringExtra("type"));
        return ((TextView) policy.findViewById(R.id.tv_content)).getText().toString();
    }

    /** Job 3: the member agreement (3) and price explanation (4) from membership, the user agreement (1) from settings. */
    @Test
    public void policyTextsFromMembershipAndSettings() {
        MemberActivity member = fromMine(R.id.ll_member);
        assertFalse(policy(member, R.id.tv_member_agreement, "3").isEmpty());
        assertFalse(policy(member, R.id.tv_price_explain, "4").isEmpty());
        SettingActivity settings = fromMine(R.id.ll_setting);
        assertFalse(policy(settings, R.id.ll_user_agreement, "1").isEmpty());
    }

    /** Job 67: log out after confirming: cache and IM cleared, back at sign-in. */
    @Test
    public void logOut() {
        SettingActivity settings = fromMine(R.id.ll_setting);
        click(settings, R.id.btn_out_app);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        assertNull(LoginCache.getInstance().getUserInfo());
        assertTrue(LoginCache.getInstance().getLoginValue("user-token").isEmpty());
        assertNull(V2TIMManager.getInstance().getLoginUser());
        assertTrue(next(settings) instanceof LoginActivity);
        assertTrue(settings.isFinishing());
    }
}
