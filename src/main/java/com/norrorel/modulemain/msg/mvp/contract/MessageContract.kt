/*
 * Groups the three roles of a single-request message screen. The model returns an Observable of
 * wrapped message entities, the presenter starts the load, and the view receives the unwrapped
 * list through onSuccess.
 */
package com.norrorel.modulemain.msg.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.msg.entity.MessageEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MessageContract {
    interface Model {
        fun loadData(): Observable<BaseResponseEntity<List<MessageEntity>>>
    }

    interface View : BaseMvpView {
        fun onSuccess(bean: List<MessageEntity>)
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun loadData()
    }
}
