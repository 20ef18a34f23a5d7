package com.caldaria.benben.ui.order;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.caldaria.benben.R;
import com.caldaria.benben.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private CourseOrderActivity orders;

    @Before
    public void setUp() {
        freshBus();
        signIn("13800000001", 1);
        MainActivity main = mineTab();
        click(main, R.id.ll_course_order);
        orders = next(main);
    }

    /** The first row of the orders tab at index tab (0 all, 1 recorded, 2 live), after tapping the tab. */
    private View firstOrder(int tab) {
        ((TabLayout) orders.findViewById(R.id.tab)).getTabAt(tab).select();
        settle();
        return row(orders.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView), 0);
    }

    /** The recorded-course tab lists my order; tapping it opens the detail with amounts and order number. */
    @Test
    public void ordersAndDetail() {
        View row = firstOrder(1);
        assertEquals("雅思冲刺录播课", text(row, R.id.tv_order_course_name));
        click(row.findViewById(R.id.ll_order_item));
        CourseOrderDetailActivity detail = next(orders);
        assertEquals("SN401", text(detail, R.id.tv_order_num));
        assertTrue(text(detail, R.id.tv_pay_money).endsWith("179.00"));
        assertTrue(text(detail, R.id.tv_point_deduction).endsWith("0.00"));
    }

    /** A recorded course's video button opens the player, which starts playing the course file. */
    @Test
    public void watchRecordedCourse() {
        click(firstOrder(1).findViewById(R.id.tv_order_course_video));
        VideoActivity video = next(orders);
        StandardGSYVideoPlayer player = video.findViewById(R.id.video_play);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    /** A live course's button shows its link; confirming copies it to the clipboard. */
    @Test
    public void copyLiveLink() {
        click(firstOrder(2).findViewById(R.id.tv_order_course_live));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/static/live/41"));
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
    }

    /** Recreated by the system (a rotation), the orders screen lists my order again. */
    @Test
    public void ordersComeBackAfterRotation() {
        MainActivity main = mineTab();
        click(main, R.id.ll_course_order);
        ActivityController<CourseOrderActivity> shown = shown(main);
        shown.recreate();
        settle();
        assertTrue(texts(shown.get().getWindow().getDecorView(), R.id.tv_order_course_name).contains("雅思冲刺录播课"));
    }
}
