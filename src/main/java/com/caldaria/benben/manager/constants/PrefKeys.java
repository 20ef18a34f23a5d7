/*
 * Holds fixed string keys under which app data is saved and read back, such as login info,
 * account, password, auto-login and logout flags, avatar address and chat info.
 */
package com.caldaria.benben.manager.constants;

/**
 * 保存数据key
 */
public class PrefKeys {

    /**
     * 用户登录信息
     */
    public static final String USER_INFO = "userInfo";

    /**
     * 登录用户的账户
     */
    public static final String ACCOUNT = "account";

    /**
     * 登录用户的密码
     */
    public static final String PASSWORD = "password";

    public static final String ROOM = "room";

    /**
     * 是否自动登录
     */
    public static final String AUTO_LOGIN = "auto_login";

    /**
     * 是否退出登录
     */
    public static final String LOGOUT = "logout";

    /**
     * 头像地址
     */
    public static final String ICON_URL = "icon_url";

    public static final String CHAT_INFO = "chatInfo";
}
