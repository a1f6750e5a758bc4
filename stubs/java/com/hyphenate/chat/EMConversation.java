// Stand-in for Easemob's conversation (the served io.hyphenate:hyphenate-chat can't run under Robolectric).
package com.hyphenate.chat;

public class EMConversation {
    private final String conversationId;

    public EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }
}
