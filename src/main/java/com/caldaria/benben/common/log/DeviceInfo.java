/*
 * Collects device identifiers for the app. getDeviceId caches its answer in SharedPreferences; on
 * its first call it tries the telephony id and then falls back to a UUID that loadOrCreateUuid
 * keeps in a file under the public Downloads folder, where it can be read back later. getImei
 * keeps its own value in SecuredPrefs. getMacAddress picks one of three MAC readers by API level,
 * and getDeviceUniqueId hashes ANDROID_ID plus the build serial with md5. The remaining methods
 * check whether QQ or WeChat is installed.
 */
package com.caldaria.benben.common.log;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.manager.MyApp;
import com.unicom.libcommon.util.PermissionUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 功能：设备信息
 * Static helpers that read device identifiers and check for installed apps; the two WeChat checks
 * are instance methods.
 */
public final class DeviceInfo {
    /**
     * These are the folder and file name of the stored UUID under Downloads; on API 29 and later
     * the file name is also the MediaStore title used to find the file again.
     */
    private static final String CONFIG_DIR_NAME = "system_config";
    private static final String CONFIG_FILE_NAME = "system_file";
    private static final String PREFS_NAME = "device_info";
    private static final String PREF_KEY_DEVICE_ID = "device_id";
    private static final String BINARY_MIME_TYPE = "application/octet-stream";

