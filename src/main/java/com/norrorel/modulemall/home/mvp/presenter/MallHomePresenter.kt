/*
 * Fetches the mall home data and two paged product lists, advertised and recommended, and delivers
 * each to the view. Every request subscribes to a model Observable with an RxHttpObserver that is
 * passed to attachObserver when loading starts. On success the result goes to the view; on failure
 * the view shows a toast and the error. The two list methods share one shape: search_sort and page
 * go to the model, and isRefresh decides whether the result replaces or extends the shown list.
 */
package com.norrorel.modulemall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemall.home.entity.MallHomeEntity
import com.norrorel.modulemall.home.entity.MallRecommendEntity
import com.norrorel.modulemall.home.mvp.contact.MallHomeContract
import com.norrorel.modulemall.home.mvp.model.MallHomeModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class MallHomePresenter:BaseRxMvpPresenter<MallHomeContract.Model,MallHomeContract.View>(), MallHomeContract.Presenter {

    override fun createModel(): MallHomeContract.Model {
        return MallHomeModel()
    }

    //获取首页数据
    override fun getHomedata() {
        // The home request always reports errors with the refresh flag set to true and, unlike the
        // list requests, does not call onDataFailure.
        model.getHomedata().subscribe(object : RxHttpObserver<MallHomeEntity>(){
            override fun onCompleted(msg: String?, entity: MallHomeEntity) {
                view?.setData(entity)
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

    //获取广告商品
    override fun getAdvertData(isRefresh: Boolean,search_sort:String,page:String) {
        model.getAdvertData(search_sort,page).subscribe(object : RxHttpObserver<List<MallRecommendEntity>>(){
            // entity is nullable here and reaches the view as is; a refresh call goes to
            // setAdvertData, and a later page goes to addAdvertData.
            override fun onCompleted(msg: String?, entity: List<MallRecommendEntity>?) {
                if(isRefresh){
                    view?.setAdvertData(entity)
                }else{
                    view?.addAdvertData(entity)
                }
            }

            override fun onError(error: String?, code: String?) {
                view?.showToast(error)
                view?.showError(Throwable(error),isRefresh)
                // onDataFailure follows the toast and showError, so the view gets all three
                // signals for a failed page.
                view?.onDataFailure()
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    //获取推荐商品
    override fun getRecommendData(isRefresh: Boolean,search_sort:String,page:String) {
        model.getRecommendData(search_sort,page).subscribe(object : RxHttpObserver<List<MallRecommendEntity>>(){
            // Same replace-or-append rule as the advert list, aimed at the recommended list's
            // setters.
            override fun onCompleted(msg: String?, entity: List<MallRecommendEntity>?) {
                if(isRefresh){
                    view?.setRecommendData(entity)
                }else{
                    view?.addRecommendData(entity)
                }
            }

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
