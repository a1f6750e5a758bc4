/*
 * Fetches the main data and the goods list as Observables of BaseResponseEntity. Each call uses an
 * ApiServicer from HttpManager.instance and the RxHelper.io_main() transformer, and the goods
 * endpoint is chosen again on every call.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.HuxibaoEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import com.norrorel.modulemain.mine.mvp.contract.HuxiBaoContract

import io.reactivex.Observable

import java.util.HashMap

class HuxiBaoModel: HuxiBaoContract.Model{
    override fun getData(map: HashMap<String, String>): Observable<BaseResponseEntity<HuxibaoEntity>> {
        return HttpManager.instance.createApi(ApiServicer::class.java).huxibaoData(map).compose(RxHelper.io_main())
    }

    override fun getGoodsData(page: Int, cid: Int, key: String): Observable<BaseResponseEntity<HxbGoodsEntity>> {
        // HXB is read on each call, so a change takes effect on the next request. A value of 1
        // selects hxbGoodsData, and any other value (0, 2, ...) selects hxbUserGoodsData with the
        // same page, cid and key.
        if (SpConstant.UserInfo.HXB==1){
            return HttpManager.instance.createApi(ApiServicer::class.java).hxbGoodsData(page,cid,key).compose(RxHelper.io_main())
        }else{
            return HttpManager.instance.createApi(ApiServicer::class.java).hxbUserGoodsData(page,cid,key).compose(RxHelper.io_main())
        }

    }
}
