/*
 * Declares the MVP types for a withdrawal flow. It loads bank cards, then moves a money amount,
 * with a password, either to the balance or to a chosen card. The Presenter methods mirror the
 * Model's signatures one for one.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.BankCardEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class LooseOutContract {
    interface View:BaseMvpView{
        /**
         * The list is nullable, so the View must handle a missing card list.
         */
        fun onBankListSuccess(bean:List<BankCardEntity>?)
        fun toBalanceSuccess()
        fun toBankSuccess()
    }

    interface Model{
        fun bankCardList():Observable<BaseResponseEntity<List<BankCardEntity>>>
        fun toBalance(money:String,passwrod:String):Observable<BaseResponseEntity<Any>>
        /**
         * cardId is an Int, while money is a String. The amount's text is passed through unparsed
         * as far as these types go.
         */
        fun toBank(cardId:Int,money:String,passwrod:String):Observable<BaseResponseEntity<Any>>
    }

    abstract class Presenter:BaseRxMvpPresenter<Model,View>(){
        abstract fun bankCardList()
        abstract fun toBalance(money:String,passwrod:String)
        abstract fun toBank(cardId:Int,money:String,passwrod:String)
    }
}
