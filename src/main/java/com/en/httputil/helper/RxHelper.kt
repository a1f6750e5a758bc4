/*
 * Rx helpers for the HTTP layer: a thread-switching transformer and the loading listener that
 * observers report to.
 */
package com.en.httputil.helper

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxHelper {

    /**
     * Subscribes on the io scheduler and delivers every event on the main thread.
     */
    @JvmStatic
    fun <T> io_main(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loading start and finish of one request, as RxHttpObserver reports them.
     */
    interface OnLoadingStatusListener {
        fun onLoadingStart()
        fun onLoadingFinish()
    }
}
