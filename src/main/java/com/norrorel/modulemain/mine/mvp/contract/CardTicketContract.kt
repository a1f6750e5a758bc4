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
     * The counts may arrive as null through getNumberSuccess.
     */
    interface View : BaseMvpLoadView<List<CouponListEntity?>?> {
        fun getNumberSuccess(data: ConfigEntity?)
    }

    /**
     * In getNumber the response wrapper itself is nullable, not just its data.
     */
    interface Model {
        /***获取数据*/
        fun loadData(page: String, type: String): Observable<BaseResponseEntity<List<CouponListEntity>?>>

        /***获取各种数量*/
        fun getNumber(): Observable<BaseResponseEntity<ConfigEntity>?>
    }

    /**
     * The Model and View type arguments are nullable. loadData adds isRefresh to the Model
     * parameters.
     */
    abstract class Presenter : BaseRxMvpPresenter<Model?, View?>() {
        abstract fun loadData(page: String, type: String, isRefresh: Boolean)

        /***获取各种数量*/
        abstract fun getNumber()

    }

}
