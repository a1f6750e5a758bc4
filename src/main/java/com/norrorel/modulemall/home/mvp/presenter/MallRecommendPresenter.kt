/*
 * Loads one page of recommended mall entries through the model and passes the list to the view.
 * loadData subscribes an RxHttpObserver whose callbacks choose the view call. isRefresh picks
 * setData over addData. A failure goes to a toast, then showError with the same flag, then
 * onDataFailure.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.home.entity.MallRecommendEntity
import com.norrorel.modulemall.home.mvp.contact.MallRecommendContract
import com.norrorel.modulemall.home.mvp.model.MallRecommendModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallRecommendPresenter : BaseRxMvpPresenter<MallRecommendContract.Model, MallRecommendContract.View>(),
    MallRecommendContract.Presenter {

    override fun loadData(isRefresh: Boolean, search_sort: String, page: String) {
        // The model only receives search_sort and page. isRefresh stays in this method and only
        // decides which view method gets the list.
        model.loadData(search_sort,page)
            .subscribe(object : RxHttpObserver<List<MallRecommendEntity>>() {
                override fun onCompleted(msg: String, entity: List<MallRecommendEntity>) {
                    if (isRefresh){
                        // Every view call uses view?, so a result that arrives while no view is
                        // attached is dropped.
                        view?.setData(entity)
                    }else{
                        view?.addData(entity)
                    }
                }
                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.showError(Throwable(error),isRefresh)
                    view?.onDataFailure()
                }
                override fun onLoadingStart() {
                    // The start callback only hands the observer to the base presenter's
                    // attachObserver. No loading dialog is shown for this list.
                    attachObserver(this)
                }
                override fun onLoadingFinish() {
                }
            })
    }

    override fun createModel(): MallRecommendContract.Model = MallRecommendModel()
}
