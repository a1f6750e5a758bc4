/*
 * Loads a page of one shop's goods and hands it to the view, with isRefresh choosing setData or
 * addData. The nullable shop_id, search_sort and page go straight to the model. On failure the
 * view gets a toast and showError carrying the isRefresh flag. Unlike the other paged loads here,
 * onDataFailure is not called.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.home.entity.MallShopAllGoodsEntity
import com.norrorel.modulemall.home.mvp.contact.MallShopAllGoodsContact
import com.norrorel.modulemall.home.mvp.model.MallShopAllGoodsModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallShopAllGoodsPresenter : BaseRxMvpPresenter<MallShopAllGoodsContact.Model, MallShopAllGoodsContact.View>(),
    MallShopAllGoodsContact.Presenter {

    override fun loadData(isRefresh: Boolean, shop_id: String?, search_sort: String?, page: String?) {
        model.loadData(shop_id,search_sort,page)
            .subscribe(object : RxHttpObserver<List<MallShopAllGoodsEntity>>() {
                override fun onCompleted(msg: String, entity: List<MallShopAllGoodsEntity>) {
                    if (isRefresh){
                        view?.setData(entity)
                    }else{
                        view?.addData(entity)
                    }
                }
                override fun onError(error: String, code: String) {
                    view?.showToast(error)
                    view?.showError(Throwable(error),isRefresh)
                }
                override fun onLoadingStart() {
                    // The start callback only attaches the observer. No loading dialog is shown,
                    // and onLoadingFinish has nothing to undo.
                    attachObserver(this)
                }
                override fun onLoadingFinish() {
                }
            })
    }

    override fun createModel(): MallShopAllGoodsContact.Model = MallShopAllGoodsModel()
}
