package com.norrorel.modulemain.home

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.AMapException
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLive
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.coorchice.library.SuperTextView
import com.en.httputil.helper.RxHttpObserver
import com.en.libcommon.bean.Area
import com.en.libcommon.bean.BannerEntity
import com.en.libcommon.bean.City
import com.en.libcommon.bean.CurrentChooseCityEntity
import com.en.libcommon.bean.LoginSuccessEntity
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseViewPagerAdapter
import com.en.libcommon.mvvm.config.BannerHelperConfig
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.en.libcommon.singleClick
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.CommonUtil
import com.en.libcommon.util.ICallBack
import com.en.libcommon.util.MyAppUtils
import com.en.libcommon.web.WebViewActivity
import com.en.libcommon.widget.NoTouchEventRecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.hyphenate.chat.EMClient
import com.hyphenate.easeui.helper.DemoHelper
import com.melnenix.amap3dlibrary.LocationInfo
import com.melnenix.amap3dlibrary.LocationManger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.HomeLoadDataFinishEntity
import com.norrorel.modulemain.bean.HomeLoadDataPageEntity
import com.norrorel.modulemain.bean.NotificationScrollToTop
import com.norrorel.modulemain.group_activity.GroupGameActivity
import com.norrorel.modulemain.home.activity.HxbPaymentActivity
import com.norrorel.modulemain.home.activity.MainSearchActivity
import com.norrorel.modulemain.home.activity.MealPayMoneyActivity
import com.norrorel.modulemain.home.activity.StorePaymentActivity1
import com.norrorel.modulemain.home.adapter.HomeSecKillAdapter
import com.norrorel.modulemain.home.entity.HomeHeadEntity
import com.norrorel.modulemain.home.entity.NewQrCodePayEntity
import com.norrorel.modulemain.home.mvp.contract.HomeContract
import com.norrorel.modulemain.home.mvp.presenter.HomePresenter
import com.norrorel.modulemain.mine.activity.huxibao.HuxiBaoActivity
import com.norrorel.modulemain.mine.activity.meal.MealMainActivity
import com.norrorel.modulemain.mine.entity.HxbStateEntity
import com.norrorel.modulemain.msg.entity.MessageEntity
import com.norrorel.modulemain.msg.mvp.model.MessageModel
import com.norrorel.modulemain.receive_payment.ReceivePaymentActivity
import com.xx.baseuilibrary.mvp.BaseMvpFragment
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Describe:首页
 */
