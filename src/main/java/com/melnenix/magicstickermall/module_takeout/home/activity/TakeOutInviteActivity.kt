/*
 * Shows a map centred on one location fix of the device, with a marker for each entity the
 * presenter loads and a sliding-up panel bound to the same list. initView builds the status-bar
 * strip, the map and a one-shot location request, and initData asks the presenter to load. setData
 * is the callback that receives the list, builds the panel and starts one image load per marker.
 * The location callback moves the camera to the fix. The activity's lifecycle methods are
 * forwarded to mapView, which needs them to run and release the map.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutInviteEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutInviteContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutInvitePresenter
import com.melnenix.magicstickermall.module_takeout.widget.BasePanelView
import com.melnenix.magicstickermall.module_takeout.widget.ISlidingUpPanel
import com.melnenix.magicstickermall.module_takeout.widget.SlidingUpPanelLayout
import com.melnenix.magicstickermall.module_takeout.widget.TakeOutPanelView
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_take_out_invite.*
import kotlinx.android.synthetic.main.item_amap_mark_view.view.*

/**标题 : 邀请好友拼单（外卖）
 */
class TakeOutInviteActivity : BaseMvpLoadActivity<FrameLayout, List<TakeOutInviteEntity>, TakeOutInviteContract.Model, TakeOutInviteContract.View, TakeOutInvitePresenter>(), TakeOutInviteContract.View, AMapLocationListener, AMap.OnCameraChangeListener {

    //地图标点信息
    private var locationMarker: Marker? = null
    //地图控制器
    private var mAMap: AMap? = null
    private var mCenterMarker: Marker? = null
    //声明AMapLocationClient类对象
    private lateinit var mLocationClient: AMapLocationClient
    //声明AMapLocationClientOption对象
    private lateinit var mLocationOption: AMapLocationClientOption

    // Holds the list most recently passed to setData.
    private var mData: List<TakeOutInviteEntity>? = null

    // Cleared on the first onCameraChangeFinish, so the branch there runs only once.
    private var isFirst = true

