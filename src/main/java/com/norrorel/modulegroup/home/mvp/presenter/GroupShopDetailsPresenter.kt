/*
 * Sends three kinds of request through the model built in createModel and passes each result to
 * the view. Collecting a shop and cancelling a collection both show a loading dialog while running
 * and toast the server message whether they succeed or fail. The details load shows no dialog and
 * reports failure through showError. Every view call is a safe call, so it is skipped when no view
 * is attached.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulegroup.home.entity.GroupCollectIdEntity
import com.norrorel.modulegroup.home.entity.GroupShopDetailsEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupShopDetailsContract
import com.norrorel.modulegroup.home.mvp.model.GroupShopDetailsModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class GroupShopDetailsPresenter : BaseRxMvpPresenter<GroupShopDetailsContract.Model, GroupShopDetailsContract.View>(),
    GroupShopDetailsContract.Presenter {
    override fun createModel(): GroupShopDetailsContract.Model {
        return GroupShopDetailsModel()
    }

    /**
     * On success the message is toasted before onCancelCollectSuccess runs. On failure only the
     * error is toasted, so the view changes its state only after a success.
     */
    override fun cancelCollect(collect_ids: String?) {
        getModel().cancelCollect(collect_ids)
            .subscribe(object : RxHttpObserver<Any>() {
                override fun onCompleted(msg: String?, entity: Any?) {
                    getView()?.showToast(msg)
                    getView()?.onCancelCollectSuccess()
                }

                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                }

                // Each observer is passed to attachObserver before the dialog opens; every request
                // in this presenter does the same.
                override fun onLoadingStart() {
                    attachObserver(this)
                    getView()?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    getView()?.dismissLoadingDialog()
                }
            })
    }

    override fun collectShop(collect_type: String?, module_type: String?, form_id: String?) {
        getModel().collectShop(collect_type, module_type, form_id)
            .subscribe(object : RxHttpObserver<GroupCollectIdEntity>() {
                // The entity may be null and is passed on unchanged, so onCollectSuccess must
                // handle a missing result.
                override fun onCompleted(msg: String?, entity: GroupCollectIdEntity?) {
                    getView()?.showToast(msg)
                    getView()?.onCollectSuccess(entity)
                }

                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    getView()?.showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    getView()?.dismissLoadingDialog()
                }
            })
    }

    /**
     * isRefresh changes neither the request nor the success path; it is used only when the error
     * goes to showError.
     */
    override fun loadData(isRefresh: Boolean, shop_id: String?) {
        getModel().getShopDetails(shop_id)
            .subscribe(object : RxHttpObserver<GroupShopDetailsEntity>(){
                override fun onCompleted(msg: String?, entity: GroupShopDetailsEntity?) {
                    getView()?.setData(entity)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }

                override fun onError(error: String?, code: String?) {
                    getView()?.showError(Throwable(error), isRefresh)
                    getView()?.showToast(error)
                }
            })
    }

}
