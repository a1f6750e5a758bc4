/*
 * Declares the MVP types for a goods detail page. It loads the goods by goods_id and shopId, and
 * separately loads an address list. Both Model calls return Observables of BaseResponseEntity. The
 * View has one callback for each.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsDetailsEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbGoodsDetailsContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData(goods_id: Int, shopId: Int)
        /**
         * type is a String here, while HxbAddressListContract's Presenter takes an Int. Turning it
         * into the Model's string map is left to the implementation.
         */
        abstract fun getAddressData(type: String)
    }

    interface View : BaseMvpView {
        fun getDataSuccess(data: HxbGoodsDetailsEntity)
        /**
         * This receives the address list.
         */
        fun getAddressData(list: List<AddressEntity>)
    }

    interface Model {
        fun getData(goods_id: Int, shopId: Int): Observable<BaseResponseEntity<HxbGoodsDetailsEntity>>
        fun getAddressData(map: HashMap<String, String>): Observable<BaseResponseEntity<List<AddressEntity>>>
    }
}
