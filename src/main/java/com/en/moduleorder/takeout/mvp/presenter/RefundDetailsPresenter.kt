/*
 * Loads refund details and sends two follow-up actions, cancel and orderRefundPlat, through
 * RefundDetailsModel for a given id. getData runs without a loading dialog. On failure it shows a
 * toast and calls showError with true, so every load counts as a refresh. The two actions show and
 * dismiss a loading dialog around their request, and each success goes to its own view callback:
 * setData with the entity, cancelSuccess or orderRefundPlatSuccess.
 */
package com.en.moduleorder.takeout.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.takeout.entity.RefundDetailEntity
import com.en.moduleorder.takeout.mvp.contract.ReFundDetailsContract
import com.en.moduleorder.takeout.mvp.model.RefundDetailsModel

/**
 * 退款详情
 **/
class RefundDetailsPresenter : ReFundDetailsContract.Presenter() {
    override fun createModel(): RefundDetailsModel {
        return RefundDetailsModel()
    }

    override fun getData(id: String) {
        model.getData(id)
                .subscribe(object : RxHttpObserver<RefundDetailEntity>() {
                    override fun onCompleted(msg: String?, entity: RefundDetailEntity?) {
                        view?.setData(entity!!)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                        // The refresh flag is fixed at true because this screen loads a single
                        // record by id and has no page to append to.
                        view?.showError(Throwable(error), true)
                    }

                    override fun onLoadingStart() {
                        // The observer is registered even though no dialog is shown, so this
                        // request is tracked the same way as the two actions.
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }

    override fun cancel(id: String) {
        model.cancel(id)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.cancelSuccess()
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

    /**
     * Follows the same flow as cancel but ends in orderRefundPlatSuccess; neither action shows the
     * server message on success.
     */
    override fun orderRefundPlat(id: String) {
        model.orderRefundPlat(id)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.orderRefundPlatSuccess()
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
}
