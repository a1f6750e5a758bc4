/*
 * Serves the card and coupon screen with two independent requests: getNumber returns a
 * ConfigEntity from getMallCounpNumber, and loadData pages through getCardTicket. Neither keeps
 * state, so they can be called in any order.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.ConfigEntity
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.CouponListEntity
import com.norrorel.modulemain.mine.mvp.contract.CardTicketContract
import io.reactivex.Observable

class CardTicketModel : CardTicketContract.Model {
    override fun getNumber(): Observable<BaseResponseEntity<ConfigEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getMallCounpNumber().compose(RxHelper.io_main())
    }

    /**
     * page and type stay strings end to end, so a numeric page must be converted by the caller
     * before it reaches here.
     */
    override fun loadData(page: String, type: String): Observable<BaseResponseEntity<List<CouponListEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getCardTicket(page, type).compose(RxHelper.io_main())
    }
}
