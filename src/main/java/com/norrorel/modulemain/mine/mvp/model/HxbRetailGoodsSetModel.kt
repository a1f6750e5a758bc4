/*
 * Lists goods settings page by page and updates one goods item's is_show value, each through
 * ApiServicer and RxHelper.io_main().
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HxbRetailGoodsSetEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbRetailGoodsSetContract

import io.reactivex.Observable

class HxbRetailGoodsSetModel:HxbRetailGoodsSetContract.Model {
    override fun getData(page: Int): Observable<BaseResponseEntity<HxbRetailGoodsSetEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).getHxbRetailSetList(page).compose(RxHelper.io_main())
    }

    /**
     * goods_id and is_show go unchecked to updateHxbRetailSet. The body is Any, so reloading the
     * page with getData is the way to see the change.
     */
    override fun update(goods_id: Int, is_show: Int): Observable<BaseResponseEntity<Any>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).updateHxbRetailSet(goods_id, is_show).compose(RxHelper.io_main())

    }
}
