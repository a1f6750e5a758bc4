/*
 * Model for the paged VIP store list: each loadData call builds the ApiServicer request through
 * HttpManager and returns the Observable for a presenter to subscribe to.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.VipEntity
import com.norrorel.modulemain.mine.mvp.contract.VipContract
import io.reactivex.Observable

/**
 *vip门店列表模型
 */
class VipModel : VipContract.Model {


    override fun loadData(page: String): Observable<BaseResponseEntity<List<VipEntity>>> {
        // page is passed to getVipList as given, and the stream is composed with
        // RxHelper.io_main() before it is returned.
        return HttpManager.instance.createApi(ApiServicer::class.java).getVipList(page)
            .compose(RxHelper.io_main())
    }

}
