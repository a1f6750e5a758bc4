// Stand-in for MobSDK (not served by any registry): there is no Mob service to register with here.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
