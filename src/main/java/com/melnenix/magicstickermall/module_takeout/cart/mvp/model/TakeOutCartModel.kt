/*
 * Supplies the cart presenter with three network calls: the cart list, the lovely list and cart
 * deletion. Each builds the TakOutApiService through HttpManager.instance and applies the
 * RxHelper.io_main() transformer before returning the Observable, so callers only subscribe.
 */
package com.melnenix.magicstickermall.module_takeout.cart.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.cart.entity.TakeOutCartEntity
import com.melnenix.magicstickermall.module_takeout.cart.mvp.contract.TakeOutCartContract
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutLovelyEntity

import io.reactivex.Observable

class TakeOutCartModel : TakeOutCartContract.Model {

    /**
     * 外卖购物车列表
     */
    override fun loadCartData(): Observable<BaseResponseEntity<List<TakeOutCartEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getHomeCartList()
            .compose(RxHelper.io_main())
    }


    /**
     * 充满爱
     */

    override fun loadLovelyData(): Observable<BaseResponseEntity<List<TakeOutLovelyEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getLovelyList()
            .compose(RxHelper.io_main())
    }

    /**
     * 删除购物车
     */
    override fun deleteCart(cart_ids: String): Observable<BaseResponseEntity<Any>> {
        // cart_ids goes to deleteHomeCart unchanged, and the response body is typed Any.
        return HttpManager.instance.createApi(TakOutApiService::class.java).deleteHomeCart(cart_ids).compose(
            RxHelper.io_main()
        )
    }
}
