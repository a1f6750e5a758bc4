/*
 * Supplies the income detail contract with one network fetch. It keeps no state and builds a fresh
 * ApiServicer through HttpManager on every call.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.IncomeDetailEntity
import com.norrorel.modulemain.mine.mvp.contract.IncomeDetailContract
import io.reactivex.Observable

class IncomeDetailModel : IncomeDetailContract.Model {
    /**
     * page, type and status go to getIncomeDetail unchanged as strings, so this method does no
     * parsing or validation.
     */
    override fun loadData(page: String, type: String, status: String): Observable<BaseResponseEntity<List<IncomeDetailEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getIncomeDetail(page, type, status).compose(RxHelper.io_main())
    }
}
