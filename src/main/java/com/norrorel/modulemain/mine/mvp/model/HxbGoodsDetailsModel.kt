/*
 * Loads goods details and an address list, each as an Observable from ApiServicer passed through
 * RxHelper.io_main(). getData picks one of three detail endpoints from shopId. getAddressData
 * repeats the exact address request made by HxbAddressListModel, so a change to one request leaves
 * the other unchanged.
 */
package com.norrorel.modulemain.mine.mvp.model

import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbGoodsDetailsContract

import io.reactivex.Observable

import java.util.HashMap

class HxbGoodsDetailsModel : HxbGoodsDetailsContract.Model {
    override fun getData(goods_id: Int, shopId: Int): Observable<BaseResponseEntity<HxbGoodsDetailsEntity>> {
        // shopId 0 selects hxbGoodsDetails and 1 selects hxbGoodsDetailsNo. Every other value,
        // e.g. 2 or -1, falls to hxbUserGoodsDetails, and goods_id is passed unchanged in all
        // three cases.
        when(shopId){
            0->{
                return HttpManager.instance
                        .createApi(ApiServicer::class.java)
                        .hxbGoodsDetails(goods_id)
                        .compose(RxHelper.io_main())
            }
            1->{
                return HttpManager.instance
                        .createApi(ApiServicer::class.java)
                        .hxbGoodsDetailsNo(goods_id)
                        .compose(RxHelper.io_main())
            }
            else->{
                return HttpManager.instance
                        .createApi(ApiServicer::class.java)
                        .hxbUserGoodsDetails(goods_id)
                        .compose(RxHelper.io_main())
            }
        }

    }


    /**
     * Throws NullPointerException if the map has no "type" entry; all other entries are ignored
     * and the fixed "1" and 50 are always sent.
     */
    override fun getAddressData(map: HashMap<String, String>): Observable<BaseResponseEntity<List<AddressEntity>>> {
        return HttpManager.instance
            .createApi(ApiServicer::class.java)
            .getAddressList("1", map["type"]!!, 50)
            .compose(RxHelper.io_main())
    }
}
