/*
 * Checks the update manager's version comparison. When the server's version is above the installed
 * one, an update dialog is shown and onLatest is not called. Once the installed version equals the
 * server's, the listener hears onLatest and no dialog appears.
 */
package com.caldaria.benben.service.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.caldaria.benben.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateManagerTest {
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Test
    public void offersTheUpdateOnlyWhenTheServerVersionIsNewer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpdateManager manager = new AppUpdateManager(activity);
        // Only onLatest is recorded; the start and error callbacks are left empty.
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
        // the server offers version 2, the app is version 1
        manager.checkVersion();
        AppRun.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertFalse(events.contains("latest"));

        // Resetting the dialog record keeps the second check from seeing the dialog shown by the
        // first.
        ShadowDialog.reset();
        // Raising the installed versionCode to 2 makes it equal to the server's 2, so the second
        // check must report latest instead of offering an update.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        manager.checkVersion();
        AppRun.settle();
        assertTrue(events.contains("latest"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }
}
