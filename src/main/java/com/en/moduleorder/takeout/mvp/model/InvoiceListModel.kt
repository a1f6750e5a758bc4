/*
 * Implements the invoice list Model by forwarding deleteItem to deleteInvoice and getData to
 * getInvoiceList on an ApiService from HttpManager.instance, composed with RxHelper.io_main().
 */
package com.en.moduleorder.takeout.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.takeout.entity.InvoiceEntity
import com.en.moduleorder.takeout.mvp.contract.InvoiceListContract

import io.reactivex.Observable

class InvoiceListModel: InvoiceListContract.Model {
    override fun deleteItem(id: String): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java).deleteInvoice(id).compose(RxHelper.io_main())
    }

    override fun getData(page: String?): Observable<BaseResponseEntity<List<InvoiceEntity>>> {
        // page is passed on as given, including null.
        return HttpManager.instance.createApi(ApiService::class.java).getInvoiceList(page).compose(RxHelper.io_main())
    }

}
