/*
 * Fetches the invite shop list with no parameters, returning a List of TakeOutInviteEntity from
 * getInviteShop with RxHelper.io_main() composed on; the model keeps no state, so each loadData
 * call builds a new request chain.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.melnenix.magicstickermall.module_takeout.TakOutApiService
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutInviteEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutInviteContract

import io.reactivex.Observable

class TakeOutInviteModel : TakeOutInviteContract.Model {

    override fun loadData(): Observable<BaseResponseEntity<List<TakeOutInviteEntity>>> {
        return HttpManager.instance.createApi(TakOutApiService::class.java).getInviteShop().compose(RxHelper.io_main())
    }
}
