package com.caldaria.benben.common.util;

import android.content.pm.PackageInfo;

import com.caldaria.benben.manager.MyApp;

import java.io.File;

/** Checks on downloaded APK files. */
public class ApkUtils {

    /** True when the APK at {@code apkPath} is a complete package of version {@code versionCode}. */
    public static boolean isDownloaded(String apkPath, int versionCode) {
        File file = new File(apkPath);
        if (!file.isFile() || file.length() == 0) return false;
        PackageInfo info = MyApp.getAppContext().getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info != null && info.versionCode == versionCode;
    }
}
