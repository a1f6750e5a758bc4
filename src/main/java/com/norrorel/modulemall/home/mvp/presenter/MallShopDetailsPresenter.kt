/*
 * Connects the shop details screen to its model: each public method starts one request through the
 * model built in createModel, subscribes an RxHttpObserver and sends the outcome to the view.
 * loadData fills the page with a MallShopDetailsEntity, followShopStatus sends a follow request
 * and passes the returned MallCollectEntity on, and onCancelCollect cancels collects by their ids.
 * The two collect actions show a loading dialog from onLoadingStart and dismiss it in
 * onLoadingFinish; loadData shows no dialog. Every view call goes through view?, so it is skipped
 * whenever the view is null.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.home.entity.MallCollectEntity
import com.norrorel.modulemall.home.entity.MallShopDetailsEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopDetailsContract
import com.norrorel.modulemall.home.mvp.model.MallShopDetailsModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallShopDetailsPresenter : BaseRxMvpPresenter<MallShopDetailsContract.Model, MallShopDetailsContract.View>(), MallShopDetailsContract.Presenter {

    override fun createModel(): MallShopDetailsContract.Model {
        return MallShopDetailsModel()
    }

    /**
     * isRefresh reaches only showError, so the view can tell a failed refresh from another failed
     * load; a success always goes to setData.
     */
    override fun loadData(isRefresh: Boolean, shop_id: String) {
        model.loadData(shop_id).subscribe(object : RxHttpObserver<MallShopDetailsEntity>() {
            override fun onCompleted(msg: String, entity: MallShopDetailsEntity) {
                view?.setData(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingStart() {
                // Each observer in this class passes itself to the base presenter's attachObserver
                // when loading starts.
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }
        })
    }

    override fun followShopStatus(collect_type: String, module_type: String, form_id: String) {
        model.followShopStatus(collect_type, module_type, form_id).subscribe(object : RxHttpObserver<MallCollectEntity>() {
            override fun onCompleted(msg: String, entity: MallCollectEntity) {
                // The server message is toasted first, then the returned MallCollectEntity is
                // handed to onCollectSuccess.
                view?.showToast(msg)
                view?.onCollectSuccess(entity)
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

    override fun onCancelCollect(collect_ids: String) {
        model.onCancelCollect(collect_ids).subscribe(object : RxHttpObserver<Any>() {
            // The response body is typed Any? and never read; only the message and the success
            // callback reach the view.
            override fun onCompleted(msg: String, entity: Any?) {
                view?.showToast(msg)
                view?.onCancelCollectSuccess()
            }

            // On failure only a toast is shown, and onCancelCollectSuccess is not called.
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
