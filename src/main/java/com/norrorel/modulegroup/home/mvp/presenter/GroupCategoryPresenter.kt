/*
 * Drives the group category screen with two chained requests. The second-level tags load first,
 * and the category goods load only after the tags succeed, so if the tag call fails the goods are
 * never requested. The isRefresh flag passes through both calls and decides whether the goods
 * replace the view's list or extend it. Every view call uses ?., so nothing happens if no view is
 * attached.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.GroupTagEntity
import com.norrorel.modulegroup.home.entity.GroupCategoryEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupCategoryContract
import com.norrorel.modulegroup.home.mvp.model.GroupCategoryModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 *  团购分类Presenter
 */
class GroupCategoryPresenter
    : BaseRxMvpPresenter<GroupCategoryContract.Model, GroupCategoryContract.View>(), GroupCategoryContract.Presenter {

    // Supplies the instance the base presenter exposes as model.
    override fun createModel(): GroupCategoryContract.Model {
        return GroupCategoryModel()
    }

    override fun loadSecondCategory(isRefresh:Boolean,category_id: String,sort_type:String,page:String) {
        model.loadSecondCategory(category_id).subscribe(object : RxHttpObserver<List<GroupTagEntity>>() {
            override fun onCompleted(msg: String?, entity: List<GroupTagEntity>?) {
                view?.setSecondCategory(entity)
                // Goods are requested only after the tags arrive, with the same arguments. For
                // example, a refresh with page "1" sets the tags and then calls setData with the
                // goods.
                loadCategoryGoods(isRefresh, category_id, sort_type, page)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                // The error text is toasted and also wrapped in a Throwable for showError. Unlike
                // loadCategoryGoods, this path does not call onDataFailure.
                view?.showError(Throwable(error), isRefresh)
            }

            override fun onLoadingStart() {
                // Registers this observer with the base presenter as soon as loading starts.
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    override fun loadCategoryGoods(isRefresh:Boolean,category_id: String,sort_type:String,page:String) {
        model.loadCategoryGoods(category_id, sort_type, page).subscribe(object : RxHttpObserver<List<GroupCategoryEntity>>() {
            override fun onCompleted(msg: String?, entity: List<GroupCategoryEntity>?) {
                // true replaces the whole list. false appends the entities, as when the next page
                // loads.
                if (isRefresh) {
                    view?.setData(entity)
                } else {
                    view?.addData(entity)
                }

            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.showError(Throwable(error), isRefresh)
                // Also calls onDataFailure, which the tag request does not.
                view?.onDataFailure()
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }
}
