/*
 * Fetches the top VIP data for one shop id through VipTopModel, which arrives as a
 * GroupShopDetailsEntity, and passes it to the view. Errors only produce a toast.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.GroupShopDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.VipTopContract
import com.norrorel.modulemain.mine.mvp.model.VipTopModel

class VipTopPresenter : VipTopContract.Presenter() {

    override fun createModel(): VipTopContract.Model? = VipTopModel()

    override fun getStoreVipTop(shopId: Int) {
        // Both the model's observable and the response entity are unwrapped with !!, unlike the
        // other VIP presenters, which skip subscribing when the model returns null.
        model!!.getStoreVipTop(shopId)!!.subscribe(object : RxHttpObserver<GroupShopDetailsEntity?>(){
            override fun onCompleted(msg: String?, entity: GroupShopDetailsEntity?) {
                view?.getStoreVipTop(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }

}
