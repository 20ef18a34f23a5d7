/*
 * Checks that the cache size report adds up the app cache directory and the download folder, and
 * that clearing the app cache brings the total back to zero.
 */
package com.caldaria.benben.cache.util;

import static org.junit.Assert.assertEquals;

import com.caldaria.benben.manager.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {

    @Test
    public void reportsCacheSizeAndClearsIt() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(MyApp.getAppContext().getCacheDir(), "img.bin"))) {
            out.write(new byte[1536]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(StorageUtils.getDownloadPath(), "app.apk"))) {
            out.write(new byte[1024]);
        }
        // The two files hold 1536 + 1024 = 2560 bytes, and 2560 / 1024 = 2.50, so the size string
        // counts both locations.
        assertEquals("2.50KB", CacheUtils.getTotalCacheSize());

        CacheUtils.clearAppCache();
        assertEquals("0B", CacheUtils.getTotalCacheSize());
    }
}
