// Stand-in for the chat demo helper's account-error listener (EaseUI is not served by any registry).
package com.hyphenate.easeui.helper;

public interface OnUserException {
    void onUserException();
}
