// Stand-in for JPush (not served by any registry): there is no push server here, so the device never registers and aliases go nowhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Broadcast the push service sends when the user taps one of its notifications. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** The notification's extras (JSON) in that broadcast. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    // JPush answers alias queries through a receiver, which the app does not have.
    public static void getAlias(Context context, int sequence) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void clearAllNotifications(Context context) {
    }
}
