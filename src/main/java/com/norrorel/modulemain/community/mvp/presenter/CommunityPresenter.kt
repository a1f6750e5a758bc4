/*
 * Drives the community list screen by sending list, like, share and banner requests through
 * CommunityModel and passing the results to the view. Each request subscribes an RxHttpObserver
 * that calls attachObserver when loading starts and forwards the body, asserted non-null, to the
 * matching view callback. A failed list load goes to view.error, like and share failures become
 * toasts, and banner failures are ignored.
 */
package com.norrorel.modulemain.community.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.BannerEntity
import com.norrorel.modulemain.community.entity.CommunityListEntity
import com.norrorel.modulemain.community.mvp.contract.CommunityContract
import com.norrorel.modulemain.community.mvp.model.CommunityModel

class CommunityPresenter: CommunityContract.Presenter(){

    /**
     * Fetches a page of posts filtered by cate, is_hot and order_by, and a null title is replaced
     * with an empty string before the model call, so the model never receives null.
     */
    override fun getData(page: Int, cate: Int, is_hot: Int, order_by: Int, title: String?) {

        model.getData(page,cate,is_hot,order_by,title ?: "").subscribe(object : RxHttpObserver<CommunityListEntity>(){
            override fun onCompleted(msg: String?, entity: CommunityListEntity?) {

                view?.getDataSuccess(entity!!)

            }

            override fun onError(error: String?, code: String?) {
                view?.error(error!!)
            }

            override fun onLoadingStart() {

                attachObserver(this)

            }

            override fun onLoadingFinish() {
            }
        })

    }

    /**
     * Likes an article and, on success, notifies the view without any data.
     */
    override fun like(article_id: Int, like_type: Int) {

        model.like(article_id,like_type).subscribe(object : RxHttpObserver<Any>(){
            override fun onCompleted(msg: String?, entity: Any?) {
                view?.getCommunityLikeSuccess()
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
     * A successful share is not reported to the view, and only failures are shown.
     */
    override fun share(article_id: Int) {

        model.share(article_id).subscribe(object : RxHttpObserver<Any>(){
            override fun onCompleted(msg: String?, entity: Any?) {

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

    override fun getBannerList() {

        model.getBannerList().subscribe(object : RxHttpObserver<List<BannerEntity>>(){
            override fun onCompleted(msg: String?, entity: List<BannerEntity>?) {

                view?.getBannerSuccess(entity!!)

            }

            override fun onLoadingStart() {

                attachObserver(this)

            }

            // Banner errors are dropped without calling the view, so a failed banner load leaves
            // the view untouched.
            override fun onError(error: String?, code: String?) {

            }

            override fun onLoadingFinish() {
            }
        })

    }

    /**
     * Creates the CommunityModel that this presenter's requests go through.
     */
    override fun createModel(): CommunityContract.Model {

        return CommunityModel()

    }
}
