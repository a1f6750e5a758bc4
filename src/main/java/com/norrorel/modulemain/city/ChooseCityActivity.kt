/*
 * Shows a city picker whose list comes from a local database and returns the chosen city to the
 * caller as a "city" extra with RESULT_OK. The list is built lazily as three fixed header entries
 * (current city, located city, hot cities) followed by the database cities, and the same list
 * feeds the adapter and the section decoration. Typing in the search box swaps in a database
 * search result, and the side index bar scrolls whichever list is showing. Location permission
 * starts LocationManger, whose callbacks update the located-city entry. Area lists for the current
 * city arrive back through the presenter's getDataSuccess or getFailure.
 */
package com.norrorel.modulemain.city

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.Area
import com.en.libcommon.bean.City
import com.en.libcommon.sp.SpConstant
import com.melnenix.amap3dlibrary.LocationInfo
import com.melnenix.amap3dlibrary.LocationManger
import com.norrorel.modulemain.R
import com.norrorel.modulemain.city.adapter.ChooseAreaListener
import com.norrorel.modulemain.city.adapter.CityListAdapter
import com.norrorel.modulemain.city.adapter.InnerListener
import com.norrorel.modulemain.city.adapter.decoration.DividerItemDecoration
import com.norrorel.modulemain.city.adapter.decoration.SectionItemDecoration
import com.norrorel.modulemain.city.db.GaoDeDBManager2
import com.norrorel.modulemain.city.model.CurrentCity
import com.norrorel.modulemain.city.model.HotCity
import com.norrorel.modulemain.city.model.LocatedCity
import com.norrorel.modulemain.city.model.LocateState
import com.norrorel.modulemain.city.mvp.CityContract
import com.norrorel.modulemain.city.mvp.CityPresenter
import com.norrorel.modulemain.city.view.SideIndexBar
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_choose_city.*

@Route(path = "/main/chooseCityActivity")
class ChooseCityActivity : BaseMvpActivity<CityContract.Model, CityContract.View, CityPresenter>(), SideIndexBar.OnIndexTouchedChangedListener, CityContract.View {

    // Created on the first permission grant only, so the listener is attached once and later
    // grants just restart location.
    private var mLocationManger: LocationManger? = null

    private val mDbManager by lazy { GaoDeDBManager2(this.applicationContext) }

    // Built on first access, which is in initView. The three inserts put the header entries at
    // indexes 0, 1 and 2, so database cities start at index 3. The list keeps whichever
    // mLocatedCity instance existed at that moment.
    private val mAllCities by lazy {
        val allCities = mDbManager.allCities
        allCities.add(0, mCurrentCity)
        allCities.add(1, mLocatedCity)
        allCities.add(2, HotCity("热门城市", "未知", "0"))
        allCities
    }

    private val mHotCities by lazy { presenter.getHotCity() }
    private val mHistoryCities by lazy { presenter.getCityHistory() }


    private var mLocatedCity: LocatedCity = LocatedCity("正在定位", "未知", "0")
    // Lazy because it reads canSelectArea from the intent, which is only available once the
    // activity exists. With no saved city it gets a placeholder name and empty province and code.
    private val mCurrentCity by lazy {
        val currentCity = SpConstant.getCurrentCity()
        if (currentCity == null) {
            CurrentCity("未选择城市", "", "",canSelectArea)
        } else {
            CurrentCity(currentCity.getCity(), currentCity.getProvince(), currentCity.getCode(),canSelectArea)
        }
    }

    // 123 = locating, 132 = success, 321 = failure
    private var mLocateState = LocateState.LOCATING
    // Receives mLocateState as it is at creation; later changes reach the adapter only through
    // updateLocateState.
    internal val mAdapter: CityListAdapter by lazy {
        CityListAdapter(this, mAllCities, mHotCities, mHistoryCities, mLocateState)
    }
    // The list currently on screen, either mAllCities or a search result; onIndexChanged scans it
    // to find scroll targets.
    var mResults: MutableList<out City>? = null

    override fun isOnlyGetData(): Boolean {
        return onlyGetData
    }

