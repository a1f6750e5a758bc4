/*
 * Loads the home screen as a chain. The home entity is fetched and shown first, and then
 * loadRecommend fetches the recommend list for the given sort and page. loadRecommend can also be
 * called alone for paging. A refresh replaces the list and any other load appends to it. A
 * home-data failure stops before any recommend request is sent.
 */
package com.norrorel.modulegroup.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulegroup.home.entity.GroupHomeEntity
import com.norrorel.modulegroup.home.entity.GroupHomeRecommendEntity
import com.norrorel.modulegroup.home.mvp.contract.GroupHomeContract
import com.norrorel.modulegroup.home.mvp.model.GroupHomeModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class GroupHomePresenter : BaseRxMvpPresenter<GroupHomeContract.Model, GroupHomeContract.View>(),
    GroupHomeContract.Presenter {

    /**
     * sort_type and page are not sent with the home request. They are carried only to pass on to
     * loadRecommend.
     */
    override fun loadData(isRefresh: Boolean, sort_type: String, page: String) {
        model.getGroupHomeData().subscribe(object : RxHttpObserver<GroupHomeEntity>() {
            override fun onCompleted(msg: String, entity: GroupHomeEntity) {
                view?.setData(entity)
                // The recommend request starts only after setData has received the home entity.
                loadRecommend(isRefresh, sort_type, page)
            }

            // This path shows the error and toasts it but does not call onDataFailure. Only a
            // recommend failure does that.
            override fun onError(error: String, code: String) {
                view?.showError(Throwable(error), isRefresh)
                view?.showToast(error)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {

            }

        })
    }

    override fun loadRecommend(isRefresh: Boolean, sort_type: String, page: String) {
        model.getRecommendData(sort_type, page)
            .subscribe(object : RxHttpObserver<List<GroupHomeRecommendEntity>>() {
                override fun onCompleted(msg: String, entity: List<GroupHomeRecommendEntity>) {
                    // Example: isRefresh true with page "1" calls setRecommendData to replace the
                    // list, and false with page "2" calls addRecommendData to append.
                    if (isRefresh) {
                        view?.setRecommendData(entity)
                    } else {
                        view?.addRecommendData(entity)
                    }
                }

                override fun onError(error: String, code: String) {
                    view?.showError(Throwable(error), isRefresh)
                    view?.showToast(error)
                    // onDataFailure follows showError and the toast on every failed recommend
                    // load.
                    view?.onDataFailure()
                }

                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {

                }
            })
    }

    /**
     * Builds a new GroupHomeModel on each call.
     */
    override fun createModel(): GroupHomeContract.Model {
        return GroupHomeModel()
    }

}
