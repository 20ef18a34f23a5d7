/*
 * Checks whether one of three runtime permissions is granted, chosen by its index in a fixed
 * table.
 */
package com.unicom.libcommon.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    /** Permission codes used by callers: the index into this table. */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Code 0 is CAMERA, 1 is WRITE_EXTERNAL_STORAGE and 2 is READ_PHONE_STATE. Any other value
     * throws ArrayIndexOutOfBoundsException.
     */
    public static boolean hasPermission(Activity activity, int code) {
        return ContextCompat.checkSelfPermission(activity, PERMISSIONS[code])
                == PackageManager.PERMISSION_GRANTED;
    }
}
