/*
 * Loads one income summary for the my-income contract through a single stateless request.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.IncomeDetailEntity
import com.norrorel.modulemain.mine.mvp.contract.MyIncomeContract
import io.reactivex.Observable

class MyIncomeModel : MyIncomeContract.Model {
    /**
     * Unlike IncomeDetailModel, type here is an Int, and the response wraps one IncomeDetailEntity
     * rather than a list.
     */
    override fun loadData(type: Int): Observable<BaseResponseEntity<IncomeDetailEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getIncome(type).compose(RxHelper.io_main())
    }
}
