/*
 * Fetches the action rule and the paged action shop list for one actionId from TakOutApiService,
 * returning each as an Observable of BaseResponseEntity with the RxHelper.io_main() transformer
 * composed on; no state is kept between the two calls.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutActionEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutActionContract

import io.reactivex.Observable

class TakeOutActionModel : TakeOutActionContract.Model {

    override fun getActionRule(actionId: String?): Observable<BaseResponseEntity<TakeOutActionEntity.ActionRuleBean>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getActionRule(actionId)
                .compose(RxHelper.io_main())
    }

    /**
     * page is a String that is forwarded unchanged, so the caller does any paging arithmetic; a
     * null actionId or page reaches the API as is.
     */
    override fun getActionShop(actionId: String?, page: String?): Observable<BaseResponseEntity<List<TakeOutActionEntity.ActionShopBean>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getActionShop(actionId, page)
                .compose(RxHelper.io_main())
    }
}
