/*
 * Loads hot search entries and paged search results from GroupSearchModel and pushes them to the
 * view. Unlike the payment presenters, neither request shows a loading dialog: onLoadingStart only
 * registers the observer, and onLoadingFinish does nothing.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulegroup.home.entity.GroupSearchEntity
import com.norrorel.modulegroup.home.entity.GroupSearchHotEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupSearchContract
import com.norrorel.modulegroup.home.mvp.model.GroupSearchModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class GroupSearchPresenter : BaseRxMvpPresenter<GroupSearchContract.Model, GroupSearchContract.View>(), GroupSearchContract.Presenter {
    override fun loadHot() {
        model.loadHot().subscribe(object : RxHttpObserver<List<GroupSearchHotEntity>>() {
            override fun onCompleted(msg: String?, entity: List<GroupSearchHotEntity>) {
                // Hot entries go straight to setHotList, and a failure only shows a toast.
                view?.setHotList(entity)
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

    override fun loadSearchContent(isRefresh: Boolean, keyword: String?, sort_type: String?, page: String?) {
        model.loadSearchContent(keyword, sort_type, page).subscribe(object : RxHttpObserver<List<GroupSearchEntity>?>() {
            override fun onCompleted(msg: String?, entity: List<GroupSearchEntity>?) {
                // When isRefresh is true, the shop list is replaced; when false, the next page is
                // appended. keyword, sort_type and page are passed to the model unchanged.
                if (isRefresh) {
                    view?.setShopList(entity)
                } else {
                    view?.addShopList(entity)
                }
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // Besides the toast, the view is also told through onDataFailure, which loadHot
                // does not do.
                view?.onDataFailure()
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }

        })
    }

    override fun createModel(): GroupSearchContract.Model {
        return GroupSearchModel()
    }

}
