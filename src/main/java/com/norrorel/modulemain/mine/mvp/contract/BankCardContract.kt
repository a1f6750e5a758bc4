/*
 * Declares the MVP contract for a paged bank-card list: the presenter takes a page string and a
 * refresh flag, the model fetches that page as an Observable, and the load view receives the
 * nullable card list.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 我的银行卡
 */
class BankCardContract {
    interface View : BaseMvpLoadView<List<BankCardEntity>?>

    interface Model {
        /***获取数据*/
        fun loadData(page: String): Observable<BaseResponseEntity<List<BankCardEntity>>>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {

        /**
         * isRefresh exists only here. The model's loadData gets just the page.
         */
        abstract fun loadData(page: String, isRefresh: Boolean)
    }

}
