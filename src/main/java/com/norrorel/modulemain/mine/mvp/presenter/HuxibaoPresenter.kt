/*
 * Fetches two kinds of data through the model and passes the results to the view. getData forwards
 * a query map, and getGoodsData forwards a page number and a cid unchanged. Both hand their
 * observer to attachObserver when loading starts, report errors as toasts, and show no loading
 * dialog. The two requests share no state, so they can be called in any order.
 */
package com.norrorel.modulemain.mine.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulemain.mine.entity.HuxibaoEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import com.norrorel.modulemain.mine.mvp.contract.HuxiBaoContract
import com.norrorel.modulemain.mine.mvp.model.HuxiBaoModel

class HuxibaoPresenter : HuxiBaoContract.Presenter() {
    override fun createModel(): HuxiBaoContract.Model {
        return HuxiBaoModel()
    }

    override fun getData(map: HashMap<String, String>) {
        model.getData(map).subscribe(object : RxHttpObserver<HuxibaoEntity>() {
            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onCompleted(msg: String, entity: HuxibaoEntity?) {
                // The entity is force-unwrapped, so a success callback without data throws instead
                // of calling the view.
                view?.getDataSuccess(entity!!)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

        })
    }

    override fun getGoodsData(page: Int, cid: Int) {
        model.getGoodsData(page, cid).subscribe(object : RxHttpObserver<HxbGoodsEntity>() {
            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onCompleted(msg: String, entity: HxbGoodsEntity?) {
                // Same as getData: a null entity throws here.
                view?.getGoodsSuccess(entity!!)
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onLoadingFinish() {
            }

        })
    }
}
