/*
 * Drives the search screen: hot terms, goods and shops are loaded through MainSearchModel and
 * delivered to the view. Unlike the other presenters, it extends BaseRxMvpPresenter and implements
 * MainSearchContract.Presenter as an interface. The isRefresh flag chooses between replacing and
 * appending a list, and between showing or skipping the loading dialog. This lets the same code
 * serve both the first load and later pages.
 */
package com.norrorel.modulemain.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.home.entity.MainSearchEntity
import com.norrorel.modulemain.home.entity.MainSearchHotEntity
import com.norrorel.modulemain.home.mvp.contract.MainSearchContract
import com.norrorel.modulemain.home.mvp.model.MainSearchModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MainSearchPresenter : BaseRxMvpPresenter<MainSearchContract.Model, MainSearchContract.View>(),
    MainSearchContract.Presenter {
    override fun createModel(): MainSearchContract.Model = MainSearchModel()

    override fun loadHot() {
        getModel().loadHot()
            .subscribe(object : RxHttpObserver<List<MainSearchHotEntity>>() {
                override fun onCompleted(msg: String?, entity: List<MainSearchHotEntity>?) {
                    // The nullable list goes to the view as it is; an empty or null result is not
                    // filtered here.
                    view?.setHotData(entity)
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

    /**
     * When isRefresh is true, setGoodsData replaces the list and a dialog shows. When it is false,
     * addGoodsData appends the next page and no dialog shows.
     */
    override fun loadSearchGoods(
        isRefresh: Boolean,
        search_keyword: String?,
        search_sort: String?,
        search_shop: String?,
        page: String?
    ) {
        getModel().loadSearchGoods(search_keyword, search_sort, search_shop, page)
            .subscribe(object : RxHttpObserver<List<MainSearchEntity>>() {
                override fun onCompleted(msg: String?, entity: List<MainSearchEntity>?) {
                    if (isRefresh) {
                        view?.setGoodsData(entity)
                    } else {
                        view?.addGoodsData(entity)
                    }
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    // onDataFailure is sent on every error, whether the load was refreshing or
                    // appending.
                    view?.onDataFailure()
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                    if (isRefresh) {
                        view?.showLoadingDialog()
                    }
                }

                override fun onLoadingFinish() {
                    // Dismiss runs on every finish, even when isRefresh was false and no dialog
                    // was shown.
                    view?.dismissLoadingDialog()
                }
            })
    }

    override fun loadSearchShop(
        isRefresh: Boolean,
        search_keyword: String?,
        search_sort: String?,
        search_shop: String?,
        page: String?
    ) {
        // Same flow as loadSearchGoods, but with setShopData and addShopData as the targets.
        getModel().loadSearchShop(search_keyword, search_sort, search_shop, page)
            .subscribe(object : RxHttpObserver<List<MainSearchEntity>>() {
                override fun onCompleted(msg: String?, entity: List<MainSearchEntity>?) {
                    if (isRefresh) {
                        view?.setShopData(entity)
                    } else {
                        view?.addShopData(entity)
                    }
                }

                override fun onError(error: String?, code: String?) {
                    view?.showToast(error)
                    view?.onDataFailure()
                }

                override fun onLoadingStart() {
                    // attachObserver(this) runs before the dialog check, for both refresh and
                    // append loads.
                    attachObserver(this)
                    if (isRefresh) {
                        view?.showLoadingDialog()
                    }
                }

                override fun onLoadingFinish() {
                    view?.dismissLoadingDialog()
                }
            })
    }
}
