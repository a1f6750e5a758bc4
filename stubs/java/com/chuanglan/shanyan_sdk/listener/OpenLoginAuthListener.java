// Stand-in for Shanyan's OpenLoginAuthListener (Shanyan is not served by any registry).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
