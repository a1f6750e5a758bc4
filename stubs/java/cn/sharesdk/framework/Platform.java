// Stand-in for ShareSDK's Platform (ShareSDK is not served by any registry): no QQ or WeChat client can be installed here, so every share and authorization reports onError.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_WXMINIPROGRAM = 11;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void SSOSetting(boolean disable) {
    }

    /**
     * Does nothing in this stub; ShareSDK's removeAccount clears the platform's stored
     * authorization, which this stub's PlatformDb never holds.
     */
    public void removeAccount(boolean removeCookie) {
    }

    public void share(ShareParams params) {
        reportNoClient(ACTION_SHARE);
    }

    public void showUser(String account) {
        reportNoClient(ACTION_USER_INFOR);
    }

    // Reported later on the main thread, like the SDK's own callbacks, so a listener set right after the call still gets it.
    private void reportNoClient(final int action) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, action, new IllegalStateException(name + " client is not installed"));
            }
        });
    }

    public static class ShareParams {
        public int shareType;
        public int wxMiniProgramType;
        public String wxUserName;
        public String wxPath;
        public String title;
        public String text;
        public String url;
        public String titleUrl;
        public String imageUrl;
        public String imagePath;
        public Bitmap imageData;
        public String site;
        public String siteUrl;
    }
}
