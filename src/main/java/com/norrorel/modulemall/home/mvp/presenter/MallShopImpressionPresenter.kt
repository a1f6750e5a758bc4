/*
 * Drives the shop impression screen with the same request-and-callback pattern as the shop details
 * presenter, using its own contract and MallShopImpressionModel. loadData fetches a
 * MallShopImpressionEntity for setData, while followShopStatus and onCancelCollect change the
 * collect state and report through onCollectSuccess and onCancelCollectSuccess. Here shop_id and
 * the follow arguments are nullable and are passed to the model unchanged, with no null check in
 * this class. Every view call is skipped while the view is null.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.home.entity.MallCollectEntity
import com.norrorel.modulemall.home.entity.MallShopImpressionEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopImpressionContract
import com.norrorel.modulemall.home.mvp.model.MallShopImpressionModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallShopImpressionPresenter : BaseRxMvpPresenter<MallShopImpressionContract.Model, MallShopImpressionContract.View>(), MallShopImpressionContract.Presenter {

    override fun createModel(): MallShopImpressionContract.Model {
        return MallShopImpressionModel()
    }

    /**
     * A failure toasts the message and calls showError with isRefresh, so a refresh failure and a
     * later-load failure can be shown differently; this request opens no loading dialog.
     */
    override fun loadData(isRefresh: Boolean, shop_id: String?) {
        model.loadData(shop_id).subscribe(object : RxHttpObserver<MallShopImpressionEntity>() {
            override fun onCompleted(msg: String, entity: MallShopImpressionEntity) {
                view?.setData(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }
        })
    }

    /**
     * collect_type, module_type and form_id are forwarded in that order, null or not; a success
     * toasts the server message, then passes the MallCollectEntity to the view.
     */
    override fun followShopStatus(collect_type: String?, module_type: String?, form_id: String?) {
        model.followShopStatus(collect_type, module_type, form_id).subscribe(object : RxHttpObserver<MallCollectEntity>() {
            override fun onCompleted(msg: String, entity: MallCollectEntity) {
                view?.showToast(msg)
                view?.onCollectSuccess(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            // The loading dialog opened here is dismissed by onLoadingFinish below.
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * collect_ids is one String handed to the model as it is; a failure only toasts and does not
     * call onCancelCollectSuccess.
     */
    override fun onCancelCollect(collect_ids: String) {
        model.onCancelCollect(collect_ids).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.onCancelCollectSuccess()
            }

            override fun onError(error: String, code: String) {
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
}
