// Stand-in for Easemob's result callback (the served io.hyphenate:hyphenate-chat can't run under Robolectric: its classes fail JVM verification and its native library can't load).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
