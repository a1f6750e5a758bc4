/*
 * Shows a takeout order's details in a scrolling panel over an AMap map view, with markers for the
 * customer, the shop and the rider. The order entity arrives in the launching Intent, is shown at
 * once, and is then reloaded through the presenter. Each setData call first fills the panel, then
 * picks buttons and texts by order status, and finally redraws the markers and moves the camera.
 * Only statuses 3, 8 and 9 stay on this screen; any other status hands off to
 * TakeoutOrderDetailsActivity. The rider's distance also sets the camera zoom, so the rider marker
 * must be drawn before the camera moves.
 */
package com.en.moduleorder.takeout.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RideRouteResult
import com.amap.api.services.route.RouteSearch
import com.amap.api.services.route.WalkRouteResult
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.dialog.NavigationDialog
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.util.EMUtils
import com.en.libcommon.util.ExtraUtil
import com.en.moduleorder.R
import com.en.moduleorder.abroad.entity.TakeAvailableCouponBean
import com.en.moduleorder.takeout.adapter.TakeoutOrderGoodsAdapter
import com.en.moduleorder.takeout.dialog.ApplyRefundDialog
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.mvp.contract.TakeoutOrderDetailsContract
import com.en.moduleorder.takeout.mvp.presenter.TakeoutOrderDetailsPresenter
import com.melnenix.amap3dlibrary.LocationInfo
import com.xx.baseuilibrary.util.format
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.loadImageWithCallback
import com.xx.baseuilibrary.util.setSpannableString
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_map_takeout_order_details.*

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Map-based detail screen for orders in statuses 3, 8 or 9; it implements the contract's View so
 * the presenter can push reloaded data and action results back into it.
 */
