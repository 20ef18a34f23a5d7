package com.caldaria.benben.manager;

import com.caldaria.benben.cache.util.LoginCache;

/** The signed-in account: its storage folder name and signing out. */
public class AccountManager {
    /** Name of the app's folder in storage. */
    public static String appDirName = "benben";

    /** Forgets the login: user info (listeners are told a login is needed), token and push alias. */
    public static void logout() {
        LoginCache cache = LoginCache.getInstance();
        cache.putLoginValue("user-token", "");
        cache.putLoginValue("jiguang", "");
        cache.saveLoginInfo("");
    }
}
