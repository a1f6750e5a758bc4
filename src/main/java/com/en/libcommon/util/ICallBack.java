/*
 * Callback that reports an operation's failure with a code and message, or its success.
 */
package com.en.libcommon.util;

/**
 * 定义回调接口
 */
public interface ICallBack {
    void onFail(int code, String msg);

    void onSuccess();

}
