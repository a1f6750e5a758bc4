// Stand-in for Shanyan's GetPhoneInfoListener (Shanyan is not served by any registry).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
