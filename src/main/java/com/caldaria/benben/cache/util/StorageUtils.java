/*
 * Builds and creates the app's storage directories and offers file deletion, size and time-string
 * helpers. Each directory getter prefers external storage when isExternalStorageWritable reports
 * it mounted and writable, and otherwise falls back to internal storage. The cache getters use the
 * external cache dir or the internal cache dir, and getDownloadPath uses the external files dir or
 * a private getDir folder. getCameraPath uses a folder named by AccountManager.appDirName, either
 * at the external storage root or under getDir. Directories are created on demand with mkdirs.
 */
package com.caldaria.benben.cache.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.caldaria.benben.manager.AccountManager;
import com.caldaria.benben.manager.MyApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StorageUtils {
    private static final String CACHE_DIR_NAME = "cache";
    private static final String ICON_DIR_NAME = "icon";
    private static final String DOWNLOAD_DIR_NAME = "download";
    private static final String CAMERA_DIR_NAME = "camera";
    private static final String ERROR_DIR_PATH = CACHE_DIR_NAME + File.separator + ".error";
    /**
     * Copied from AccountManager.appDirName when the class is initialised; createAppDir builds the
     * camera directory from it.
     */
    private static final String APP_DIR_NAME = AccountManager.appDirName;

    public static String getRootDirectoryPath() {
        return Environment.getRootDirectory().getAbsolutePath();
    }

    private static String getCacheDirPath() {
        return MyApp.getAppContext().getCacheDir().getAbsolutePath(); // 路径是：/data/data/yourpackagename/cache
    }

    public static String getDatabasePath(String dbName) {
        return MyApp.getAppContext().getDatabasePath(dbName).getAbsolutePath();
    }

    /**
     * 获取App文件可写性目录，带读写权限 /data/data/yourpackagename/app_name1
     */
    public static String getDirPath(String name) {
        // Android prefixes the name with "app_", so "download" becomes a folder named app_download
        // under the app's data directory.
        return MyApp.getAppContext().getDir(name, Context.MODE_PRIVATE).getAbsolutePath();
    }

    //获取缓存文件目录
    private static String getExternalCachePath() {
        return MyApp.getAppContext().getExternalCacheDir().getAbsolutePath();
    }

    /**
     * 获取可写性目录 /sdcard/Android/data/you_pack_name/files/yourtype
     */
    public static String getExternalFilesPath(String type) {
        // A null type returns the root of the app's external files directory rather than a
        // subfolder.
        return MyApp.getAppContext().getExternalFilesDir(type).getAbsolutePath();
    }

    public static String getFilesDirPath() {
        return MyApp.getAppContext().getFilesDir().getAbsolutePath();// 路径是：/data/data/yourpackagename/files
    }

    /**
     * 创建外部存储目录
     *
     * @param directory 指定目录名
     */
    private static File createStorageDir(String directory) {
        StringBuilder storageDir = new StringBuilder();
        if (StorageUtils.isExternalStorageWritable()) {
            storageDir.append(StorageUtils.getExternalFilesPath(directory));
        } else {
            storageDir.append(getDirPath(directory));
        }

        File dir = new File(storageDir.toString());

        // The result of mkdirs is not checked, so the path is returned even if the directory could
        // not be made.
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String getDataDirectoryPath() {
        return Environment.getDataDirectory().getAbsolutePath();
    }

    /**
     * 递归删除path文件的所有文件夹
     */
    public static boolean deleteRecursively(String path) {
        File file = new File(path);
        // Returns false for a missing path and true for a plain file whatever delete reports. For
        // a directory it returns the result of deleting the directory itself after its children,
        // which is false if any child remained.
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            file.delete();
            return true;
        }
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file1 = files[i];
            if (file1.isDirectory()) {
                // Nested folders are emptied first, so each one is empty by the time its own
                // delete runs.
                deleteRecursively(file1.getAbsolutePath());
            } else {
                file1.delete();
            }
        }
        return file.delete();
    }

    public static void deleteFileByPath(String path) {
        deleteFile(new File(path));
    }

    public static void deleteFile(File destFile) {
        if (destFile != null && destFile.exists()) {
            // Null and missing files are ignored, and a failed delete is not reported.
            destFile.delete();
        }
    }

    public static String getDownloadCachePath() {
        return Environment.getDownloadCacheDirectory().getAbsolutePath();
    }

    //外部存储目录
    private static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 获取外部储存系统公共Pictures文件夹
     */
    public static String getPicturesPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    public static boolean isFileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    /**
     * 创建应用目录
     *
     * @param subDir 可以为空
     */
    private static File createAppDir(String subDir) {
        StringBuilder storageDir = new StringBuilder();
        // With writable external storage and subDir "camera", the result is the external storage
        // root, then the app directory name, then "camera"; otherwise it is getDir's app_-prefixed
        // folder with "camera" appended.
        if (isExternalStorageWritable()) {
            storageDir.append(getExternalStoragePath());
            storageDir.append(File.separator);
            storageDir.append(APP_DIR_NAME);
        } else {
            storageDir.append(getDirPath(APP_DIR_NAME));
        }
        if (!TextUtils.isEmpty(subDir)) {
            storageDir.append(File.separator);
            storageDir.append(subDir);
        }
        File dir = new File(storageDir.toString());
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }

        return dir;
    }


    public static String getCachePath() {
        // The subfolder is also named "cache", so the path ends in cache/cache on both external
        // and internal storage.
        return createCacheSubDir(CACHE_DIR_NAME).getAbsolutePath();
    }

    private static File createCacheSubDir(String subDir) {
        StringBuilder storageDir = new StringBuilder();
        if (StorageUtils.isExternalStorageWritable()) {
            storageDir.append(StorageUtils.getExternalCachePath());
        } else {
            storageDir.append(getCacheDirPath());
        }
        if (!TextUtils.isEmpty(subDir)) {
            storageDir.append(File.separator);
            storageDir.append(subDir);
        }
        File dir = new File(storageDir.toString());
        if (!dir.exists() || !dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    //相机路径
    public static String getCameraPath() {
        File dir = createAppDir(CAMERA_DIR_NAME);
        return dir.getAbsolutePath();
    }

    public static String getCurrentDateTime() {
        // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between threads; the time uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static String getDownloadPath() {
        return createStorageDir(DOWNLOAD_DIR_NAME).getAbsolutePath();
    }

    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }

    public static long getFolderSize(File file) {
        // Sums file lengths recursively, so folder entries add nothing themselves; a missing path
        // gives 0, and any exception stops the walk and returns the total gathered so far.
        long size = 0;
        if (!file.exists()) {
            return size;
        }

        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String getIconPath() {
        return createCacheSubDir(ICON_DIR_NAME).getAbsolutePath();
    }

    private static String getStorageRoot() {
        // Chooses the external storage root when it is writable, otherwise the system data
        // directory.
        return isExternalStorageWritable() ? getExternalStoragePath() : getDataDirectoryPath();
    }

    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Being mounted is not enough: the directory must also report canWrite, so a read-only or
        // inaccessible volume counts as not writable.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().canWrite();
        }
        return false;
    }

}
