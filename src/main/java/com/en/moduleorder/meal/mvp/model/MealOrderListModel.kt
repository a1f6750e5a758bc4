/*
 * Implements the meal order list Model. Each method builds ApiService through HttpManager on every
 * call and composes RxHelper.io_main() onto the request Observable before returning it. No state
 * is kept between calls.
 */
package com.en.moduleorder.meal.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import com.en.moduleorder.meal.entity.MealOrderListEntity
import com.en.moduleorder.meal.mvp.contract.MealOrderListContract

import io.reactivex.Observable

class MealOrderListModel : MealOrderListContract.Model {

    // state 0 loads the user's orders; any other state loads the refund orders
    override fun getData(page: Int, state: Int, content: String): Observable<BaseResponseEntity<MealOrderListEntity>> {
        // In the user branch the state is sent as-is, so that request always carries 0. The refund
        // branch sends only the page and drops both state and content; for example, getData(2, 1,
        // "rice") requests refund page 2 with no search text.
        return if (state == 0) HttpManager.instance.createApi(ApiService::class.java)
            .getMealUserOrderList(page, state, content).compose(RxHelper.io_main())
        else HttpManager.instance.createApi(ApiService::class.java)
            .getMealRefundOrderList(page).compose(RxHelper.io_main())
    }

    override fun getDetails(id: Int): Observable<BaseResponseEntity<MealOrderDetailsEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .getMealOrderDetails(id).compose(RxHelper.io_main())
    }

    override fun del(order_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .delUserMealOrder(order_id).compose(RxHelper.io_main())
    }

    override fun cancel(refund_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .mealCancelRefund(refund_id).compose(RxHelper.io_main())
    }
}
