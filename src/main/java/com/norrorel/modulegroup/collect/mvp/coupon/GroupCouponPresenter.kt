/*
 * Runs the coupon list request from GroupCouponModel and passes the result to the view. A page of
 * coupons goes to setData, and a failure goes to showError together with the isRefresh flag. The
 * subscriber registers itself through attachObserver when loading starts. Unlike the collection
 * presenter, this one shows no toast on failure.
 */
package com.norrorel.modulegroup.collect.mvp.coupon

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulegroup.collect.entity.MyGrouponEntity

class GroupCouponPresenter :GroupCouponContract.Presenter(){

    override fun loadData(page: String, type: Int, isRefresh: Boolean) {
        model.loadData(page, type).subscribe(object : RxHttpObserver<List<MyGrouponEntity>>() {
            override fun onCompleted(msg: String?, entity: List<MyGrouponEntity>?) {
                view?.setData(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    override fun createModel(): GroupCouponModel {
        return GroupCouponModel()
    }
}
