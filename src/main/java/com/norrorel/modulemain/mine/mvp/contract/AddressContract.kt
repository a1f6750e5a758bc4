/*
 * Declares the MVP contract for a paged list of addresses and for changes to it: delete, set
 * default, add and edit. The view extends BaseMvpLoadView of a nullable AddressEntity list, so
 * page results go to it. Delete and set-default success both arrive through onSuccess, while an
 * add reports the new entity through onAddSuccess. The presenter's loadData and setDefault take no
 * adsType, but the model calls need one; the view's getAddressType is the value on hand to fill
 * it.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 地址
 */
class AddressContract {
    /**
     * One view serves both kinds of address. getAddressType returns an Int, but the model takes
     * adsType as a String.
     */
    interface View : BaseMvpLoadView<List<AddressEntity>?> {
        /***删除、修改默认地址成功*/
        fun onSuccess()

        /**
         * 添加地址成功
         */
        fun onAddSuccess(entity: AddressEntity?)

        /**
         * 送餐/购买地址
         */
        fun getAddressType(): Int
    }

    /**
     * Only add returns an AddressEntity, which can then reach onAddSuccess; edit returns Any, like
     * del and setDefault.
     */
    interface Model {
        /**
         * 删除地址
         */
        fun del(id: String): Observable<BaseResponseEntity<Any>>

        /**
         * 获取数据
         */
        fun loadData(page: String, adsType: String): Observable<BaseResponseEntity<List<AddressEntity>>>

        /**
         * 修改默认地址
         */
        fun setDefault(id: String, adsType: String): Observable<BaseResponseEntity<Any>>

        /**
         * 添加地址
         */
        fun add(map: HashMap<String, Any>): Observable<BaseResponseEntity<AddressEntity>>

        /**
         * 编辑地址
         */
        fun edit(map: HashMap<String, Any>): Observable<BaseResponseEntity<Any>>
    }

    /**
     * Each method has the same name as a model call. loadData adds isRefresh, and setDefault drops
     * adsType.
     */
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {

        /**
         * 获取数据
         */
        abstract fun loadData(page: String, isRefresh: Boolean)

        /**
         * 删除地址
         */
        abstract fun del(id: String)

        /**
         * 设置默认地址
         */
        abstract fun setDefault(id: String)

        /**
         * 添加地址
         */
        abstract fun add(map: HashMap<String, Any>)

        /**
         * 编辑地址
         */
        abstract fun edit(map: HashMap<String, Any>)
    }

}
