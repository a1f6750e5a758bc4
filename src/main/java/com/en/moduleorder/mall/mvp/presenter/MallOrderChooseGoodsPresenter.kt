/*
 * Asks the model for a Double for an order id and a goods id string, and passes that number to the
 * view's countSuccess, while errors are shown as a toast. The loading dialog opens when loading
 * starts, after the observer is registered through attachObserver, and closes when loading
 * finishes.
 */
package com.en.moduleorder.mall.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.mall.mvp.contract.MallOrderChooseGoodsContract
import com.en.moduleorder.mall.mvp.model.MallOrderChooseGoodsModel

class MallOrderChooseGoodsPresenter :MallOrderChooseGoodsContract.Presenter() {


    override fun count(orderId: String,goodsIds: String) {
        getModel().count(orderId,goodsIds).subscribe(object : RxHttpObserver<Double>(){
            override fun onCompleted(msg: String?, entity: Double?) {
                view?.countSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

        })
    }

    override fun createModel(): MallOrderChooseGoodsModel {
        return MallOrderChooseGoodsModel()
    }



}
