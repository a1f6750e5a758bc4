/*
 * Implements the code-list Model by forwarding each operation to the matching ApiServicer call,
 * created through HttpManager, and composing RxHelper.io_main() onto the result.
 */
package com.norrorel.modulemain.receive_payment.mvp.model

import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.receive_payment.mvp.contract.HxbCodeListManagerContract

class HxbCodeListManagerModel : HxbCodeListManagerContract.Model {
    /**
     * The Model holds no state: each call asks HttpManager for the API and returns the composed
     * observable, leaving the subscription to the presenter.
     */
    override fun add(name: String) = HttpManager.instance.createApi(ApiServicer::class.java)
        .saveHxbCode(name).compose(RxHelper.io_main())

    override fun update(id: Int, name: String) = HttpManager.instance.createApi(ApiServicer::class.java)
        .editHxbCode(id, name).compose(RxHelper.io_main())

    override fun del(id: Int) = HttpManager.instance.createApi(ApiServicer::class.java).delHxbCode(id)
        .compose(RxHelper.io_main())

    override fun getCodeList() = HttpManager.instance.createApi(ApiServicer::class.java)
        .getHxbCodeList().compose(RxHelper.io_main())
}
