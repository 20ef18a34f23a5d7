/*
 * Keeps the login record in a private preferences file and tells registered listeners when it
 * changes. saveLoginInfo stores the JSON string and then calls every listener, setting needLogin
 * when the string is empty or null. getUserInfo parses that same string back into a UserInfoBean
 * on each call. Other values live in the same file under their own keys through getLoginValue and
 * putLoginValue. Callers obtain the instance through getInstance, which rebuilds it when the
 * application context changes.
 */
package com.caldaria.benben.cache.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.manager.MyApp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoginCache {
    private final SharedPreferences loginPrefs;
    /** The application the instance belongs to; a new application (as in tests) gets a new instance. */
    private final Context appContext = MyApp.getAppContext();
    private UserInfoBean userInfo;
    /**
     * Keyed by caller-chosen names, so registering twice under one key replaces the earlier
     * listener; the map is a plain HashMap with no locking.
     */
    private Map<String, LoginStateListener> listeners = new HashMap<>();
    private static LoginCache instance;

    private LoginCache(){
        loginPrefs = MyApp.getAppContext().getSharedPreferences("cache_login", Context.MODE_PRIVATE);
    }

    public static LoginCache getInstance() {
        // The check is repeated inside the lock so two threads arriving together build only one
        // instance; comparing appContext by identity is what replaces the instance for a new
        // application.
        if (instance == null || instance.appContext != MyApp.getAppContext()) {
            synchronized (LoginCache.class) {
                if (instance == null || instance.appContext != MyApp.getAppContext()) {
                    instance = new LoginCache();
                }
            }
        }
        return instance;
    }

    private void notifyListeners(String content) {
        if (listeners != null && listeners.size() > 0) {
            Iterator<Map.Entry<String, LoginStateListener>> iterator = listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                // Passes true when the saved info is empty or null, so saving an empty string
                // reports needLogin true and any non-empty string reports false.
                iterator.next().getValue().onLoginStateChanged(TextUtils.isEmpty(content));
            }
        }
    }

    public void registerListener(String key, LoginStateListener listener) {
        listeners.put(key, listener);
    }


    public UserInfoBean getUserInfo() {
        String loginInfo = loginPrefs.getString("loginInfo", "");
        if (TextUtils.isEmpty(loginInfo)) {
            return null;
        }
        return userInfo = JSON.parseObject(loginInfo, UserInfoBean.class);
    }

    public String getLoginInfoJson() {
        return loginPrefs.getString("loginInfo", "");
    }

    public String getLoginValue(String key) {
        // Every named key reads its own name, so these branches match the fallback except
        // "status", which defaults to "1" instead of an empty string.
        if (key.equals("userId")) {
            return loginPrefs.getString("userId", "");
        } else if (key.equals("username")) {
            return loginPrefs.getString("username", "");
        } else if (key.equals("token")) {
            return loginPrefs.getString("token", "");
        } else if (key.equals("status")) {
            return loginPrefs.getString("status", "1");
        } else {
            return loginPrefs.getString(key, "");
        }
    }

    public void putLoginValue(String key, String value) {
        // Each branch writes under the key it was given, so all keys behave the same; apply
        // updates memory at once and writes to disk in the background.
        if (key.equals("userId")) {
            loginPrefs.edit().putString("userId", value).apply();
        } else if (key.equals("username")) {
            loginPrefs.edit().putString("username", value).apply();
        } else if (key.equals("token")) {
            loginPrefs.edit().putString("token", value).apply();
        } else if (key.equals("status")) {
            loginPrefs.edit().putString("status", value).apply();
        } else {
            loginPrefs.edit().putString(key, value).apply();
        }
    }

    public void removeListener(String key) {
        if (listeners.containsKey(key)) {
            listeners.remove(key);
        }
    }

    public void saveLoginInfo(String info) {
        // Listeners run after apply has updated the in-memory copy, so a listener that calls
        // getUserInfo already sees the new value.
        loginPrefs.edit().putString("loginInfo", info).apply();
        notifyListeners(info);
    }


    public interface LoginStateListener {
        void onLoginStateChanged(boolean needLogin);
    }
}
