/*
 * Reads comment data for one goods id. getCount fetches the HxbCommentCountEntity and getData
 * fetches a page of HxbCommentListEntity, both through ApiServicer and RxHelper.io_main(). The two
 * calls are independent and can be made in either order.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HxbCommentCountEntity
import com.norrorel.modulemain.mine.entity.HxbCommentListEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbCommentContract

import io.reactivex.Observable

class HxbCommentModel:HxbCommentContract.Model {
    override fun getCount(goodsId: Int): Observable<BaseResponseEntity<HxbCommentCountEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbCommentCount(goodsId).compose(RxHelper.io_main())
    }

    /**
     * goodsId, comment_type and page are passed positionally to hxbCommentList without checks, so
     * their order here must match that method's parameters.
     */
    override fun getData(
        goodsId: Int,
        comment_type: Int,
        page: Int
    ): Observable<BaseResponseEntity<List<HxbCommentListEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).hxbCommentList(goodsId,comment_type,page).compose(RxHelper.io_main())
    }
}
