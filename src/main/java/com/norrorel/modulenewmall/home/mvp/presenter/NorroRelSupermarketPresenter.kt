/*
 * Loads the supermarket home screen through two independent model requests: the header block and a
 * page of goods. Each result goes to its own view method, getHeadSuccess or setData. Neither
 * request reads the other's result, so they can be started in either order. A failure in either
 * request is shown only as a toast, with no showError or onDataFailure call.
 */
package com.norrorel.modulenewmall.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.norrorel.modulenewmall.home.entity.NorroRelMarketHomeEntity
import com.norrorel.modulenewmall.home.mvp.contract.NorroRelSupermarketContract
import com.norrorel.modulenewmall.home.mvp.model.NorroRelSupermarketModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class NorroRelSupermarketPresenter : BaseRxMvpPresenter<NorroRelSupermarketContract.Model, NorroRelSupermarketContract.View>(), NorroRelSupermarketContract.Presenter {

    override fun getGoodsData(page: Int, isRefresh: Boolean) {
        // page is an Int here and goes to the model unchanged. Every successful page is delivered
        // through setData.
        getModel().getGoodsData(page)
            .subscribe(object : RxHttpObserver<List<NorroRelMarketHomeEntity.Goods>>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }

                override fun onCompleted(msg: String?, entity: List<NorroRelMarketHomeEntity.Goods>?) {
                    getView()?.setData(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                }
            })
    }

    override fun getHeadData() {
        // The header request takes no arguments. Its single NorroRelMarketHomeEntity.Head result
        // is delivered apart from the goods list.
        getModel().getHeadData()
            .subscribe(object : RxHttpObserver<NorroRelMarketHomeEntity.Head>() {
                override fun onLoadingStart() {
                    attachObserver(this)
                }

                override fun onLoadingFinish() {
                }

                override fun onCompleted(msg: String?, entity: NorroRelMarketHomeEntity.Head?) {
                    getView()?.getHeadSuccess(entity!!)
                }

                override fun onError(error: String?, code: String?) {
                    getView()?.showToast(error)
                }

            })
    }

    /**
     * 执行创建对象
     */
    override fun createModel(): NorroRelSupermarketContract.Model {
        // Each call returns a new NorroRelSupermarketModel for this contract.
        return NorroRelSupermarketModel()
    }
}
