// Stand-in for Easemob's EMClient (the served io.hyphenate:hyphenate-chat can't run under Robolectric: its classes fail JVM verification and its native library can't load): the chat server can't be reached here, so login fails and there is no conversation.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final int SERVER_NOT_REACHABLE = 300;
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, final EMCallBack callback) {
        // Fails on every call, whatever the credentials.
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(SERVER_NOT_REACHABLE, "chat server is not reachable"));
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    /**
     * Always empty; Easemob returns the logged-in user's name.
     */
    public String getCurrentUser() {
        return "";
    }
}
