/*
 * Declares the MVP types for loading one found entry by Int id. The View gets the nested
 * HxbFindEntity.DataBean, or an error message.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HxbFindEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbFindDetailsContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData(id: Int)

    }

    interface View : BaseMvpView {
        /**
         * This is the inner DataBean, while the list contract delivers the whole HxbFindEntity.
         */
        fun getDataSuccess(data: HxbFindEntity.DataBean)
        fun error(error: String)
    }

    interface Model {
        fun getData(id: Int): Observable<BaseResponseEntity<HxbFindEntity.DataBean>>
    }
}
