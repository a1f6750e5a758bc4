/*
 * Base of the HTTP observers: Rx delivers the whole response entity, and subclasses report it
 * through these two methods.
 */
package com.en.httputil.helper;

import com.en.httputil.entity.BaseResponseEntity;

import io.reactivex.observers.DefaultObserver;

/**
 * The two result callbacks of RxHttpObserver. They are declared in Java so that Kotlin overrides
 * may take their parameters either as nullable or as non-null types: callers use both forms.
 */
public abstract class RxResultObserver<T> extends DefaultObserver<BaseResponseEntity<T>> {

    public abstract void onCompleted(String msg, T entity);

    /**
     * Both parameters are strings, so swapping error and code still compiles; the order matters.
     */
    public abstract void onError(String error, String code);
}
