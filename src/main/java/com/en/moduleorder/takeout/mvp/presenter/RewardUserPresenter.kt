/*
 * Loads a rider's info and a paged list of reward-user entries for a view, and hands each result
 * or error back to it. Both requests register their observer via attachObserver on start and show
 * no loading dialog. On error each shows a toast and passes the message to showError. The refresh
 * flag is fixed to true for rider info and taken from the caller for the list.
 */
package com.en.moduleorder.takeout.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.moduleorder.takeout.entity.RewardUserEntity
import com.en.moduleorder.takeout.mvp.model.RewardUserModel
import com.en.moduleorder.takeout.mvp.contract.RewardUserContract

class RewardUserPresenter : RewardUserContract.Presenter() {
    override fun getRiderInfo(riderId: String) {
        getModel().getRiderInfo(riderId)
            .subscribe(object : RxHttpObserver<RewardUserEntity.RiderInfo>() {
                override fun onCompleted(msg: String?, entity: RewardUserEntity.RiderInfo?) {
                    // The entity is force-unwrapped, so a successful response with no body throws
                    // instead of reaching the view.
                    getView()?.getRiderInfoSuccess(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                    // The flag is always true here, so a rider-info failure is reported the same
                    // way as a refresh failure.
                    getView()?.showError(Throwable(error), true)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }
            })
    }

    /**
     * isRefresh only affects the error path; a successful load passes the list to setData the same
     * way for a refresh or a later page.
     */
    override fun getData(isRefresh: Boolean, page: String, riderId: String) {
        getModel().loadData(page, riderId)
            .subscribe(object : RxHttpObserver<List<RewardUserEntity>>() {
                override fun onCompleted(
                    msg: String?,
                    entity: List<RewardUserEntity>?
                ) {
                    // A null list is passed to setData unchanged, unlike getRiderInfo, which
                    // force-unwraps its entity.
                    getView()?.setData(entity)
                }

                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                    getView()?.showError(Throwable(error), isRefresh)
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }
            })
    }

    override fun createModel(): RewardUserModel {
        return RewardUserModel()
    }
}
