/*
 * Sends the checkout requests to TakeOutSubmitOrderModel and passes the results back to the view.
 * createOrder and loadData each subscribe an RxHttpObserver to the stream the model returns. When
 * loading starts, that observer is handed to attachObserver from the base presenter. Error text is
 * always shown as a toast, and success goes to a view callback. The view is reached through ?., so
 * these callbacks do nothing once no view is attached.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.CreateOrderEntity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSubmitOrderEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutSubmitOrderContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutSubmitOrderModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class TakeOutSubmitOrderPresenter :
    BaseRxMvpPresenter<TakeOutSubmitOrderContract.Model, TakeOutSubmitOrderContract.View>(),
    TakeOutSubmitOrderContract.Presenter{


    /**
     * The base presenter calls this to get its model, which backs getModel() in both requests.
     */
    override fun createModel(): TakeOutSubmitOrderContract.Model {
        return TakeOutSubmitOrderModel()
    }

    override fun createOrder(
        address_id: String?,
        self_pick: String?,
        self_pick_time: String?,
        self_pick_mobile: String?,
        cart_ids: String?,
        shop_id: String?,
        expect_time: String?,
        remark: String?,
        tableware_num: String?,
        receipt: String?,
        platpId: String?
    ) {
        // All eleven values go to the model unchanged, in the same order, and any of them may be
        // null.
        getModel().createOrder(
            address_id,
            self_pick,
            self_pick_time,
            self_pick_mobile,
            cart_ids,
            shop_id,
            expect_time,
            remark,
            tableware_num,
            receipt,
            platpId
        ).subscribe(object : RxHttpObserver<CreateOrderEntity>() {
            override fun onLoadingStart() {
                // The observer is passed to attachObserver before the dialog is shown, so it is
                // handed over as soon as loading begins.
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            // Only a completed response reaches the view, and it is passed on as a
            // CreateOrderEntity.
            override fun onCompleted(msg: String, entity: CreateOrderEntity) {
                view?.onCreateOrderSuccess(entity)
            }

        })

    }

    override fun loadData(
        isRefresh: Boolean,
        address_id: String?,
        self_pick: String?,
        cart_ids: String?,
        shop_id: String?,
        platp_id: String
    ) {
        // isRefresh is not sent to the model and only decides how showError treats a failure.
        getModel().loadData(
            address_id,
            self_pick,
            cart_ids,
            shop_id,
            platp_id
        ).subscribe(object : RxHttpObserver<TakeOutSubmitOrderEntity>() {
            // Unlike createOrder, loading the checkout data shows no loading dialog, so there is
            // nothing to dismiss in onLoadingFinish.
            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

            // The failure is shown twice, as a toast and as an error state, and isRefresh lets the
            // view tell a refresh apart from a first load.
            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onCompleted(msg: String, entity: TakeOutSubmitOrderEntity) {
                view?.setData(entity)
            }

        })

    }
}
