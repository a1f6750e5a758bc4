/*
 * Declares the MVP contract for a paged coupon list filtered by a type string, plus one call that
 * fetches counts. List pages go to the load view, and the counts arrive as a ConfigEntity through
 * getNumberSuccess.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.ConfigEntity
import com.norrorel.modulemain.mine.entity.CouponListEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 卡券
 */
class CardTicketContract {
    /**
     * getNumberSuccess receives the ConfigEntity that the model's getNumber returns.
     */
    interface View : BaseMvpLoadView<List<CouponListEntity>?> {
        fun getNumberSuccess(data: ConfigEntity)
    }

    interface Model {
        /***获取数据*/
        fun loadData(page: String, type: String): Observable<BaseResponseEntity<List<CouponListEntity>>>

        /***获取各种数量*/
        fun getNumber(): Observable<BaseResponseEntity<ConfigEntity>>
    }

    /**
     * loadData adds isRefresh to the Model parameters.
     */
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * page and type are Strings, in the same order as in the model's loadData.
         */
        abstract fun loadData(page: String, type: String, isRefresh: Boolean)

        /***获取各种数量*/
        abstract fun getNumber()

    }

}
