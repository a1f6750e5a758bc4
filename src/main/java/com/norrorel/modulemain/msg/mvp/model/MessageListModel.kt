/*
 * Supplies the message list data by wrapping two ApiServicer endpoints, a paged listing and a read
 * marker, in Observables for the list presenter.
 */
package com.norrorel.modulemain.msg.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.msg.entity.MessageEntity
import com.norrorel.modulemain.msg.mvp.contract.MessageListContract
import io.reactivex.Observable

class MessageListModel : MessageListContract.Model {


    /**
     * Returns the raw response wrapper, because the presenter ignores its payload and reacts only
     * to errors.
     */
    override fun readMsg(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java)
            .readMessage(id)
            .compose(RxHelper.io_main())
    }

    override fun loadData(page: String, type: String): Observable<BaseResponseEntity<List<MessageEntity>>> {
        return HttpManager.instance
            .createApi(ApiServicer::class.java)
            .getMessageList(page, type)
            .compose(RxHelper.io_main())
    }
}
