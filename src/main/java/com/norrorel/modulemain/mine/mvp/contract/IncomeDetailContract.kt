/*
 * Declares the MVP types for a paged income detail list. The list is filtered by type and status,
 * and all arguments are strings.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.IncomeDetailEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class IncomeDetailContract {
    /**
     * The View has no methods of its own. Its callbacks come from BaseMvpLoadView typed to a list
     * of IncomeDetailEntity.
     */
    interface View:BaseMvpLoadView<List<IncomeDetailEntity>>

    interface Model{
        fun loadData(page:String,type:String,status:String):Observable<BaseResponseEntity<List<IncomeDetailEntity>>>
    }

    abstract class Presenter:BaseRxMvpPresenter<Model,View>(){
        /**
         * isRefresh exists only on the Presenter and is not sent to the Model. It tells the load
         * flow whether to refresh or to add another page.
         */
        abstract fun loadData(page:String,type:String,status:String,isRefresh:Boolean)
    }
}
