// Stand-in for Shanyan's OneKeyLoginListener (Shanyan is not served by any registry).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
