/*
 * Loads one page of common problem entries of a given type by forwarding page and type to
 * getCommonProblems and returning the composed Observable.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.CommonProblemsEntity
import com.norrorel.modulemain.mine.mvp.contract.CommonProblemsContract
import io.reactivex.Observable

class CommonProblemsModel : CommonProblemsContract.Model {
    /**
     * Both arguments are strings here, so no conversion happens before the call.
     */
    override fun loadData(page: String, type: String): Observable<BaseResponseEntity<List<CommonProblemsEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getCommonProblems(page, type).compose(RxHelper.io_main())
    }
}
