/*
 * Provides the mall home title data through a single argument-free call to getFirstCategory. The
 * result is a list of NMallHomeEntity returned after RxHelper.io_main().
 */
package com.norrorel.modulenewmall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulenewmall.MarketApiService
import com.norrorel.modulenewmall.home.entity.NMallHomeEntity
import com.norrorel.modulenewmall.home.mvp.contract.NMallHomeContract
import io.reactivex.Observable

class NMallHomeModel : NMallHomeContract.Model {
    /**
     * Takes no input, so every call requests the same data. NGroupZoneModel.loadTabData makes the
     * same call.
     */
    override fun loadTitleData(): Observable<BaseResponseEntity<List<NMallHomeEntity>>> {
        return HttpManager.instance.createApi(MarketApiService::class.java).getFirstCategory().compose(RxHelper.io_main())
    }

}
