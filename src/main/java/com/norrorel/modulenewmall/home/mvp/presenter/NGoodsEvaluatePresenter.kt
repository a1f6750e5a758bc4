/*
 * Loads a goods item's review-count header and its paged review list from the model, and pushes
 * each result to the view. Both methods follow one path: the model returns a request that is
 * subscribed with an RxHttpObserver. That observer passes itself to attachObserver when loading
 * starts, sends success to a view setter, and on failure toasts the message and shows an error.
 * The model comes from createModel, so model!! throws if it is still null when a load runs.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateEntity
import com.norrorel.modulenewmall.home.entity.NGoodsEvaluateNumEntity
import com.norrorel.modulenewmall.home.mvp.contract.NGoodsEvaluateContract
import com.norrorel.modulenewmall.home.mvp.model.NGoodsEvaluateModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NGoodsEvaluatePresenter :
    BaseRxMvpPresenter<NGoodsEvaluateContract.Model, NGoodsEvaluateContract.View>(),
    NGoodsEvaluateContract.Presenter {
    override fun createModel(): NGoodsEvaluateContract.Model {
        return NGoodsEvaluateModel()
    }

    override fun loadEvaluateTitleNum(goods_id: String) {
        model!!.loadEvaluateTitleNum(goods_id)
            .subscribe(object : RxHttpObserver<NGoodsEvaluateNumEntity?>() {
                override fun onCompleted(msg: String, entity: NGoodsEvaluateNumEntity?) {
                    // Every view call uses ?., so a result that arrives after the view is gone is
                    // dropped; entity!! requires a non-null body and throws otherwise.
                    view?.setEvaluateTitleNum(entity!!)
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    // The header always reports its error with true, whereas the review list
                    // passes its isRefresh flag.
                    view?.showError(Throwable(error), true)
                }

                override fun onLoadingFinish() {
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }
            })
    }

    /**
     * goods_id, comment_type and page go to the model unchanged; isRefresh only decides how the
     * result and any error reach the view.
     */
    override fun loadEvaluateList(
        isRefresh: Boolean,
        goods_id: String,
        comment_type: String,
        page: String
    ) {
        model!!.loadEvaluateList(goods_id, comment_type, page)
            .subscribe(object : RxHttpObserver<MutableList<NGoodsEvaluateEntity>?>() {
                override fun onCompleted(msg: String, entity: MutableList<NGoodsEvaluateEntity>?) {
                    // isRefresh true sends the list to setData and false sends it to addData; for
                    // example, a call with isRefresh false and page "3" ends in addData.
                    if (isRefresh) {
                        view?.setData(entity!!)
                    } else {
                        view?.addData(entity!!)
                    }
                }

                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.showError(Throwable(error), isRefresh)
                    // onDataFailure runs after showError on every list failure, whatever isRefresh
                    // is.
                    view?.onDataFailure()
                }

                override fun onLoadingFinish() {
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }
            })
    }
}
