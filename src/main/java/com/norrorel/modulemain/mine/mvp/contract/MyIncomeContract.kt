/*
 * Declares the MVP types for loading income data by an Int type. The View has one success
 * callback.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.IncomeDetailEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MyIncomeContract {
    interface View : BaseMvpView {
        fun onSuccess(bean:IncomeDetailEntity)
    }

    interface Model {
        /**
         * This returns a single IncomeDetailEntity, whereas IncomeDetailContract returns a list of
         * them.
         */
        fun loadData(type: Int):Observable<BaseResponseEntity<IncomeDetailEntity>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>(){
        abstract fun loadData(type: Int)
    }
}
