package com.caldaria.benben.ui.home_mine;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.caldaria.benben.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MineToolsJobsTest {
    @Before
    public void setUp() {
        freshBus();
    }

    /** The balance on top, then each change with its sign, amount, reason and time. */
    @Test
    public void pointsHistory() {
        signIn("13800000001", 1);
        MainActivity main = mineTab();
        click(main, R.id.ll_points);
        IntegralManagerActivity points = next(main);
        View head = row(points.findViewById(R.id.recyclerView), 0);
        assertEquals("120", text(head, R.id.tv_integral_num));
        View change = row(head.findViewById(R.id.recyclerView), 0);
        assertTrue(text(change, R.id.tv_integral_num).startsWith("+") && text(change, R.id.tv_integral_num).endsWith("100"));
        assertEquals("注册奖励", text(change, R.id.tv_integral_tip));
    }

    /** Today's classes on opening, course days marked, a tapped day's classes, months forward and back. */
    @Test
    public void classSchedule() {
        MainActivity main = mineTab("13914000571", 1);
        click(main, R.id.ll_class_schedule);
        ClassScheduleCardActivity card = next(main);
        RecyclerView classes = card.findViewById(R.id.recyclerView);
        assertEquals("雅思口语直播课", text(row(classes, 0), R.id.tv_order_course_name));
        LocalDate later = LocalDate.now().plusDays(3);
        boolean inNextMonth = later.getMonthValue() != LocalDate.now().getMonthValue();
        if (inNextMonth) {
            click(card, R.id.ll_next_mouth);
        }
        View day = dayCell(card, later.getDayOfMonth());
        assertEquals(View.VISIBLE, day.findViewById(R.id.view_spot).getVisibility());
        click(day.findViewById(R.id.ll_calendar));
        assertEquals("托福写作直播课", text(row(classes, 0), R.id.tv_order_course_name));
        if (inNextMonth) {
            click(card, R.id.ll_last_mouth);
        }

        assertEquals(View.INVISIBLE, card.findViewById(R.id.ll_last_mouth).getVisibility());
        for (int i = 0; i < 3; i++) {
            click(card, R.id.ll_next_mouth);
        }
        assertEquals(View.INVISIBLE, card.findViewById(R.id.ll_next_mouth).getVisibility());
        click(card, R.id.ll_last_mouth);
        LocalDate shown = LocalDate.now().plusMonths(2);
        assertEquals(shown.getYear() + "" + shown.getMonthValue(), text(card, R.id.tv_mouth));
    }

    /** The calendar cell of day d of the month shown (the grid starts with the end of the month before). */
    private static View dayCell(ClassScheduleCardActivity card, int d) {
        RecyclerView grid = card.findViewById(R.id.rv_month_calender);
        int first = 0;
        while (row(grid, first).findViewById(R.id.tv_calendar_day).getVisibility() != View.VISIBLE) {
            first++;
        }
        return row(grid, first + d - 1);
    }

    /** Sharing to a WeChat friend captures the QR poster; the WeChat SDK sends it to the (absent) WeChat app.
     *  Native graphics, as the README's start runs, where decoding the poster needs java.io opened to the app. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareAppPoster() {
        MainActivity main = mineTab("13914000581", 1);
        click(main, R.id.ll_share_app);
        ShareAppActivity share = next(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(share, R.id.ll_share_we_chat);
        assertTrue(new File(share.getCacheDir(), "share_app.png").length() > 0);
        android.content.Intent wx = shadowOf(share).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals(0, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertTrue(wx.getByteArrayExtra("_wximageobject_imageData").length > 0);
    }
}
