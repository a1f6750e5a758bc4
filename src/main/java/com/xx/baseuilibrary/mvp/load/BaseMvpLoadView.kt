/*
 * @UnsafeVariance lets the covariant Data appear as setData's parameter, which Kotlin otherwise
 * forbids for an out type.
 */
package com.xx.baseuilibrary.mvp.load

import com.xx.baseuilibrary.mvp.BaseMvpView

/**
 * View of a screen that loads its content: the presenter hands it the data, or the error of a
 * refresh (refresh = true) or of a further page (refresh = false).
 */
interface BaseMvpLoadView<out Data> : BaseMvpView, BaseMvpDataView<@UnsafeVariance Data> {

    fun showError(throwable: Throwable, refresh: Boolean)
}
