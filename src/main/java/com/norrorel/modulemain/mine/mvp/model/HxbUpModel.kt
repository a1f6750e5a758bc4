/*
 * Fetches the HxbUpEntity with getHxbUpList and sends an id and name to hxbUp, both via
 * ApiServicer and RxHelper.io_main(). The model keeps no state between the two calls.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HxbUpEntity
import com.norrorel.modulemain.mine.entity.HxbUpResultEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbUpContract

import io.reactivex.Observable

class HxbUpModel: HxbUpContract.Model {
    override fun getData(): Observable<BaseResponseEntity<HxbUpEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getHxbUpList().compose(RxHelper.io_main())
    }

    /**
     * id and name are sent unchecked, and the reply is a typed HxbUpResultEntity rather than an
     * Any body.
     */
    override fun up(id: Int, name: String): Observable<BaseResponseEntity<HxbUpResultEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbUp(id,name).compose(RxHelper.io_main())
    }
}
