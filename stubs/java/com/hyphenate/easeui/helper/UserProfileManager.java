// Stand-in for the chat demo's profile manager (EaseUI is not served by any registry): the chat profile lives on the Easemob server, which can't be reached here.
package com.hyphenate.easeui.helper;

public class UserProfileManager {
    public void setCurrentUserNick(String nick) {
    }

    public void updateCurrentUserNickName(String nick) {
    }

    public void setCurrentUserAvatar(String avatar) {
    }
}
