/*
 * Loads one page of cooperation entries through getCooperation and returns the Observable composed
 * with RxHelper.io_main().
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.CooperationEntity
import com.norrorel.modulemain.mine.mvp.contract.CooperationContract
import io.reactivex.Observable

class CooperationModel : CooperationContract.Model {
    override fun loadData(page: Int): Observable<BaseResponseEntity<List<CooperationEntity>>> {
        // getCooperation takes the page as a string, so the Int is converted here; appending ""
        // adds nothing, e.g. page 3 becomes "3".
        return HttpManager.instance.createApi(ApiServicer::class.java).getCooperation(page.toString() + "").compose(RxHelper.io_main())
    }
}
