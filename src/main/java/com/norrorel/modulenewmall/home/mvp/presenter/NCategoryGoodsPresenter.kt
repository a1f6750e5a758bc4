/*
 * Loads one page of goods for a category and sort order through the model, and passes the result
 * to the view. The caller's isRefresh flag is captured by the anonymous observer. It decides
 * whether the page replaces or extends the list, and it is passed along when errors are reported.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.NMallHomeSecondEntity
import com.norrorel.modulenewmall.home.mvp.contract.NCategoryGoodsContract
import com.norrorel.modulenewmall.home.mvp.model.NCategotyGoodsModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NCategoryGoodsPresenter :
    BaseRxMvpPresenter<NCategoryGoodsContract.Model, NCategoryGoodsContract.View>(),
    NCategoryGoodsContract.Presenter {

    override fun createModel(): NCategoryGoodsContract.Model = NCategotyGoodsModel()

    override fun loadData(
        isRefresh: Boolean,
        category_id: String?,
        search_sort: String?,
        page: String?
    ) {
        model.loadData(category_id, search_sort, page)
            .subscribe(object :RxHttpObserver<List<NMallHomeSecondEntity.Goods>?>(){
                override fun onCompleted(msg: String?, entity: List<NMallHomeSecondEntity.Goods>?) {
                    // A refresh replaces the shown list, while a later page, say page "2" with
                    // isRefresh false, is appended. A null list is passed on unchanged.
                    if (isRefresh)
                        view?.setData(entity) else
                        view?.addData(entity)
                }

                // On failure the view gets a toast, then showError with the same refresh flag,
                // then onDataFailure, in that order.
                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    view?.showError(Throwable(error),isRefresh)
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
