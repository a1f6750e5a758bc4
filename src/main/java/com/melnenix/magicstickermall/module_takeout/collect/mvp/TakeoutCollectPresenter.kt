/*
 * Drives the collection screen by subscribing to the model's delete and list observables and
 * turning each observer callback into view calls. A delete shows a loading dialog while it runs
 * and calls onSuccess when it completes. A page load hands its list to the view, first
 * pre-checking the items if select-all is on. Both observers register through attachObserver when
 * loading starts.
 */
package com.melnenix.magicstickermall.module_takeout.collect.mvp

import com.en.httputil.helper.RxHttpObserver
import com.melnenix.magicstickermall.module_takeout.collect.entity.TakeoutCollectEntity

class TakeoutCollectPresenter : TakeoutCollectContract.Presenter() {
    override fun del(ids: String, collectType: String) {
        this.getModel()
                .del(ids, collectType)
                .subscribe(object : RxHttpObserver<Any>() {
                    override fun onCompleted(msg: String?, entity: Any?) {
                        getView()?.onSuccess()
                    }

                    override fun onError(error: String?, code: String?) {
                        getView()?.showToast(error)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                        getView()?.showLoadingDialog()
                    }

                    override fun onLoadingFinish() {
                        getView()?.dismissLoadingDialog()
                    }
                })
    }

    override fun loadData(page: String, type: Int, moduleType: Int, isRefresh: Boolean) {
        this.getModel()
                .loadData(page, type, moduleType)
                .subscribe(object : RxHttpObserver<List<TakeoutCollectEntity>>() {
                    override fun onCompleted(msg: String?, entity: List<TakeoutCollectEntity>?) {
                        getView()?.setData(setDataSelect(entity))
                    }

                    override fun onError(error: String?, code: String?) {
                        getView()?.showToast(error)
                        // isRefresh is used only here, so the view can tell a failed refresh from
                        // a failed load of a later page.
                        getView()?.showError(Throwable(error), isRefresh)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {}
                })
    }

    // Marks every loaded item as checked while the view is in select-all mode
    private fun setDataSelect(entity: List<TakeoutCollectEntity>?): List<TakeoutCollectEntity>? {
        // With select-all off, the list comes back unchanged, even if it is null. With it on,
        // isCheck is set on the same objects in place, so setData receives the very instances the
        // response held.
        if (this.getView()?.isSelectAll()!!) {
            for (dataBean in entity!!) {
                dataBean.isCheck = true
            }
        }
        return entity
    }

    override fun createModel(): TakeoutCollectModel {
        return TakeoutCollectModel()
    }
}
