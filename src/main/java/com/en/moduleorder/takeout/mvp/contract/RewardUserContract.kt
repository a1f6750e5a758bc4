/*
 * Defines the roles for a paged list of RewardUserEntity for one rider, plus that rider's
 * RiderInfo.
 */
package com.en.moduleorder.takeout.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.moduleorder.takeout.entity.RewardUserEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

import io.reactivex.Observable

class RewardUserContract {
    interface Model{
        fun loadData(page:String,riderId:String):Observable<BaseResponseEntity<List<RewardUserEntity>>>
        fun  getRiderInfo(riderId:String):Observable<BaseResponseEntity<RewardUserEntity.RiderInfo>>
    }

    interface View: BaseMvpLoadView<List<RewardUserEntity>> {
        fun getRiderInfoSuccess(bean:RewardUserEntity.RiderInfo)
    }

    abstract class Presenter: BaseRxMvpPresenter<Model,View>(){
        /**
         * Named getData here but loadData on the Model; isRefresh stays with the presenter, while
         * page and riderId are passed through as strings.
         */
        abstract fun getData(isRefresh:Boolean,page:String,riderId: String)
        abstract fun getRiderInfo(riderId: String)
    }
}
