package com.xx.baseuilibrary.mvp

import com.xx.baseuilibrary.mvp.presenter.BaseMvpPresenter

/**
 * 需要使用Presenter时请使用 继承本类的子类，不需要加载Presenter时请使用 BaseFragment
 */
abstract class BaseMvpFragment<M, V : BaseMvpView, P : BaseMvpPresenter<M, V>> :
    BaseMvpViewFragment() {
    private var presenter: P? = null

    protected abstract fun createPresenter(): P

    /**
     * Creates the presenter on first call and reattaches this fragment as its view on every call,
     * so onDestroy builds one if none exists yet.
     */
    fun getPresenter(): P {
        if (presenter == null) {
            presenter = createPresenter()
        }
        // Attaches only when the subclass implements BaseMvpView; the cast to V is unchecked.
        if (this is BaseMvpView) {
            @Suppress("UNCHECKED_CAST")
            presenter!!.attachView(this as V)
        }
        return presenter!!
    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter().detachView()
    }
}
