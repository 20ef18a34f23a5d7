/*
 * Runs the app update flow end to end under Robolectric. One test goes from the offer dialog at
 * start-up, through the install-permission round trip, to the download service, the installer
 * hand-off and the finished progress notification. The other starts the download service directly
 * with a URL the server refuses and expects the failure notice without an install. setUp calls
 * freshBus() before each test. Both tests read notification 11 by inflating its custom view.
 */
package com.caldaria.benben.service;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldaria.benben.AppRun;
import com.caldaria.benben.R;
import com.caldaria.benben.cache.util.StorageUtils;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.service.update.UpdateDialog;
import com.caldaria.benben.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class UpdateJobsTest {
    @Before
    public void setUp() {
        freshBus();
    }

    /**
     * At start the newer version is offered; once installing is allowed the service downloads the APK
     * from the server with a progress notification and hands it to the installer.
     */
    @Test
    public void updateAtStart() throws Exception {
        // Installs start out disallowed, so confirming the offer must go through the settings
        // screen that grants them.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false); // a Robolectric static tests share
        MainActivity main = mineTab("13914000661", 1);
        UpdateDialog offer = showing(UpdateDialog.class);
        assertEquals("修复若干问题", ((TextView) offer.findViewById(R.id.tv_msg)).getText().toString());
        click(offer.findViewById(R.id.tv_sure));
        // Confirming while installs are not allowed starts the unknown-app-sources settings screen
        // for a result instead of downloading.
        Intent allow = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
        // The grant is set before the OK result is delivered, so whatever handles that result
        // finds installs allowed.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(main).receiveResult(allow, Activity.RESULT_OK, null);
        settle();

        Application app = RuntimeEnvironment.getApplication();
        // The download intent is taken from the application's started-service queue and run by
        // hand, because Robolectric does not run started services on its own.
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(UpdateIntentService.class, download).create().handleIntent();
        Intent install = null;
        // Polls up to 500 times at 10 ms, about five seconds, for a started activity that carries
        // a MIME type and skips starts without one; if none appears, install stays null and the
        // next line fails.
        for (int i = 0; i < 500 && install == null; i++) {
            AppRun.wait(Duration.ofMillis(10));
            Intent started = shadowOf(app).getNextStartedActivity();
            install = started != null && started.getType() != null ? started : null;
        }
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved file must open as a zip that contains the stub asset, which shows the whole
        // archive was written to the download folder.
        try (ZipFile apk = new ZipFile(new File(StorageUtils.getDownloadPath(), "bi_an.apk"))) {
            assertNotNull(apk.getEntry("assets/stub-update.txt"));
        }
        // Inflating the notification's custom view lets the test read the progress bar, which must
        // stand at 100 once the download has finished.
        View shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(11)
                .contentView.apply(app, null);
        assertEquals(100, ((ProgressBar) shown.findViewById(R.id.notificationProgress)).getProgress());
    }

    /** A download that the server answers with an error page ends in the failure notice, with no install. */
    @Test
    public void refusedDownloadIsNoUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is built by hand with version code 2 and a URL the server has no file for, so
        // the dialog is skipped entirely.
        Intent download = new Intent(app, UpdateIntentService.class).setAction(UpdateIntentService.ACTION_UPDATE)
                .putExtra(UpdateIntentService.EXTRA_DOWN_URL, ApiUrls.baseUrl + "api/no-such.apk")
                .putExtra(UpdateIntentService.EXTRA_VERSION_CODE, 2);
        Robolectric.buildIntentService(UpdateIntentService.class, download).create().handleIntent();
        // A failed download starts no activity, so there is nothing to poll for, and the test
        // waits a fixed two seconds instead.
        AppRun.wait(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
        View shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(11)
                .contentView.apply(app, null);
        // The failure text appears in the same notification id that shows progress, and the
        // expected text keeps its two trailing spaces.
        assertEquals("下载失败  ", ((TextView) shown.findViewById(R.id.notification_note_tv)).getText().toString());
    }
}
