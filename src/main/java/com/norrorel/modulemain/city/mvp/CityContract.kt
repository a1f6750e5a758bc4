/*
 * Defines the city-picker contract: the view receives area lists and failure signals and reports
 * whether it only fetches data, the model loads areas from the network or a local database and
 * keeps hot and recent cities, and the presenter links them. The presenter's addHistory takes no
 * mode flag, so its implementation must read it from the view.
 */
package com.norrorel.modulemain.city.mvp

import com.en.httputil.entity.BaseResponseEntity
import com.en.libcommon.bean.Area
import com.en.libcommon.bean.City
import com.norrorel.modulemain.city.db.GaoDeDBManager2
import com.norrorel.modulemain.city.model.HistoryCity
import com.norrorel.modulemain.city.model.HotCity
import com.xx.baseuilibrary.mvp.BaseMvpView
import com.xx.baseuilibrary.mvp.presenter.BaseRxMvpPresenter
import io.reactivex.Observable

/**
 * 城市
 */
class CityContract {


    interface View : BaseMvpView {
        fun getDataSuccess(beanList: List<Area>)
        fun getFailure()
        /**
         * When true, a chosen city is added to the history but not saved as the current city.
         */
        fun isOnlyGetData(): Boolean
    }

    interface Model {
        fun getData(cityId: String): Observable<BaseResponseEntity<List<Area>>>
        fun getAreaFromLocal(gaoDeDbManager2: GaoDeDBManager2, cityCode: String): Observable<List<Area>>
        fun getHotCity(): ArrayList<HotCity>
        /**
         * isOnlyGetData decides whether the city also becomes the stored current city; the history
         * is updated either way.
         */
        fun addHistory(city: City, isOnlyGetData: Boolean)
        fun getCityHistory(): ArrayList<HistoryCity>
    }

    abstract class Presenter : BaseRxMvpPresenter<Model, View>() {
        abstract fun getData(cityId: String)
        abstract fun getAreaFromLocal(gaoDeDbManager2: GaoDeDBManager2, cityCode: String)

        abstract fun getHotCity(): ArrayList<HotCity>
        abstract fun addHistory(city: City)
        abstract fun getCityHistory(): ArrayList<HistoryCity>

    }
}
