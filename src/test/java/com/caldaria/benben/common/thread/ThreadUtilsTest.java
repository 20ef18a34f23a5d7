/*
 * Checks that work given to the background runner runs off the main thread and that work posted
 * back through the runtime helper runs on the main thread.
 */
package com.caldaria.benben.common.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilsTest {

    @Test
    public void runsWorkInBackgroundAndPostsBackToMain() throws Exception {
        // The list is copy-on-write because a background thread and the main thread both add to
        // it.
        List<String> seen = new CopyOnWriteArrayList<>();
        // The latch makes the test wait until the background task has posted its callback; without
        // it, idle() could drain the looper before anything was posted.
        CountDownLatch posted = new CountDownLatch(1);
        ThreadUtils.runInBackground(() -> {
            seen.add("work main=" + AppRuntime.isMainThread());
            AppRuntime.runOnMainThread(() -> seen.add("back main=" + AppRuntime.isMainThread()));
            posted.countDown();
        });
        assertTrue(posted.await(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("work main=false", "back main=true"), seen);
    }
}
