/*
 * Implements the invoice edit Model: add forwards to addInvoice and edit to editInvoice, each
 * through an ApiService from HttpManager.instance composed with RxHelper.io_main().
 */
package com.en.moduleorder.takeout.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.takeout.mvp.contract.EditInvoiceContract

import io.reactivex.Observable

class EditInvoiceModel: EditInvoiceContract.Model {
    override fun add(type: String?, title: String?, tax: String?): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).addInvoice(type, title, tax).compose(RxHelper.io_main())
    }

    override fun edit(
        id: String,
        type: String?,
        title: String?,
        tax: String?
    ): Observable<BaseResponseEntity<Any>> {
        // type, title and tax pass through as nullable strings unchanged; only id must be
        // non-null.
        return HttpManager.instance.createApi(ApiService::class.java).editInvoice(id, type, title, tax).compose(RxHelper.io_main())
    }
}