    @SuppressLint("WrongConstant")
    private static String loadOrCreateUuid(Context context) {
        // A fresh 32-character hex id, with its dashes removed, is made up front; it is returned
        // unchanged whenever no stored value is read, including when writing it fails.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        // From API 29 the file is reached through the MediaStore Downloads collection; older
        // versions use a plain File path in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri selectedUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = context.getContentResolver();
            // Finds a row whose title equals the config file name; only the first match's id is
            // used.
            Cursor cursor = contentResolver.query(selectedUri, new String[]{"_id"}, MediaStore.Images.Media.TITLE + "=?", new String[]{CONFIG_FILE_NAME}, null);
            if (cursor != null && cursor.moveToFirst()) {
                long fileId = cursor.getLong(0);
                selectedUri = ContentUris.withAppendedId(selectedUri, fileId);
                cursor.close();
                InputStream inputStream = null;
                BufferedReader reader = null;
                try {
                    inputStream = contentResolver.openInputStream(selectedUri);
                    if (inputStream != null) {
                        reader = new BufferedReader(new InputStreamReader(inputStream));
                        // Only the first line is read; if the file is empty, readLine returns null
                        // and so does this method.
                        uuid = reader.readLine();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // No stored file yet: insert a new Downloads entry in the system_config subfolder
                // and write the fresh UUID into it.
                if (cursor != null) cursor.close();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.TITLE, CONFIG_FILE_NAME);
                values.put(MediaStore.MediaColumns.MIME_TYPE, BINARY_MIME_TYPE);
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, CONFIG_FILE_NAME);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + CONFIG_DIR_NAME);
                // insert returns null on failure; then nothing is written and the fresh UUID is
                // returned unsaved.
                selectedUri = contentResolver.insert(selectedUri, values);
                if (selectedUri != null) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = contentResolver.openOutputStream(selectedUri);
                        if (outputStream != null) {
                            outputStream.write(uuid.getBytes());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File configDir = new File(downloadsDir, CONFIG_DIR_NAME);
            // A failed mkdirs is only logged; createNewFile below then throws, and the UUID goes
            // unsaved.
            if (!configDir.exists() && !configDir.mkdirs()) {
                Logger.logInfo("文件夹创建失败: " + configDir.getPath());
            }
            File configFile = new File(configDir, CONFIG_FILE_NAME);
            // On the first run at this path, the file is created and the UUID is written in
            // overwrite mode; later runs take the else branch and read the value back.
            if (!configFile.exists()) {
                try {
                    if (!configFile.createNewFile()) {
                        Logger.logError("文件创建失败：" + configFile.getPath());
                    } else {
                        FileWriter fileWriter = null;
                        try {
                            fileWriter = new FileWriter(configFile, false);
                            fileWriter.write(uuid);
                        } catch (IOException e) {
                            Logger.logError("文件创建失败：" + configFile.getPath());
                            e.printStackTrace();
                        } finally {
                            if (fileWriter != null) {
                                try {
                                    fileWriter.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    Logger.logError("文件创建失败：" + configFile.getPath());
                    e.printStackTrace();
                }
            } else {
                FileReader fileReader = null;
                BufferedReader bufferedReader = null;
                try {
                    fileReader = new FileReader(configFile);
                    bufferedReader = new BufferedReader(fileReader);
                    uuid = bufferedReader.readLine();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileReader != null) {
                        try {
                            fileReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        }

        return uuid;
    }

    /**
     * Returns the cached preference when it is non-empty; otherwise it tries the telephony id,
     * falls back to the file-backed UUID, and stores whichever it got, so later calls skip both
     * lookups.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String deviceId = prefs.getString(PREF_KEY_DEVICE_ID, null);
        if (!TextUtils.isEmpty(deviceId)) return deviceId;
        deviceId = getTelephonyId(context);
        if (TextUtils.isEmpty(deviceId)) deviceId = loadOrCreateUuid(context);
        prefs.edit().putString(PREF_KEY_DEVICE_ID, deviceId).apply();
        return deviceId;
    }

    // Android 10 及以上无法读取设备标识，返回 null
    @SuppressLint({"HardwareIds"})
    private static String getTelephonyId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        } else {
            try {
                TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telMgr == null) return null;
                // On API 23 to 28, a non-empty second-slot id is appended after a comma, giving
                // "first,second"; otherwise only the first id is returned, and that can be null.
                String deviceId = telMgr.getDeviceId();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String secondDeviceId = telMgr.getDeviceId(1);
                    if (!TextUtils.isEmpty(secondDeviceId)) return deviceId + "," + secondDeviceId;
                }
                return deviceId;
            } catch (Exception e) {
                // Any exception, such as a SecurityException when the permission is missing, is
                // logged, and the method falls through to return null.
                Logger.logError("手机信息：" + e.getMessage());
            }
        }
        return null;
    }

    public static boolean isMobileQqSupported() {
        boolean res = false;
        PackageManager packageManager = MyApp.getAppContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // If QQ is absent, this throws NameNotFoundException, packageInfo stays null and the
            // result stays false.
            packageInfo = packageManager.getPackageInfo("com.tencent.mobileqq", 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logInfo("手机信息：checkMobileQQ： error");
            e.printStackTrace();
        }

        if (packageInfo != null) {
            String version = packageInfo.versionName;
            try {
                Logger.logInfo("手机信息：MobileQQ verson：" + version);
                // Parses the first two dot-separated parts of versionName: "4.1.2" gives 4 and 1
                // and passes, "4.0" fails, and "5" has no second part, so the index error is
                // caught and the result is false.
                String[] mobileqq = version.split("\\.");
                int main_v = Integer.parseInt(mobileqq[0]);
                int sub_v = Integer.parseInt(mobileqq[1]);
                // 需要4.1及以上版本
                if (main_v > 4 || (main_v == 4 && sub_v >= 1)) {
                    res = true;
                }
            } catch (Exception pe) {
                pe.printStackTrace();
                res = false;
            }
        }

        return res;
    }

    /**
     * 读取缓存的IMEI，获取不到时生成随机UUID并缓存
     */
    public static String getImei(Activity activity) {
        // A non-empty cached value is returned as is, with or without an activity.
        String strImei = SecuredPrefs.getInstance().getStringValue("imei");
        if (strImei != null && !strImei.equals("")) {
            return strImei;
        }
        if (activity != null) {
            if (strImei != null && !strImei.equals("")) {
                return strImei;
            } else {
                // The permission check goes through PermissionUtils with code 2; the telephony id
                // is read and cached only when that check passes.
                if (PermissionUtils.hasPermission(activity, 2)) {
                    TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                    strImei = tm.getDeviceId();
                    if (strImei != null && !strImei.equals("")) {
                        SecuredPrefs.getInstance().putStringValue("imei", strImei);
                        return strImei;
                    }
                }
            }
        }
        // Reached when nothing is cached and no id could be read; a dashed 36-character random
        // UUID is stored, so later calls return it from the cache.
        strImei = UUID.randomUUID().toString();
        SecuredPrefs.getInstance().putStringValue("imei", strImei);
        return strImei;
    }

    /**
     * Android 6.0之后（7.0之前）通过读取文件的方式获取MAC
     *
     * @return mac
     */
    private static String readWifiMacFromFile() {
        String mac;
        BufferedReader bufferedReader = null;
        try {
            // Reads only the first line of the wlan0 address file; any IOException gives null.
            bufferedReader = new BufferedReader(new FileReader(new File("/sys/class/net/wlan0/address")));
            mac = bufferedReader.readLine();
        } catch (IOException e) {
            mac = null;
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return mac;
    }


    /**
     * 通过WifiManager获取，适用android 6.0以前的手机
     *
     * @return mac
     */
    private static String getWifiMacAddress(Context context) {
        if (context == null) {
            return null;
        }
        // Uses the application context; a null service, a throwing getConnectionInfo or a null
        // WifiInfo all yield null.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return null;
        }
        WifiInfo info = null;
        try {
            info = wm.getConnectionInfo();
        } catch (Exception e) {

            Logger.logError("手机信息：" + e.getMessage());
        }

        if (info == null) {
            return null;
        }
        String wifiMac = info.getMacAddress();
        if (!TextUtils.isEmpty(wifiMac)) {
            // Upper-cases with Locale.ENGLISH, so the result does not depend on the device locale.
            wifiMac = wifiMac.toUpperCase(Locale.ENGLISH);
        }
        return wifiMac;
    }

    private static String getMacFromNetworkInterfaces() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            Logger.logInfo("手机信息：all:" + all.size());
            // Only the interface named wlan0, in any letter case, is used; if there is none, the
            // loop ends and null is returned.
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 interface with no hardware address returns null at once, without looking
                // further.
                if (macBytes == null) {
                    return null;
                }
                Logger.logInfo("手机信息：macBytes:" + macBytes.length + "," + nif.getName());
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Formats each byte as two upper-case hex digits and a colon; Formatter treats
                    // a byte as unsigned for %X, so -1 prints "FF".
                    res1.append(String.format("%02X:", b));
                }

                if (res1.length() > 0) {
                    // Removes the trailing colon, so six bytes give "AA:BB:CC:DD:EE:FF".
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * 获取设备MAC地址（去掉冒号），获取不到时返回null
     */

    public static String getMacAddress(Context context) {
        String strMac = null;
        // 获取设备MAC地址
        int apiLevel = Build.VERSION.SDK_INT;
        // Picks the reader by API level: WifiManager below 23, the wlan0 file for API 23 only
        // (below N, which is 24), and the network interfaces from 24 on.
        if (apiLevel < android.os.Build.VERSION_CODES.M) { // android 6.0以前的手机
            strMac = getWifiMacAddress(context);
            if (strMac != null) {
                Logger.logInfo("手机信息：android 5.0以前的方式获取mac：  " + strMac);
                strMac = strMac.replaceAll(":", "");
                // Colons are stripped first, so "02:00:00:00:00:00" becomes "020000000000"; that
                // value is treated as no address and falls through to null.
                if (!strMac.equalsIgnoreCase("020000000000")) {
                    return strMac;
                }
            }
        } else if (apiLevel < android.os.Build.VERSION_CODES.N) {
            strMac = readWifiMacFromFile();
            if (strMac != null) {
                Logger.logInfo("手机信息：android 6~7 的方式获取的mac：  " + strMac);
                strMac = strMac.replaceAll(":", "");
                if (!strMac.equalsIgnoreCase("020000000000")) {
                    return strMac;
                }
            }
        } else {
            strMac = getMacFromNetworkInterfaces();
            if (strMac != null) {
                Logger.logInfo("手机信息：android 7以后 的方式获取的mac：    " + strMac);
                strMac = strMac.replaceAll(":", "");
                if (!strMac.equalsIgnoreCase("020000000000")) {
                    return strMac;
                }
            }
        }
        Logger.logInfo("手机信息：没有获取到MAC");
        return null;
    }

    /**
     * ANDROID_ID与序列号拼接后取MD5
     */
    public static String getDeviceUniqueId(Context context) {
        String strDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // If ANDROID_ID comes back null, string concatenation turns it into the text "null" before
        // the serial is appended.
        strDeviceId = strDeviceId + Build.SERIAL;
        try {
            Logger.logInfo("手机信息：" + strDeviceId);
            strDeviceId = md5(strDeviceId);
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the unhashed concatenation is returned instead of a hash.
            e.printStackTrace();
        }
        return strDeviceId;
    }



    private static String md5(String toBeDig) throws NoSuchAlgorithmException {
        // 得到一个信息摘要器
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so the hash depends on that encoding of the
        // input.
        byte[] result = digest.digest(toBeDig.getBytes());
        StringBuilder buffer = new StringBuilder();
        // 把每一个byte 做一个与运算 0xff;
        for (int i = 0; i < result.length; i++) {
            // The mask gives a value from 0 to 255, and one-digit values get a leading zero, so
            // 0x05 becomes "05"; the result is 32 lower-case hex characters.
            int number = result[i] & 0xff;
            String str = Integer.toHexString(number);
            if (str.length() < 2)
                buffer.append(0);
            buffer.append(str);
        }
        // 标准的md5加密后的结果
        return buffer.toString();
    }


    /**
     * 判断是否安装了微信
     */
    public boolean isWeChatInstalled() {
        boolean installed = false;
        List<PackageInfo> pinfo = null;
        // Scans the full installed-package list for the exact WeChat package name and stops at the
        // first match.
        pinfo = MyApp.getAppContext().getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    installed = true;
                    break;
                }
            }
        }
        return installed;
    }

    public boolean isWeChatAvailable() {
        final PackageManager packageManager = MyApp.getAppContext().getPackageManager();// 获取packagemanager
        PackageInfo info = null;
        try {
            // GET_GIDS only selects which extra fields are filled in; presence alone decides the
            // result, and a missing package throws NameNotFoundException, which gives false.
            info = packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_GIDS);
            if (info == null) {
                return false;
            } else {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }
}
