/*
 * Declares the MVP types for a page that loads a data block from a string map and a paged goods
 * list filtered by cid. Each Model call returns an RxJava Observable wrapping a
 * BaseResponseEntity. The View has one success callback for each of the two results.
 */
package com.norrorel.modulemain.mine.mvp.contract

import com.en.httputil.entity.BaseResponseEntity
import com.norrorel.modulemain.mine.entity.HuxibaoEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

class HuxiBaoContract {
    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData(map: HashMap<String, String>)
        /**
         * This takes no key, unlike the Model version, so a call through here relies on the
         * Model's default key.
         */
        abstract fun getGoodsData(page: Int, cid: Int)
    }

    interface View : BaseMvpView {

        fun getDataSuccess(data: HuxibaoEntity)

        fun getGoodsSuccess(data: HxbGoodsEntity)
    }

    interface Model{
        fun getData(map:HashMap<String,String>):Observable<BaseResponseEntity<HuxibaoEntity>>

        /**
         * A default declared on an interface method applies to every implementation, because
         * Kotlin overrides cannot redeclare it.
         */
        fun getGoodsData(page: Int,cid:Int,key:String=""):Observable<BaseResponseEntity<HxbGoodsEntity>>
    }
}
