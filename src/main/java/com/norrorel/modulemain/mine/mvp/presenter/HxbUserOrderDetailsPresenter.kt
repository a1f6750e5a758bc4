/*
 * Loads one user order's details by order_id and hands the HxbUserOrderDetailsEntity to
 * view.getDataSuccess. A loading dialog is shown from start to finish, and errors are shown as a
 * toast.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.HxbUserOrderDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbUserOrderDetailsContract
import com.norrorel.modulemain.mine.mvp.model.HxbUserOrderDetailsModel

class HxbUserOrderDetailsPresenter : HxbUserOrderDetailsContract.Presenter(){
    override
    fun createModel(): HxbUserOrderDetailsContract.Model {
            return HxbUserOrderDetailsModel()
    }


    override fun getData(order_id: Int) {
            model.getData(order_id)
                    .subscribe(object : RxHttpObserver<HxbUserOrderDetailsEntity>() {
                        override fun onCompleted(msg: String?, entity: HxbUserOrderDetailsEntity?) {
                            // Assumes a non-null entity on completion. A null one throws at !!,
                            // and the view gets nothing.
                            view?.getDataSuccess(entity!!)
                        }

                        override fun onError(error: String?, code: String?) {
                            view?.showToast(error)
                        }

                        override fun onLoadingStart() {
                            // attachObserver receives the observer before the dialog is shown.
                            attachObserver(this)
                            view?.showLoadingDialog()
                        }

                        override fun onLoadingFinish() {
                            view?.dismissLoadingDialog()
                        }
                    })
        }


}
