/*
 * Covers the customer-service screen and the form for asking to change adviser. openService signs
 * the student in and binds an adviser by a direct post before opening Mine. This ordering means
 * the service screen is built for an account that already has an adviser. Contact rows either
 * start a dial intent or copy the entry to the clipboard. The form's checks run in a fixed order:
 * contact name first, then contact phone, then phone format. Each failure shows its own toast.
 */
package com.caldaria.benben.ui.home_mine.contact_service;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.AppRun;
import com.caldaria.benben.R;
import com.caldaria.benben.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    @Before
    public void setUp() {
        freshBus();
    }

    /** Customer service for a student who has bound an adviser (so the change button shows). */
    private static ContactServiceActivity openService(String mobile) {
        signIn(mobile, 1);
        post("BIND_COURSE_CONSULTANT", Map.of());
        MainActivity main = mineTab(mobile, 1);
        click(main, R.id.ll_customer_service);
        return next(main);
    }

    /** The first contact opens the dialer with its number; another one is copied. */
    @Test
    public void contactService() {
        ContactServiceActivity service = openService("13914000591");
        RecyclerView list = service.findViewById(R.id.recyclerView);
        click(row(list, 0).findViewById(R.id.ll_contact_method));
        // Row 0 is a phone contact; tapping it starts ACTION_DIAL with a tel: URI and no call is
        // placed.
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        click(row(list, 1).findViewById(R.id.ll_contact_method));
        ClipboardManager clip = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        // Row 1 is a non-phone contact, and its value is put on the clipboard with the copied
        // toast.
        assertEquals("benben_service", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
    }

    /** The application is sent, a tip counts down and the form closes. */
    @Test
    public void applyToChangeAdviser() {
        ContactServiceActivity service = openService("13914000601");
        click(service, R.id.btn_change_adviser);
        AdviserChangeApplyActivity apply = next(service);
        type(apply, R.id.cet_apply_case, "上课时间不合适");
        type(apply, R.id.cet_contact, "张三");
        type(apply, R.id.cet_contact_method, "13914000601");
        click(apply, R.id.btn_sure);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The tip stays up while it counts down, and the form finishes only after four seconds
        // have passed.
        AppRun.wait(Duration.ofSeconds(4));
        assertTrue(apply.isFinishing());
    }

    /** No contact name, no contact phone, a malformed phone; nothing is sent. */
    @Test
    public void adviserChangeChecks() {
        ContactServiceActivity service = openService("13914000602");
        click(service, R.id.btn_change_adviser);
        AdviserChangeApplyActivity apply = next(service);
        type(apply, R.id.cet_apply_case, "上课时间不合适");
        // With only the reason filled in, the first check to fail is the missing contact name.
        click(apply, R.id.btn_sure);
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.cet_contact, "张三");
        click(apply, R.id.btn_sure);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // "12345" is too short to pass the phone-format check, so the third message appears.
        type(apply, R.id.cet_contact_method, "12345");
        click(apply, R.id.btn_sure);
        assertEquals("手机格式不符", ShadowToast.getTextOfLatestToast());
        // None of the three failures closes the form.
        assertFalse(apply.isFinishing());
    }
}
