/*
 * Fetches a list of addresses and deletes an address through the model, and passes each outcome to
 * the view. Each request subscribes an RxHttpObserver whose callbacks send a result to the
 * matching view method and an error message to a toast. Every view call uses a safe call, so
 * results that arrive while no view is set are dropped. Only deletion shows and hides a loading
 * dialog.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.AddressEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbAddressListContract
import com.norrorel.modulemain.mine.mvp.model.HxbAddressListModel

class HxbAddressListPresenter : HxbAddressListContract.Presenter() {
    override fun getAddressData(type: Int) {
        // The int type is sent as a string parameter, so type 2 becomes the map {"type" to "2"}.
        val map = hashMapOf<String, String>()
        map["type"] = type.toString()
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
                // Registers the observer with the base presenter when the request starts; no
                // dialog is shown for this request.
                attachObserver(this)
            }
        })

    }

    override fun getDel(id: String) {
        model.getDel(id).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.let {
                    it.getDelAddressSuccess()
                }
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onLoadingStart() {
                view?.showLoadingDialog()
            }
        })
    }

    override fun createModel(): HxbAddressListContract.Model {
        return HxbAddressListModel()
    }


}
