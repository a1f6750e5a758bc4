/*
 * Lets the user pick a place and hands it back to the caller as a LocationPoiInfoBean result
 * stored under RETURN_DATA. The "selectAds" extra picks one of two modes. In select mode the
 * screen takes a fresh device location fix and then lists POIs within 1000 m of it. Otherwise it
 * shows the passed-in "locInfo" bean and lists POIs around that bean's coordinates. Typed text
 * triggers AMap input-tip queries limited to mCityName, and tapping a result goes through
 * returnData. mCityName is shared state, set from the passed bean, a location fix or the city
 * picker, and every returned bean carries it as its city.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.City
import com.en.libcommon.bean.LocationPoiInfoBean
import com.melnenix.amap3dlibrary.LocationInfo
import com.melnenix.amap3dlibrary.LocationManger
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.adapter.PoiKeywordSearchAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.PoiSearchAdapter
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import kotlinx.android.synthetic.main.activity_location.*
import java.io.Serializable

class LocationActivity : BaseMvpViewActivity() {

    /**
     * Request code for the city picker. onActivityResult matches it, and it differs from
     * REQUEST_CODE_LOCATION (12), which callers use to start this screen.
     */
    private val REQUEST_CODE_CITY = 11
    /**
     * The reverse-geocode callback arrives after the tap, so the tapped tip's index is stored here
     * and read back to get the tip's name from mKeywordAdapter.
     */
    private var keywordSelectPos: Int = 0
    private var mCity: City? = null
    private var mLocationManger: LocationManger? = null
    private val mPoiAdapter by lazy { PoiSearchAdapter(ArrayList()) }
    private val mKeywordAdapter by lazy { PoiKeywordSearchAdapter(this, ArrayList()) }
    /**
     * City used to limit input tips and written into every returned bean. It stays empty until the
     * passed bean, a location fix or the city picker sets it.
     */
    private var mCityName: String = ""

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_location
    }

    /**
     * Read from the intent on every call and false when the caller omitted the extra, so the mode
     * never changes while the screen is open.
     */
    private fun isSelectAds(): Boolean {
        return intent.getBooleanExtra("selectAds", false)
    }

    /**
     * Null when the caller passed a null locInfo. initView and the non-select branch of startPOI
     * read it again each time instead of caching it.
     */
    private fun getMLocationPoiInfoBean(): LocationPoiInfoBean? {
        return intent.getSerializableExtra("locInfo") as LocationPoiInfoBean?
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        mPoiAdapter.bindToRecyclerView(recyclerView)
        rv_search.layoutManager = LinearLayoutManager(mContext)
        mKeywordAdapter.bindToRecyclerView(rv_search)
        mKeywordAdapter.setEmptyView(R.layout.view_empty_normal)

        // With no passed bean, both labels show the failure text and the current-location row is
        // disabled, so a tap cannot call returnLocationData.
        if (getMLocationPoiInfoBean() == null) {
            tv_loc.text = "定位失败"
            tv_current_loc.text = "定位失败"
            tv_current_loc.isEnabled = false
        } else {
            tv_loc.text = getMLocationPoiInfoBean()!!.city
            mCityName = getMLocationPoiInfoBean()!!.city
            tv_current_loc.text = getMLocationPoiInfoBean()!!.title
            // In non-select mode the POI list is filled at once from the passed bean. Select mode
            // waits for startPOI to be called from mLocationListener after a fresh fix.
            if (!isSelectAds()) {
                startPOI(getMLocationPoiInfoBean()!!.city)
            }
        }
    }

    override fun initData() {
        // Only select mode shows the locating state and starts a new fix. The other mode relies
        // entirely on the passed bean.
        if (isSelectAds()) {
            tv_loc.text = "定位中"
            tv_current_loc.text = "定位中..."
            tv_current_loc.isEnabled = false
            checkLocationPermission()
        }
    }

    override fun initEvent() {
        tv_back.setOnClickListener { finish() }
        tv_loc.setOnClickListener {
            // Opens the city picker for a result. onActivityResult then updates only tv_loc and
            // mCityName, so the listed POIs stay as they were and only later input tips use the
            // new city.
            ARouter.getInstance().build("/main/chooseCityActivity")
                .withBoolean("canSelectArea", false)
                .withBoolean("onlyGetData", true)
                .navigation(this, REQUEST_CODE_CITY)
        }
        // Retry path: the row stays disabled until a fix succeeds. In select mode success
        // re-enables it; in the other mode success returns the fix straight away.
        tv_location_again.setOnClickListener {
            tv_current_loc.text = "定位中..."
            tv_current_loc.isEnabled = false
            checkLocationPermission()
        }
        tv_current_loc.setOnClickListener { returnLocationData() }

        // Touching the field shows the fl_search overlay, and tapping the overlay hides it again
        // together with the soft keyboard.
        et_search.setOnTouchListener(mEtOnTouchListener)
        fl_search.setOnClickListener {
            fl_search.visibility = View.GONE
            hideKeybord()
        }
        et_search.addTextChangedListener(mEtWatcher)

        // The returned bean uses the POI's provinceName as province, adName as area and snippet as
        // address.
        mPoiAdapter.setOnItemClickListener { adapter, view, position ->
            val poiItem = mPoiAdapter.data[position] as PoiItem
            val point = poiItem.latLonPoint
            returnData(
                mPoiAdapter.data[position].title,
                point.latitude,
                point.longitude,
                poiItem.provinceName,
                poiItem.adName,
                poiItem.snippet
            )
        }

        // In select mode the tip is reverse-geocoded first so province, district and street
        // address get filled. Otherwise it is returned right away with those three as empty
        // strings.
        mKeywordAdapter.setOnItemClickListener { adapter, view, position ->
            keywordSelectPos = position
            val tipBean = mKeywordAdapter.data[position] as Tip
            val point = tipBean.point
            if (isSelectAds()) {
                regeocodeQuery(point)
            } else {
                returnData(mKeywordAdapter.data[position].name, point.latitude, point.longitude, "", "", "")
            }
        }
    }

    private fun returnLocationData() {
        val poi_name = LocationInfo.getLocationInfoWithKey(mContext, "POI_NAME")!!
        val lat = LocationInfo.getLocationInfoWithKey(mContext, "LATITUDE")!!.toDouble()
        val lng = LocationInfo.getLocationInfoWithKey(mContext, "LONGITUDE")!!.toDouble()
        val province = LocationInfo.getLocationInfoWithKey(mContext, "PROVINCE")!!
        val area = LocationInfo.getLocationInfoWithKey(mContext, "AREA")!!
        val address = LocationInfo.getLocationInfoWithKey(mContext, "ADDRESS")!!
        returnData(poi_name, lat, lng, province, area, address)
    }

    /**
     * Asks for these permissions as one group. rationale() requests them again, and only onGranted
     * starts locating.
     */
    private fun checkLocationPermission() {
        PermissionUtils.permission(
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                // The manager is created and given its listener only once; later retries reuse it
                // and just call startLocation again.
                if (mLocationManger == null) {
                    mLocationManger = LocationManger(mContext)
                    mLocationManger!!.setOnGetLocationInfoListener(mLocationListener)
                }
                if (null != mLocationManger) {
                    mLocationManger!!.startLocation()
                }
            }

            // On denial both labels show the failure text and the row stays disabled, so nothing
            // can be returned from the current-location row.
            override fun onDenied() {
                tv_loc.text = "定位失败"
                tv_current_loc.text = "定位失败"
                tv_current_loc.isEnabled = false
            }

        }).rationale { _, shouldRequest ->
            shouldRequest!!.again(true)
        }.request()
    }

    private val mLocationListener = object : LocationManger.OnGetLocationInfoListener {

        // Location stops after the first success, so each request yields one fix.
        override fun getLocationSuccess() {
            if (null != mLocationManger) {
                mLocationManger!!.stopLocation()
            }
            LogUtils.d("ADDRESS", LocationInfo.getLocationInfoWithKey(mContext, "ADDRESS"))

            val city = LocationInfo.getLocationInfoWithKey(mContext, "CITY")!!
            mCityName = city
            tv_current_loc.text = LocationInfo.getLocationInfoWithKey(mContext, "POI_NAME")
            // Select mode moves on to listing nearby POIs for the new city. The other mode returns
            // the fix as the result and finishes.
            if (isSelectAds()) {
                tv_loc.text = city
                tv_current_loc.isEnabled = true
                startPOI(city)
            } else {
                returnLocationData()
            }
        }

        // On failure the row stays disabled, and tv_loc keeps whatever text it had before.
        override fun getLocationFailure() {
            if (null != mLocationManger) {
                mLocationManger!!.stopLocation()
            }
            tv_current_loc.text = "定位失败"
            tv_current_loc.isEnabled = false
        }
    }

    /**
     * Searches with an empty keyword, the fixed type string and the given city, asking for page 1
     * with at most 10 items. Results arrive in mPoiSearchListener.
     */
    private fun startPOI(city: String) {
        LogUtils.d("startPOI")
        val query = PoiSearch.Query("", "商务住宅", city)
        query.pageSize = 10// 设置每页最多返回多少条poiitem
        query.pageNum = 1//设置查询页码
        val poiSearch = PoiSearch(this, query)
        if (isSelectAds()) {
            //以当前定位作为中心点进行前1km的范围搜索
            val lat = LocationInfo.getLocationInfoWithKey(mContext, "LATITUDE")!!.toDouble()
            val lng = LocationInfo.getLocationInfoWithKey(mContext, "LONGITUDE")!!.toDouble()
            poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(lat, lng), 1000)
        } else {
            // Reached only from initView, where the passed bean has already been checked for null,
            // so its coordinates become the centre.
            poiSearch.bound = PoiSearch.SearchBound(
                LatLonPoint(
                    getMLocationPoiInfoBean()!!.lat,
                    getMLocationPoiInfoBean()!!.lng
                ), 1000
            )
        }
        poiSearch.setOnPoiSearchListener(mPoiSearchListener)
        poiSearch.searchPOIAsyn()
    }

    private val mPoiSearchListener = object : PoiSearch.OnPoiSearchListener {
        override fun onPoiSearched(result: PoiResult?, rCode: Int) {
            // The code treats 1000 as success. The new list replaces the old one, and a null
            // result passes null to setNewData.
            if (rCode == 1000) {
                mPoiAdapter.setNewData(result?.pois)
            } else {
                ToastUtils.showShort("POI检索失败")
            }
        }

        override fun onPoiItemSearched(p0: PoiItem?, rCode: Int) {
        }

    }

    private val mInputTipListener = Inputtips.InputtipsListener { tipList, rCode ->
        LogUtils.dTag("onGetInputtips  code == ", rCode)
        // Tips are shown only on success. On failure the previous tips stay in the list and only a
        // toast appears.
        if (rCode == 1000) {
            mKeywordAdapter.setNewData(tipList)
            rv_search.visibility = View.VISIBLE
        } else {
            ToastUtils.showShort("地址搜索失败")
        }
    }

    /**
     * Returns false so the EditText still handles the touch itself (focus, cursor) after the
     * overlay is shown.
     */
    private val mEtOnTouchListener = View.OnTouchListener { v, event ->
        if (event?.action == MotionEvent.ACTION_UP) {
            if (fl_search.visibility == View.GONE) {
                fl_search.visibility = View.VISIBLE
            }
        }
        false
    }

    private val mEtWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // An empty field clears and hides the tip list instead of querying with an empty
            // keyword.
            if (TextUtils.isEmpty(s.toString())) {
                mKeywordAdapter.setNewData(null)
                rv_search.visibility = View.GONE
            } else {
                inputSearch(s.toString())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Runs on every text change. cityLimit restricts tips to mCityName, and each call creates a
     * new Inputtips request with its own async callback.
     */
    private fun inputSearch(keyword: String) {
        val inputquery = InputtipsQuery(keyword, mCityName)
        inputquery.cityLimit = true
        val inputTips = Inputtips(this, inputquery)
        inputTips.setInputtipsListener(mInputTipListener)
        inputTips.requestInputtipsAsyn()
    }


    /**
     * Builds the bean with mCityName as its city, sets RESULT_OK with the bean under RETURN_DATA
     * and finishes, so every selection path ends here.
     */
    fun returnData(name: String, lat: Double, lng: Double, province: String, area: String, address: String) {
        val location = LocationPoiInfoBean(name, mCityName, lat, lng, province, area, address)
        val intent = Intent()
        intent.putExtra(RETURN_DATA, location)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Created lazily and reused; the listener is set again on each query.
     */
    private val geocoderSearch: GeocodeSearch by lazy { GeocodeSearch(this) }
    private fun regeocodeQuery(latlng: LatLonPoint) {
        // The loading dialog shown here is dismissed in onRegeocodeSearched, on success and on
        // failure alike.
        showLoadingDialog()
        geocoderSearch.setOnGeocodeSearchListener(onGeocodeSearchListener)
        // Looks up the address within a 10 m radius of the tip's point, using AMap coordinates.
        val query = RegeocodeQuery(latlng, 10f, GeocodeSearch.AMAP)
        geocoderSearch.getFromLocationAsyn(query)
    }

    private val onGeocodeSearchListener by lazy {
        object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                dismissLoadingDialog()
                if (rCode == 1000) {
                    LogUtils.d(
                        result!!.regeocodeAddress.province,
                        result.regeocodeAddress.city,
                        result.regeocodeAddress.district,
                        result.regeocodeAddress.formatAddress,
                        result.regeocodeAddress.township,
                        result.regeocodeAddress.streetNumber.street,
                        result.regeocodeAddress.streetNumber.number,
                        result.regeocodeAddress.building
                    )
                    // The name comes from the tapped tip, not from the geocoder. The coordinates
                    // are the echoed query point, which is the tip's own point.
                    val name = mKeywordAdapter.data[keywordSelectPos].name
                    val lat = result.regeocodeQuery.point.latitude
                    val lng = result.regeocodeQuery.point.longitude
                    val province = result.regeocodeAddress.province
                    val area = result.regeocodeAddress.district
                    // Pieces are joined with no separator. For example, township "A", street "B
                    // Road" and number "5" give "AB Road5".
                    val address = (result.regeocodeAddress.township + result.regeocodeAddress.streetNumber.street +
                            result.regeocodeAddress.streetNumber.number)
                    returnData(name, lat, lng, province, area, address)
                } else {
                    ToastUtils.showShort("获取地址失败 code = $rCode")
                }
            }

            override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {
            }
        }
    }

    /**
     * Current search text without leading or trailing whitespace.
     */
    fun getKeyword(): String {
        return et_search.text.toString().trim()
    }

    private fun hideKeybord() {
        val inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(et_search.windowToken, 0)
    }

    /**
     * Acts only on successful results that carry data. The picker's "city" extra is cast to City
     * and its name becomes the active city.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && null != data) {
            when (requestCode) {
                REQUEST_CODE_CITY -> {
                    mCity = data.getSerializableExtra("city") as City
                    tv_loc.text = mCity!!.name
                    mCityName = mCity!!.name
                }
            }
        }
    }

    /**
     * Detaches the text watcher and, if a location manager was ever created, destroys it before
     * the base teardown.
     */
    override fun onDestroy() {
        et_search.removeTextChangedListener(mEtWatcher)
        if (null != mLocationManger) {
            if (null != mLocationManger) {
                mLocationManger!!.destroyLocation()
            }
        }
        super.onDestroy()
    }

    companion object {
        const val RETURN_DATA = "location"
        const val REQUEST_CODE_LOCATION = 12

        /**
         * Starts this screen for a result with REQUEST_CODE_LOCATION. The caller reads the chosen
         * bean from RETURN_DATA, and selectAds defaults to the non-select mode.
         */
        fun start(activity: Activity, locInfo: LocationPoiInfoBean?, selectAds: Boolean = false) {
            activity.startActivityForResult(
                Intent(activity, LocationActivity::class.java)
                    .putExtra("locInfo", locInfo as Serializable?)
                    .putExtra("selectAds", selectAds),
                REQUEST_CODE_LOCATION
            )
        }

        /**
         * Fragment variant: the same extras and request code, with the result delivered to the
         * fragment's onActivityResult.
         */
        fun start(fragment: Fragment, locInfo: LocationPoiInfoBean?, selectAds: Boolean = false) {
            fragment.startActivityForResult(
                Intent(fragment.context, LocationActivity::class.java)
                    .putExtra("locInfo", locInfo as Serializable?)
                    .putExtra("selectAds", selectAds),
                REQUEST_CODE_LOCATION
            )
        }
    }
}
