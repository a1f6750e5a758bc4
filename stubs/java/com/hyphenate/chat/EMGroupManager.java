// Stand-in for Easemob's group manager (the served io.hyphenate:hyphenate-chat can't run under Robolectric): no chat login is possible here, so there are no groups to load.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
