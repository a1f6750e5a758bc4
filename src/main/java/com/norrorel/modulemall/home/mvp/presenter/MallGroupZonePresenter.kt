/*
 * Loads the group-zone screen's category tabs and, for a chosen category, a page of its goods,
 * then pushes each result to the view. Both requests subscribe to a model Observable through an
 * RxHttpObserver, pass that observer to the base presenter's attachObserver when loading starts,
 * and send success or error back to the view, which may be null.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.home.entity.MallGroupZoneCategoryEntity
import com.norrorel.modulemall.home.entity.MallGroupZoneEntity
import com.norrorel.modulemall.home.mvp.contact.MallGroupZoneContract
import com.norrorel.modulemall.home.mvp.model.MallGroupZoneModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallGroupZonePresenter:BaseRxMvpPresenter<MallGroupZoneContract.Model,MallGroupZoneContract.View>(),MallGroupZoneContract.Presenter {

    override fun createModel(): MallGroupZoneContract.Model {
        return MallGroupZoneModel()
    }

    //获取分类
    override fun loadTabData() {
        // A failed tab load shows a toast and always passes true to showError, the same flag a
        // refresh uses below.
        model.loadTabData().subscribe(object : RxHttpObserver<List<MallGroupZoneCategoryEntity>>(){

            override fun onCompleted(msg: String?, entity: List<MallGroupZoneCategoryEntity>) {
                view?.setTabData(entity)
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.showError(Throwable(error),true)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    //获取分类数据
    override fun loadCategoryGoods(isRefresh: Boolean, category_id: String?, page: String?) {
        model.loadCategoryGoods(category_id,page).subscribe(object : RxHttpObserver<List<MallGroupZoneEntity>>(){
            override fun onCompleted(msg: String?, entity: List<MallGroupZoneEntity>) {
                // isRefresh picks replace or append: a refresh call swaps the view's list through
                // setData, and a later page is added through addData.
                if(isRefresh){
                    view?.setData(entity)
                }else{
                    view?.addData(entity)
                }
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.showError(Throwable(error),isRefresh)
                // Unlike the tab request, a failed goods page also calls onDataFailure, and
                // showError gets the caller's isRefresh flag.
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
