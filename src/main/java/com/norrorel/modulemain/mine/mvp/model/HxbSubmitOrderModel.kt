/*
 * Submits an order to one of three endpoints, chosen by the map's "shop_id" entry, and returns an
 * HxbSubmitOrderEntity Observable through RxHelper.io_main().
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HxbSubmitOrderEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbSubmitOrderContract

import io.reactivex.Observable

import java.util.HashMap

class HxbSubmitOrderModel : HxbSubmitOrderContract.Model {

    override fun submitOrder(map: HashMap<String, String>): Observable<BaseResponseEntity<HxbSubmitOrderEntity>> {
        // For "0" and "1", the key is removed from the caller's own map before sending, so a
        // reused map no longer has shop_id. Any other value, or a missing key (null), goes to
        // hxbUserSubmitOrder with shop_id kept. For example, {shop_id=1, ...} is sent to
        // hxbNoSubmitOrder without shop_id.
        when {
            map["shop_id"] == "0" -> {
                map.remove("shop_id")
                return HttpManager.instance
                    .createApi(ApiServicer::class.java)
                    .hxbSubmitOrder(map)
                    .compose(RxHelper.io_main())
            }
            map["shop_id"] == "1" -> {
                map.remove("shop_id")
                return HttpManager.instance
                    .createApi(ApiServicer::class.java)
                    .hxbNoSubmitOrder(map)
                    .compose(RxHelper.io_main())
            }
            else -> return HttpManager.instance
                .createApi(ApiServicer::class.java)
                .hxbUserSubmitOrder(map)
                .compose(RxHelper.io_main())
        }
    }

}
