package com.caldaria.benben.service.a;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateManagerTest {
    private final List<String> events = new CopyOnWriteArrayList<>();

    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void offersTheUpdateOnlyWhenTheServerVersionIsNewer() throws Exception {
        StubServer.ensureRunning(ApiUrls.baseUrl);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpdateManager manager = new AppUpdateManager(activity);
        manager.setListener(new AppUpdateManager.AppUpdateListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public void onLatest() {
                events.add("latest");
            }
        });
        // the server offers version 1, the app is version 0
        manager.checkVersion();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertFalse(events.contains("latest"));

        ShadowDialog.reset();
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 1;
        manager.checkVersion();
        await(() -> events.contains("latest"));
        assertTrue(events.contains("latest"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }
}
