/*
 * Loads goods details for a goods id within a shop and, separately, an address list filtered by
 * type, so the view can show both. Each request attaches its observer when it starts and shows no
 * loading dialog. A successful result goes to its view method, and an error message goes to a
 * toast. The two requests are independent, so their results may reach the view in either order.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbGoodsDetailsContract
import com.norrorel.modulemain.mine.mvp.model.HxbGoodsDetailsModel

class HxbGoodsDetailsPresenter : HxbGoodsDetailsContract.Presenter() {
    override fun getData(goods_id: Int, shopId: Int) {
        model.getData(goods_id, shopId).subscribe(object : RxHttpObserver<HxbGoodsDetailsEntity>() {
            override fun onCompleted(msg: String?, entity: HxbGoodsDetailsEntity?) {
                view?.getDataSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

        })
    }

    override fun getAddressData(type: String) {
        // Here type is already a string and goes into the map as it is, so "1" is sent as {"type"
        // to "1"}.
        val map = hashMapOf<String, String>()
        map["type"] = type
        model.getAddressData(map).subscribe(object : RxHttpObserver<List<AddressEntity>>() {
            override fun onCompleted(msg: String?, entity: List<AddressEntity>?) {
                view?.getAddressData(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {

            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

        })

    }

    override fun createModel(): HxbGoodsDetailsContract.Model {
        return HxbGoodsDetailsModel()
    }
}
