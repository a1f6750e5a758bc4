/*
 * Loads two kinds of data for its view: loadKillTitle fetches a list of SecKillTitleEntity for
 * setKillTitleData, and loadKillGoods fetches one page of SecKillEntity items for a scene_id.
 * Goods results either replace or extend the view's list depending on isRefresh, and a failed
 * goods load also calls onDataFailure. Neither request shows a loading dialog.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.home.entity.SecKillEntity
import com.norrorel.modulemall.home.entity.SecKillTitleEntity
import com.norrorel.modulemall.home.mvp.contact.SecKillContract
import com.norrorel.modulemall.home.mvp.model.SecKillModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class SecKillPresenter : BaseRxMvpPresenter<SecKillContract.Model, SecKillContract.View>(), SecKillContract.Presenter {

    override fun createModel(): SecKillContract.Model {
        return SecKillModel()
    }

    /**
     * page is a String passed straight to the model. Example: loadKillGoods(true, id, "1")
     * replaces the list through setData, then loadKillGoods(false, id, "2") appends its items
     * through addData.
     */
    override fun loadKillGoods(isRefresh: Boolean,scene_id: String, page: String) {
        model.loadKillGoods(scene_id,page).subscribe(object : RxHttpObserver<List<SecKillEntity>>() {
            override fun onCompleted(msg: String, entity: List<SecKillEntity>) {
                if (isRefresh) {
                    view?.setData(entity)
                } else {
                    view?.addData(entity)
                }
            }

            // A failure toasts, reports through showError with the same isRefresh, then calls
            // onDataFailure, in that order.
            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.showError(Throwable(error), isRefresh)
                view?.onDataFailure()
            }

            override fun onLoadingStart() {

            }

            override fun onLoadingFinish() {

            }
        })
    }

    override fun loadKillTitle() {
        model.loadKillTitle().subscribe(object : RxHttpObserver<List<SecKillTitleEntity>>() {
            override fun onCompleted(msg: String, entity: List<SecKillTitleEntity>) {
                view?.setKillTitleData(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
                // Title failures are always reported with isRefresh set to true, since this
                // request takes no paging flag.
                view?.showError(Throwable(error), true)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }
        })
    }

}
