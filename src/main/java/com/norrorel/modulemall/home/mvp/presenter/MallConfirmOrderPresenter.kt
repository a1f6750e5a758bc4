/*
 * Drives the order confirmation screen. loadData fetches a MallConfirmOrderEntity for the chosen
 * address, cart items, coupon and receipt and passes it to the view. createOrder submits the order
 * and hands the resulting CreateOrderEntity to the view. Each request is subscribed with an
 * RxHttpObserver whose callbacks reach the view through safe calls, so they do nothing once view
 * is null. createModel supplies the MallConfirmOrderModel that both requests go through as model.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.CreateOrderEntity
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity
import com.norrorel.modulemall.home.mvp.contact.MallConfirmOrderContract
import com.norrorel.modulemall.home.mvp.model.MallConfirmOrderModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallConfirmOrderPresenter : BaseRxMvpPresenter<MallConfirmOrderContract.Model, MallConfirmOrderContract.View>(), MallConfirmOrderContract.Presenter {
    override fun createModel(): MallConfirmOrderContract.Model {
        return MallConfirmOrderModel()
    }

    /**
     * remark is sent only here; loadData takes the other arguments without it.
     */
    override fun createOrder(address_id: String?, cart_ids: String?, coupon_id: String?, remark: String?, receipt: String?) {
        model.createOrder(address_id, cart_ids, coupon_id, remark, receipt)
                .subscribe(object : RxHttpObserver<CreateOrderEntity>() {
                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                    }

                    override fun onCompleted(msg: String?, entity: CreateOrderEntity?) {
                        // entity is nullable and passed on without a check.
                        view?.onCreateOrderSuccess(entity)
                    }

                    override fun onLoadingStart() {
                        // The observer passes itself to attachObserver before the dialog is shown,
                        // as loadData's observer also does.
                        attachObserver(this)
                        view?.showLoadingDialog()
                    }

                    override fun onLoadingFinish() {
                        view?.dismissLoadingDialog()
                    }
                })
    }

    override fun loadData(isRefresh: Boolean, address_id: String?, cart_ids: String?, coupon_id: String?, receipt: String?) {
        model.loadData(address_id, cart_ids, coupon_id, receipt)
                .subscribe(object : RxHttpObserver<MallConfirmOrderEntity>() {
                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                        // The error text reaches the view twice: once as a toast, and once wrapped
                        // in a Throwable with isRefresh passed through unchanged.
                        view?.showError(Throwable(error), isRefresh)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    // This load shows no loading dialog, so there is nothing to dismiss.
                    override fun onLoadingFinish() {}

                    override fun onCompleted(msg: String?, entity: MallConfirmOrderEntity?) {
                        view?.setData(entity)
                    }
                })
    }
}
