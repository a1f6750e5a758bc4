// Stand-in for Shanyan's InitListener (Shanyan is not served by any registry).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