class HomeFragment : BaseMvpFragment<HomeContract.Model, HomeContract.View, HomePresenter>(),
    HomeContract.View, View.OnClickListener {

    private val titleTabs by lazy {
        arrayOf("猜你喜欢", "优选电商")
    }

    private val fragments by lazy {
        arrayListOf<Fragment>(HomeChildLikeFragment(), HomeChildMallFragment())
    }

    private var disposable: Disposable? = null

    private var lastEndedSceneTime: Long = 0

    private val mSecKillAdapter by lazy {
        HomeSecKillAdapter()
    }

    private val mHeadView by lazy {
        View.inflate(mContext, R.layout.view_home_head, null).apply {
            this.findViewById<RelativeLayout>(R.id.rl_seckill).setOnClickListener(this@HomeFragment)
        }
    }

    var mLocationManger: LocationManger? = null
    var mCurrentCity: CurrentChooseCityEntity? = null

    /**
     * 选择城市的请求码
     */
    private val REQUEST_CODE_CHOOSE_CITY = 10;
    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun getFragmentLayoutId() = R.layout.fragment_home

    override fun initView(view: View) {
        mCurrentCity = SpConstant.getCurrentCity()
        MyAppUtils.checkUpdate()
        checkLocationPermission()
        requireView().findViewById<LinearLayout>(R.id.home_ll_head).addView(mHeadView)
        requireView().findViewById<ViewPager>(R.id.viewPager)
            .adapter = BaseViewPagerAdapter(childFragmentManager, fragments, titleTabs);
        requireView().findViewById<SlidingTabLayout>(R.id.slidingTabLayout)
            .setViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        requireView().findViewById<SlidingTabLayout>(R.id.slidingTabLayout).getTitleView(0)
            .setTextSize(17f)
        getWeather()
    }

    private fun getWeather() {
        query = WeatherSearchQuery(mCurrentCity?.city, WeatherSearchQuery.WEATHER_TYPE_LIVE)
        mWeatherSearch.setOnWeatherSearchListener(mWeatherSearchListener)//设置回调
        mWeatherSearch.query = query
        mWeatherSearch.searchWeatherAsyn() //异步搜索
    }

    override fun startWebView(url: String) {
        WebViewActivity.start(activity!!, url);
    }

    override fun newQrCode(newQrCodePayEntity: NewQrCodePayEntity) {
        if (newQrCodePayEntity!!.type.isNullOrEmpty()) {
            startActivity(
                Intent(mContext, StorePaymentActivity1::class.java).
                putExtra("shop_id", newQrCodePayEntity.shop_id).
                putExtra("payType",newQrCodePayEntity.type)
            )
            return
        }
        when (Integer.parseInt(newQrCodePayEntity.type)) {
            45 -> {
                startActivity(
                    Intent(
                        mContext,
                        HxbPaymentActivity::class.java
                    ).putExtra("shop_id", newQrCodePayEntity.shop_id).
                    putExtra("payType",newQrCodePayEntity.type).
                    putExtra("id", newQrCodePayEntity.sub_code_id)
                )
            }
            11 -> {
                MealPayMoneyActivity.start(mContext, newQrCodePayEntity.i)
            }
            else ->{
                startActivity(
                    Intent(mContext, StorePaymentActivity1::class.java).
                    putExtra("shop_id", newQrCodePayEntity.shop_id).
                    putExtra("payType",newQrCodePayEntity.type))
            }
        }
    }

    override fun initEvent(view: View) {
        requireView().findViewById<ImageView>(R.id.img_hxb).singleClick {
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                presenter.getHxbState()
            } else {
                ToastUtils.showLong("请先登录")
            }
        }
        requireView().findViewById<ImageView>(R.id.img_meal).singleClick {
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                MealMainActivity.start(mContext)
            } else {
                ToastUtils.showLong("请先登录")
            }
        }
        requireView().findViewById<TextView>(R.id.tv_group_discount).singleClick {
            ARouter.getInstance().build("/group/GroupDisCountZoneActivity").navigation()
        }

        requireView().findViewById<ImageView>(R.id.iv_group_activity).singleClick {
            CommonUtil.isLogin("/main/mainActivity") {
                startActivity(Intent(mContext, GroupGameActivity::class.java))
            }
        }

        requireView().findViewById<ViewPager>(R.id.viewPager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    titleTabs.forEachIndexed { index, s ->
                        if (index == position) {
                            requireView().findViewById<SlidingTabLayout>(R.id.slidingTabLayout)
                                .getTitleView(index).setTextSize(17f)
                        } else {
                            requireView().findViewById<SlidingTabLayout>(R.id.slidingTabLayout)
                                .getTitleView(index).setTextSize(15f)
                        }
                    }
                }
            })

        requireView().findViewById<LinearLayout>(R.id.ll_not_landed).setOnClickListener {
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.view_content).setOnRefreshListener(
            object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    refreshData()
                    EventBus.getDefault().post(HomeLoadDataPageEntity())
                }
            })

        requireView().findViewById<TextView>(R.id.tv_ads).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_weather).setOnClickListener(this)
        requireView().findViewById<SuperTextView>(R.id.tv_search).setOnClickListener(this)
        requireView().findViewById<FrameLayout>(R.id.fl_msg).setOnClickListener(this)
        requireView().findViewById<SuperTextView>(R.id.tv_login).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_receive_payment).singleClick {
            if (SPUtils.getInstance().getBoolean("is_login", false)) {
                startActivity(Intent(mContext, ReceivePaymentActivity::class.java))
            } else {
                ToastUtils.showLong("请先登录")
            }
        }
        requireView().findViewById<TextView>(R.id.tv_scan).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_mall).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_takeout).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_group_purchase).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_buy_abroad).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_invite_friends).singleClick {
            ARouter.getInstance().build("/market/NewMallActivity").navigation()
        }
    }

    override fun initData() {
        setLoginStatus(SPUtils.getInstance().getBoolean("is_login", false))
        EventBus.getDefault().register(this)
    }

    override fun getHxbState(bean: HxbStateEntity) {
        SpConstant.UserInfo.HXB = if (bean.isIs_alliance) 1 else 0
        if (SPUtils.getInstance().getBoolean("is_login", false)) {
            startActivity(HuxiBaoActivity::class.java)
        } else {
            ToastUtils.showLong("请先登录")
        }
    }

    fun refreshData() {
        if (mCurrentCity?.area.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_ads).text = mCurrentCity?.city
        } else {
            requireView().findViewById<TextView>(R.id.tv_ads).text = mCurrentCity?.area
        }
        Log.d("定位信息", GsonUtils.toJson(mCurrentCity))
        SPUtils.getInstance().put("request_header_lat", mCurrentCity?.lat)
        SPUtils.getInstance().put("request_header_lon", mCurrentCity?.lon)
        loadData(true)
    }

    @Subscribe
    fun loadFinish(homeLoadDataFinishEntity: HomeLoadDataFinishEntity) {
        requireView().findViewById<SmartRefreshLayout>(R.id.view_content).finishRefreshLoad()
    }

    private fun loadData(isRefresh: Boolean) {
        presenter.getBanner()
    }

    override fun refreshFailure() {
    }

    override fun loadMoreFailure() {
    }

    private var mHomeHeadEntity: HomeHeadEntity? = null
    override fun getBannerSuccess(bean: HomeHeadEntity) {
        mHomeHeadEntity = bean
        val baseBannerAdapter = BaseBannerAdapter(bean.banner_data)
        requireView().findViewById<Banner<BannerEntity, BaseBannerAdapter<BannerEntity>>>(R.id.banner)
            .setAdapter(baseBannerAdapter)
        requireView().findViewById<Banner<BannerEntity, BaseBannerAdapter<BannerEntity>>>(R.id.banner)
            .setIndicator(CircleIndicator(mContext))
        requireView().findViewById<Banner<BannerEntity, BaseBannerAdapter<BannerEntity>>>(R.id.banner)
            .addBannerLifecycleObserver(this) //添加生命周期观察者
        requireView().findViewById<Banner<BannerEntity, BaseBannerAdapter<BannerEntity>>>(R.id.banner)
            .setOnBannerListener { data, position -> //轮播图点击
                BannerHelperConfig.handleBannerClick(mContext, baseBannerAdapter.getData(position))
            }

        requireView().findViewById<Banner<BannerEntity, BaseBannerAdapter<BannerEntity>>>(R.id.banner)
            .visibility = if (bean.banner_data.size == 0) View.GONE else View.VISIBLE

        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
        if (bean.promotion_data.scene_data == null || bean.promotion_data.goods_list.isEmpty()) {
            mHeadView.findViewById<RelativeLayout>(R.id.rl_seckill).visibility = View.GONE
        } else {
            mHeadView.findViewById<RelativeLayout>(R.id.rl_seckill).visibility = View.VISIBLE
            mHeadView.findViewById<SuperTextView>(R.id.tv_sk_time).text =
                "${bean.promotion_data.scene_data.scene_title}点场"
            seckillCountDown(
                bean.promotion_data.scene_data.scene_start_time * 1000,
                bean.promotion_data.scene_data.scene_end_time * 1000
            )
            if (mHeadView.findViewById<NoTouchEventRecyclerView>(R.id.rv_sk_goods).layoutManager == null) {
                mHeadView.findViewById<NoTouchEventRecyclerView>(R.id.rv_sk_goods).layoutManager =
                    object : GridLayoutManager(mContext, 3) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                mSecKillAdapter.bindToRecyclerView(mHeadView.findViewById<NoTouchEventRecyclerView>(R.id.rv_sk_goods))
            }
            mSecKillAdapter.setNewData(bean.promotion_data.goods_list)
        }
    }

    @Subscribe
    fun scrollToTop(notificationScrollToTop: NotificationScrollToTop) {
        val layoutParams =
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior is AppBarLayout.Behavior) {
            behavior.topAndBottomOffset = 0
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_buy_abroad -> {
                ARouter.getInstance().build("/buyAbroad/AbroadHomeActivity").navigation()
            }
            R.id.tv_scan -> if (SPUtils.getInstance().getBoolean("is_login")) {
                checkPermission()
            } else {
                ARouter.getInstance().build("/login/loginActivity").navigation()
            }
            R.id.tv_mall -> {
                ARouter.getInstance().build("/mall/MallActivity").navigation()
            }
            R.id.tv_takeout -> {
                ARouter.getInstance().build("/take_out/TakeOutActivity").navigation()
            }
            R.id.tv_group_purchase -> {
                ARouter.getInstance().build("/group/GroupActivity").navigation()
            }
            R.id.tv_ads -> {
                val postcard = ARouter.getInstance().build("/main/chooseCityActivity")
                    .withBoolean("forceSelect", false)
                LogisticsCenter.completion(postcard)
                val intent = Intent(activity, postcard.destination)
                intent.putExtras(postcard.extras)
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_CITY)
            }
            R.id.tv_weather -> {
            }
            R.id.tv_search -> {
                startActivity(Intent(mContext, MainSearchActivity::class.java))
            }
            R.id.fl_msg -> {
                ARouter.getInstance().build("/main/messageListActivity").navigation()
            }
            R.id.tv_login -> {
                ARouter.getInstance().build("/login/loginActivity")
                    .withString("returnUrl", "/main/mainActivity").navigation()
            }
            R.id.rl_seckill -> {
                ARouter.getInstance().build("/mall/SecKillActivity").navigation()
            }
        }
    }

    /**
     * 扫码
     */
    private fun checkPermission() {
        MyAppUtils.checkCameraStoragePermission(object : ICallBack {
            override fun onSuccess() {
                val options =
                    HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE)
                        .create()
                ScanUtil.startScan(activity, 111, options)
            }

            override fun onFail(errorCode: Int, errorMsg: String?) {
                showToast("权限被拒绝，相关功能将无法使用")
            }
        })
    }


    /**
     * 更新当前城市信息
     */
    fun updateCityInfo(city: String) {
        val currentChooseCityEntity = CurrentChooseCityEntity(
            0,
            LocationInfo.getLocationInfoWithKey(mContext, "PROVINCE"),
            city,
            LocationInfo.getLocationInfoWithKey(mContext, "AREA"),
            "-1",
            LocationInfo.getLocationInfoWithKey(mContext, "LATITUDE"),
            LocationInfo.getLocationInfoWithKey(mContext, "LONGITUDE")
        );
        SpConstant.putCurrentCity(currentChooseCityEntity)
        mCurrentCity = currentChooseCityEntity;
        refreshData()
    }

    /**
     * 检查定位权限
     */
    private fun checkLocationPermission() {
        PermissionUtils.permission(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    if (mLocationManger == null) {
                        mLocationManger = LocationManger(mContext)
                        mLocationManger!!.setOnGetLocationInfoListener(mLocationListener)
                    }
                    mLocationManger?.startLocation()
                }

                override fun onDenied() {
                    if (mCurrentCity == null) {
                        val postcard = ARouter.getInstance().build("/main/chooseCityActivity")
                            .withBoolean("forceSelect", true)
                        LogisticsCenter.completion(postcard)
                        val intent = Intent(activity, postcard.destination)
                        intent.putExtras(postcard.extras)
                        startActivityForResult(intent, REQUEST_CODE_CHOOSE_CITY)
                    }
                }
            })
            .rationale(object : PermissionUtils.OnRationaleListener {
                override fun rationale(
                    activity: UtilsTransActivity,
                    shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest
                ) {
                    shouldRequest!!.again(true)
                }
            })
            .request()
    }

    private val mLocationListener = object : LocationManger.OnGetLocationInfoListener {
        override fun getLocationSuccess() {
            val city = LocationInfo.getLocationInfoWithKey(mContext, "CITY")
            val area = LocationInfo.getLocationInfoWithKey(mContext, "AREA")
            if (mCurrentCity == null) {
                updateCityInfo(city!!)
            } else if (TextUtils.equals(area, mCurrentCity?.area)) {
                updateCityInfo(city!!)
            } else {
                val dialog = TipDialog(
                    mContext,
                    "是否切换到${area}",
                    "我再想想",
                    "马上切换"
                ) {
                    if (it == 1) {
                        updateCityInfo(city!!)
                    } else {
                        refreshData()
                    }
                }
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
            }

        }

        override fun getLocationFailure() {
            mLocationManger?.stopLocation()
            if (mCurrentCity == null) {
                val postcard = ARouter.getInstance().build("/main/chooseCityActivity")
                    .withBoolean("forceSelect", true)
                LogisticsCenter.completion(postcard)
                val intent = Intent(activity, postcard.destination)
                intent.putExtras(postcard.extras)
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_CITY)
            } else {
                refreshData()
            }
        }
    }

    private fun seckillCountDown(start: Long, end: Long) {
        val now = System.currentTimeMillis()
        if (now < start) {
            startCountDown(start - now)
        } else if (start <= now && end > now) {
            startCountDown(end - now)
        } else {
            mHeadView.findViewById<TextView>(R.id.tv_sk_count_down).text = "已结束"
            if (lastEndedSceneTime != end) {
                lastEndedSceneTime = end
                refreshData()
            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown(countDownTimeMs: Long) {
        val sdf: SimpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("GMT+00:00")
        Observable.interval(0, 1, TimeUnit.SECONDS).take((countDownTimeMs + 999) / 1000 + 1)
            .map { countDownTimeMs - it * 1000 }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    if (t > 0) {
                        val dateString = sdf.format(t)
                        mHeadView.findViewById<TextView>(R.id.tv_sk_count_down).text = dateString
                    } else {
                        mHeadView.findViewById<TextView>(R.id.tv_sk_count_down).text = "已结束"
                        refreshData()
                    }

                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                    disposable!!.dispose()
                }

                override fun onComplete() {
                    mHeadView.findViewById<TextView>(R.id.tv_sk_count_down).text = "已结束"
                }
            })
    }

    override fun onDestroyView() {
        disposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        mLocationManger?.destroyLocation()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshLoginStatus(bean: LoginSuccessEntity) {
        setLoginStatus(true)
    }

    /**
     * 已登录状态
     */
    fun setLoginStatus(isLogin: Boolean) {
        if (isLogin) {
            requireView().findViewById<LinearLayout>(R.id.ll_not_landed).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_not_landed).visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    111 -> {
                        val scanResult = data.getParcelableExtra<HmsScan>("SCAN_RESULT")
                        if (scanResult != null) {
                            val qrCode = scanResult.originalValue
                            presenter.newQrCode(qrCode)
                        }
                    }
                    REQUEST_CODE_CHOOSE_CITY -> {
                        handleChooseCity(data.getSerializableExtra("city") as City)
                    }
                }
            }
        }
    }

    private fun handleChooseCity(city: City?) {
        if (city == null) return
        try {
            mCurrentCity = this.mCurrentCity ?: CurrentChooseCityEntity()
            this.mCurrentCity!!.cityType = city.isArea
            if (city.isArea == 1) {
                this.mCurrentCity!!.area = (city as Area).name
                this.mCurrentCity!!.city = (city as Area).city
            } else {
                this.mCurrentCity!!.area = ""
                this.mCurrentCity!!.city = city.name
            }

            this.mCurrentCity!!.province = city.province
            this.mCurrentCity!!.code = city.code
            this.mCurrentCity!!.lat = city.lat
            this.mCurrentCity!!.lon = city.lon

            disposable?.apply {
                if (!isDisposed) {
                    dispose()
                }
            }
            mHomeHeadEntity = null;
            mSecKillAdapter.setNewData(arrayListOf())
            EventBus.getDefault().post(HomeLoadDataPageEntity())
            mHeadView.findViewById<RelativeLayout>(R.id.rl_seckill).visibility = View.GONE

            refreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val mWeatherSearchListener = object : WeatherSearch.OnWeatherSearchListener {
        override fun onWeatherForecastSearched(p0: LocalWeatherForecastResult?, p1: Int) {
        }

        override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, rCode: Int) {
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                if (result != null && result.liveResult != null) {
                    val live: LocalWeatherLive = result.liveResult
                    requireView().findViewById<TextView>(R.id.tv_weather).text =
                        "${live.weather}\t${live.temperature}°"
                } else {
                    LogUtils.d("天气数据为空")
                }
            } else {
                LogUtils.d("天气获取失败")
            }
        }

    }

    private var query: WeatherSearchQuery? = null
    private val mWeatherSearch: WeatherSearch by lazy {
        WeatherSearch(mContext)
    }

    /**
     * 获取未读消息数
     */
    private fun getMsgCount() {
        if (SPUtils.getInstance().getBoolean("is_login", false)) {
            MessageModel().apply {
                loadData().subscribe(object : RxHttpObserver<List<MessageEntity>>() {
                    override fun onCompleted(msg: String?, entity: List<MessageEntity>?) {
                        var totalMessage = 0;
                        entity!!.forEach {
                            totalMessage += it.unread_amount.toInt()
                        }
                        requireView().findViewById<ImageView>(R.id.iv_msg_tip).visibility =
                            if (totalMessage > 0) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }

                    override fun onError(error: String?, code: String?) {
                    }

                    override fun onLoadingFinish() {
                    }

                    override fun onLoadingStart() {
                    }

                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getMsgCount()
        // 获取未读消息（包括环信）
        if (DemoHelper.getInstance().isLoggedIn) {
            val unreadMsgCount = EMClient.getInstance().chatManager().unreadMessageCount
            if (unreadMsgCount > 0) {
                requireView().findViewById<ImageView>(R.id.iv_msg_tip).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.iv_msg_tip).visibility = View.GONE
            }

        } else {
            requireView().findViewById<ImageView>(R.id.iv_msg_tip).visibility = View.GONE
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getMsgCount()
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarView(requireView().findViewById<View>(R.id.view_status_bar))
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .init()
    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }

}
