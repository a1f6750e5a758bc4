// Stand-in for Umeng's common SDK (the served com.umeng.umsdk:common can't run under Robolectric: its classes fail JVM verification): the analytics service can't be reached here, so start-up registers nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /**
     * Empty here; Umeng's SDK toggles its logs.
     */
    public static void setLogEnabled(boolean enabled) {
    }
}
