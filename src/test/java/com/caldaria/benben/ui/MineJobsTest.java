/*
 * Robolectric test of the Mine tab for three roles. Each step opens the tab through the shared
 * AppRun helpers, signed in with a mobile number and role number. It then reads the tab's texts
 * and the visibility of its rows. The teacher step also clicks the golden-list row and reads the
 * toast it raises.
 */
package com.caldaria.benben.ui;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;

import android.view.View;

import com.caldaria.benben.R;
import com.caldaria.benben.cache.util.LoginCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Returns View.VISIBLE, INVISIBLE or GONE for the view with that id; if the tab's layout has
     * no such view, findViewById gives null and the call throws.
     */
    private static int shown(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    /** The Mine tab shows the account from the server and the menu of each role. */
    @Test
    public void accountSummaryPerRole() {
        MainActivity student = mineTab("13130000001", 1);
        // The shown ID is checked against the cached profile, not a fixed value, so it only has to
        // match what the sign-in stored.
        assertEquals(LoginCache.getInstance().getUserInfo().getID_str(), text(student, R.id.tv_user_id));
        assertEquals("用户0001", text(student, R.id.tv_user_name));
        assertEquals(View.VISIBLE, shown(student, R.id.ll_activate_now));
        assertEquals(View.GONE, shown(student, R.id.ll_authentication));
        assertEquals(View.GONE, shown(student, R.id.ll_golden_list));

        MainActivity adviser = mineTab("13130000003", 3);
        assertEquals(View.VISIBLE, shown(adviser, R.id.ll_my_student));
        assertEquals(View.GONE, shown(adviser, R.id.ll_task));

        MainActivity teacher = mineTab("13130000002", 2);
        assertEquals(View.VISIBLE, shown(teacher, R.id.ll_golden_list));
        // The teacher account is not verified, so the click raises the expected toast instead of
        // opening the list.
        click(teacher, R.id.ll_golden_list);
        assertEquals("未认证不能接赏金任务", ShadowToast.getTextOfLatestToast());
    }
}
