/*
 * Drives a subclass of the base activity through Robolectric setup and records the order in which
 * the base class calls its layout and init hooks. It then sends two messages through the
 * activity's handler and checks that each reaches handleMessage once the main looper runs.
 */
package com.caldaria.benben.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.caldaria.benben.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseThemeActivityTest {

    /**
     * Each overridden hook only appends a tag to calls, so the list shows which hooks the base
     * class invoked and in what order.
     */
    public static class HookActivity extends BaseThemeActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayoutId() {
            calls.add("layout");
            return R.layout.activity_show_receipt_img;
        }

        @Override
        protected void initView() {
            calls.add("view");
        }

        @Override
        protected void initData() {
            calls.add("data");
        }

        @Override
        protected void initListener() {
            calls.add("listener");
        }

        @Override
        public void handleMessage(Message msg) {
            // Calling super first keeps the base handling in place, and the tag is then written as
            // what:obj.
            super.handleMessage(msg);
            calls.add(msg.what + ":" + msg.obj);
        }
    }

    @Test
    public void runsHooksInOrderAndHandlesMessages() {
        HookActivity activity = Robolectric.buildActivity(HookActivity.class).setup().get();
        activity.handler.sendMsg(3, "done");
        activity.handler.sendMsg(4);
        // Sent messages wait in the main looper's queue, so the queue must be drained before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The second message was sent without an object, so it is recorded as 4:null.
        assertEquals(List.of("layout", "view", "data", "listener", "3:done", "4:null"), activity.calls);
    }
}
