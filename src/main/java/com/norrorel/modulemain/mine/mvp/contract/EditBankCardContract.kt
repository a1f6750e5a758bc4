/*
 * Declares the MVP contract for adding and unbinding a bank card, behind an SMS code. getCode and
 * add both send a map of strings, and unBind sends a card id. The view gets only getCodeSuccess.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 添加银行卡
 */
class EditBankCardContract {

    interface Model {

        /**
         * 获取验证码
         */
        fun getCode(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>

        /**
         * 添加
         */
        fun add(map: HashMap<String, String>): Observable<BaseResponseEntity<Any>>

        /***解绑*/
        fun unBind(cardId:Int): Observable<BaseResponseEntity<Any>>

    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * The presenter's calls mirror the model's one to one.
         */
        abstract fun getCode(map:HashMap<String,String>)

        abstract fun add(map:HashMap<String,String>)

        abstract fun unBind(cardId:Int)
    }

    interface View : BaseMvpView {
        /**
         * This is the view's only callback, so add and unBind have no success callback of their
         * own.
         */
        fun getCodeSuccess()
    }
}