    override fun createPresenter(): CityPresenter {
        return CityPresenter()
    }

    // Each of these three flags is read from the launching intent on every access; forceSelect and
    // onlyGetData default to false, canSelectArea to true.
    private val forceSelect: Boolean
        get() = intent.getBooleanExtra("forceSelect", false)

    private val canSelectArea: Boolean
        get() = intent.getBooleanExtra("canSelectArea", true)

    private val onlyGetData: Boolean
        get() = intent.getBooleanExtra("onlyGetData", false)


    override fun getActivityLayoutId(): Int {
        return R.layout.activity_choose_city
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        // INVISIBLE keeps the icon's layout space, and the click handler in initEvent also ignores
        // taps while forceSelect is set.
        if (forceSelect) {
            findViewById<ImageView>(R.id.iv_back).visibility = View.INVISIBLE
        }
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.setHasFixedSize(true)
        // Added at decoration index 0 because the search watcher fetches it back with
        // getItemDecorationAt(0) to give it new data.
        recyclerView.addItemDecoration(SectionItemDecoration(this, mAllCities), 0)
        recyclerView.addItemDecoration(DividerItemDecoration(this), 1)
        recyclerView.adapter = mAdapter
        mResults = mAllCities
        sideIndexBar.setOverlayTextView(cp_overlay)
                .setOnIndexChangedListener(this)
    }

    override fun initData() {
        checkPermission()
    }

