/*
 * Checks that values written to the preference store read back unchanged and that clearing the
 * store drops every key.
 */
package com.caldaria.benben.cache.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecuredPrefsTest {

    @Test
    public void keepsValuesUntilCleared() {
        SecuredPrefs prefs = SecuredPrefs.getInstance();
        prefs.putStringValue("AppDownloadUrl", "http://host/app.apk");
        prefs.putBooleanValue("agreement", true);
        assertEquals("http://host/app.apk", prefs.getStringValue("AppDownloadUrl"));

        prefs.clear();
        // Cleared keys fall back to defaults: an empty string for text and false for flags.
        assertEquals("", prefs.getStringValue("AppDownloadUrl"));
        assertFalse(prefs.getBooleanValue("agreement"));
    }
}
