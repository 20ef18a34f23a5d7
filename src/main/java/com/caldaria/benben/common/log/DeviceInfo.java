package com.caldaria.benben.common.log;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 功能：设备信息
 * 
 */
public final class DeviceInfo {
    private static final String CONFIG_DIR_NAME = "system_config";
    private static final String CONFIG_FILE_NAME = "system_file";
    private static final String PREFS_NAME = "device_info";
    private static final String PREF_KEY_DEVICE_ID = "device_id";
    private static final String BINARY_MIME_TYPE = "application/octet-stream";

    /**
     * Returns the id kept in Downloads/system_config/system_file, creating the file with a fresh
     * id when none is found. The id is a random UUID without dashes, 32 hex characters.
     */
    @SuppressLint("WrongConstant")
    private static String loadOrCreateUuid(Context context) {
        // Generated up front and returned as is whenever the file cannot be read or written.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri selectedUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = context.getContentResolver();
            // From Android 10 the file is reached through MediaStore Downloads by matching its
            // title; the first row found is used.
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
                        // Only the first line is read; an empty file yields null.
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
                if (cursor != null) cursor.close();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.TITLE, CONFIG_FILE_NAME);
                values.put(MediaStore.MediaColumns.MIME_TYPE, BINARY_MIME_TYPE);
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, CONFIG_FILE_NAME);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + CONFIG_DIR_NAME);
                // If insert returns null, nothing is written and the fresh id is returned without
                // being stored.
                selectedUri = contentResolver.insert(selectedUri, values);
                if (selectedUri != null) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = contentResolver.openOutputStream(selectedUri);
                        if (outputStream != null) {
                            // Uses the default charset; UUID text is ASCII, so both read paths
                            // decode it the same way.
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
            // Before Android 10 the same folder and file name are used directly on external
            // storage, so both branches share one location.
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File configDir = new File(downloadsDir, CONFIG_DIR_NAME);
            // A failed mkdirs is only logged; createNewFile below then throws, and that exception
            // is caught.
            if (!configDir.exists() && !configDir.mkdirs()) {
                Logger.logInfo("文件夹创建失败: " + configDir.getPath());
            }
            File configFile = new File(configDir, CONFIG_FILE_NAME);
            if (!configFile.exists()) {
                try {
                    if (!configFile.createNewFile()) {
                        Logger.logError("文件创建失败：" + configFile.getPath());
                    } else {
                        FileWriter fileWriter = null;
                        try {
                            // false means overwrite, not append; the file was just created empty.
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
                    // Only the first line is read; an empty file yields null.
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
     * Lookup order is the cached preference, then the telephony id, then the id file under
     * Downloads. Whatever is found is cached, so later calls skip the slower paths.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String deviceId = prefs.getString(PREF_KEY_DEVICE_ID, null);
        // An empty stored value counts as missing and is looked up again.
        if (!TextUtils.isEmpty(deviceId)) return deviceId;
        deviceId = getTelephonyId(context);
        if (TextUtils.isEmpty(deviceId)) deviceId = loadOrCreateUuid(context);
        // apply writes asynchronously; the value is returned at once.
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
                String deviceId = telMgr.getDeviceId();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Slot 1 is read from Android 6 on. When it has a value, both ids are joined
                    // as deviceId,secondDeviceId.
                    String secondDeviceId = telMgr.getDeviceId(1);
                    if (!TextUtils.isEmpty(secondDeviceId)) return deviceId + "," + secondDeviceId;
                }
                return deviceId;
            } catch (Exception e) {
                // Any failure, such as a missing phone permission, is logged and null is returned,
                // so the UUID fallback runs.
                Logger.logError("手机信息：" + e.getMessage());
            }
        }
        return null;
    }
}