class TakeoutOrderDetailsMapActivity :
    BaseTakeoutOrderDetailActivity<NestedScrollView, TakeoutOrderDetailsEntity, TakeoutOrderDetailsContract.Model, TakeoutOrderDetailsContract.View, TakeoutOrderDetailsPresenter>(),
    TakeoutOrderDetailsContract.View {

    /**
     * Created once, the first time the shop avatar finishes loading or fails to load; while it
     * stays null, updateMap keeps asking for the shop view.
     */
    private var mShopMarker: Marker? = null
    /**
     * Stays null while neither the order nor the stored location has both coordinates, so
     * updateMap tries again to draw the user on each refresh.
     */
    private var mUserMarker: Marker? = null
    /**
     * Removed and rebuilt on every updateMap, because the rider's position changes between
     * reloads.
     */
    private var mRiderMarker: Marker? = null
    /**
     * Written by getDistanceText and read by updateMapCamera; it starts at 16 and stays at 16 for
     * distances under 1000 m.
     */
    private var mapCameraZoomValue: Float = 16f
    private var mShopView: View? = null
    /**
     * Inflated once, on first use, and returned as the info window for every marker, so all info
     * windows share this one view; the avatar is loaded from the order that is current at that
     * first use.
     */
    private val mRiderView by lazy {
        val view = View.inflate(mContext, R.layout.view_rider_info_map, null)
        view.findViewById<ImageView>(R.id.iv_rider_avatar).loadImage(
            mOrderBean!!.rider_avatar,
            R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, false, 6
        )
        view
    }

    companion object {
        /**
         * Puts the whole entity into the Intent under "orderBean"; initView reads it back under
         * that same key.
         */
        fun starter(context: Context, orderBean: TakeoutOrderDetailsEntity) {
            context.startActivity(Intent(context, TakeoutOrderDetailsMapActivity::class.java).apply {
                this.putExtra("orderBean", orderBean)
            })
        }
    }

    override fun createPresenter() = TakeoutOrderDetailsPresenter()

    override fun getActivityLayoutId() = R.layout.activity_map_takeout_order_details

    /**
     * Nullable because mOrderBean is only set in initView; callers use !! and rely on initView
     * having run.
     */
    fun getMOrderId() = mOrderBean?.id

    override fun initView() {
        super.initView()
        // Must come before the map and data setup, because initData, loadData and the map helpers
        // all dereference mOrderBean with !!.
        mOrderBean = intent.getSerializableExtra("orderBean") as TakeoutOrderDetailsEntity
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.iv_back))
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.iv_service_center))
        // Sizes the header to the status bar height plus 50dp; onWindowFocusChanged subtracts the
        // same 50dp when it computes maxHeight.
        val vb = findViewById<LinearLayout>(R.id.view_bg_heard)
        vb.setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(50f)
        )
        initMap()
    }

    override fun initData() {
        super.initData()
        // Shows the entity passed in the Intent right away, before the presenter's reload replaces
        // it.
        setData(mOrderBean!!)
    }

    override fun loadData(refresh: Boolean) {
        // Reloads by id only, so a refreshed entity from the server replaces the one passed in the
        // Intent.
        presenter.loadData(getMOrderId()!!)
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        val tv_refund_status = findViewById<TextView>(R.id.tv_refund_status)
        tv_refund_status.setOnClickListener {
            // For an order with status -1 and refund_status 3, the refund screen gets the whole
            // entity; in every other case it gets only the order id.
            if (mOrderBean!!.order_status == -1 && mOrderBean!!.refund_status == 3) {
                RefundDetailsActivity.starter(mContext, mOrderBean!!)
            } else {
                RefundDetailsActivity.starter(mContext, getMOrderId()!!)
            }
        }
        findViewById<TextView>(R.id.tv_copy_order_no).setOnClickListener {
            ExtraUtil.copy2Clipboard(mContext, findViewById<TextView>(R.id.tv_order_no).text.toString())
        }
        findViewById<TextView>(R.id.tv_call).setOnClickListener {
            // The phone call itself goes through call(), so permission is requested before any
            // dial.
            call("是否电话联系商家？", mOrderBean!!.contact_information)
        }
        findViewById<TextView>(R.id.tv_call_rider).setOnClickListener {
            call("是否电话联系骑手？", mOrderBean!!.rider_mobile)
        }
        findViewById<ImageView>(R.id.iv_service_center).setOnClickListener(CallCenterClickListener)
        findViewById<TextView>(R.id.tv_call_shop_online).setOnClickListener {
            EMUtils.startChatActivity(mContext, mOrderBean!!.alias, mOrderBean!!.shop_title, mOrderBean!!.shop_cover_image)
        }
        findViewById<TextView>(R.id.tv_shop_name).setOnClickListener {
            againOrderSuccess()
        }
        findViewById<LinearLayout>(R.id.ll_btn2).setOnClickListener {
            presenter.remindOrder(getMOrderId()!!)
        }
    }

    private fun initMap() {
        // The MapView needs the saved state and the activity lifecycle calls forwarded to it; this
        // call pairs with the forwarding in onResume, onPause, onSaveInstanceState and onDestroy.
        mapview.onCreate(mSavedInstanceState)
        //显示路况
        mapview.map.isTrafficEnabled = true
        //设置当前地图显示为标准地图
        mapview.map.mapType = AMap.MAP_TYPE_NORMAL
        //显示底图文字或道路
        mapview.map.showMapText(true)
        // Turns on 3D buildings; together with the 60° tilt in updateMapCamera, this gives the map
        // a perspective view.
        mapview.map.showBuildings(true)
        mapview.map.uiSettings.isZoomControlsEnabled = false
        // getInfoWindow supplies the full window, so getInfoContents returning null is never used
        // for content.
        mapview.map.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoWindow(p0: Marker?): View? {
                return mRiderView
            }

            override fun getInfoContents(p0: Marker?): View? {
                return null
            }

        })
        mapview.map.setOnMarkerClickListener(MarkerClickListener)
        // Bottom-sheet setup is posted so it runs after the root layout has been measured.
        findViewById<CoordinatorLayout>(R.id.cl_root).post(BottomSheetSetupRunnable(this))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Space left for the bottom sheet below the 50dp header. For example, a 2340 px screen
        // with an 80 px status bar, 50dp = 150 px and a visible 130 px nav bar gives 2340 − 80 −
        // 150 − 130 = 1980.
        maxHeight = if (BarUtils.isNavBarVisible(this)) {
            ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - ConvertUtils.dp2px(50f) - BarUtils.getNavBarHeight()
        } else {
            ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - ConvertUtils.dp2px(50f)
        }
    }

    /**
     * Zero until the window first gains focus; internal so the bottom-sheet helpers in this module
     * can read it.
     */
    internal var maxHeight = 0
    internal val mBottomSheetBehaviorListener = BottomSheetStateListener(this)

    /**
     * Internal so the permission callback can show the confirmation dialog with this title and
     * number once the permission is settled.
     */
    internal fun call(dialogTitle: String, phone: String) {
        //1、请求拨打电话权限
        PermissionUtils.permission(Manifest.permission.CALL_PHONE)
            .callback(CallPermissionCallback(this, dialogTitle, phone))
            .rationale(CallRationaleListener)
            .request()
    }

    /**
     * 更新地图界面
     */
    private fun updateMap() {
        // User and shop markers are drawn only once, while the rider marker is rebuilt on every
        // call.
        if (mUserMarker == null) {
            drawUserView()
        }
        // Must run before updateMapCamera, because its distance calculation sets
        // mapCameraZoomValue, which the camera then uses.
        drawRiderView()
        if (mShopMarker == null) {
            getShopView()
        }
        updateMapCamera()
    }

    /**
     * 移动相机位置
     */
    private fun updateMapCamera() {
        // The zoom set here comes from the most recent rider distance, or stays at 16 if no
        // distance has been computed yet.
        mapview.map.moveCamera(CameraUpdateFactory.zoomTo(mapCameraZoomValue))
        mapview.map.moveCamera(CameraUpdateFactory.changeTilt(60f))
        // The camera is centered on the midpoint of two points. With rider coordinates, status 8
        // uses rider and shop; any other status uses rider and user, or the rider alone if there
        // is no user position. Without rider coordinates, it uses user and shop, or the shop
        // alone. For example, rider latitude 30.0 and shop latitude 30.2 give a center latitude of
        // 30.1.
        if (!TextUtils.isEmpty(mOrderBean!!.rider_lat) && !TextUtils.isEmpty(mOrderBean!!.rider_lon)) {
            // 定位骑手位置
            val llCenter: LatLng = if (mOrderBean!!.order_status == 8) {
                //        正在前往商家
                LatLng(
                    (mOrderBean!!.rider_lat.toDouble() + mOrderBean!!.shop_lat.toDouble()) / 2,
                    (mOrderBean!!.rider_lon.toDouble() + mOrderBean!!.shop_lon.toDouble()) / 2
                )
            } else {
                //        正在配送中
                val latLngUser = getUserLatLng()
                if (latLngUser == null) {
                    LatLng(mOrderBean!!.rider_lat.toDouble(), mOrderBean!!.rider_lon.toDouble())
                } else {
                    LatLng(
                        (mOrderBean!!.rider_lat.toDouble() + latLngUser.latitude) / 2,
                        (mOrderBean!!.rider_lon.toDouble() + latLngUser.longitude) / 2
                    )
                }
            }
            mapview.map.moveCamera(CameraUpdateFactory.changeLatLng(llCenter))
        } else {
            // Same fallback as drawUserView: the order's coordinates first, then the stored
            // location.
            var latitude = mOrderBean!!.latitude
            var longitude = mOrderBean!!.longitude
            //订单没有经纬度时默认使用定位经纬度
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                latitude = LocationInfo.getLocationInfoWithKey(mContext, "LATITUDE")
                longitude = LocationInfo.getLocationInfoWithKey(mContext, "LONGITUDE")
            }
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                val llCenter = LatLng(
                    (latitude.toDouble() + mOrderBean!!.shop_lat.toDouble()) / 2,
                    (longitude.toDouble() + mOrderBean!!.shop_lon.toDouble()) / 2
                )
                mapview.map.moveCamera(CameraUpdateFactory.changeLatLng(llCenter))
            } else {
                //     定位商家位置
                val shopLatLng =
                    LatLng(mOrderBean!!.shop_lat.toDouble(), mOrderBean!!.shop_lon.toDouble())
                mapview.map.moveCamera(CameraUpdateFactory.changeLatLng(shopLatLng))
            }
        }
    }

    /**
     * 设置骑手信息
     */
    private fun setRiderDistance(disText: String, isPickUp: Boolean) {
        // isPickUp picks whether the text measures the distance to the shop or to the customer;
        // the distance part is then shown in the highlight color.
        if (isPickUp) {
            mRiderView.findViewById<TextView>(R.id.tv_distance).text = "距离商家${disText}"
        } else {
            mRiderView.findViewById<TextView>(R.id.tv_distance).text = "距离您${disText}"
        }
        setTimeSpannable(disText, mRiderView.findViewById(R.id.tv_distance))
    }

    /**
     * Returns the text and also sets the camera zoom as a side effect. Under 1000 m, the text is
     * whole meters and the zoom is 16. From 1000 m up, the zoom is 16 − km + 1, so 2500 m becomes
     * 2.5 km and a zoom of 14.5.
     */
    private fun getDistanceText(dis: Float): String {
        if (dis >= 1000) {
            val distance = (dis / 1000).format(2)
            mapCameraZoomValue = 16f - distance.toFloat() + 1
            return "${distance}km"
        } else {
            mapCameraZoomValue = 16f
            return "${dis.format(0)}m"
        }
    }

    /**
     * Starts an asynchronous cycling-route search and only handles the cycling callback; the text
     * is updated later, when a successful result arrives.
     */
    @Throws(AMapException::class)
    private fun getDistance(startPoint: LatLonPoint, endPoint: LatLonPoint, isPickUp: Boolean) {
        val mRouteSearch = RouteSearch(this)
        mRouteSearch.setRouteSearchListener(object : RouteSearch.OnRouteSearchListener {
            override fun onBusRouteSearched(result: BusRouteResult?, errorCode: Int) {}

            override fun onDriveRouteSearched(result: DriveRouteResult?, errorCode: Int) {}
            override fun onRideRouteSearched(result: RideRouteResult?, errorCode: Int) {
                // On a failed search or a null result nothing is updated, so the distance text
                // keeps its previous value.
                if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                    //骑行路线规划计算的距离(米)
                    val distance = result.paths[0].distance
                    setRiderDistance(getDistanceText(distance), isPickUp)
                }
            }

            override fun onWalkRouteSearched(result: WalkRouteResult?, errorCode: Int) {}
        })
        //构造骑行路线规划查询条件
        val query = RouteSearch.FromAndTo(startPoint, endPoint)
        //发起骑行路线规划查询请求
        val routeQuery: RouteSearch.RideRouteQuery = RouteSearch.RideRouteQuery(query)
        mRouteSearch.calculateRideRoute(routeQuery)        //异步查询骑行路线规划结果
    }

    /**
     * The order's delivery coordinates come first; if either is empty, the stored device location
     * is used, and if both sources are empty, no user marker is drawn.
     */
    private fun drawUserView() {
        var latitude = mOrderBean!!.latitude
        var longitude = mOrderBean!!.longitude
        //订单没有经纬度时默认使用定位经纬度
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            latitude = LocationInfo.getLocationInfoWithKey(mContext, "LATITUDE")
            longitude = LocationInfo.getLocationInfoWithKey(mContext, "LONGITUDE")
        }
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            val userLatLng = LatLng(latitude.toDouble(), longitude.toDouble())
            val markerOptions = MarkerOptions()
                .position(userLatLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.icon_dingwei)))
            mUserMarker = mapview.map.addMarker(markerOptions)
        }
    }

    /**
     * Uses the same fallback as drawUserView but returns the position instead of drawing it; null
     * means neither source has both values.
     */
    private fun getUserLatLng(): LatLng? {
        var latitude = mOrderBean!!.latitude
        var longitude = mOrderBean!!.longitude
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            latitude = LocationInfo.getLocationInfoWithKey(mContext, "LATITUDE")
            longitude = LocationInfo.getLocationInfoWithKey(mContext, "LONGITUDE")
        }
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) return null
        return LatLng(latitude.toDouble(), longitude.toDouble())
    }

    /**
     * Reached only from the image-load callbacks in getShopView; by then mShopView is set, so
     * getShopView returns the loaded view without loading it again.
     */
    private fun drawShopView() {
        val shopLatLng = LatLng(mOrderBean!!.shop_lat.toDouble(), mOrderBean!!.shop_lon.toDouble())
        val markerOptions = MarkerOptions()
            .position(shopLatLng)
            .icon(BitmapDescriptorFactory.fromView(getShopView()))
        mShopMarker = mapview.map.addMarker(markerOptions)
    }

    /**
     * Makes the view once and starts the avatar load; the marker is drawn from the callback so
     * that its bitmap holds the loaded image or its failure state, not an empty view.
     */
    private fun getShopView(): View {
        if (mShopView == null) {
            mShopView = View.inflate(mContext, R.layout.view_shop_info_map, null)
            val shopIvIcon = mShopView!!.findViewById<ImageView>(R.id.iv_shop_avatar)
            // 图片加载成功或失败后都绘制商家标记
            shopIvIcon.loadImageWithCallback(mOrderBean!!.shop_cover_image, 0, 0, false, 5, {
                drawShopView()
            }, {
                drawShopView()
            })
        }
        return mShopView!!
    }

    /**
     * 更新距离标记
     */
    private fun updateRiderInfoView() {
        // Like drawUserView, the user position falls back to the stored location when the order
        // has no coordinates.
        val latLngUser = getUserLatLng()
        // Shop coordinates are read as doubles with no emptiness check, unlike the rider and user
        // coordinates.
        val latLngShop = LatLng(mOrderBean!!.shop_lat.toDouble(), mOrderBean!!.shop_lon.toDouble())
        // With rider coordinates, the straight-line distance is shown: rider to shop in status 8,
        // otherwise rider to user. If there is no user position outside status 8, the title and
        // distance keep their earlier text.
        if (!TextUtils.isEmpty(mOrderBean!!.rider_lat) && !TextUtils.isEmpty(mOrderBean!!.rider_lon)) {
            val latLngRider = LatLng(mOrderBean!!.rider_lat.toDouble(), mOrderBean!!.rider_lon.toDouble())
            //从骑手到商家
            if (mOrderBean!!.order_status == 8) {
                val disMeter =
                    AMapUtils.calculateLineDistance(latLngRider, latLngShop)
                mRiderView.findViewById<TextView>(R.id.tv_title).text = "骑手正在赶往商家"
                setRiderDistance(getDistanceText(disMeter), true)
            } else if (latLngUser != null) {
                val disMeter =
                    AMapUtils.calculateLineDistance(latLngRider, latLngUser)
                mRiderView.findViewById<TextView>(R.id.tv_title).text = "骑手正在配送中"
                setRiderDistance(getDistanceText(disMeter), false)
            }
            // Called only from drawRiderView after mRiderMarker is assigned; it refreshes the
            // window so the shared mRiderView shows the new texts.
            mRiderMarker!!.showInfoWindow()
        }
    }

    private fun drawRiderView() {
        // Clears the previous rider marker so a refresh leaves only one rider marker on the map.
        if (mRiderMarker != null && !mRiderMarker!!.isRemoved) {
            mRiderMarker!!.remove()
            mRiderMarker!!.hideInfoWindow()
        }
        // Without both rider coordinates no rider marker is made, and mRiderMarker still points to
        // the removed marker.
        if (!TextUtils.isEmpty(mOrderBean!!.rider_lat) && !TextUtils.isEmpty(mOrderBean!!.rider_lon)) {
            val latLng = LatLng(mOrderBean!!.rider_lat.toDouble(), mOrderBean!!.rider_lon.toDouble())
            val markerOptions = MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.icon_qishou)))
            mRiderMarker = mapview.map.addMarker(markerOptions)
            mRiderMarker!!.showInfoWindow()
            updateRiderInfoView()
        }
    }

    private fun setTimeSpannable(spannableStr: String, tv: TextView) {
        tv.setSpannableString(spannableStr, Color.parseColor("#4093EE"))
    }

    /**
     * Both times are parsed with the same HH:mm pattern, so they are compared as times of day on
     * one base date. With arrival at 12:30, 12:45 counts as after and 12:15 does not, and 00:10
     * counts as before 23:50.
     */
    private fun isAfterArrivalTime(): Boolean {
        val sdf = SimpleDateFormat("HH:mm")
        val expTime = sdf.parse(mOrderBean!!.arrival_time)
        var date: Date? = null
        date = sdf.parse(sdf.format(Date()))
        return date!!.time >= expTime.time
    }

    private fun confirmReceive() {
        TipDialog(mContext, "确认要收货吗？", "取消", "确认") {
            //1 确认收货
            if (it == 1) presenter.confirmReceive(getMOrderId()!!)
        }.show()
    }

    /**
     * Built on first use by the factory from this activity, then reused for every later refund
     * request.
     */
    private val refundDialog: ApplyRefundDialog by lazy(RefundDialogFactory(this))

    private fun applyRefund() {
        refundDialog.show()
    }

    /**
     * 退款信息设置
     */
    private fun setRefundInfo() {
        // No refund record shows the refund-apply button. Statuses "1" to "8" hide that button and
        // show the refund row with a text that matches the status; any other value leaves both
        // views as they were.
        if (mOrderBean!!.refund_data.status == null) {
//        没有退款订单
            findViewById<RelativeLayout>(R.id.rl_refund).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_btn1).visibility = View.VISIBLE
            findViewById<TextView>(R.id.btn1).text = "申请退款"
            findViewById<TextView>(R.id.btn1).setOnClickListener {
                applyRefund()
            }
        } else if (mOrderBean!!.refund_data.status != null) {
//        有退款订单
            when (mOrderBean!!.refund_data.status) {
                "1" -> {
                    findViewById<LinearLayout>(R.id.ll_btn1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_refund).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_refund_status).text = "正在等待商家处理"
                }
                "2" -> {
                    findViewById<LinearLayout>(R.id.ll_btn1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_refund).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_refund_status).text = "商家拒绝退款"
                }
                "3" -> {
                    findViewById<LinearLayout>(R.id.ll_btn1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_refund).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_refund_status).text = "商家已退款"
                }
                "4" -> {
                    findViewById<LinearLayout>(R.id.ll_btn1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_refund).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_refund_status).text = "退款申请已撤销"
                }
                "5" -> {
                    findViewById<LinearLayout>(R.id.ll_btn1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_refund).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_refund_status).text = "正在等待平台处理"
                }
                "6" -> {
                    findViewById<LinearLayout>(R.id.ll_btn1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_refund).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_refund_status).text = "平台拒绝退款"
                }
                "7" -> {
                    findViewById<LinearLayout>(R.id.ll_btn1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_refund).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_refund_status).text = "平台已退款"
                }
                "8" -> {
                    findViewById<LinearLayout>(R.id.ll_btn1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rl_refund).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_refund_status).text = "平台退款申请已撤销"
                }
            }
        }
    }

    /**
     * 距 baseTime（秒）是否已过去 overTimeMin 毫秒
     */
    private fun isAfterTime(overTimeMin: Long, baseTime: Long): Boolean {
        // baseTime is in seconds and is multiplied by 1000 to compare it with the clock in
        // milliseconds. For deal_time 1000 and a limit of 60000, this becomes true once the
        // current time reaches 1,060,000 ms.
        return System.currentTimeMillis() - baseTime * 1000 >= overTimeMin
    }

    /**
     * Status 3 and status 8 show the rider's progress, status 9 covers the period before a rider
     * position applies, and any other status goes to the regular detail screen.
     */
    private fun setOrderUiWithStatus(status: Int) {
        when (status) {
            //骑手送餐中
            3 -> {
                findViewById<ImageView>(R.id.iv_navigation).visibility = View.GONE
                findViewById<TextView>(R.id.tv_tip).text =
                    "骑手正在送餐，点击地图可查看骑手位置，请耐心等候"
                findViewById<TextView>(R.id.tv_status).text =
                    "预计${mOrderBean!!.arrival_time}送达"
                findViewById<TextView>(R.id.tv_status_content).text = "由小哥外卖提供配送服务"
                findViewById<LinearLayout>(R.id.ll_btn2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.btn2).text = "催单"
                findViewById<TextView>(R.id.btn3).text = "确认收货"
                findViewById<TextView>(R.id.btn3).setOnClickListener {
                    confirmReceive()
                }
                setRefundInfo()
            }
            8 -> {
                findViewById<ImageView>(R.id.iv_navigation).visibility = View.GONE
                findViewById<TextView>(R.id.tv_tip).text =
                    "骑手正在赶往商家，点击地图可查看骑手位置，请耐心等候"
                findViewById<TextView>(R.id.tv_status).text =
                    "预计${mOrderBean!!.arrival_time}送达"
                findViewById<TextView>(R.id.tv_status_content).text = "由小哥外卖提供配送服务"
                findViewById<TextView>(R.id.btn3).text = "确认收货"
                findViewById<TextView>(R.id.btn3).setOnClickListener {
                    confirmReceive()
                }
                setRefundInfo()
            }
            9 -> {
                // Cancel is offered only within 60 s of deal_time. After that, the refund options
                // are shown instead.
                if (isAfterTime(60000L, mOrderBean!!.deal_time.toLong())) {
                    setRefundInfo()
                } else {
                    findViewById<LinearLayout>(R.id.ll_btn1).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.btn1).text = "取消订单"
                    findViewById<TextView>(R.id.btn1).setOnClickListener {
                        // Checked again on click, because the page may stay open past the 60 s
                        // window after the button was shown.
                        if (isAfterTime(60000L, mOrderBean!!.deal_time.toLong())) {
                            ToastUtils.showShort("已超过规定时间")
                            setRefundInfo()
                        } else {
                            presenter.cancelOrder(getMOrderId()!!)
                        }
                    }
                }
                // Self-pickup shows the navigation button to the shop. Otherwise the texts depend
                // on delivery_service, and for merchant delivery also on whether the expected
                // arrival time has passed.
                if (mOrderBean!!.self_pick == 1) {
                    findViewById<TextView>(R.id.tv_tip).text = "商家已接单，您可以根据地图导航到商家取餐"
                    findViewById<TextView>(R.id.tv_status).text =
                        "预计您到达时间${mOrderBean!!.arrival_time}"
                    findViewById<TextView>(R.id.tv_status_content).text = "到店自取"
                    findViewById<ImageView>(R.id.iv_navigation).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_navigation).setOnClickListener {
                        NavigationDialog(mContext, mOrderBean!!.shop_lon, mOrderBean!!.shop_lat).show()
                    }
                } else {
                    if (mOrderBean!!.delivery_service == 1) {
                        if (isAfterArrivalTime()) {
                            findViewById<TextView>(R.id.tv_tip).text =
                                "如果你商品没送到，可以联系商家了解配送进度"
                        } else {
                            findViewById<TextView>(R.id.tv_tip).text = "商家配送无骑手位置信息，请耐心等待"
                        }
                        findViewById<TextView>(R.id.tv_status).text = "预计${mOrderBean!!.arrival_time}送达"
                        findViewById<TextView>(R.id.tv_status_content).text = "由商家提供配送服务"
                    } else {
                        findViewById<TextView>(R.id.tv_tip).text = "暂无骑手位置信息，请耐心等待"
                        findViewById<TextView>(R.id.tv_status).text = "预计${mOrderBean!!.arrival_time}送达"
                        findViewById<TextView>(R.id.tv_status_content).text = "由小哥外卖提供配送服务"
                    }
                }
                findViewById<LinearLayout>(R.id.ll_btn2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.btn2).text = "催单"
                findViewById<TextView>(R.id.btn3).text = "确认收货"
                findViewById<TextView>(R.id.btn3).setOnClickListener {
                    confirmReceive()
                }
            }
            else -> {
                TakeoutOrderDetailsActivity.starter(mContext, mOrderBean!!)
                finish()
            }
        }
        // Runs after each branch, so the status line's arrival time is highlighted and the map is
        // refreshed with the current order.
        setTimeSpannable(mOrderBean!!.arrival_time, findViewById(R.id.tv_status))
        updateMap()
    }

    override fun againOrderSuccess() {
        ARouter.getInstance().build("/take_out/takeoutShopDetailActivity").withString("shop_id", mOrderBean!!.shop_id).navigation()
    }

    /**
     * Self-pickup wins over delivery_service, and anything other than merchant delivery falls back
     * to courier delivery.
     */
    private fun getDeliveryTitle(): String {
        return if (mOrderBean!!.self_pick == 1) "到店自取" else
            if (mOrderBean!!.delivery_service == 1) "商家配送" else "小哥配送"
    }

    /**
     * Holds the current order; it is replaced on each setData, and later map and dialog actions
     * read it from here.
     */
    internal var mOrderBean: TakeoutOrderDetailsEntity? = null

    /**
     * Reloads the order after a presenter action succeeds, so the status-based UI is rebuilt from
     * fresh data.
     */
    override fun onSuccess() {
        loadData(true)
    }

    override fun setData(data: TakeoutOrderDetailsEntity) {
        super.setData(data)
        mOrderBean = data!!
        // A missing layout manager marks the first call; on later calls, the existing adapter only
        // gets the new goods list.
        if (rv_item.layoutManager == null) {
            rv_item.layoutManager = LinearLayoutManager(mContext)
            val rvAdapter = TakeoutOrderGoodsAdapter(data.goods)
            rv_item.adapter = rvAdapter
            rvAdapter.setOnItemClickListener { adapter, view, position ->
                againOrderSuccess()
            }
        } else {
            (rv_item.adapter as TakeoutOrderGoodsAdapter).setNewData(data.goods)
        }
        iv_shop_avatar.loadImage(data.shop_cover_image, 0, 0, false, 2)
        tv_shop_name.text = data.shop_title
        tv_delivery_service.text = getDeliveryTitle()
        tv_packing_fee.text = "¥" + data.packing_fee
        tv_delivery_fee.text = "¥" + data.delivery_fee
        // The free-delivery label is shown only when the platform reduction is above zero and the
        // remaining delivery fee is exactly 0.0.
        if (data.system_derate_delivery_fee != null) {
            if (data.system_derate_delivery_fee!!.toDouble() > 0) {
                if (data.delivery_fee!!.toDouble() == 0.0)
                    tv_delivery_text.text = "配送费(活动期间,免费配送)"
            }
        }
        tv_discount_fee.text = "-¥" + data.discount_fee
        tv_discount_fee2.text = "¥" + data.discount_fee
        tv_total_price.text = "¥" + data.total_fee
        tv_delivery_service_type.text = getDeliveryTitle()
        tv_arrival_time.text = data.arrival_time
        // Self-pickup shows the shop address; delivery shows the receiver's full address and
        // contact.
        if (data.self_pick == 1) {
            tv_time_tip.text = "到店时间"
            tv_ads_tip.text = "商家地址"
            tv_arrival_msg.text = data.shop_addr
        } else {
            tv_time_tip.text = "期望时间"
            tv_ads_tip.text = "配送地址"
            tv_arrival_msg.text = "${data.receiver_province}${data.receiver_city}${data.receiver_area}${data.receiver_address}\n" +
                    "${data.receiver_name}\t${data.receiver_mobile}"
        }
        tv_order_no.text = data.order_bn
        tv_create_time.text = data.create_time
        tv_pay_type.text = "在线支付"
        //骑手信息
        if (!TextUtils.isEmpty(mOrderBean!!.rider_lat) && !TextUtils.isEmpty(mOrderBean!!.rider_lon)) {
            rl_rider_info.visibility = View.VISIBLE
            iv_rider_avatar.loadImage(mOrderBean!!.rider_avatar, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, false, 2)
            tv_rider_name.text = mOrderBean!!.rider_name
            tv_rider_satisfaction.text = "满意度：${mOrderBean!!.rider_comment}"
        } else {
            rl_rider_info.visibility = View.GONE
        }
        // Runs last, because the status branches and the map redraw read the mOrderBean that was
        // just replaced above.
        setOrderUiWithStatus(data.order_status)
        showContent()
    }

    override fun onResume() {
        super.onResume()
        mapview.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapview.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapview.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The map view is destroyed before the superclass so that it is released while the
        // activity is still intact.
        mapview.onDestroy()
        super.onDestroy()
    }

    override fun receiveCoupon(success: Boolean) {

    }

    override fun takeAvailableCouponSuccess(takeAvailableCouponBeans: List<TakeAvailableCouponBean>?) {

    }
}
