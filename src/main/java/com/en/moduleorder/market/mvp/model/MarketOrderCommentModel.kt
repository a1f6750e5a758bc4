/*
 * Implements the market comment model as thin wrappers around ApiService requests obtained from
 * HttpManager.instance.createApi. Each method forwards its arguments unchanged and composes
 * RxHelper.io_main() onto the returned observable; no state is kept between calls.
 */
package com.en.moduleorder.market.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.ConfigEntity
import com.en.moduleorder.ApiService
import com.en.moduleorder.mall.entity.MallOrderCommentEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderCommentContract
import io.reactivex.Observable

class MarketOrderCommentModel : MarketOrderCommentContract.Model {
    /**
     * Reads the comment through getMarketComment, but the result is typed with the mall comment
     * entity.
     */
    override fun getComment(orderId: String): Observable<BaseResponseEntity<MallOrderCommentEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .getMarketComment(orderId).compose(RxHelper.io_main())
    }

    override fun appendComment(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiService::class.java)
            .appendMarketComment(map).compose(RxHelper.io_main())
    }

    override fun commit(map: HashMap<String, Any>): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).addMarketComment(map)
            .compose(RxHelper.io_main())
    }

    /**
     * Uses the uploadPic endpoint, the same call the refund model makes, rather than a
     * market-specific one.
     */
    override fun upload(base64: String): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiService::class.java).uploadPic(base64)
            .compose(RxHelper.io_main())
    }
}
