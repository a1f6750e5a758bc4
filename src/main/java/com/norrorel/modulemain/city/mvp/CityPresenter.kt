/*
 * Links CityView to CityModel: area requests subscribe to the model's observables and send the
 * results to the view, while hot-city and history calls pass straight through. Every view callback
 * uses a null-safe call, so results that arrive after the view is gone are dropped. The exception
 * is addHistory, which needs the view to be attached.
 */
package com.norrorel.modulemain.city.mvp

import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.Area
import com.en.libcommon.bean.City
import com.norrorel.modulemain.city.db.GaoDeDBManager2
import com.norrorel.modulemain.city.model.HistoryCity
import com.norrorel.modulemain.city.model.HotCity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CityPresenter : CityContract.Presenter() {

    override fun createModel(): CityModel {
        return CityModel()
    }

    override fun getAreaFromLocal(gaoDeDbManager2: GaoDeDBManager2, cityCode: String) {
        // Each emitted list goes to getDataSuccess. On error the message is shown as a toast, and
        // the observer disposes its own subscription on completion or error.
        model.getAreaFromLocal(gaoDeDbManager2,cityCode).subscribe(object : Observer<List<Area>> {
            var disposable: Disposable? = null
            override fun onSubscribe(d: Disposable) {
                this.disposable = d
            }

            override fun onComplete() {
                disposable?.dispose()
            }

            override fun onNext(t: List<Area>) {
                view?.getDataSuccess(t)
            }

            override fun onError(e: Throwable) {
                view?.showToast(e.message)
                disposable?.dispose()
            }

        })
    }
    override fun getHotCity(): ArrayList<HotCity> {
        return model.getHotCity()
    }

    override fun addHistory(city: City) {
        // view!! throws if no view is attached, because the save mode comes from the view.
        model.addHistory(city, view!!.isOnlyGetData())
    }

    override fun getCityHistory(): ArrayList<HistoryCity> {
        return model.getCityHistory()
    }

    override fun getData(cityId: String) {

        // The observer calls attachObserver on itself when loading starts, which hands it to the
        // presenter base class.
        model.getData(cityId).subscribe(object : RxHttpObserver<List<Area>>() {
            override fun onLoadingFinish() {
            }

            override fun onLoadingStart() {
                attachObserver(this)
            }

            override fun onCompleted(msg: String?, entity: List<Area>?) {
                // Assumes a successful response carries a list; a null entity throws here.
                view?.getDataSuccess(entity!!)
            }

            override fun onError(error: String?, code: String?) {
                // A failure does two things: it shows the error text and tells the view through
                // getFailure.
                view?.showToast(error)
                view?.getFailure()
            }

        })
    }


}
