/*
 * Loads the message list once and passes it to the view's onSuccess, with errors shown only as a
 * toast. The observer is registered through attachObserver when loading starts.
 */
package com.norrorel.modulemain.msg.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.msg.entity.MessageEntity
import com.norrorel.modulemain.msg.mvp.contract.MessageContract
import com.norrorel.modulemain.msg.mvp.model.MessageModel

class MessagePresenter : MessageContract.Presenter() {
    override fun loadData() {
        model.loadData().subscribe(object : RxHttpObserver<List<MessageEntity>>() {

            override fun onCompleted(msg: String?, bean: List<MessageEntity>?) {
                // The !! throws when a successful response has a null list.
                view?.onSuccess(bean!!)
            }

            override fun onError(error: String?, errorCode: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }
        })
    }

    override fun createModel(): MessageModel {
        return MessageModel()
    }
}
