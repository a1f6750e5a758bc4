/*
 * Declares the roles for the paged message list. The model fetches one page of messages filtered
 * by type and marks a message read. The presenter drives both calls and hands the results to a
 * view that tracks loading.
 */
package com.norrorel.modulemain.msg.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.msg.entity.MessageEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class MessageListContract {

    interface Model {
        fun loadData(page: String, type: String): Observable<BaseResponseEntity<List<MessageEntity>>>

        fun readMsg(id: String): Observable<BaseResponseEntity<Any>>
    }

    interface View : BaseMvpLoadView<List<MessageEntity>>

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {

        abstract fun loadData(page: String, type: String, isRefresh: Boolean)

        abstract fun readMsg(id: String)

    }
}
