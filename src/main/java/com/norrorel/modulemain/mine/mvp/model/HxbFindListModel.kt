/*
 * Fetches one page of HxbFindEntity filtered by content and cate, via ApiServicer and
 * RxHelper.io_main(). The model keeps no state.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HxbFindEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbFindListContract

import io.reactivex.Observable

class HxbFindListModel : HxbFindListContract.Model {

    /**
     * Arguments are forwarded to hxbFindList as given; an empty content or any cate value is not
     * checked here.
     */
    override fun getData(
        page: Int,
        content: String,
        cate: Int
    ): Observable<BaseResponseEntity<HxbFindEntity>> {
        return HttpManager.instance
            .createApi(ApiServicer::class.java)
            .hxbFindList(page, content, cate)
            .compose(RxHelper.io_main())
    }

}
