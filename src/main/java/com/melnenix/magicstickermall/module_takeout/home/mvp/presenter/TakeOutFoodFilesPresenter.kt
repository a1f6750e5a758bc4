/*
 * Fetches the food files entity for one shop_id and hands it, possibly null, to the view's
 * setData. No state is kept between calls, so each call starts a new request. On failure the view
 * gets a toast and showError.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutFoodFilesEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutFoodFilesContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutFoodFilesModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class TakeOutFoodFilesPresenter : BaseRxMvpPresenter<TakeOutFoodFilesContract.Model, TakeOutFoodFilesContract.View>(), TakeOutFoodFilesContract.Presenter {


    override fun createModel(): TakeOutFoodFilesContract.Model {
        return TakeOutFoodFilesModel()
    }

    /**
     * shop_id is passed to the model unchecked, including when it is null.
     */
    override fun loadData(shop_id: String?) {
        this.getModel().getFoodFiles(shop_id)
                .subscribe(object : RxHttpObserver<TakeOutFoodFilesEntity>() {
                    override fun onCompleted(msg: String?, entity: TakeOutFoodFilesEntity?) {
                        view?.setData(entity)
                    }

                    override fun onError(error: String?, code: String?) {
                        view?.showToast(error)
                        // Always treated as a refresh, since this screen loads in a single request
                        // with no pages.
                        view?.showError(Throwable(error),true)
                    }

                    override fun onLoadingStart() {
                        attachObserver(this)
                    }

                    override fun onLoadingFinish() {
                    }
                })
    }
}
