/*
 * Deletes and measures the app's on-device storage. clearAppCache removes the internal cache
 * directory, the external cache directory when external storage is writable, the download
 * directory from StorageUtils, and WebView data. getTotalCacheSize sums the sizes of those same
 * directories plus the WebView cache folder. clearAllData instead empties the internal and
 * external cache, databases, shared preferences and files directories, then any extra paths passed
 * in. All methods are static and keep no state beyond the application context obtained from MyApp.
 */
package com.caldaria.benben.cache.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebStorage;

import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.MyApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CacheUtils {

	/**
	 * Each directory is removed through deleteRecursively, so the directory itself goes along with
	 * its contents.
	 */
	public static void clearAppCache() {

		deleteRecursively(MyApp.getAppContext().getCacheDir());
		if (StorageUtils.isExternalStorageWritable()) {
			deleteRecursively(MyApp.getAppContext().getExternalCacheDir());
		}
		deleteRecursively(new File(StorageUtils.getDownloadPath()));
		clearWebViewData();
	}

	/**
	 * Every step here, including each extra path, goes through clearDirContents; a null filePaths
	 * array ends the call after the fixed steps, and the extra paths are handled in array order.
	 */
	public static void clearAllData(Context context, String... filePaths) {
		clearInternalCache(context);
		clearExternalCache(context);

		clearDatabases(context);
		clearSharedPrefs(context);
		clearFilesDir(context);
		if (filePaths == null) {
			return;
		}
		int length = filePaths.length;
		for (int i = 0; i < length; i++) {
			clearDirectoryFiles(filePaths[i]);
		}

	}

	public static void clearDirectoryFiles(String filepath) {
		clearDirContents(new File(filepath));
	}

	public static void deleteDatabase(Context context, String dbName) {
		context.deleteDatabase(dbName);

	}

	public static void clearDatabases(Context context) {
		// The path is built from the package name under /data/data instead of being asked from the
		// context; clearSharedPrefs does the same.
		clearDirContents(new File("/data/data/" + context.getPackageName() + "/databases"));
	}

	public static void clearExternalCache(Context context) {
		if (StorageUtils.isExternalStorageWritable()) {
			clearDirContents(context.getExternalCacheDir());
		}
	}

	public static void clearFilesDir(Context context){
		clearDirContents(context.getFilesDir());
	}

	public static void clearInternalCache(Context context) {
		clearDirContents(context.getCacheDir());
	}

	public static void clearSharedPrefs(Context context) {
		clearDirContents(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
	}

	/**
	 * Deletes in post-order: a file is deleted at once, while a directory has each child removed
	 * before itself. A directory whose listing is null or empty is deleted directly. A path that
	 * is neither a file nor a directory, such as a missing one, is left alone.
	 */
	public static void deleteRecursively(File file) {
		if (file.isFile()) {
			file.delete();
			return;
		}
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if ((files == null) || (files.length == 0)) {
				file.delete();
				return;
			}
			for (File subFile : files) {
				deleteRecursively(subFile);
			}
			file.delete();
		}
	}

	// 只删除目录下的直接子项，不递归
	private static void clearDirContents(File dir) {
		if ((dir != null) && (dir.exists()) && (dir.isDirectory())) {
			File[] array = dir.listFiles();
			for (File file : array) {
				file.delete();
			}
		}
	}

	/**
	 * Recurses with delFolder true for every child, so nested folders are removed too. The top
	 * folder is deleted only when delFolder is true and it is empty afterwards; for example,
	 * deletePath("/x", false) empties /x but keeps it. A null or empty path returns at once, and
	 * an exception is caught and printed in the call where it occurs.
	 */
	public static void deletePath(String path, boolean delFolder) {
		if (TextUtils.isEmpty(path)) {
			return;
		}
		try {
			File folder = new File(path);
			if (folder.isDirectory()) {
				File[] ls = folder.listFiles();

				for (int i = 0; i < ls.length; i++) {
					deletePath(ls[i].getAbsolutePath(), true);
				}
			}
			if (delFolder) {
				if (!folder.isDirectory()) {
					folder.delete();
				} else if (folder.listFiles().length == 0) {
					folder.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The cookie removals run asynchronously, and their callbacks only log whether anything was
	 * removed; flush then writes the cookie store's current state to persistent storage.
	 */
	private static void clearWebViewData() {
		// 清除数据库
		MyApp.getAppContext().deleteDatabase("webview.db");
		MyApp.getAppContext().deleteDatabase("webviewCache.db");
		// 清除 localStorage 数据
		WebStorage.getInstance().deleteAllData();
		// 清除 cookie 数据
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
			@Override
			public void onReceiveValue(Boolean aBoolean) {
				Logger.logInfo("清除缓存：" + aBoolean);
			}
		});
		cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
			@Override
			public void onReceiveValue(Boolean aBoolean) {
				Logger.logInfo("清除缓存：" + aBoolean);
			}
		});
		cookieManager.flush();
	}

	// 计算缓存大小
	public static String getTotalCacheSize() {

		// 手机内存文件
		long fileSize = 0;
		// sd卡内存文件
		long fileSDSize = 0;
		// sd卡下载文件
		long downLoadCacheSize = 0;
		// webView的缓存
		long webViewCacheSize = 0;

		fileSize = getDirSize(MyApp.getAppContext().getCacheDir());
		// External cache counts only when writable, the same condition clearAppCache uses before
		// deleting it.
		if (StorageUtils.isExternalStorageWritable()) {
			fileSDSize = getDirSize(MyApp.getAppContext().getExternalCacheDir());
		}
		downLoadCacheSize = getDirSize(new File(StorageUtils.getDownloadPath()));
		webViewCacheSize = getWebViewCacheSize();

		// Sizes are in bytes; for example, 1000 + 0 + 2048 + 500 gives 3548, which
		// FileUtils.formatSize turns into the returned display string.
		long totalSize = fileSize + fileSDSize + downLoadCacheSize + webViewCacheSize;

		Logger.logInfo(totalSize + "   缓存文件：fileSize：" + fileSize + "  fileSDSize: " + fileSDSize
				+ "   downLoadCacheSize:" + downLoadCacheSize + "     webViewCacheSize:" + webViewCacheSize);

		return FileUtils.formatSize(totalSize);
	}

	// 递归计算目录下面所有文件的大小
	public static long getDirSize(File dir) {
		long size = 0;
		try {
			// Subdirectories are summed recursively, so a.txt of 100 bytes plus sub/b.txt of 50
			// bytes gives 150. Any exception is caught, including a null listing for a missing or
			// unreadable directory, and the total summed so far is returned, which may be 0.
			File[] flist = dir.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getDirSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return size;
	}

	// 递归计算目录下面所有文件的大小
	public static long calculateDirSize(File dir) {
		long size = 0;
		try {

			// Same walk as getDirSize, with the same partial total returned when an exception is
			// caught.
			File[] flist = dir.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + calculateDirSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return size;
	}

	/**
	 * Creates the icon directory if it is missing and returns a path named IMG_ plus a timestamp
	 * with one-second resolution and a .jpg suffix; the file itself is not created here.
	 */
	public static File createImageFile() {
		File dirFile = new File(StorageUtils.getIconPath());

		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

		File file = new File(dirFile.getAbsolutePath() + File.separator + "IMG_" + timeStamp + ".jpg");

		return file;

	}

	public static long getWebViewCacheSize() {
		// Measures the "web" subfolder of StorageUtils' cache path with StorageUtils.getFolderSize
		// rather than getDirSize.
		return StorageUtils.getFolderSize(new File(StorageUtils.getCachePath() + "/web"));
	}
}
