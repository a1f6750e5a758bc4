/*
 * Loads the group zone in two steps. loadTag fetches and shows the tag list, and only then calls
 * loadData with the same arguments, so the item request starts only after the tags succeed.
 * loadData can also be called alone for later pages. A refresh replaces the list and any other
 * load appends to it. A failed tag request ends the chain, so no item request is made.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.GroupTagEntity
import com.norrorel.modulegroup.home.entity.GroupGroupZoneEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupGroupZoneContract
import com.norrorel.modulegroup.home.mvp.model.GroupGroupZoneModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class GroupGroupZonePresenter :
    BaseRxMvpPresenter<GroupGroupZoneContract.Model, GroupGroupZoneContract.View>(),
    GroupGroupZoneContract.Presenter {
    /**
     * category_id, search_sort and page are not sent with the tag request. They are kept only to
     * pass on to loadData.
     */
    override fun loadTag(isRefresh: Boolean, category_id: String, search_sort: String,page: String) {
        model.loadTag().subscribe(object : RxHttpObserver<List<GroupTagEntity>>() {
            override fun onCompleted(msg: String, entity: List<GroupTagEntity>) {
                view?.setTagData(entity)
                loadData(isRefresh, category_id, search_sort, page)
            }

            // A tag failure reports the error but does not call onDataFailure, unlike the error
            // path in loadData.
            override fun onError(error: String, code: String) {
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

    override fun loadData(isRefresh: Boolean, category_id: String, search_sort: String, page: String) {
        model.loadData(category_id, search_sort, page)
            .subscribe(object : RxHttpObserver<List<GroupGroupZoneEntity>>() {
                override fun onCompleted(msg: String, entity: List<GroupGroupZoneEntity>) {
                    // Example: a refresh with page "1" calls setData to replace the list, and a
                    // load with isRefresh false and page "2" calls addData to append.
                    if (isRefresh){
                        view?.setData(entity)
                    }else{
                        view?.addData(entity)
                    }
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.showError(Throwable(error), isRefresh)
                    // onDataFailure follows showError on every failed item load, refresh or not.
                    view?.onDataFailure()
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }

            })
    }

    /**
     * Builds a new GroupGroupZoneModel on each call.
     */
    override fun createModel(): GroupGroupZoneContract.Model {
        return GroupGroupZoneModel()
    }
}
