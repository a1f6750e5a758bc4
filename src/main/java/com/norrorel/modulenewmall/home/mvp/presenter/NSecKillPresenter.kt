/*
 * Fetches flash-sale titles and paged flash-sale goods through the model and forwards each result
 * to the attached view. Each load subscribes an RxHttpObserver. Its onCompleted passes the list to
 * the view, and its onError shows the message as a toast and as an error state. The isRefresh flag
 * chooses between replacing and appending the goods list, and it is also passed to showError.
 * Every view call goes through getView()?., so a result that arrives when no view is attached is
 * skipped.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.NSecKillEntity
import com.norrorel.modulenewmall.home.entity.NSecKillTitleEntity
import com.norrorel.modulenewmall.home.mvp.contract.NSecKillContract
import com.norrorel.modulenewmall.home.mvp.model.NSecKillModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

/**
 * 功能：限时秒杀Presenter层
 */
class NSecKillPresenter : BaseRxMvpPresenter<NSecKillContract.Model, NSecKillContract.View>(), NSecKillContract.Presenter {

    override fun loadKillTitle() {
        getModel().loadKillTitle()
                .subscribe(object : RxHttpObserver<List<NSecKillTitleEntity>>() {
                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {
                    }

                    // The list is forwarded as received, null included, so the view must handle a
                    // missing title list.
                    override fun onCompleted(msg: String?, entity: List<NSecKillTitleEntity>?) {
                        getView()?.setKillTitleData(entity)
                    }

                    override fun onError(error: String?, code: String?) {
                        getView()?.showToast(error)
                        // Title errors are always reported with true, the same flag a goods
                        // refresh passes.
                        getView()?.showError(Throwable(error), true)
                    }

                })
    }

    /**
     * isRefresh is not sent to the model. Only the callbacks read it, to choose how the view
     * applies the page.
     */
    override fun loadKillGoods(isRefresh: Boolean, scene_id: String, page: String) {
        getModel().loadKillGoods(scene_id, page)
                .subscribe(object : RxHttpObserver<List<NSecKillEntity>>() {
                    override fun onLoadingStart() {}

                    override fun onLoadingFinish() {

                    }

                    override fun onCompleted(msg: String?, entity: List<NSecKillEntity>?) {
                        // When true, this page replaces the goods already shown. When false, it is
                        // appended after them, so page 1 then page 2 with false yields both pages
                        // in order.
                        if (isRefresh) {
                            getView()?.setData(entity)
                        } else {
                            getView()?.addData(entity)
                        }
                    }

                    override fun onError(error: String?, code: String?) {
                        getView()?.showToast(error)
                        getView()?.showError(Throwable(error), isRefresh)
                        // After the toast and the error state, this gives the view a separate
                        // failure signal.
                        getView()?.onDataFailure()
                    }

                })

    }

    /**
     * 执行创建对象
     */
    override fun createModel(): NSecKillContract.Model {
        // Each call returns a new NSecKillModel, the model behind this presenter's contract.
        return NSecKillModel()
    }
}