    override fun initEvent() {

        iv_back.setOnClickListener {
            if (!forceSelect) finish()
        }
        et_city_search.addTextChangedListener(etWatcher)

        // On selection, history is saved through the presenter before the result is set and the
        // activity closes.
        mAdapter.setInnerListener(object : InnerListener {
            override fun dismiss(position: Int, data: City?) {
                when (data) {
                    is LocatedCity -> {
                        // A located city gets its coordinates from the values LocationInfo stored
                        // under these keys.
                        data.lat = LocationInfo.getLocationInfoWithKey(mContext, "LATITUDE")
                        data.lon = LocationInfo.getLocationInfoWithKey(mContext, "LONGITUDE")
                    }
                }
                // Throws if the adapter passes a null city.
                presenter.addHistory(data!!)
                val intent = Intent()
                intent.putExtra("city", data)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun locate() {
                checkPermission()
            }
        })

        mAdapter.setChooseAreaListener(object : ChooseAreaListener {
            override fun onChoose(city: City) {
                // The result comes back asynchronously through getDataSuccess or getFailure.
                presenter.getAreaFromLocal(mDbManager,city.name)
            }
        })

    }

    /**
     * 根据名称 city_name和城市编码cityCode 获取该城市和所在地区的经纬度并返回
     * */
    private fun getLatLonPoint(data: City?) {
        // Looks up coordinates for the city or area by name, then sets them on data, saves it to
        // history and returns it as the result.
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {

            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
                if (rCode == 1000) {
                    val lat = result?.geocodeAddressList?.get(0)?.latLonPoint?.latitude
                    val lon = result?.geocodeAddressList?.get(0)?.latLonPoint?.longitude
                    data?.lat = lat.toString()
                    data?.lon = lon.toString()
                    presenter.addHistory(data!!)
                    // The result and finish are posted to the UI thread, since the callback thread
                    // is not assumed.
                    runOnUiThread {
                        dismissLoadingDialog()
                        val intent = Intent()
                        intent.putExtra("city", data)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else {
                    dismissLoadingDialog()
                    ToastUtils.showShort("获取地址经纬度$rCode")
                }
            }
        })
        // An Area is searched by its own name within its parent city; anything else is searched by
        // name with the fixed second argument shown.
        val query = if (data != null && data.isArea == 1) {
            GeocodeQuery((data as Area).name, data.city)
        } else {
            GeocodeQuery(data?.name, "30000")
        }
        geocodeSearch.getFromLocationNameAsyn(query)

    }

    private fun checkPermission() {


        // Requests both coarse and fine location; the rationale handler always asks again.
        PermissionUtils.permission("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        if (mLocationManger == null) {
                            mLocationManger = LocationManger(mContext)
                            mLocationManger!!.setOnGetLocationInfoListener(mLocationListener)
                        }
                        // Starts location on every grant, including retries from the adapter's
                        // locate button, and shows the locating state first.
                        mLocationManger?.startLocation()
                        mAdapter.updateLocateState(mLocatedCity, LocateState.LOCATING)
                    }

                    override fun onDenied() {
                        showToast("权限被拒绝，相关功能将无法使用")
                        mAdapter.updateLocateState(mLocatedCity, LocateState.FAILURE)
                    }
                })
                .rationale { _, shouldRequest -> shouldRequest!!.again(true) }
                .request()
    }

    private val mLocationListener = object : LocationManger.OnGetLocationInfoListener {
        override fun getLocationSuccess() {
            // Replaces the located city with the city and province LocationInfo saved, then passes
            // the new instance to the adapter.
            mLocatedCity = LocatedCity(LocationInfo.getLocationInfoWithKey(mContext, "CITY"),
                    LocationInfo.getLocationInfoWithKey(mContext, "PROVINCE"), "0")
            mAdapter.updateLocateState(mLocatedCity, LocateState.SUCCESS)
        }

        override fun getLocationFailure() {
            mAdapter.updateLocateState(mLocatedCity, LocateState.FAILURE)
            // Location stops only on failure; on success it keeps running until destroyLocation in
            // onDestroy.
            mLocationManger?.stopLocation()
        }
    }

    // Scrolls to the first item whose section shares its first character with the touched index.
    // For example, touching "B" when the first section starting with "B" is at position 57 puts
    // position 57 at the top with zero offset. It does nothing for an empty index, a null or empty
    // list, or no match. Items with empty sections are skipped.
    override fun onIndexChanged(index: String?, position: Int) {
        if (mResults != null && !mResults!!.isEmpty()) {
            if (TextUtils.isEmpty(index)) return
            val size = mResults!!.size
            var i = 0
            while (i < size) {
                val section = mResults!![i].section
                if (section.isNotEmpty() && TextUtils.equals(index?.substring(0, 1), section.substring(0, 1))) {
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
                    return
                }
                i++
            }
        }
    }

    // One lazily created instance, so the watcher added in initEvent is the same object removed in
    // onDestroy.
    private val etWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the text restores the full list, including its header entries, in both
                // the adapter and the section decoration.
                if (s.toString().isEmpty()) {
                    empty_view.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    sideIndexBar.visibility = View.VISIBLE
                    mResults = mAllCities
                    (recyclerView.getItemDecorationAt(0) as SectionItemDecoration).setData(mResults)
                    mAdapter.updateData(mResults)


                } else {
                    // A non-empty query replaces the shown list with the database search, and the
                    // section decoration gets the same list so its headers match.
                    mResults = mDbManager.searchCity(s.toString())
                    (recyclerView.getItemDecorationAt(0) as SectionItemDecoration).setData(mResults)
                    if (mResults != null && !mResults?.isEmpty()!!) {
                        empty_view.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                        sideIndexBar.visibility = View.VISIBLE
                        mAdapter.updateData(mResults)
                        recyclerView.scrollToPosition(0)
                        return
                    } else {
                        empty_view.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                        sideIndexBar.visibility = View.GONE
                    }
                }
                recyclerView.scrollToPosition(0)
            }
        }
    }

    // Attaches the loaded areas to the current city and refreshes that entry.
    override fun getDataSuccess(beanList: List<Area>) {
        mCurrentCity.setAreaList(beanList)
        mAdapter.updateCurrentCity(mCurrentCity)
    }

    override fun getFailure() {
        // On failure the area list is set to null before the refresh.
        mCurrentCity.setAreaList(null)
        mAdapter.updateCurrentCity(mCurrentCity)
    }

    override fun onBackPressed() {
        // In forced mode the picker cannot be dismissed, so back exits the whole app.
        if (forceSelect) {
            AppUtils.exitApp()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Removes the watcher and destroys location before the base teardown runs.
        et_city_search.removeTextChangedListener(etWatcher)
        mLocationManger?.destroyLocation()
        super.onDestroy()
    }

}
