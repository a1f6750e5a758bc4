/*
 * Fetches review data for one goods item. loadEvaluateTitleNum gets a MallGoodsEvaluateNumEntity
 * summary, and loadEvaluateList gets one page of reviews of a given comment_type. Both build a
 * MallApiService from HttpManager.instance and return the Observable composed with
 * RxHelper.io_main().
 */
package com.norrorel.modulemall.home.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemall.MallApiService
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateEntity
import com.norrorel.modulemall.home.entity.MallGoodsEvaluateNumEntity
import com.norrorel.modulemall.home.mvp.contact.MallGoodsEvaluateContract
import io.reactivex.Observable

class MallGoodsEvaluateModel : MallGoodsEvaluateContract.Model {
    override fun loadEvaluateTitleNum(goods_id: String): Observable<BaseResponseEntity<MallGoodsEvaluateNumEntity>> {
        return HttpManager.instance.createApi(MallApiService::class.java)
            .getGoodsEvaluateTitleNum(goods_id).compose(RxHelper.io_main())
    }

      /**
       * page is a String here, so the caller converts its page counter before calling.
       */
      override fun loadEvaluateList(goods_id: String, comment_type: String, page: String): Observable<BaseResponseEntity<List<MallGoodsEvaluateEntity>>> {
          return HttpManager.instance.createApi(MallApiService::class.java)
              .getGoodsEvaluateList(goods_id, comment_type, page).compose(RxHelper.io_main())
      }


}
