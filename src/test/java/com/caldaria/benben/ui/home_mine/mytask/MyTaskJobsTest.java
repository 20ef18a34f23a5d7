package com.caldaria.benben.ui.home_mine.mytask;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldaria.benben.AppRun;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_mine.TaskListRLAdapter;
import com.caldaria.benben.bean.home_mine.TaskItemBean;
import com.caldaria.benben.ui.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyTaskJobsTest {
    /** A certified teacher who took a task (status 1, or 2 once the platform agreed), with the tasks screen open. */
    private static MyTaskActivity myTasks(String mobile, int status) {
        signIn(mobile, 2);
        SERVER.reviewTeacher(mobile, 1, "");
        post("acceptGoldenTask", Map.of("aid", "91", "already_num", "1"));
        if (status == 2) {
            SERVER.startTasks(mobile);
        }
        MainActivity main = mineTab(mobile, 2);
        click(main, R.id.ll_task);
        return next(main);
    }

    /** The list of the tab for status s, shown. */
    private static RecyclerView tab(MyTaskActivity tasks, int s) {
        ViewPager pager = tasks.findViewById(R.id.viewPager);
        pager.setCurrentItem(s);
        settle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(s).getView().findViewById(R.id.recyclerView);
    }

    private static JSONObject firstTask() {
        return JSON.parseObject(post("myTaskList", Map.of("status", "0"))).getJSONObject("data").getJSONArray("data").getJSONObject(0);
    }

    /** An accepted task is listed under "all" and "pending", not under "in progress". */
    @Test
    public void tasksByStatus() {
        MyTaskActivity tasks = myTasks("13130000051", 1);
        assertEquals("待确认", text(row(tab(tasks, 0), 0), R.id.tv_task_state));
        assertEquals(1, tab(tasks, 1).getAdapter().getItemCount());
        assertEquals(0, tab(tasks, 2).getAdapter().getItemCount());
    }

    /** A task started after the list was shown counts down, once refreshed, from the server's time, with its upload button. */
    @Test
    public void startedTaskCountsDownAfterRefresh() {
        MyTaskActivity tasks = myTasks("13130000055", 1);
        RecyclerView running = tab(tasks, 2);
        assertEquals(0, running.getAdapter().getItemCount());
        SERVER.startTasks("13130000055");
        AppRun.wait(Duration.ofSeconds(1));
        ((SmartRefreshLayout) running.getParent()).autoRefresh();
        AppRun.wait(Duration.ofSeconds(1));
        View task = row(running, 0);
        assertTrue(text(task, R.id.tv_task_state).matches("倒计时：(72:00:00|71:59:\\d\\d)"));
        assertTrue(task.findViewById(R.id.tv_receiving_orders).isShown());
    }

    /** A running task whose time runs out while the list is shown turns to "in progress", without its button. */
    @Test
    public void countdownRunsOutOnScreen() throws InterruptedException {
        TaskItemBean task = JSON.parseObject("{\"status\":2,\"time\":2000,\"start_time\":\"2026-12-01\",\"end_time\":\"2026-12-31\"}", TaskItemBean.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(new TaskListRLAdapter(new ArrayList<>(List.of(task))));
        assertTrue(row(list, 0).findViewById(R.id.tv_receiving_orders).isShown());
        for (int i = 0; i < 25; i++) {
            Thread.sleep(100);
            settle();
        }
        assertEquals("进行中", text(row(list, 0), R.id.tv_task_state));
        assertFalse(row(list, 0).findViewById(R.id.tv_receiving_orders).isShown());
    }

    /** Cancelling a pending task empties the pending tab; the server keeps it cancelled. */
    @Test
    public void cancelPendingTask() {
        MyTaskActivity tasks = myTasks("13130000052", 1);
        RecyclerView pending = tab(tasks, 1);
        click(row(pending, 0).findViewById(R.id.tv_receiving_orders));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        assertEquals(0, pending.getAdapter().getItemCount());
        assertEquals(6, firstTask().getIntValue("status"));
    }

    /** Two proof images are uploaded and the task goes to review. */
    @Test
    public void uploadProof() {
        MyTaskActivity tasks = myTasks("13130000054", 2);
        RecyclerView running = tab(tasks, 2);
        click(row(running, 0).findViewById(R.id.tv_receiving_orders));
        TaskUploadVoucherActivity upload = next(tasks);
        pickImages(row(upload.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_add_image), 2);
        click(upload, R.id.btn_upload);
        assertEquals("凭证已提交，等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
        assertEquals(0, running.getAdapter().getItemCount());
        assertEquals(3, firstTask().getIntValue("status"));
        assertEquals(2, firstTask().getJSONArray("voucher").size());
    }

    /** Uploading with no image picked sends nothing and keeps the screen. */
    @Test
    public void proofNeedsAnImage() {
        MyTaskActivity tasks = myTasks("13130000053", 2);
        click(row(tab(tasks, 2), 0).findViewById(R.id.tv_receiving_orders));
        TaskUploadVoucherActivity upload = next(tasks);
        click(upload, R.id.btn_upload);
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
    }

    /** Recreated by the system (a rotation), my tasks list the accepted task again. */
    @Test
    public void tasksComeBackAfterRotation() {
        signIn("13130000056", 2);
        SERVER.reviewTeacher("13130000056", 1, "");
        post("acceptGoldenTask", Map.of("aid", "91", "already_num", "1"));
        MainActivity main = mineTab("13130000056", 2);
        click(main, R.id.ll_task);
        ActivityController<MyTaskActivity> tasks = shown(main);
        tasks.recreate();
        settle();
        assertEquals("待确认", texts(tasks.get().findViewById(R.id.viewPager), R.id.tv_task_state).get(0));
    }
}
