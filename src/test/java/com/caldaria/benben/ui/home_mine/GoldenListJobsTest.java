/*
 * Covers a certified teacher taking tasks from the golden list. The helper signs the teacher in,
 * has SERVER approve the certification and opens the list from the Mine tab. The approval must
 * come before the tab is opened so that the screen loads an approved account. One test takes
 * places on a task through the count dialog and follows the next dialog to MyTaskActivity. The
 * other test taps a task with no free place and expects only a toast.
 */
package com.caldaria.benben.ui.home_mine;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.home_mine.mytask.MyTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoldenListJobsTest {
    /**
     * The certification is approved before mineTab, and the list is the RecyclerView of the
     * activity started from ll_golden_list.
     */
    private static RecyclerView goldenList(String mobile) {
        signIn(mobile, 2);
        SERVER.reviewTeacher(mobile, 1, "");
        MainActivity main = mineTab(mobile, 2);
        click(main, R.id.ll_golden_list);
        return next(main).findViewById(R.id.recyclerView);
    }

    /** A certified teacher takes 4 of a task's 5 free places; the list counts them, the dialog leads on. */
    @Test
    public void acceptBountyTask() {
        RecyclerView list = goldenList("13130000041");
        click(row(list, 1).findViewById(R.id.tv_receiving_orders));
        Dialog count = ShadowDialog.getLatestDialog();
        // Pressing "-" once lowers the chosen count before it is confirmed; the list then reads 4
        // of 5.
        click(withText(count.getWindow().getDecorView(), "-"));
        click(count.findViewById(R.id.tv_agree));
        assertEquals("任务数：4/5", text(row(list, 1), R.id.tv_task_work_num));
        // A second dialog is shown after the places are taken, and its agree button opens the task
        // screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        // The list's context is the golden-list activity, so next is taken from that activity and
        // not from main.
        assertTrue(next((android.app.Activity) list.getContext()) instanceof MyTaskActivity);
    }

    /** A task with no free place is refused before anything is sent. */
    @Test
    public void fullTaskIsRefused() {
        RecyclerView list = goldenList("13130000042");
        // Row 2 is a task whose places are all taken.
        click(row(list, 2).findViewById(R.id.tv_receiving_orders));
        assertEquals("当前任务已满，请接其他任务", ShadowToast.getTextOfLatestToast());
    }
}
