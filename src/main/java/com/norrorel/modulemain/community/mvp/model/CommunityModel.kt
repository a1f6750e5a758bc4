/*
 * Implements the community list Model. Each method forwards its arguments to an ApiServicer
 * endpoint obtained from HttpManager.instance.createApi and composes the result with
 * RxHelper.io_main(). like and share call the same communityLick and communityShare endpoints that
 * CommunityDetailsModel uses.
 */
package com.norrorel.modulemain.community.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.BannerEntity
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.community.entity.CommunityListEntity
import com.norrorel.modulemain.community.mvp.contract.CommunityContract

import io.reactivex.Observable

class CommunityModel : CommunityContract.Model {
    /**
     * All five list filters pass through unchanged; title is non-null here, so callers must supply
     * a string.
     */
    override fun getData(page: Int, cate: Int, is_hot: Int, order_by: Int,title: String): Observable<BaseResponseEntity<CommunityListEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getCommunityList(page, cate, is_hot, order_by,title)
            .compose(RxHelper.io_main())
    }

    override fun like(article_id: Int, like_type: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).communityLick(article_id,like_type)
            .compose(RxHelper.io_main())
    }

    override fun share(article_id: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).communityShare(article_id)
            .compose(RxHelper.io_main())
    }

    /**
     * Takes no arguments and yields the banner list wrapped in BaseResponseEntity.
     */
    override fun getBannerList(): Observable<BaseResponseEntity<List<BannerEntity>>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getBannerList()
            .compose(RxHelper.io_main())
    }
}
