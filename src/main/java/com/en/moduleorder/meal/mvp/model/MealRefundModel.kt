/*
 * Implements the refund Model with two requests, refund details and refund cancellation. Each
 * builds a new ApiService through HttpManager and composes RxHelper.io_main() onto the Observable.
 */
package com.en.moduleorder.meal.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.meal.entity.MealRefundEntity
import com.en.moduleorder.meal.mvp.contract.MealRefundContract

import io.reactivex.Observable

class MealRefundModel : MealRefundContract.Model {

    override fun getDetails(refund_id: Int): Observable<BaseResponseEntity<MealRefundEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .mealRefundDetails(refund_id).compose(RxHelper.io_main())
    }

    /**
     * Calls the same mealCancelRefund endpoint as MealOrderListModel.cancel.
     */
    override fun cancel(refund_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .mealCancelRefund(refund_id).compose(RxHelper.io_main())
    }
}
