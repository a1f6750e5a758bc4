/*
 * Declares the MVP types for listing addresses and deleting one by id. The Model returns
 * AddressEntity lists and Any-typed delete results. The View gets the list, or a payload-free
 * delete success.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HxbAddressListContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        /**
         * The Presenter takes a plain Int type, while the Model takes a string map, so building
         * that map is left to the implementation.
         */
        abstract fun getAddressData(type: Int)

        abstract fun getDel(id: String)
    }

    interface View : BaseMvpView {
        /**
         * Despite the get prefix, this is the callback that receives the loaded list.
         */
        fun getAddressData(list: List<AddressEntity>)
        fun getDelAddressSuccess()
    }

    interface Model {
        fun getAddressData(map: HashMap<String, String>): Observable<BaseResponseEntity<List<AddressEntity>>>
        fun getDel(id: String): Observable<BaseResponseEntity<Any>>
    }
}
