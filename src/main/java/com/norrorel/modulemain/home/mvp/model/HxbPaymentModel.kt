/*
 * Supplies the goods list request for the Hxb payment screen, which HxbPaymentPresenter subscribes
 * to; the Observable is built from ApiServicer.hxbMainGoodsData.
 */
package com.norrorel.modulemain.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.home.mvp.contract.HxbPaymentContract
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity

import io.reactivex.Observable

class HxbPaymentModel : HxbPaymentContract.Model {
    /**
     * page and shop_id are forwarded in that order with no range check.
     */
    override fun getGoodsData(page: Int, shop_id: Int): Observable<BaseResponseEntity<HxbGoodsEntity>> =
        HttpManager.instance
            .createApi(ApiServicer::class.java)
            .hxbMainGoodsData(page, shop_id)
            .compose(RxHelper.io_main())
}
