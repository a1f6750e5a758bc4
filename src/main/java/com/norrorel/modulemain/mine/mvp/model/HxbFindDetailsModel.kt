/*
 * Fetches a single HxbFindEntity.DataBean by id through ApiServicer and RxHelper.io_main(). This
 * is the nested type of the HxbFindEntity that HxbFindListModel returns, and the model keeps no
 * state.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HxbFindEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbFindDetailsContract

import io.reactivex.Observable

class HxbFindDetailsModel:HxbFindDetailsContract.Model {
    override fun getData(id: Int): Observable<BaseResponseEntity<HxbFindEntity.DataBean>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbFindDetails(id).compose(RxHelper.io_main())
    }
}
