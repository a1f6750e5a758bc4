/*
 * Loads pages of InvoiceEntity through InvoiceListModel and deletes single invoices. getData
 * replaces the view's list on refresh and appends otherwise. On failure it reports the error
 * through a toast, through showError with the same refresh flag, and through onDataFailure.
 * Deletion shows a loading dialog, while paging shows none.
 */
package com.en.moduleorder.takeout.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.takeout.entity.InvoiceEntity
import com.en.moduleorder.takeout.mvp.contract.InvoiceListContract
import com.en.moduleorder.takeout.mvp.model.InvoiceListModel

class InvoiceListPresenter : InvoiceListContract.Presenter() {
    override fun deleteItem(id: String) {
        model.deleteItem(id)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                        view?.showToast(msg)
                        view?.onDeleteSuccess()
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
     * The page value is passed through unchanged and only isRefresh chooses between setData and
     * addData, so a caller passing true for a later page would replace the list rather than append
     * to it.
     */
    override fun getData(isRefresh: Boolean, page: String?) {
        model.getData(page)
                .subscribe(object : RxHttpObserver<List<InvoiceEntity>>() {
                    override fun onCompleted(msg: String?, entity: List<InvoiceEntity>?) {
                        if (isRefresh) {
                            view?.setData(entity)
                        } else {
                            view?.addData(entity)
                        }
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                        view?.showError(Throwable(error), isRefresh)
                        view?.onDataFailure()
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    // Left empty because paging opens no dialog, so there is nothing to close.
                    override fun onLoadingFinish() {
                    }
                })
    }

    override fun createModel(): InvoiceListModel {
        return InvoiceListModel()
    }
}
