/*
 * Reads this app's own package data through the PackageManager of the context that MyApp supplies:
 * the package name, the version code and name, a manifest meta-data value, and the colon-separated
 * SHA1 of the first signing certificate. Each lookup catches its own failure and falls back to an
 * empty string or zero, so callers get a value instead of an exception.
 */
package com.caldaria.benben.common.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.caldaria.benben.manager.MyApp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 功能：应用程序信息
 * 
 */

public class AppInfo {

	/**
	 * Looks the package up by the name the context already reports, so on success it returns that
	 * same name; on NameNotFoundException it logs and returns "".
	 */
	public static String getPackageName() {
		PackageManager packageManager = MyApp.getAppContext()
				.getPackageManager();
		String packageName = "";
		try {
			packageName = packageManager.getPackageInfo(
					MyApp.getAppContext().getPackageName(), 0).packageName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logError(e.getMessage());
		}
		return packageName;
	}

	public static int getVersionCode() {
		int versionCode = 0;
		try {
			// Catches any Exception, not just NameNotFoundException, and leaves the result at 0.
			versionCode = MyApp.getAppContext().getPackageManager()
					.getPackageInfo(MyApp.getAppContext().getPackageName(), 0).versionCode;
		} catch (Exception e) {
			Logger.logError(e.getMessage());
		}
		return versionCode;
	}

	public static String getVersionName() {
		PackageManager packageManager = MyApp.getAppContext()
				.getPackageManager();
		String versionName = "";
		try {
			versionName = packageManager.getPackageInfo(
					MyApp.getAppContext().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logError(e.getMessage());
		}
		return versionName;
	}

	/**
	 * 通过 AndroidManifest.xml 的 meta-data 获取值
	 *
	 * @param key
	 * @return
	 */
	public String getMetaData(String key) {
		String value = "";
		try {
			PackageManager pm = MyApp.getInstance().getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
			// Bundle.getString returns null for an absent key, so the result is "" only when the
			// lookup throws, for example when the manifest declares no meta-data and metaData is
			// null.
			value = info.metaData.getString(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	//查看签名SHA1
	public static String getSignatureSha1(Context context) {
		try {
			PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			byte[] cert = pkgInfo.signatures[0].toByteArray();
			byte[] sha1 = MessageDigest.getInstance("SHA1").digest(cert);
			StringBuilder hexString = new StringBuilder();
			for (byte b : sha1) {
				// Masking with 0xFF makes the byte unsigned, and a single digit is padded, so byte
				// 0x0A becomes "0A"; each pair is then followed by a colon.
				String appendString = Integer.toHexString(0xFF & b).toUpperCase();
				if (appendString.length() == 1) {
					hexString.append("0");
				}
				hexString.append(appendString).append(":");
			}
			String result = hexString.toString();
			// Drops the trailing colon to give the form "AB:0C:..."; "" is returned only when the
			// package or algorithm lookup fails.
			return result.substring(0, result.length() - 1);
		} catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}
}
