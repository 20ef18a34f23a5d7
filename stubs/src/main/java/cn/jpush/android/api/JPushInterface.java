/* A stand-in for JPush cn.jpush.android.api.JPushInterface (push service, not served here): init and setAlias; the alias is recorded in the app's preferences, no push arrives. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Preferences file and key under which the alias is recorded. */
    public static final String PREFS = "jpush_stand_in";
    public static final String KEY_ALIAS = "alias";

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ALIAS, alias).apply();
    }
}
