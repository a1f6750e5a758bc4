/*
 * Drives the paged message list. Each call subscribes to a model Observable with an
 * RxHttpObserver, registers that observer through attachObserver when loading starts, and routes
 * results or errors back to the view. loadData forwards a page to setData and reports failures
 * together with the refresh flag, while readMsg surfaces errors only as a toast.
 */
package com.norrorel.modulemain.msg.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.msg.entity.MessageEntity
import com.norrorel.modulemain.msg.mvp.contract.MessageListContract
import com.norrorel.modulemain.msg.mvp.model.MessageListModel

/**
 * 消息List的Presenter
 */
class MessageListPresenter : MessageListContract.Presenter() {

    override fun createModel(): MessageListModel {
        return MessageListModel()
    }

    override fun readMsg(id: String) {
        // Nothing happens on success, so marking a message read does not update the list from
        // here.
        model.readMsg(id)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, bean: Any?) {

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

    override fun loadData(page: String, type: String, isRefresh: Boolean) {
        model.loadData(page, type)
            .subscribe(object : RxHttpObserver<List<MessageEntity>>() {
                override fun onCompleted(msg: String?, bean: List<MessageEntity>?) {
                    // bean!! throws a NullPointerException when a successful response carries no
                    // list.
                    view?.setData(bean!!)
                }

                override fun onError(error: String?, errorCode: String?) {
                    view?.showToast(error)
                    view?.showError(Throwable(error), isRefresh)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }

            })
    }
}