    // Panel count given to the sliding panel adapter; with 1 there is a single panel at floor 1,
    // 200dp tall.
    private var viewSize = 1

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_take_out_invite
    }

    override fun createPresenter(): TakeOutInvitePresenter {
        return TakeOutInvitePresenter()
    }

    override fun initView() {
        super.initView()
        // The placeholder view takes the screen width and the status bar height. The real bar is
        // then made transparent so the placeholder's colour shows through, and light mode is
        // turned off so the bar's icons stay readable on the dark colour.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        view_status_bar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_404040))
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(window, false)
        // The saved state reaches the MapView so it can restore itself.
        initGaoDeMapView(mSavedInstanceState)
    }

    override fun initData() {
        super.initData()
        loadData(true)
    }

    override fun initEvent() {

    }

    private fun initGaoDeMapView(savedInstanceState: Bundle?) {
        // MapView.onCreate must run before mapView.map is read or any other lifecycle call is
        // forwarded.
        mapView.onCreate(savedInstanceState)
        if (mAMap == null) {
            mAMap = mapView.map
        }

        //初始化定位
        mLocationClient = AMapLocationClient(applicationContext)
        mLocationOption = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置定位监听
        mLocationClient.setLocationListener(this)
        //是否返回地址信息（默认返回地址信息）
        mLocationOption.isNeedAddress = true
        // With a single fix, the client reports once and stops, so onLocationChanged is called
        // once for each startLocation.
        mLocationOption.isOnceLocation = true
        mLocationClient.setLocationOption(mLocationOption)
        mLocationClient.startLocation()

        // Registered so that camera moves, including the animation started in onLocationChanged,
        // reach onCameraChange and onCameraChangeFinish.
        mAMap!!.setOnCameraChangeListener(this)

        //自定义系统定位蓝点
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(2000) //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(5) //设置定位蓝点的Style
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_amap_fx))
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0)) // 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)) // 设置圆形的填充颜色

        // The style is set before the layer is enabled, so the blue dot is drawn with the custom
        // icon and the transparent circle from the start.
        mAMap!!.myLocationStyle = myLocationStyle
        mAMap!!.isMyLocationEnabled = true// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    // MapView does not watch the activity itself, so resume, pause, save and destroy are each
    // passed on after the activity's own call.
    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    //定位结果回调
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // A null result is ignored; error code 0 means a valid fix, and any other code is only
        // logged, so the camera stays where it is.
        if (amapLocation != null) {
            if (amapLocation.errorCode == 0) {
                if (locationMarker == null) {
                }

                // 定位
                mAMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(amapLocation.latitude, amapLocation.longitude), 15f))
            } else {
//显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.errorCode + ", errInfo:"
                        + amapLocation.errorInfo)
            }
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
        val target = cameraPosition!!.target
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        // Only the first finished camera move reads the target; later moves fall through.
        if (isFirst) {
            val target = cameraPosition!!.target
            isFirst = false
        }
    }

    override fun setData(data: List<TakeOutInviteEntity>?) {

        // The content view is shown and the list stored before the panel and markers are built
        // from it.
        showContent()
        mData = data

        initSlidingUpPanelLayout(data)

        // 为每个店铺生成带封面与名称的地图标记
        for (i in data!!.indices) {
            val entity = data[i]
            // Each entity gets its own inflated view, so the callback below fills and snapshots
            // only that entity's cover and name.
            val markView = View.inflate(mContext, R.layout.item_amap_mark_view, null)
            Glide.with(this)
                    .asBitmap()
                    .load(entity.shop_cover_image)
                    .apply(RequestOptions().circleCrop())
                    .into(object : SimpleTarget<Bitmap>() {
                        // The marker is added only when the circle-cropped bitmap arrives. Markers
                        // therefore appear in load order, and an entity whose image never loads
                        // gets no marker.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            markView.iv_shop_cover.setImageBitmap(resource)
                            markView.tv_shop_name.text = entity.shop_title
                            // fromView renders the filled view to a bitmap at this moment, so
                            // later changes to markView do not alter the marker.
                            mAMap!!.addMarker(MarkerOptions()
                                    .position(LatLng(entity.latitude.toDouble(), entity.longitude.toDouble()))
                                    .icon(BitmapDescriptorFactory.fromView(markView)))
                        }
                    })
        }

    }

    /**
     * 初始化底部滑动面板
     */
    private fun initSlidingUpPanelLayout(data: List<TakeOutInviteEntity>?) {
        // The adapter reads viewSize on each call, so the panel count and heights follow its
        // current value.
        sliding_up_panel_layout.setAdapter(object : SlidingUpPanelLayout.Adapter() {
            override fun getItemCount(): Int {
                return viewSize
            }

            override fun onCreateSlidingPanel(position: Int): ISlidingUpPanel<*> {
                val panel = TakeOutPanelView(this@TakeOutInviteActivity).apply {
                    // Floors count down from viewSize; for example, position 0 with viewSize 1
                    // gives floor 1.
                    setFloor(viewSize - position)
                    // A single panel is 200dp tall; with more panels each is 80dp.
                    panelHeight = SizeUtils.dp2px(if (viewSize == 1) 200f else 80f)
                    setSlideState(1)
                    isEnabled = true
                }
                return panel
            }

            override fun onBindView(panel: ISlidingUpPanel<*>?, position: Int) {
                // With no panels there is nothing to bind.
                if (viewSize == 0) return
                // The cast needs each panel made by onCreateSlidingPanel to be a BasePanelView of
                // this entity type.
                val panelView = panel as BasePanelView<TakeOutInviteEntity>
                panelView.setData(data)
                panelView.isClickable = true
                panelView.setOnClickListener {
                    // A click toggles the layout: slide state 0 collapses it, and any other state
                    // expands it.
                    if (panel.getSlideState() != 0) {
                        sliding_up_panel_layout.expandPanel()
                    } else {
                        sliding_up_panel_layout.collapsePanel()
                    }
                }
            }
        })
    }

    override fun loadData(refresh: Boolean) {
        // The refresh flag is passed on to the presenter unchanged.
        getPresenter().loadData(refresh)
    }

}
