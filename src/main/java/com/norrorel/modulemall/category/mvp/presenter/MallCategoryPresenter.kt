/*
 * Loads the full goods-category list for the category screen. createModel returns
 * MallCategoryModel, and loadData subscribes to its Observable and passes the list to the view's
 * setData.
 */
package com.norrorel.modulemall.category.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.category.entity.MallCategoryEntity
import com.norrorel.modulemall.category.mvp.contract.MallCategoryContract
import com.norrorel.modulemall.category.mvp.model.MallCategoryModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallCategoryPresenter: BaseRxMvpPresenter<MallCategoryContract.Model, MallCategoryContract.View>(),
    MallCategoryContract.Presenter {
    override fun createModel(): MallCategoryContract.Model {
       return MallCategoryModel()
    }

    override fun loadData(isRefresh: Boolean) {

        // isRefresh is used only for showError; the success path always replaces the view's data
        // with setData.
        getModel().getGoodsCategory().subscribe(object :RxHttpObserver<List<MallCategoryEntity>>(){
            override fun onCompleted(msg: String?, entity: List<MallCategoryEntity>?) {

                    view?.setData(entity!!)

            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error!!)
                view?.showError(Throwable(error),isRefresh)
            }

            override fun onLoadingFinish() {
            }

            override fun onLoadingStart() {
                // As in the other presenters, the observer is handed to attachObserver when
                // loading starts.
                attachObserver(this)
            }
        })

    }
}
