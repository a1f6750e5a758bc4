/*
 * Connects the cart view to NMallCartModel. Each method subscribes to one model Observable with an
 * RxHttpObserver, calls attachObserver on it in onLoadingStart, and sends the outcome to view
 * callbacks through `view?`. Those calls do nothing while no view is attached. Only batchCollect
 * and deleteCart show and dismiss a loading dialog; the other three calls run without one.
 */
package com.norrorel.modulenewmall.cart.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.cart.entity.NCartEntity
import com.norrorel.modulenewmall.cart.entity.NLovelyEntity
import com.norrorel.modulenewmall.cart.mvp.contract.NCartContract
import com.norrorel.modulenewmall.cart.mvp.model.NMallCartModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NCartPresenter : BaseRxMvpPresenter<NCartContract.Model, NCartContract.View>(),
        NCartContract.Presenter {
    override fun batchCollect(goods_ids: String) {
        // On success, the view's callback runs before the server message is shown as a toast.
        model.batchCollect(goods_ids).subscribe(object : RxHttpObserver<Any>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onBatchCollectSuccess()
                view?.showToast(msg)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                // Each observer registers itself here through attachObserver when loading starts,
                // and every method below repeats this step.
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    override fun updateCartNum(cart_id: String, goods_amount: String) {
        model.updateCartNum(cart_id, goods_amount).subscribe(object : RxHttpObserver<Any?>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                // A quantity change gives no toast on success and only asks the view to refresh
                // its count; failures still show the error text.
                view?.refreshTabNum()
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


    override fun deleteCart(cart_ids: String) {
        model.deleteCart(cart_ids).subscribe(object : RxHttpObserver<Any?>() {
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.onDeleteCartSuccess()
                view?.showToast(msg)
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

    override fun getLovelyData(isRefresh: Boolean, page: String) {
        model.getLovelyData(page).subscribe(object : RxHttpObserver<MutableList<NLovelyEntity>?>() {
            override fun onCompleted(msg: String?, entity: MutableList<NLovelyEntity>?) {
                // isRefresh selects replace or append. A refresh replaces the list through
                // setLovelyData, and a later page is appended through addLovelyData. A null entity
                // is passed on as it is.
                if (isRefresh) {
                    view?.setLovelyData(entity)
                } else {
                    view?.addLovelyData(entity)
                }
            }

            override fun onError(error: String?, code: String?) {
                // The view gets three error signals in order: showError with isRefresh so it can
                // tell a failed refresh from a failed page, then the toast, then onDataFailure.
                view?.showError(Throwable(error), isRefresh)
                view?.showToast(error)
                view?.onDataFailure()
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {
        model.loadData().subscribe(object : RxHttpObserver<MutableList<NCartEntity>?>() {
            override fun onCompleted(msg: String?, entity: MutableList<NCartEntity>?) {
                // isRefresh has no effect on success, where the whole list always goes to setData;
                // it is used only in onError.
                view?.setData(entity)
            }

            override fun onError(error: String?, code: String?) {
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
     * Supplies the model instance that the calls above go through.
     */
    override fun createModel(): NCartContract.Model {
        return NMallCartModel()
    }
}
