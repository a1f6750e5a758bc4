/*
 * Declares the three MVP roles for the collect list: a Model that returns Rx observables for a
 * page of entries and for deletion, a View that also reports whether select-all is on and gets
 * onSuccess after a delete, and an abstract Presenter bound to both.
 */
package com.norrorel.modulemall.collect.mvp

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemall.collect.entity.MallCollectEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MallCollectContract {
    interface Model {
        fun loadData(
            page: String,
            type: Int
        ): Observable<BaseResponseEntity<List<MallCollectEntity>>>

        fun del(ids: String, collectType: String): Observable<BaseResponseEntity<Any>>
    }

    interface View : BaseMvpLoadView<List<MallCollectEntity>?> {
        fun onSuccess()
        val isSelectAll: Boolean
    }

    abstract class Presenter :
        BaseRxMvpPresenter<Model, View>() {
        abstract fun loadData(page: String, type: Int, isRefresh: Boolean)
        abstract fun del(ids: String, collectType: String)
    }
}
