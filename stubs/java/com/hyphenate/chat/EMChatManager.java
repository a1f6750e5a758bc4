// Stand-in for Easemob's chat manager (the served io.hyphenate:hyphenate-chat can't run under Robolectric): no chat login is possible here, so there are no conversations and no unread messages.
package com.hyphenate.chat;

import java.util.Collections;
import java.util.Map;

public class EMChatManager {
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return Collections.emptyMap();
    }

    public int getUnreadMessageCount() {
        return 0;
    }
}
