/*
 * Supplies a rider's profile and a paged list of reward users for that rider, each through one
 * ApiService call composed with RxHelper.io_main().
 */
package com.en.moduleorder.takeout.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.moduleorder.ApiService
import com.en.moduleorder.takeout.entity.RewardUserEntity
import com.en.moduleorder.takeout.mvp.contract.RewardUserContract
import io.reactivex.Observable

class RewardUserModel : RewardUserContract.Model {
    override fun getRiderInfo(riderId: String): Observable<BaseResponseEntity<RewardUserEntity.RiderInfo>> {
        return HttpManager.instance.createApi(ApiService::class.java).riderInfo(riderId).compose(RxHelper.io_main())
    }

    /**
     * The page number travels as a String, so the caller formats it before passing it to
     * getRewardUserList.
     */
    override fun loadData(page: String, riderId: String): Observable<BaseResponseEntity<List<RewardUserEntity>>> {
        return HttpManager.instance.createApi(ApiService::class.java).getRewardUserList(page, riderId).compose(RxHelper.io_main())
    }
}
