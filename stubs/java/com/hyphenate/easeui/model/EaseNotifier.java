// Stand-in for EaseUI's message notifier (EaseUI is not served by any registry): no chat message can arrive here, so it has no notification to clear.
package com.hyphenate.easeui.model;

public class EaseNotifier {
    public void reset() {
    }
}
