/*
 * Turns files into URIs that can be handed to other apps through intents, using a FileProvider
 * content URI on API 24 and above and a plain file URI below it. getUriForFile picks the form. The
 * setIntent helpers attach that URI to an intent together with a read grant flag and an optional
 * write flag. grantUriPermissions also grants the URI directly to each package whose activity
 * resolves the intent. The FileProvider authority is the package name itself, so a provider with
 * that authority has to be declared.
 */
package com.caldaria.benben.cache.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileProviderUtils {
    /**
     * Runs chmod in a separate process and waits for it to finish, then releases the process. If
     * the process cannot be started, the IOException is only printed.
     */
    public static void chmod(String permission, String path) {
        Process process = null;
        try {
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            process = runtime.exec(command);
            process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    public static Uri getUriForFile(Context context, File file) {
        // API 24 is where the platform rejects file URIs passed outside the app, which is why
        // content URIs are used from that level on.
        if (Build.VERSION.SDK_INT >= 24) {
            return getFileProviderUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    private static Uri getFileProviderUri(Context context, File file) {
        String authority = context.getPackageName();
        return FileProvider.getUriForFile(context, authority, file);
    }

    public static void grantUriPermissions(Context context, Intent intent, Uri uri, boolean needWritePermission) {
        // Read access is always granted and write access only on request, and the same flags go
        // both on the intent and on each explicit grant.
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (needWritePermission) {
            flags |= Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }
        intent.addFlags(flags);
        // The flags are set before the query, which lists only activities accepting the default
        // category; the URI is then granted to each one's package.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, flags);
        }
    }

    public static void setIntentFileData(Context context, Intent intent, File file, boolean writePermission) {
        // Grant flags are added only on API 24 and above, since the plain file URIs used below
        // that carry no grant.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setData(getUriForFile(context, file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writePermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setData(Uri.fromFile(file));
        }
    }

    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writePermission) {
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setDataAndType(getUriForFile(context, file), type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writePermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
            // Below API 24 the file is given mode 777 through a chmod process, and this call
            // blocks until that process ends.
            chmod("777", file.getAbsolutePath());
        }
    }
}
