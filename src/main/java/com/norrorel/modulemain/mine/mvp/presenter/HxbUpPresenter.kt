/*
 * Loads HxbUpEntity data and sends an up request with an id and a name. The two calls report
 * progress differently. getData uses the view's loading and complete callbacks and sends failures
 * to view.error. up uses the loading dialog and shows failures as a toast.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.HxbUpEntity
import com.norrorel.modulemain.mine.entity.HxbUpResultEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbUpContract
import com.norrorel.modulemain.mine.mvp.model.HxbUpModel

class HxbUpPresenter : HxbUpContract.Presenter() {
    override
    fun createModel(): HxbUpContract.Model {
        return HxbUpModel()
    }


    override fun getData() {
        model.getData()
                .subscribe(object : RxHttpObserver<HxbUpEntity>() {
                    override fun onCompleted(msg: String?, entity: HxbUpEntity?) {
                        // getData and upData both unwrap the entity with !!, so a completed
                        // response without one throws before reaching the view.
                        view?.getData(entity!!)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.error(error!!)
                    }

                    override fun onLoadingStart() {
                        // Here the view is told loading has started before the observer is passed
                        // to attachObserver.
                        view?.loading()
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {
                        view?.complete()
                    }
                })

    }

    override fun up(id: Int, name: String) {
        model.up(id, name)
                .subscribe(object : RxHttpObserver<HxbUpResultEntity>() {
                    override fun onCompleted(msg: String?, entity: HxbUpResultEntity?) {
                        view?.upData(entity!!)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                    }

                    override fun onLoadingStart() {
                       view?.showLoadingDialog()
                    }

                    override fun onLoadingFinish() {
                        view?.dismissLoadingDialog()
                    }
                })

    }

}
