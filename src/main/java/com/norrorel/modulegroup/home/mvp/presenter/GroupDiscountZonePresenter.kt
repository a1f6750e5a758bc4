/*
 * Loads one page of discount-zone items for a select type and hands it to the view. A refresh
 * replaces the list and any other load appends to it. On failure the error is toasted, reported
 * through showError and followed by onDataFailure.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulegroup.home.entity.GroupDiscountZoneEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupDiscountContract
import com.norrorel.modulegroup.home.mvp.model.GroupDisCountZoneModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 * 折扣区
 */
class GroupDiscountZonePresenter :
    BaseRxMvpPresenter<GroupDiscountContract.Model, GroupDiscountContract.View>(),
    GroupDiscountContract.Presenter {

    /**
     * selectType and page go to the model as plain strings, and the caller chooses the page.
     * Example: isRefresh true with page "1" calls setData, and isRefresh false with page "2" calls
     * addDiscountData.
     */
    override fun loadDiscountData(isRefresh: Boolean, selectType: String, page: String) {
        model.loadDiscountData(selectType, page)
            .subscribe(object : RxHttpObserver<List<GroupDiscountZoneEntity>>() {
                override fun onCompleted(
                    msg: String,
                    entity: List<GroupDiscountZoneEntity>
                ) {
                    if (isRefresh) {
                        view?.setData(entity)
                    } else {
                        view?.addDiscountData(entity)
                    }
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.showError(Throwable(error), isRefresh)
                    // onDataFailure comes after showError, so the view gets this extra signal on
                    // every failed load, whether or not it was a refresh.
                    view?.onDataFailure()
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                // Empty because no loading dialog is shown for this request.
                override fun onLoadingFinish() {

                }

            })
    }

    /**
     * Builds a new GroupDisCountZoneModel on each call.
     */
    override fun createModel(): GroupDiscountContract.Model {
        return GroupDisCountZoneModel()
    }
}
