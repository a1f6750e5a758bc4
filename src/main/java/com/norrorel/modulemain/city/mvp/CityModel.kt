/*
 * Supplies city data from three sources: the remote area API, a local database search, and shared
 * preferences. The "city_history" preference key holds a JSON list that addHistory writes, newest
 * first and at most two entries long, and getCityHistory reads it back. Both remote and local area
 * lookups return observables with RxHelper.io_main() applied, so nothing runs until the presenter
 * subscribes.
 */
package com.norrorel.modulemain.city.mvp

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.en.httputil.entity.BaseResponseEntity
import com.en.httputil.helper.RxHelper
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.Area
import com.en.libcommon.bean.City
import com.en.libcommon.bean.CurrentChooseCityEntity
import com.en.libcommon.sp.SpConstant
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.city.db.GaoDeDBManager2
import com.norrorel.modulemain.city.model.HistoryCity
import com.norrorel.modulemain.city.model.HotCity
import io.reactivex.Observable

class CityModel : CityContract.Model {
    override fun getAreaFromLocal(gaoDeDbManager2: GaoDeDBManager2, cityCode: String): Observable<List<Area>> {
        // Wrapping the code in just() and doing the search inside map() defers the database query
        // until subscription.
        return Observable.just(cityCode)
            .map {
                gaoDeDbManager2.searchArea(it)
            }
            .compose(RxHelper.io_main())
    }


    override fun getHotCity(): ArrayList<HotCity> {
        // A new list of nine fixed entries is built on every call, so callers may change it
        // freely.
        val hots: ArrayList<HotCity> = ArrayList()
        hots.add(HotCity("北京城区", "北京市", "010", "39.904989", "116.405285"))
        hots.add(HotCity("上海城区", "上海市", "021", "31.231706", "121.472644"))
        hots.add(HotCity("广州市", "广东省", "020", "23.125178", "113.280637"))
        hots.add(HotCity("深圳市", "广东省", "0755", "22.547", "114.085947"))
        hots.add(HotCity("天津城区", "天津市", "022", "39.125596", "117.190182"))
        hots.add(HotCity("杭州市", "浙江省", "0571", "30.287459", "120.153576"))
        hots.add(HotCity("南京市", "江苏省", "025", "32.041544", "118.767413"))
        hots.add(HotCity("成都市", "四川省", "028", "30.659462", "104.065735"))
        hots.add(HotCity("武汉市", "湖北省", "027", "30.584355", "114.298572"))
        return hots
    }


    override fun getCityHistory(): ArrayList<HistoryCity> {
        // A missing key and an empty stored string both lead to the empty-list branch.
        val history = SPUtils.getInstance().getString("city_history", "")
        LogUtils.d(history)
        return if (TextUtils.isEmpty(history)) {
            //没有使用记录
            ArrayList()
        } else {
            //有使用记录
            val entityList: ArrayList<CurrentChooseCityEntity> = Gson().fromJson(history, object : TypeToken<ArrayList<CurrentChooseCityEntity>>() {}.type)
            // Order is kept as stored, so index 0 is the most recent choice.
            entityList.map {
                val city = it.city
                val province = it.province
                val code = it.code
                val lat = it.lat
                val lon = it.lon
                HistoryCity(city, province, code, lat, lon)
            }.let { ArrayList(it) }

        }
    }

    /**
     * 添加至历史记录
     */
    override fun addHistory(city: City, isOnlyGetData: Boolean) {
        val currentChooseCityEntity: CurrentChooseCityEntity
        //如果为区
        if (city.isArea == 1) {
            // Assumes every City with isArea == 1 is really an Area; any other object throws
            // ClassCastException.
            val area = city as Area
            currentChooseCityEntity = CurrentChooseCityEntity(city.isArea,
                area.province,
                area.city,
                area.name,
                area.code,
                area.lat,
                area.lon)
        } else {
            //如果为市
            currentChooseCityEntity = CurrentChooseCityEntity(city.isArea, city.province, city.name, "", city.code, city.lat, city.lon)
        }
        if (!isOnlyGetData) {
            SpConstant.putCurrentCity(currentChooseCityEntity)
        }


        val history = SPUtils.getInstance().getString("city_history", "")
        if (TextUtils.isEmpty(history)) {
            //没有使用记录
            val currentChooseCityEntityList: ArrayList<CurrentChooseCityEntity> = ArrayList(1) //只需要保存2个
            currentChooseCityEntityList.add(currentChooseCityEntity)
            SPUtils.getInstance().put("city_history", Gson().toJson(currentChooseCityEntityList))
        } else {
            //有使用记录
            val entityList: ArrayList<CurrentChooseCityEntity> = Gson().fromJson(history, object : TypeToken<ArrayList<CurrentChooseCityEntity>>() {}.type)
            //去掉重复项
            entityList.filterNot {
                // Duplicates are matched on city, province and code only; the district value is
                // not compared.
                TextUtils.equals(it.city, currentChooseCityEntity.city) && TextUtils.equals(it.province, currentChooseCityEntity.province) && TextUtils
                    .equals(it.code, currentChooseCityEntity.code)
            }.toMutableList().let {
                // The new choice goes first, then the list is cut to two. With history [A, B],
                // choosing C gives [C, A, B] and saves [C, A]; choosing B gives [B, A].
                it.add(0, currentChooseCityEntity)
                if (it.size > 2) {
                    //超过2个，截取
                    val subList = it.subList(0, 2)
                    SPUtils.getInstance().put("city_history", Gson().toJson(subList))
                } else {
                    SPUtils.getInstance().put("city_history", Gson().toJson(it))
                }
            }
        }
    }

    override fun getData(cityId: String): Observable<BaseResponseEntity<List<Area>>> {
        // Fetches the areas for cityId from the remote API.
        return HttpManager.instance.createApi(ApiServicer::class.java).getArea(cityId).compose(RxHelper.io_main())
    }
}
