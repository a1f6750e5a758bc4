/*
 * Declares the MVP types for loading a MemberEntity with no arguments. The View has a single
 * success callback.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.MemberEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class LevelContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>(){
        abstract fun loadData()
    }
    
    interface View:BaseMvpView{
        /**
         * This receives the loaded entity.
         */
        fun onSuccess(bean:MemberEntity)
    }

    interface Model{
        fun loadData():Observable<BaseResponseEntity<MemberEntity>>
    }

}
