/*
 * Loads the data for the take-out search screen: hot searches, tags and pages of matching shops,
 * each fetched through the model and passed to the view. The hot and tag lists load quietly with
 * no loading dialog. A shop search shows the dialog and reports a failure both as a toast and
 * through onDataFailure.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSearchEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutSearchContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutSearchModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class TakeOutSearchPresenter : BaseRxMvpPresenter<TakeOutSearchContract.Model, TakeOutSearchContract.View>(), TakeOutSearchContract.Presenter {
    override fun createModel(): TakeOutSearchContract.Model {
        return TakeOutSearchModel()
    }

    override fun loadHot() {
        // Runs without a loading dialog, so onLoadingFinish is empty because nothing was shown at
        // start. A null list is passed to setHotList unchanged.
        model.loadHot().subscribe(object :RxHttpObserver<List<TakeOutSearchEntity.HotBean>>(){
            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

            override fun onCompleted(msg: String?, entity: List<TakeOutSearchEntity.HotBean>?) {
                view?.setHotList(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

        })
    }

    override fun loadTags() {
        // Follows the same quiet pattern as loadHot and feeds setTagsList; on failure the view
        // only gets a toast.
        model.loadTags().subscribe(object :RxHttpObserver<List<TakeOutSearchEntity.TagsBean>>(){
            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

            override fun onCompleted(msg: String?, entity: List<TakeOutSearchEntity.TagsBean>?) {
                view?.setTagsList(entity)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

        })
    }

    /**
     * All four filters go to the model as strings. isRefresh chooses between setShopList, which
     * replaces the results, and addShopList, which appends the next page.
     */
    override fun loadSearchShop(isRefresh: Boolean, keyword: String, sort_type: String, label_key: String, page: String) {
        model.loadSearchShop(keyword, sort_type, label_key, page).subscribe(object :RxHttpObserver<List<TakeOutSearchEntity.SearchShopBean>>(){
            override fun onLoadingStart() {
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }

            override fun onCompleted(msg: String?, entity: List<TakeOutSearchEntity.SearchShopBean>?) {
                if (isRefresh){
                    view?.setShopList(entity)
                }else{
                    view?.addShopList(entity)
                }
            }

            // A failure is sent twice: the toast shows the text, and onDataFailure passes the same
            // text so the view can respond beyond the toast.
            override fun onError(error: String, code: String) {
                view?.showToast(error)
                view?.onDataFailure(error)
            }
        })
    }

}
