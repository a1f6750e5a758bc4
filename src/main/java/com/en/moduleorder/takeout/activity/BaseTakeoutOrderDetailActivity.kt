/*
 * Adds periodic auto-refresh to order-detail load screens. The first setData call starts an RxJava
 * interval that calls loadData(true) on the main thread every interval seconds. Once the timer has
 * started, onResume also reloads at once. The subscription is kept in disposable and disposed in
 * onDestroy, on completion or on error. Subclasses can clear openRefreshTimer or change interval
 * before data first arrives.
 */
package com.en.moduleorder.takeout.activity

import android.view.View
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseMvpPresenter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

abstract class BaseTakeoutOrderDetailActivity<ContentView : View, Data, M, V : BaseMvpLoadView<Data>, P : BaseMvpPresenter<M, V>> : BaseMvpLoadActivity<ContentView, Data, M, V, P>() {

    open fun setData(data: Data) {
        // The running flag ensures only one interval is started, however many times data is
        // delivered.
        if (!isRefreshTimerRunning && openRefreshTimer) {
            startRun()
            isRefreshTimerRunning = true
        }

    }

    private var disposable: Disposable? = null

    protected var isRefreshTimerRunning = false

    protected var openRefreshTimer = true
    /**
     * In seconds, and read only when startRun subscribes, so a later change does not affect a
     * running timer.
     */
    protected var interval = 30L

    protected fun startRun() {
        // The first tick comes one full period after subscribing, so with 30 the reloads happen at
        // 30 s, 60 s, and so on.
        Observable.interval(interval, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override
                    fun onNext(t: Long) {
                        loadData(true)
                    }

                    override
                    fun onComplete() {
                        cancelInterval()
                    }

                    override
                    fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override
                    fun onError(e: Throwable) {
                        cancelInterval()
                    }
                })

    }

    /**
     * Does nothing if no subscription exists yet or it is already disposed.
     */
    protected fun cancelInterval() {
        if (disposable != null) {
            if (!disposable!!.isDisposed)
                disposable!!.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set only after the first setData, so this reload never happens before data
        // has arrived once.
        if (isRefreshTimerRunning) {
            loadData(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelInterval()
    }
}
