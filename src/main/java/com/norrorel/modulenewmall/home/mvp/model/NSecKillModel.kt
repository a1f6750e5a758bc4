/*
 * Loads the seckill screen's data with two independent, stateless requests: a list of scene titles
 * and a page of goods. Each request goes through a freshly created MarketApiService with
 * RxHelper.io_main() applied.
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NSecKillEntity
import com.norrorel.modulenewmall.home.entity.NSecKillTitleEntity
import com.norrorel.modulenewmall.home.mvp.contract.NSecKillContract
import io.reactivex.Observable

class NSecKillModel : NSecKillContract.Model{
    override fun loadKillTitle(): Observable<BaseResponseEntity<List<NSecKillTitleEntity>>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .getKillScene()
                .compose(RxHelper.io_main())
    }

    /**
     * scene_id and page are forwarded as strings, in that order, to getKillGoods.
     */
    override fun loadKillGoods(scene_id: String, page: String): Observable<BaseResponseEntity<List<NSecKillEntity>>> {
        return HttpManager
                .instance
                .createApi(MarketApiService::class.java)
                .getKillGoods(scene_id,page)
                .compose(RxHelper.io_main())
    }
}
