/*
 * Loads the takeout home screen and its shop lists from the model and passes the results to the
 * view. loadData starts a chain of three requests: banner and menu, then recommend lists, then
 * nearby tags. Each request is started only from the previous one's onCompleted, so the view's
 * setData runs once, after all three succeed. The shared mTakeOutHomeEntity collects the pieces
 * between those callbacks. The advert and nearby shop requests are separate paged calls, and
 * goneShopRecommend is the only call that shows and hides a loading dialog.
 */
package com.melnenix.magicstickermall.module_takeout.home.mvp.presenter

import com.en.httputil.helper.RxHttpObserver
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutHomeEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutHomeContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.model.TakeOutHomeModel
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter

class TakeOutHomePresenter : BaseRxMvpPresenter<TakeOutHomeContract.Model, TakeOutHomeContract.View>(), TakeOutHomeContract.Presenter {
    // Filled in steps: banner/menu, then recommend lists, then nearby tags before it is handed to the view
    private var mTakeOutHomeEntity = TakeOutHomeEntity()

    /**
     * Sends shop_id to the model. On success it shows the server message as a toast and passes the
     * returned list to onGoneShopRecommendSuccess; on failure it shows only a toast.
     */
    override fun goneShopRecommend(shop_id: String) {
        model!!.goneShopRecommend(shop_id).subscribe(object : RxHttpObserver<List<TakeOutHomeEntity.OptimizeBean>>() {
            override fun onLoadingStart() {
                // Every observer in this class registers itself through attachObserver when its
                // request begins.
                attachObserver(this)
                view?.showLoadingDialog()
            }

            override fun onCompleted(msg: String, data: List<TakeOutHomeEntity.OptimizeBean>) {
                view?.showToast(msg)
                view?.onGoneShopRecommendSuccess(data)
            }

            override fun onError(error: String, code: String) {
                view?.showToast(error)
            }

            override fun onLoadingFinish() {
                view?.dismissLoadingDialog()
            }
        })
    }

    /**
     * Starts the home chain. A failure at this step or either later one calls showError with true
     * and onDataFailure and stops the chain, so setData is not called. The entity is never reset,
     * so fields from an earlier load stay until a later step overwrites them.
     */
    override fun loadData() {
        model!!.getTakeOutHomeBannerCategory().subscribe(object : RxHttpObserver<TakeOutHomeEntity>() {
            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onCompleted(msg: String, data: TakeOutHomeEntity?) {
                mTakeOutHomeEntity.banner = data!!.banner
                mTakeOutHomeEntity.menu = data.menu
                // Starts only after banner and menu are stored, so setData at the end of the chain
                // always sees them.
                getTakeOutHomeRecommend();
            }

            override fun onError(error: String, code: String) {
                view?.showError(Throwable(error), true)
                view?.onDataFailure(error)
            }

            override fun onLoadingFinish() {
            }
        })
    }


    /**
     * Second step: copies optimize, onsale and selfservice into the shared entity, then starts the
     * nearby tag request.
     */
    private fun getTakeOutHomeRecommend() {
        model!!.getTakeOutHomeRecommend().subscribe(object : RxHttpObserver<TakeOutHomeEntity>() {
            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onCompleted(msg: String, data: TakeOutHomeEntity?) {
                mTakeOutHomeEntity.optimize = data!!.optimize
                mTakeOutHomeEntity.onsale = data.onsale
                mTakeOutHomeEntity.selfservice = data.selfservice
                getTakeOutShopNearbyTag();
            }

            override fun onError(error: String, code: String) {
                view?.showError(Throwable(error), true)
                view?.onDataFailure(error)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    private fun getTakeOutShopNearbyTag() {
        model!!.getTakeOutShopNearbyTag().subscribe(object : RxHttpObserver<List<TakeOutHomeEntity.NearbyTagBean>>() {
            override fun onLoadingStart() {
                attachObserver(this)
            }

            // Last step: the tag list completes the entity, which is then passed to the view as a
            // whole.
            override fun onCompleted(msg: String, data: List<TakeOutHomeEntity.NearbyTagBean>) {
                mTakeOutHomeEntity.nearbyTag = data
                view?.setData(mTakeOutHomeEntity)
            }

            override fun onError(error: String, code: String) {
                view?.showError(Throwable(error), true)
                view?.onDataFailure(error)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    /**
     * Paged advert shop request; sort_type, label_key and page go to the model unchanged.
     * isRefresh picks the view method: a call with true sends its list to setAdvertbyData, and a
     * call with false sends it to addAdvertbyData.
     */
    override fun getTakeOutHomeAdvertShop(isRefresh: Boolean, sort_type: String, label_key: String, page: String) {
        model!!.getTakeOutHomeAdvertShop(sort_type, label_key, page).subscribe(object : RxHttpObserver<List<TakeOutHomeEntity.NearbyBean>>() {
            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onCompleted(msg: String, data: List<TakeOutHomeEntity.NearbyBean>) {
                if(isRefresh){
                    view?.setAdvertbyData(data)
                }else{
                    view?.addAdvertbyData(data)
                }

            }

            override fun onError(error: String, code: String) {
                // On failure, isRefresh is passed on to showError instead of the fixed true used
                // by the home chain.
                view?.showError(Throwable(error), isRefresh)
                view?.onDataFailure(error)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    /**
     * Same flow as the advert request, but it uses the nearby shop model call and setNearbyData or
     * addNearbyData.
     */
    override fun getTakeOutHomeNearbyShop(isRefresh: Boolean, sort_type: String, label_key: String, page: String) {
        model!!.getTakeOutHomeNearbyShop(sort_type, label_key, page).subscribe(object : RxHttpObserver<List<TakeOutHomeEntity.NearbyBean>>() {
            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onCompleted(msg: String, data: List<TakeOutHomeEntity.NearbyBean>) {
                if(isRefresh){
                    view?.setNearbyData(data)
                }else{
                    view?.addNearbyData(data)
                }

            }

            override fun onError(error: String, code: String) {
                view?.showError(Throwable(error), isRefresh)
                view?.onDataFailure(error)
            }

            override fun onLoadingFinish() {
            }
        })
    }

    /**
     * Returns a new TakeOutHomeModel, which handles every model call in this presenter.
     */
    override fun createModel(): TakeOutHomeContract.Model {
        return TakeOutHomeModel();
    }
}
