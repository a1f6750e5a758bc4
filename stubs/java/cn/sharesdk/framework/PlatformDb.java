// Stand-in for ShareSDK's PlatformDb (ShareSDK is not served by any registry): no authorization can complete here, so it holds no account.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }

    public String get(String key) {
        return null;
    }
}
