// Stand-in for the EaseUI chat kit (not served by any registry; the Easemob chat core it wraps loads native code that can't load under Robolectric): keeps the avatar options; no chat message can arrive, so there is nothing to notify about.
package com.hyphenate.easeui;

import android.app.Activity;

import com.hyphenate.easeui.domain.EaseAvatarOptions;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private final EaseNotifier notifier = new EaseNotifier();
    private final EaseAvatarOptions avatarOptions = new EaseAvatarOptions();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public EaseAvatarOptions getAvatarOptions() {
        return avatarOptions;
    }

    public void pushActivity(Activity activity) {
    }

    public void popActivity(Activity activity) {
    }
}
