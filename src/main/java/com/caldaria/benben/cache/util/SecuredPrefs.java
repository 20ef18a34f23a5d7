/*
 * Wraps a private preferences file of app-wide settings, such as window sizes, status bar height,
 * night mode and cached strings, behind typed getters and setters. Every read supplies a default
 * when the key is missing, and every write goes through apply. The file handle is held in a static
 * field that the constructor assigns, so getInstance has to run before the other instance methods.
 * getPreferences is the only method that opens the file itself when that field is still null. A
 * change listener can be stored through setOnSPChangeListener.
 */
package com.caldaria.benben.cache.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.caldaria.benben.manager.MyApp;
import com.unicom.libcommon.util.ColorUtils;

public class SecuredPrefs {
    /**
     * Static and shared by all instances; each new instance built by getInstance reopens the file
     * and replaces it.
     */
    private static SharedPreferences preferences;
    /**
     * Volatile so that a thread which sees a non-null instance outside the lock also sees its
     * initialised fields.
     */
    private volatile static SecuredPrefs instance;
    private SpChangeListener listener;
    /** The application the instance belongs to; a new application (as in tests) gets a new instance. */
    private final Context appContext = MyApp.getAppContext();

    private SecuredPrefs(){
        preferences = MyApp.getAppContext().getSharedPreferences("sp_secured", Context.MODE_PRIVATE);
    }

    public static SecuredPrefs getInstance() {
        if (instance == null || instance.appContext != MyApp.getAppContext()) {
            synchronized (SecuredPrefs.class) {
                // Repeated under the lock so two threads racing past the outer check build one
                // instance, not two.
                if (instance == null || instance.appContext != MyApp.getAppContext()) {
                    instance = new SecuredPrefs();
                }
            }
        }
        return instance;
    }

    @SuppressLint("CommitPrefEdits")
    public void clear(){
        // Removes every key in this file, including those written by other classes through
        // getPreferences.
        preferences.edit().clear().apply();
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public boolean getBooleanValue(String key) {
        // All three branches read the given key with default false, so any key behaves the same.
        if ("NightMode".equals(key)) {
            return preferences.getBoolean(key, false);
        } else if ("isFirstInstall".equals(key)) {
            return preferences.getBoolean(key, false);
        } else {
            return preferences.getBoolean(key, false);
        }
    }

    public int getIntValue(String key) {
        if (key.equals("ServiceVersion")) {
            return preferences.getInt("ServiceVersion", 0);
        } else if (key.equals("WindowWidth")) {
            return preferences.getInt("WindowWidth", 0);
        } else if (key.equals("WindowHeight")) {
            return preferences.getInt("WindowHeight", 0);
        } else if (key.equals("StatusBarHeight")) {
            // StatusBarHeight is the only int key with a non-zero default: 24 dp converted to
            // pixels through ColorUtils.dpToPx when no height has been stored.
            return preferences.getInt("StatusBarHeight", ColorUtils.dpToPx(24));
        } else if (key.equals("SoftKeyboardHeight")) {
            return preferences.getInt("SoftKeyboardHeight", 0);
        } else {
            return preferences.getInt(key, 0);
        }
    }

    public long getLongValue(String key) {
        // Both branches read the given key with default 0.
        if ("Permission".equals(key)) {
            return preferences.getLong(key, 0);
        } else {
            return preferences.getLong(key, 0);
        }
    }

    public void readPackagePrefsCount(String packageName, String tag) {
        try {
            // Opens the named package's context with CONTEXT_IGNORE_SECURITY and reads the int
            // "count" from its preferences file named by tag; the value is neither returned nor
            // stored, and a package that is not installed only prints the NameNotFoundException.
            Context context = MyApp.getAppContext().createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
            SharedPreferences preferences = context.getSharedPreferences(tag, Context.MODE_PRIVATE);
            preferences.getInt("count", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public SharedPreferences getPreferences() {
        // Opens the same "sp_secured" file when the static field has not been set yet, so this
        // getter works even before getInstance has run.
        if (preferences == null) {
            preferences = MyApp.getAppContext().getSharedPreferences("sp_secured", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public String getStringValue(String key) {
        // Each named branch reads its own key with an empty-string default, exactly like the
        // fallback.
        if (key.equals("imei")) {
            return preferences.getString("imei", "");
        } else if (key.equals("BankList")) {
            return preferences.getString("BankList", "");
        } else if (key.equals("AppDownloadUrl")) {
            return preferences.getString("AppDownloadUrl", "");
        } else if (key.equals("WelcomeImage")) {
            return preferences.getString("WelcomeImage", "");
        } else if (key.equals("WelcomeImageSDPath")) {
            return preferences.getString("WelcomeImageSDPath", "");
        } else if (key.equals("LoginNum")) {
            return preferences.getString("LoginNum", "");
        } else if (key.equals("NET_STATUS")) {
            return preferences.getString("NET_STATUS", "");
        } else if (key.equals("productType")) {
            return preferences.getString("productType", "");
        } else {
            return preferences.getString(key, "");
        }
    }

    public void putIntValue(String key, int value) {
        // All branches store the value under the given key through apply, so callers need no
        // special handling for the named keys.
        if (key.equals("ServiceVersion")) {
            preferences.edit().putInt("ServiceVersion", value).apply();
        } else if (key.equals("WindowWidth")) {
            preferences.edit().putInt("WindowWidth", value).apply();
        } else if (key.equals("WindowHeight")) {
            preferences.edit().putInt("WindowHeight", value).apply();
        } else if (key.equals("StatusBarHeight")) {
            preferences.edit().putInt("StatusBarHeight", value).apply();
        } else if (key.equals("SoftKeyboardHeight")) {
            preferences.edit().putInt("SoftKeyboardHeight", value).apply();
        } else {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public void putStringValue(String key, String value) {
        if (key.equals("imei")) {
            preferences.edit().putString("imei", value).apply();
        } else if (key.equals("BankList")) {
            preferences.edit().putString("BankList", value).apply();
        } else if (key.equals("AppDownloadUrl")) {
            preferences.edit().putString("AppDownloadUrl", value).apply();
        } else if (key.equals("WelcomeImage")) {
            preferences.edit().putString("WelcomeImage", value).apply();
        } else if (key.equals("WelcomeImageSDPath")) {
            preferences.edit().putString("WelcomeImageSDPath", value).apply();
        } else if (key.equals("LoginNum")) {
            preferences.edit().putString("LoginNum", value).apply();
        } else if (key.equals("NET_STATUS")) {
            preferences.edit().putString("NET_STATUS", value).apply();
        } else if (key.equals("productType")) {
            preferences.edit().putString("productType", value).apply();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public void remove(String key){
        preferences.edit().remove(key).apply();
    }

    public void putBooleanValue(String key, boolean value) {
        if (key.equals("NightMode")) {
            preferences.edit().putBoolean(key, value).apply();
        } else if (key.equals("isFirstInstall")) {
            preferences.edit().putBoolean(key, value).apply();
        } else if (key.equals("APP_UP_DOWN")) {
            preferences.edit().putBoolean(key, value).apply();
        } else {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public void putLongValue(String key, long value) {
        if (key.equals("Permission")) {
            preferences.edit().putLong(key, value).apply();
        } else {
            preferences.edit().putLong(key, value).apply();
        }
    }

    /**
     * Replaces any earlier listener, so only one is held at a time.
     */
    public void setOnSPChangeListener(SpChangeListener l) {
        listener = l;
    }

    public interface SpChangeListener {
        void onChanged(boolean isLogin);
    }
}
