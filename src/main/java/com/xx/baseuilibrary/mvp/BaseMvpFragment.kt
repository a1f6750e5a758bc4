/*
 * Lazily builds a fragment's presenter through the subclass factory, ties it to the fragment as
 * its view, and detaches it when the fragment is destroyed.
 */
package com.xx.baseuilibrary.mvp

import com.xx.baseuilibrary.mvp.presenter.BaseMvpPresenter

/**
 * 需要使用Presenter时请使用 继承本类的子类，不需要加载Presenter时请使用 BaseFragment
 */
abstract class BaseMvpFragment<M, V : BaseMvpView, P : BaseMvpPresenter<M, V>> :
    BaseMvpViewFragment() {
    private var mPresenter: P? = null

    protected abstract fun createPresenter(): P

    /**
     * The same as getPresenter(), in the property form subclasses use.
     */
    val presenter: P
        @JvmName("presenter") get() = getPresenter()

    /**
     * Creates the presenter on the first call only, but every call re-attaches this fragment when
     * it implements BaseMvpView.
     */
    fun getPresenter(): P {
        if (mPresenter == null) {
            mPresenter = createPresenter()
        }
        if (this is BaseMvpView) {
            @Suppress("UNCHECKED_CAST")
            mPresenter!!.attachView(this as V)
        }
        return mPresenter!!
    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter().detachView()
    }
}
