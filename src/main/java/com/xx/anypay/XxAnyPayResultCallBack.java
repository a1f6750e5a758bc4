/*
 * XxAnyPay calls onPayFiale with a readable message for every failure it sees.
 */
package com.xx.anypay;

/**
 * Result of XxAnyPay. Declared in Java so that implementations may take the error as String or
 * String?: callers use both forms.
 */
public interface XxAnyPayResultCallBack {

    void onPaySuccess();

    void onPayFiale(String error);
}
