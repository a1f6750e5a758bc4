/*
 * Lets the user pick a delivery address on an AMap map and returns it to the calling activity.
 * After location permission is granted it locates the device, marks the spot and lists nearby
 * business/residential POIs. Typing in the search box gives keyword tips limited to the selected
 * city. Choosing a POI or a tip copies its coordinates and title into mAddress, then reverse
 * geocoding adds province, city and area before the bean is returned and the screen finishes.
 * selectCityName must be set, by a location fix or the city picker, before keyword search opens,
 * and mLocateState decides what the relocate button does.
 */
package com.norrorel.modulemain.mine.activity.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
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
import com.en.libcommon.dialog.TipDialog
import com.melnenix.amap3dlibrary.LocationInfo
import com.melnenix.amap3dlibrary.LocationManger
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.KeywordSearchAdapter
import com.norrorel.modulemain.mine.adapter.PoiSearchAdapter
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import kotlinx.android.synthetic.main.activity_select_receive_address.*
import java.io.Serializable
import java.util.ArrayList

class SelectReceiveAddressActivity : BaseMvpViewActivity() {

    /**
     * Callers start this through starter with REQUEST_CODE; on RESULT_OK their onActivityResult
     * finds a serialized LocationPoiInfoBean under RETURN_DATA.
     */
    companion object {
        const val REQUEST_CODE = 11
        const val RETURN_DATA = "data"
        /**
         * Request code for the city picker route; onActivityResult matches on it to read the
         * chosen City.
         */
        private var REQUEST_CODE_CITY = 13
        fun starter(activity: Activity) {
            val intent = Intent(activity, SelectReceiveAddressActivity::class.java)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * 定位标志marker
     */
    private var mLocationMarker: Marker? = null
    /**
     * 地址选择标志marker
     */
    private var mSelectMarker: Marker? = null
    /**
     * 定位范围
     */
    private var mLocationCircle: Circle? = null

    /**
     * Created on the first permission grant and reused afterwards, so the location listener is
     * attached only once.
     */
    internal var mLocationManger: LocationManger? = null

    /**
     * 定位状态：123 定位中，132 定位成功，321 定位失败
     */
    internal var mLocateState = 123

    /**
     * A single instance that the item click handlers partly fill; the reverse-geocode callback
     * then completes it, and the same instance is put in the result intent.
     */
    private var mAddress: LocationPoiInfoBean = LocationPoiInfoBean()

    /**
     * Stays empty until a location fix or the city picker sets it. While it is empty, touching the
     * search box opens the city picker instead of the keyword list.
     */
    internal var selectCityName = ""

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_select_receive_address
    }

    /**
     * The location flow starts as soon as data initialisation runs, so a marker and POI list can
     * appear without user action.
     */
    override fun initData() {
        checkLocationPermission()
    }

    override fun initView() {
        super.initView()
        tv_tab_title.text = "选择地址"
        BarUtils.setStatusBarLightMode(this, true)
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(ll_title_bar)

        // Both lists use vertical linear layouts. The keyword list gets an empty view that closes
        // the search when tapped.
        rv_address_list.layoutManager = LinearLayoutManager(mContext)
        rv_keyword_search.layoutManager = LinearLayoutManager(mContext)
        mKeywordAdapter.bindToRecyclerView(rv_keyword_search)
        mKeywordAdapter.emptyView = mEmptyView
        mPoiAdapter.bindToRecyclerView(rv_address_list)
        // The map is set up last, and initMap hands the saved state to the map view.
        initMap()
    }

    override fun initEvent() {
        iv_back.setOnClickListener { finish() }
        // The city label opens the city picker for a city-only choice, and onActivityResult
        // handles the reply.
        tv_addss.setOnClickListener{
            ARouter.getInstance().build("/main/chooseCityActivity")
                    .withBoolean("canSelectArea", false)
                    .withBoolean("onlyGetData", true)
                    .navigation(this, REQUEST_CODE_CITY)
        }
        tv_cancel.setOnClickListener { cancelSearch() }
        edt_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(tv: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard is hidden for every editor action, but only the search action
                // starts a tip query and consumes the event.
                hideKeybord()
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    inputSearch()
                    return true
                }
                return false
            }
        })
        edt_search.setOnTouchListener(mEtOnTouchListener)
        // A POI supplies coordinates, title and snippet; getAddress adds the administrative fields
        // and finishes the activity on success.
        mPoiAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mPoiAdapter.data[position] as PoiItem
            mAddress.lat = item.latLonPoint.latitude
            mAddress.lng = item.latLonPoint.longitude
            mAddress.title = item.title
            mAddress.address = item.snippet
            getAddress(item.latLonPoint)
        }
        // A keyword tip fills the same fields from its point, name and address. getTip has already
        // dropped tips without a point, so item.point is not null here.
        mKeywordAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mKeywordAdapter.data[position] as Tip
            mAddress.lat = item.point.latitude
            mAddress.lng = item.point.longitude
            mAddress.title = item.name
            mAddress.address = item.address
            getAddress(item.point)

        }
        // In the failed state (321) this retries permission and location. After a fix (132) it
        // re-centres on the cached coordinates and reloads POIs without redrawing the location
        // marker. While locating it does nothing.
        iv_location.setOnClickListener {
            if (mLocateState == 321) {

                checkLocationPermission()
            } else if (mLocateState == 132) {
                val start_lat = LocationInfo.getLocationInfoWithKey(
                        mContext, "LATITUDE")!!
                val start_Lon = LocationInfo.getLocationInfoWithKey(
                        mContext, "LONGITUDE")!!
                val lat = java.lang.Double.valueOf(start_lat)
                val lon = java.lang.Double.valueOf(start_Lon)

                val latLng = LatLng(lat, lon)
                startPOI(latLng)
                mapview.map.moveCamera(CameraUpdateFactory.zoomTo(16f))
                mapview.map.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
            }
        }
    }


    /**
     * On finger-up with no city chosen, the city picker opens and returning true consumes the
     * touch, so the field takes no focus. If a city exists but the tip list is hidden, the list
     * and cancel button are shown and false lets the EditText still focus.
     */
    private val mEtOnTouchListener = View.OnTouchListener { v, event ->
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            if (selectCityName.length == 0) {

                ARouter.getInstance().build("/main/chooseCityActivity")
                        .withBoolean("canSelectArea", false)
                        .withBoolean("onlyGetData", true)
                        .navigation(this, REQUEST_CODE_CITY)
                return@OnTouchListener true
            }
            if (rv_keyword_search.visibility == View.GONE) {
                rv_keyword_search.visibility = View.VISIBLE
                tv_cancel.visibility = View.VISIBLE
                return@OnTouchListener false
            }
        }
        false
    }

    /**
     * Inflated once, when initView assigns it as the keyword adapter's empty view.
     */
    private val mEmptyView: View by lazy {
        val view = View.inflate(mContext, R.layout.view_empty_normal, null)
        view.setOnClickListener { cancelSearch() }
        view
    }

    /**
     * Clears the query and the tip results and hides the tip list and cancel button. The cancel
     * button and the empty view both use this.
     */
    internal fun cancelSearch() {
        edt_search.setText("")
        mKeywordAdapter.setNewData(ArrayList())
        rv_keyword_search.visibility = View.GONE
        tv_cancel.visibility = View.GONE
    }

    /**
     * Reverse geocodes the chosen point asynchronously and returns the address from the callback.
     * The loading dialog shown before the request is dismissed in the callback whether it succeeds
     * or fails.
     */
    private fun getAddress(latLng: LatLonPoint) {
        val geocoderSearch = GeocodeSearch(this)
        geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                dismissLoadingDialog()
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    val address = result?.regeocodeAddress
                    LogUtils.d(address?.district, address?.township)
                    mAddress.province = address?.province
                    mAddress.city = address?.city
                    // District is preferred; township fills the area only when district is null or
                    // empty.
                    if (!TextUtils.isEmpty(address?.district)) {
                        mAddress.area = address?.district
                    } else {
                        mAddress.area = address?.township
                    }
                    // Removes a leading area name from the title. For example, a 3-character area
                    // and an 8-character title that starts with it leave the last 5 characters as
                    // the title.
                    if (mAddress.title.startsWith(mAddress.area)) {
                        mAddress.title = mAddress.title.substring(
                                mAddress.area.length, mAddress.title.length)
                    }
                    val i = Intent()
                    // Casting to Serializable picks the putExtra overload the caller reads with
                    // getSerializableExtra. On failure the activity stays open so the user can
                    // choose again.
                    i.putExtra(RETURN_DATA, mAddress as Serializable)
                    setResult(Activity.RESULT_OK, i)
                    finish()
                } else {
                    ToastUtils.showShort("地址获取失败")
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

            }
        })
        // Asks for the address within a 200 m radius, treating the point as AMap coordinates.
        val query = RegeocodeQuery(latLng, 200f, GeocodeSearch.AMAP)
        showLoadingDialog()
        geocoderSearch.getFromLocationAsyn(query)
    }

    /**
     * 地点搜索
     */
    private fun inputSearch() {
        // The trimmed text is queried with cityLimit set, so tips come only from selectCityName.
        val searchText = edt_search.text.toString().trim()
        val city = selectCityName
        val inputquery = InputtipsQuery(searchText, city)
        inputquery.cityLimit = true
        //输入提示类，构造有context和InputtipsQuery对象两个参数。context为当前上下文，InputtipsQuery为搜索条件类。
        val inputTips = Inputtips(this, inputquery)
        inputTips.setInputtipsListener(mInputTipListener)
        inputTips.requestInputtipsAsyn()
    }

    /**
     * 地址视图adapter
     */
    private val mPoiAdapter: PoiSearchAdapter by lazy {
        // Created lazily on first access, which is bindToRecyclerView in initView.
        PoiSearchAdapter()
    }

    /**
     * 地点提示搜索adapter
     */
    private val mKeywordAdapter: KeywordSearchAdapter by lazy {
        KeywordSearchAdapter()
    }
    /**
     * POI搜索监听器
     */
    private val mPoiSearchListener = object : PoiSearch.OnPoiSearchListener {
        override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

        }

        // On success the POI list is replaced with the new page; on failure the previous list
        // stays and a toast is shown.
        override fun onPoiSearched(data: PoiResult?, rCode: Int) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                mPoiAdapter.setNewData(data?.pois)
            } else {
                ToastUtils.showShort("POI检索失败")
            }
        }
    }

    /**
     * Keeps only tips whose name does not contain "公交站" and that have both a POI id and a point.
     * For example, five tips with one bus stop and one without a point leave three.
     */
    private fun getTip(list: List<Tip>): List<Tip> {
        val newList = ArrayList<Tip>()
        val count = list.size
        for (i in 0 until count) {
            val cityCode = list[i].district
            val name = list[i].name
            if (!name.contains("公交站")
                    && list[i].poiID != null
                    && list[i].point != null) {
                newList.add(list[i])
            }
        }
        return newList
    }

    /**
     * 输入提示 监听
     */
    private val mInputTipListener = Inputtips.InputtipsListener { tipList, rCode ->
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            // The tip list from the service is asserted non-null, filtered, and replaces the
            // adapter data, and the list is made visible.
            mKeywordAdapter.setNewData(getTip(tipList!!))
            rv_keyword_search.visibility = View.VISIBLE
        } else {
            ToastUtils.showShort("地址搜索失败")
        }
    }

    private fun initMap() {
        // The map view must receive onCreate before its map is used; the lifecycle overrides below
        // forward the remaining callbacks.
        mapview.onCreate(mSavedInstanceState)
        val aMap = mapview.map
        aMap.isTrafficEnabled = true// 显示实时交通状况
        //地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT
        mapview.map.mapType = AMap.MAP_TYPE_NORMAL
        mapview.map.showMapText(true)
        mapview.map.showBuildings(true)
        val mUiSettings = mapview.map.uiSettings//实例化UiSettings类
        mUiSettings.isZoomControlsEnabled = false
        // Returning true consumes marker taps, so AMap runs no default marker handling.
        mapview.map.setOnMarkerClickListener { true }
        // A tap on the map moves the selection marker there and reloads nearby POIs.
        mapview.map.setOnMapClickListener { latLng ->
            drawMarker(latLng, false)
            startPOI(latLng)
        }
    }


    //绘制浮标
    internal fun drawMarker(latLng: LatLng, isLocation: Boolean) {
        // In location mode a 500 m circle replaces the previous one and the location icon is used;
        // otherwise only the selection marker changes.
        if (isLocation) {
            if (mLocationCircle != null) {
                mLocationCircle!!.remove()
            }
            mLocationCircle = mapview.map.addCircle(CircleOptions().center(latLng).radius(500.0)//设置圆半径单位米
                    .strokeWidth(0f)//设置圆的边框宽度
                    .fillColor(Color.parseColor("#801C82F2"))
            )
        }
        // Each marker kind keeps at most one marker: the old one is removed before the new one is
        // added.
        val marker = if (isLocation) mLocationMarker else mSelectMarker
        if (marker != null && !marker.isRemoved) {
            marker.remove()
        }

        //构建Marker图标
        val option = MarkerOptions()
                .position(latLng)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(resources, if (isLocation) R.drawable.yuan1 else R.drawable.icon_dingwei)
                ))

        val resultMarker = mapview.map.addMarker(option)
        if (isLocation) {
            mLocationMarker = resultMarker
        } else {
            mSelectMarker = resultMarker
        }
        // Every draw zooms to level 16 and centres on the point.
        mapview.map.moveCamera(CameraUpdateFactory.zoomTo(16f))
        mapview.map.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
    }

    /**
     * 关闭Edittext输入法键盘
     */
    private fun hideKeybord() {
        // Hides the keyboard that edt_search opened.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(edt_search.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    internal fun checkLocationPermission() {
        // Requests phone-state and coarse and fine location permissions together. The rationale
        // callback always asks again.
        PermissionUtils.permission("android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")
                .callback(object : PermissionUtils.SimpleCallback {

                    // The state is reset to locating and the loading dialog is shown before
                    // starting; one of the listener callbacks dismisses it.
                    override fun onGranted() {
                        //发起定位
                        if (mLocationManger == null) {
                            mLocationManger = LocationManger(mContext)
                            mLocationManger!!.setOnGetLocationInfoListener(mLocationListener)
                        }
                        showLoadingDialog()
                        mLocateState = 123
                        mLocationManger?.startLocation()
                    }

                    override fun onDenied() {
                        // The TipDialog reports which button was pressed. Only 1, the retry
                        // button, repeats the whole permission and location flow.
                        val listener: (Int) -> Unit = {
                            if (it == 1) {
                                checkLocationPermission()
                            }
                        }
                        TipDialog(mContext, "无法获取定位权限，定位失败", "取消", "重新定位", listener).show()
                    }
                })
                .rationale { activity, shouldRequest -> shouldRequest.again(true) }
                .request()
    }


    /**
     * Success and failure both update mLocateState, which the relocate button reads.
     */
    internal val mLocationListener = object : LocationManger.OnGetLocationInfoListener {
        // City and coordinates are read back from LocationInfo's stored values, not from the
        // callback. The non-null assertions throw if a value is missing.
        override fun getLocationSuccess() {
            mLocateState = 132
            val city = LocationInfo.getLocationInfoWithKey(mContext, "CITY")
            tv_addss.text = city
            selectCityName = city!!
            val strLat = LocationInfo.getLocationInfoWithKey(mContext, "LATITUDE")
            val strLon = LocationInfo.getLocationInfoWithKey(mContext, "LONGITUDE")
            val lat = java.lang.Double.valueOf(strLat!!)
            val lon = java.lang.Double.valueOf(strLon!!)

            val latLng = LatLng(lat, lon)
            // The location marker and its circle are drawn before the nearby POI search starts.
            drawMarker(latLng, true)
            startPOI(latLng)
            dismissLoadingDialog()
        }

        override fun getLocationFailure() {
            mLocateState = 321
            if (mLocationManger != null) {
                // Location is stopped only on failure; a later retry calls startLocation again on
                // the same manager.
                mLocationManger!!.stopLocation()
            }
            dismissLoadingDialog()
            ToastUtils.showShort("定位失败")
        }
    }

    /**
     * 发起周边POI搜索
     */
    internal fun startPOI(latLng: LatLng) {

        //构造 PoiSearch 对象，并设置监听
        LogUtils.d("startPOI")
        //keyWord表示搜索字符串，
        //第二个参数表示POI搜索类型，二者选填其一，
        //POI搜索类型共分为以下20种：汽车服务|汽车销售|
        //汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|
        //医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|
        //科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|
        //地名地址信息|公共设施
        //cityCode表示POI搜索区域，可以是城市编码也可以是城市名称，也可以传空字符串，空字符串代表全国在全国范围内进行搜索
        val query = PoiSearch.Query("", "商务住宅", "")
        //设置每页最多返回多少条poiitem
        query.pageSize = 10
        //设置查第一页
        query.pageNum = 1
        // Searches page 1, up to 10 POIs of type "商务住宅", with no keyword, inside a 1000 m bound
        // around the point.
        val poiSearch = PoiSearch(this, query)
        //设置周边搜索的中心点以及区域
        poiSearch.setBound(PoiSearch.SearchBound(LatLonPoint(latLng.latitude, latLng.longitude), 1000))
        // Results arrive in mPoiSearchListener, which replaces the POI list.
        poiSearch.setOnPoiSearchListener(mPoiSearchListener)
        poiSearch.searchPOIAsyn()//异步搜索
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without an intent are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        if (requestCode == REQUEST_CODE_CITY) {
            // The picked City gives the label and selectCityName. Its lat/lon strings are parsed
            // to doubles and drawn as the selection marker rather than the location marker, and
            // nearby POIs are reloaded.
            val city = data.getSerializableExtra("city") as City
            tv_addss.text = city.name
            selectCityName = city.name
            val strLat = city.lat
            val strLon = city.lon
            val lat = java.lang.Double.valueOf(strLat)
            val lon = java.lang.Double.valueOf(strLon)
            val latLng = LatLng(lat, lon)
            drawMarker(latLng, false)
            startPOI(latLng)
        }
    }


    override fun onResume() {
        super.onResume()
        // The map view follows the activity's resume and pause so its rendering stops while the
        // activity is not in the foreground.
        mapview.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapview.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map's own state is saved into the same bundle that initMap later passes to
        // mapview.onCreate.
        mapview.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The map view is destroyed before the base class finishes its own teardown.
        mapview.onDestroy()

        super.onDestroy()
    }
}
