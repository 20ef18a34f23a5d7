package com.caldaria.benben.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.caldaria.benben.AppRun;
import com.caldaria.benben.R;
import com.caldaria.benben.cache.util.LoginCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    /** A WeChat openid the server asked to bind (-999) signs in once a phone and its SMS code are given. */
    @Test
    public void bindingAPhoneSignsTheOpenIdIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("openid", "wx-bind-1").putExtra("login_type", 1);
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        AppRun.type(activity, R.id.cet_login_phone, "13900000077");
        AppRun.click(activity, R.id.tv_time_count_down);
        AppRun.type(activity, R.id.cet_login_psw, AppRun.SERVER.smsCode("13900000077"));
        AppRun.click(activity, R.id.btn_login);

        assertTrue(activity.isFinishing());
        assertEquals("13900000077", LoginCache.getInstance().getUserInfo().getMobile());
        assertTrue(AppRun.post("thirdPartyLoginUrl", Map.of("wx_openid", "wx-bind-1", "type", "1")).contains("\"code\":1"));
    }
}
