// Stand-in for Shanyan one-click login (not served by any registry): there is no carrier network here, so init, number prefetch and the auth page all report failure and the app keeps to SMS login.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final int FAILED = 1023;
    private static final String NO_CARRIER = "one-click login is not available: no carrier network";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, final InitListener listener) {
        // Init always reports failure here, whatever context and app id are given, whereas the
        // real SDK can succeed on a carrier network.
        main.post(() -> listener.getInitStatus(FAILED, NO_CARRIER));
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        main.post(() -> listener.getPhoneInfoStatus(FAILED, NO_CARRIER));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    // The auth page never opens, so no login result follows.
    public void openLoginAuth(boolean finishOnAuthClick, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        main.post(() -> openListener.getOpenLoginAuthStatus(FAILED, NO_CARRIER));
    }

    public void finishAuthActivity() {
    }
}
