/*
 * Connects the coupon view to GroupUseCouponModel. Each load subscribes to a model Observable with
 * an RxHttpObserver and forwards the outcome to the view when one is attached. Both observers
 * register themselves through attachObserver as loading starts. Failures end in onDataFailure,
 * which the list fragment uses to roll back its page counter and mark load-more as failed.
 */
package com.norrorel.modulegroup.coupon.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponEntity
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponTitleEntity
import com.norrorel.modulegroup.coupon.mvp.contract.GroupUseCouponContract
import com.norrorel.modulegroup.coupon.mvp.model.GroupUseCouponModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class GroupUseCouponPresenter:BaseRxMvpPresenter<GroupUseCouponContract.Model, GroupUseCouponContract.View>(),
    GroupUseCouponContract.Presenter {
    override fun createModel(): GroupUseCouponContract.Model {
        return GroupUseCouponModel()
    }

    override fun loadTabNum() {
        model.loadTabNum().subscribe(object : RxHttpObserver<GroupUseCouponTitleEntity>() {
            override fun onCompleted(msg: String?, entity: GroupUseCouponTitleEntity?) {
                // The tab counts are passed on even when null.
                view?.setTabNumData(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showError(Throwable(error),true)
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

    override fun loadUseCoupon(isRefresh: Boolean, order_type: String, page: String) {
        // The observer captures isRefresh, so each response is routed by the flag it was requested
        // with: true replaces the list through setData, and false appends through addData.
        model.loadUseCoupon(order_type, page).subscribe(object : RxHttpObserver<List<GroupUseCouponEntity>>() {
            override fun onCompleted(msg: String?, entity: List<GroupUseCouponEntity>?) {
                if(isRefresh){
                    view?.setData(entity)
                }else{
                    view?.addData(entity)
                }
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // isRefresh is passed to showError. onDataFailure comes after the toast and error
                // state, so the fragment's page rollback and loadMoreFail follow them.
                view?.showError(Throwable(error),isRefresh)
                view?.onDataFailure()
            }

            override fun onLoadingStart() {
                // Registers this observer with the presenter at the start of each request.
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }

        })
    }

}
