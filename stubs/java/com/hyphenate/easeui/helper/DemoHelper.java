// Stand-in for the chat demo's DemoHelper (EaseUI is not served by any registry; the Easemob chat core loads native code that can't load under Robolectric): never starts EMClient, so there is no chat login and no account error to report; keeps the chat contacts in memory.
package com.hyphenate.easeui.helper;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoHelper {
    private static final DemoHelper INSTANCE = new DemoHelper();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private final Map<String, EaseUser> contacts = new HashMap<>();

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean debug) {
    }

    public void setOnUserException(OnUserException onUserException) {
    }

    /**
     * Always false here, unlike the chat demo's helper, which asks EMClient whether a user logged
     * in before.
     */
    public boolean isLoggedIn() {
        return false;
    }

    /**
     * Calls onSuccess at once on the caller's thread; the demo's helper reports through the
     * callback only after EMClient's logout finishes.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        if (callback != null) callback.onSuccess();
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public void setCurrentUserName(String username) {
    }

    public synchronized Map<String, EaseUser> getContactList() {
        return new HashMap<>(contacts);
    }

    public synchronized void saveContact(EaseUser user) {
        contacts.put(user.getUsername(), user);
    }

    public synchronized void updateContactList(List<EaseUser> users) {
        for (EaseUser user : users) contacts.put(user.getUsername(), user);
    }
}
