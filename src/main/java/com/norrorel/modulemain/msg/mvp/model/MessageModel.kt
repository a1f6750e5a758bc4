/*
 * Fetches the whole message list in one request for the single-request message screen. It passes
 * the ApiServicer call through RxHelper.io_main() before handing the Observable to the presenter.
 */
package com.norrorel.modulemain.msg.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.msg.entity.MessageEntity
import com.norrorel.modulemain.msg.mvp.contract.MessageContract
import io.reactivex.Observable

class MessageModel : MessageContract.Model {
    override fun loadData(): Observable<BaseResponseEntity<List<MessageEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java)
            .getMessage()
            .compose(RxHelper.io_main())
    }
}
