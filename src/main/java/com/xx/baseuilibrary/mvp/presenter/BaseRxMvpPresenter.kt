/*
 * Collects the RxHttpObservers given to attachObserver and cancels every one in detachView, after
 * the base class has detached the view.
 */
package com.xx.baseuilibrary.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.xx.baseuilibrary.mvp.BaseMvpView

/**
 * Presenter whose requests are RxHttpObservers: each one attaches itself when loading starts, and
 * every request still running is cancelled when the view detaches.
 */
abstract class BaseRxMvpPresenter<M, V : BaseMvpView> : BaseMvpPresenter<M, V>() {

    private val mObservers = ArrayList<RxHttpObserver<*>>()

    /**
     * The attached view, or null once it is detached.
     */
    val view: V?
        @JvmName("view") get() = getView()

    /**
     * The JvmNames keep these properties from clashing in Java with the inherited getView and
     * getModel.
     */
    val model: M
        @JvmName("model") get() = getModel()

    fun attachObserver(observer: RxHttpObserver<*>) {
        mObservers.add(observer)
    }

    override fun detachView() {
        super.detachView()
        mObservers.forEach { it.doCancel() }
        // Clearing the list keeps a later detach from cancelling the same observers again, and
        // stops the list from holding on to them.
        mObservers.clear()
    }
}
