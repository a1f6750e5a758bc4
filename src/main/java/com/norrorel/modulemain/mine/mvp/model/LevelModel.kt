/*
 * Fetches member details for the level contract through one stateless call that creates an
 * ApiServicer when it runs.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.MemberEntity
import com.norrorel.modulemain.mine.mvp.contract.LevelContract
import io.reactivex.Observable

class LevelModel : LevelContract.Model {
    /**
     * Takes no arguments and returns the memberDetail response composed with RxHelper.io_main(),
     * as every request in these models is.
     */
    override fun loadData(): Observable<BaseResponseEntity<MemberEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).memberDetail().compose(RxHelper.io_main())
    }
}
