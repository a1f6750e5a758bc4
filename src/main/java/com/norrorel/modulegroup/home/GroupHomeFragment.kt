/*
 * Runs a group-buying home screen: a banner, a paged two-row category grid, a horizontal strip
 * that switches between discount and promotion items, and a recommendation list with sorting and
 * paging. Loading starts at initData → refreshData → loadData, which ask GroupHomePresenter for
 * data. The presenter answers through setData, setRecommendData, addRecommendData and
 * onDataFailure. The fields page and mSort carry the paging and sort state into every presenter
 * call, and lat, lon and isChangeCity carry a city picked in the chooser into SPUtils before the
 * next reload. onDestroy writes the saved city's coordinates back to SPUtils, and live weather for
 * the location bar is fetched separately through AMap WeatherSearch.
 */
package com.norrorel.modulegroup.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.bean.City
import com.en.libcommon.bean.CurrentChooseCityEntity
import com.en.libcommon.dialog.SortPopupWindow
import com.en.libcommon.mvvm.config.BannerHelperConfig
import com.en.libcommon.bean.BannerEntity
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.en.libcommon.singleClick
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.CommonUtil
import com.google.android.material.appbar.AppBarLayout
import com.hhl.gridpagersnaphelper.GridPagerSnapHelper
import com.hhl.gridpagersnaphelper.GridPagerUtils
import com.hhl.gridpagersnaphelper.transform.TwoRowDataTransform
import com.hhl.recyclerviewindicator.CirclePageIndicator
import com.melnenix.amap3dlibrary.LocationInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulegroup.GroupActivity
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.group_category.GroupNewCategoryActivity
import com.norrorel.modulegroup.group_category.GroupTabCategoryActivity
import com.norrorel.modulegroup.home.activity.GroupDiscountZoneActivity
import com.norrorel.modulegroup.home.activity.GroupGoodsDetailsActivity
import com.norrorel.modulegroup.home.activity.GroupGroupZoneActivity
import com.norrorel.modulegroup.home.activity.GroupSearchActivity
import com.norrorel.modulegroup.home.adapter.GroupHomeAdapter
import com.norrorel.modulegroup.home.adapter.GroupHomeCategoryAdapter
import com.norrorel.modulegroup.home.adapter.GroupHomePingGroupAdapter
import com.norrorel.modulegroup.home.adapter.GroupHomeDiscountAdapter
import com.norrorel.modulegroup.home.entity.GroupHomeEntity
import com.norrorel.modulegroup.home.entity.GroupHomeRecommendEntity
import com.norrorel.modulegroup.home.mvp.presenter.GroupHomePresenter
import com.norrorel.modulegroup.lottery.LotteryTypeListActivity
import com.norrorel.modulegroup.order.OrderGoodsActivity
import com.norrorel.modulegroup.shop_details.GroupShopDetailsActivity
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import com.xx.baseuilibrary.util.setWidthHeight
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.norrorel.modulegroup.home.mvp.contract.GroupHomeContract

class GroupHomeFragment : BaseMvpLoadFragment<SmartRefreshLayout, GroupHomeEntity, GroupHomeContract.Model, GroupHomeContract.View, GroupHomePresenter>(),
    GroupHomeContract.View {

    /**
     * The sort popup is built lazily on the first tap on the sort tab. changeUI("3") sets it back
     * to null when returning from another tab, so a fresh popup is built.
     */
    var ppw: SortPopupWindow? = null
    /**
     * Running sum of every vertical scroll delta on the recommendation list. It is compared with
     * the list's height to decide whether the host's back-to-top icon is shown.
     */
    var rvTotalScrollY = 0

    /**
     * The city stored through SpConstant. It is read once in initView and written back to SPUtils
     * in onDestroy.
     */
    private var currentChooseCityEntity: CurrentChooseCityEntity? = null

    override fun createPresenter(): GroupHomePresenter = GroupHomePresenter()

    private lateinit var mAdapter: GroupHomeAdapter
    private val mPingGroupAdapter by lazy { GroupHomePingGroupAdapter(R.layout.item_group_home_ping_group, null) }
    private val mCategoryAdapter by lazy { GroupHomeCategoryAdapter(mContext) }
    private val mDiscountAdapter by lazy { GroupHomeDiscountAdapter() }
    /**
     * Current recommendation page, 1-based. loadData and refresh loads reset it to 1, and each
     * load-more adds one before the request.
     */
    private var page = 1
    private val REQUEST_CODE_CHOOSE_CITY = 10
    /**
     * Coordinates for the next refresh. They are first filled from the saved city in initView and
     * replaced when the city chooser returns a result.
     */
    private var lat = ""
    private var lon = ""

    override fun viewCheckNet() {

    }

    override fun getFragmentLayoutId(): Int = R.layout.fragment_group_home

    //错误页
    private val tvRetry by lazy { view?.findViewById<TextView>(R.id.tv_empty_retry) }
    private val errorImg by lazy { view?.findViewById<ImageView>(R.id.ivEmptyView) }
    private val tvErrorMessage by lazy { view?.findViewById<TextView>(R.id.tvEmptyView) }

    private var isChangeCity = false

    /**
     * The horizontal GridLayoutManager with span 2, the snap helper set to 5 columns by 2 rows and
     * the indicator's page column of 5 must agree, so each swipe page of categories holds 10
     * cells. setData reorders the menu with a matching TwoRowDataTransform(5).
     */
    override fun initView(view: View) {
        super.initView(view)
        initLoadEmptyView()
        BarUtils.setStatusBarColor(requireActivity(), ContextCompat.getColor(mContext, R.color.color_ffffff))
        BarUtils.setStatusBarLightMode(requireActivity().window, true)
        view.findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        view.findViewById<RadioGroup>(R.id.rgGroup).check(R.id.rb1)
        view.findViewById<RecyclerView>(R.id.rec_category).setHasFixedSize(true)
        view.findViewById<RecyclerView>(R.id.rec_category).run {
            layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false)
        }

        GridPagerSnapHelper().setColumn(5).setRow(2).run {
            attachToRecyclerView(view.findViewById(R.id.rec_category))
        }
        view.findViewById<RecyclerView>(R.id.rec_category).adapter = mCategoryAdapter
        view.findViewById<CirclePageIndicator>(R.id.indication).setRecyclerView(view.findViewById(R.id.rec_category))
        view.findViewById<CirclePageIndicator>(R.id.indication).setPageColumn(5)

        val manager = androidx.recyclerview.widget.LinearLayoutManager(mContext)
        manager.orientation = androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
        view.findViewById<RecyclerView>(R.id.rec_ping).layoutManager = manager
        view.findViewById<RecyclerView>(R.id.rec_ping).adapter = mDiscountAdapter
        view.findViewById<RecyclerView>(R.id.rec_ping).addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(10f), 0, -1))
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mContext)
        mAdapter = GroupHomeAdapter()
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        view.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpacesItemDecoration(ConvertUtils.dp2px(16f), ConvertUtils.dp2px(10f), 0)
        )

        // Shows the district when the saved city has one, else the city name. The saved city and
        // its lat and lon must be non-null here, since the !! below throws otherwise.
        currentChooseCityEntity = SpConstant.getCurrentCity()
        view.findViewById<TextView>(R.id.tv_location).text =
            if (currentChooseCityEntity?.area.isNullOrEmpty()) {
                currentChooseCityEntity?.city
            } else {
                currentChooseCityEntity?.area
            }
        lat = currentChooseCityEntity?.lat!!
        lon = currentChooseCityEntity?.lon!!
        // Weather is requested half a second after the view is set up rather than at once.
        view.findViewById<TextView>(R.id.tv_location).postDelayed({
            getWeather()
        }, 500)
    }

    /**
     * Restyles the shared empty/error page for this screen: the retry view becomes an image button
     * with no text. showCheckNet in setRecommendData shows that page, and the tap handler set in
     * initEvent opens the mall route.
     */
    private fun initLoadEmptyView() {
        tvRetry?.background = context?.resources?.getDrawable(R.mipmap.ic_error_group_home_btn)
        tvRetry?.text = null
        tvRetry?.visibility = View.VISIBLE
    }

    override fun initData() {
        refreshData()
    }

    override fun initEvent(view: View) {
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.onBackPressed()
        }

        view.findViewById<ImageView>(R.id.ivLottery).singleClick {
            CommonUtil.isLogin("/group/GroupActivity") {
                startActivity(Intent(mContext, LotteryTypeListActivity::class.java))
            }
        }

        // The strip under the radio group shows the discount list for rb1 and the promotion list
        // otherwise. setData repeats this choice after each load.
        requireView().findViewById<RadioGroup>(R.id.rgGroup).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb1) {
                requireView().findViewById<RecyclerView>(R.id.rec_ping).adapter = mDiscountAdapter
            } else {
                requireView().findViewById<RecyclerView>(R.id.rec_ping).adapter = mPingGroupAdapter
            }
        }
        // LogisticsCenter.completion resolves the ARouter path to a destination class, so an
        // explicit Intent can be started with startActivityForResult from the fragment. The chosen
        // city then comes back to this fragment's onActivityResult.
        requireView().findViewById<TextView>(R.id.tv_location).setOnClickListener {
            val p = ARouter.getInstance().build("/main/chooseCityActivity")
                .withBoolean("forceSelect", false)
                .withBoolean("onlyGetData", true)
            LogisticsCenter.completion(p)
            val intent = Intent(activity, p.destination)
            intent.putExtras(p.extras)
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_CITY)
        }
        requireView().findViewById<TextView>(R.id.tv_search).setOnClickListener {
            startActivity(Intent(mContext, GroupSearchActivity::class.java))
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_message).setOnClickListener {
            ARouter.getInstance().build("/main/messageListActivity").navigation()
        }
        mContentView!!.setOnRefreshListener {
            refreshData()
        }
        // A category with list_type 1 opens the tabbed category screen; every other value opens
        // the other category screen.
        mCategoryAdapter.onItemClick = {
            if (it.list_type == 1) {
                GroupTabCategoryActivity.start(mContext, it.jump_id, it.title)
            } else {
                GroupNewCategoryActivity.start(mContext, it.jump_id, it.title)
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.view_content).setOnLoadMoreListener {
            loadRecommend(false)
        }
        requireView().findViewById<TextView>(R.id.tv_more).setOnClickListener {
            if (requireView().findViewById<RadioButton>(R.id.rb1).isChecked) {
                startActivity(Intent(mContext, GroupDiscountZoneActivity::class.java))
            } else {
                startActivity(Intent(mContext, GroupGroupZoneActivity::class.java))
            }
        }
        // Collapses the app bar first and waits 250 ms before showing the popup, so the popup is
        // anchored to the collapsed bar.
        requireView().findViewById<TextView>(R.id.tv_sorting).setOnClickListener {
            requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(false)

            requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).postDelayed({
                changeUI("3")
                if (ppw == null) {

                    // Picking an option stores its sort value, reloads the first recommendation
                    // page and shows the option's label on the sort tab.
                    ppw = SortPopupWindow(mContext) { _, s, tag ->
                        mSort = s
                        loadRecommend(true)
                        requireView().findViewById<TextView>(R.id.tv_sorting).text = tag
                    }
                    ppw!!.createGroupList()
                    ppw!!.show(requireView().findViewById<AppBarLayout>(R.id.app_bar_layout))
                } else {
                    ppw!!.show(requireView().findViewById<AppBarLayout>(R.id.app_bar_layout))
                }
            }, 250)

        }
        requireView().findViewById<TextView>(R.id.tv_sales_volume).setOnClickListener {
            changeUI("1")
        }
        requireView().findViewById<TextView>(R.id.tv_distance_storing).setOnClickListener {
            changeUI("2")
        }
        // Goods of type 3 or 4 open the shop's order screen with only the shop id. All other types
        // open the goods detail screen for that shop and goods.
        mPingGroupAdapter.setOnItemClickListener { _, _, position ->
            val item = mPingGroupAdapter.data[position]

            if (item.goods_type == 3 || item.goods_type == 4) {
                OrderGoodsActivity.start(mContext, item.shop_id.toString())

            } else {

                GroupGoodsDetailsActivity.start(mContext, item.shop_id.toString(), item.goods_id.toString())
            }
        }

        mDiscountAdapter.setOnItemClickListener { _, _, position ->
            val item = mDiscountAdapter.data[position]
            if (item.goods_type == 3 || item.goods_type == 4) {
                OrderGoodsActivity.start(mContext, item.shop_id.toString())

            } else {
                GroupGoodsDetailsActivity.start(mContext, item.shop_id.toString(), item.goods_id.toString())
            }
        }
        // A null shop_id is passed on as an empty string.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            GroupShopDetailsActivity.start(mContext, item.shop_id ?: "")
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(mRecyclerViewScroller)

        tvRetry!!.singleClick {
            ARouter.getInstance().build("/mall/MallActivity").navigation()
        }

    }

    /**
     * After a city change, the new coordinates are put under the request_header_lat and
     * request_header_lon keys before loadData runs, so anything reading those keys during the
     * request sees the new city. The flag is cleared so later pull-to-refresh calls do not write
     * again.
     */
    private fun refreshData() {
        if (isChangeCity) {
            SPUtils.getInstance().put("request_header_lat", lat)
            SPUtils.getInstance().put("request_header_lon", lon)
            isChangeCity = false
        }
        loadData(true)
    }

    /**
     * 1000 is AMap's success code. Only a successful search with a live result updates the weather
     * text as "weather<TAB>temperature°"; other cases are just logged.
     */
    private val mWeatherSearchListener by lazy {
        object : WeatherSearch.OnWeatherSearchListener {
            override fun onWeatherLiveSearched(p0: LocalWeatherLiveResult?, p1: Int) {
                if (p1 == 1000) {
                    if (p0 != null && p0.liveResult != null) {
                        p0.liveResult.run {
                            this@GroupHomeFragment.view?.findViewById<TextView>(R.id.tv_weather)?.text = "$weather\t$temperature°"
                        }
                    } else {
                        LogUtils.d("天气数据为空")
                    }
                } else {
                    LogUtils.d("天气获取失败")
                }
            }

            override fun onWeatherForecastSearched(p0: LocalWeatherForecastResult?, p1: Int) {
            }

        }

    }
    private var mQuery: WeatherSearchQuery? = null
    private val mWeatherSearch by lazy { WeatherSearch(mContext) }


    /**
     * The query city comes from LocationInfo under the "CITY" key, not from lat, lon or the city
     * picked in the chooser.
     */
    private fun getWeather() {
        if (requireView().findViewById<TextView>(R.id.tv_location) == null) return
        mQuery = WeatherSearchQuery(LocationInfo.getLocationInfoWithKey(mContext, "CITY"), WeatherSearchQuery.WEATHER_TYPE_LIVE)
        mWeatherSearch.setOnWeatherSearchListener(mWeatherSearchListener)
        mWeatherSearch.query = mQuery
        mWeatherSearch.searchWeatherAsyn()
    }

    private var mHomeData: GroupHomeEntity? = null
    /**
     * The banner click handler reads mHomeData instead of the data captured here, so after a later
     * refresh a click resolves against the newest banner list. An empty or null banner list hides
     * the banner view.
     */
    private fun initBanner(data: GroupHomeEntity?) {
        mHomeData = data
        data?.banner.let {
            if (it?.isNotEmpty() == true) {
                requireView().findViewById<Banner<BannerEntity, BaseBannerAdapter<BannerEntity>>>(R.id.banner).let {
                    it.setAdapter(BaseBannerAdapter(data!!.banner))
                    it.addBannerLifecycleObserver(this) //添加生命周期观察者
                    it.setIndicator(CircleIndicator(mContext))

                    it.setOnBannerListener { _, position ->
                        if (mHomeData != null) {
                            if (mHomeData?.banner?.size!! > 0) {
                                BannerHelperConfig.handleBannerClick(mContext, mHomeData!!.banner[position])
                            }
                        }
                    }
                }
            } else {
                requireView().findViewById<View>(R.id.banner).visibility = View.GONE
            }
        }
    }

    /**
     * A full reload always starts at page 1 and sends the current sort value. The presenter's
     * reply arrives through setData and the recommendation callbacks.
     */
    override fun loadData(refresh: Boolean) {
        page = 1
        presenter.loadData(refresh, mSort, page.toString())
    }

    /**
     * With refresh the page goes back to 1, otherwise it advances. For example, after the first
     * load page is 1, and two load-more pulls request pages 2 and 3.
     */
    fun loadRecommend(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        presenter.loadRecommend(refresh, mSort, page.toString())
    }

    /**
     * Requires non-null data, since menu, promotion and discount are read through data!!. The
     * lottery icon is shown only when lottery_switch is true.
     */
    override fun setData(data: GroupHomeEntity?) {
        mContentView!!.finishRefresh()
        initBanner(data)


        // Reorders the flat menu list to match the two-row, five-column paged grid set up in
        // initView.
        val data2 = GridPagerUtils.transformAndFillEmptyData(TwoRowDataTransform(5), data!!.menu)
        mCategoryAdapter.setData(data2)


        mPingGroupAdapter.setNewData(data.promotion)
        mDiscountAdapter.setNewData(data.discount)

        if (requireView().findViewById<RadioButton>(R.id.rb1).isChecked) {
            requireView().findViewById<RecyclerView>(R.id.rec_ping).adapter = mDiscountAdapter
        } else {
            requireView().findViewById<RecyclerView>(R.id.rec_ping).adapter = mPingGroupAdapter
        }
        if (data.lottery_switch) {
            requireView().findViewById<ImageView>(R.id.ivLottery).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivLottery).visibility = View.GONE
        }

        showContent()
    }

    /**
     * An empty first page is shown as the "area opening soon" error page instead of an empty list.
     * A non-empty page replaces the list contents.
     */
    override fun setRecommendData(data: MutableList<GroupHomeRecommendEntity>?) {
        if (data.isNullOrEmpty()) {
            showCheckNet("该区域即将开放，敬请期待", R.mipmap.ic_error_group_home)
        } else {
            mAdapter.setNewData(data)
            mContentView!!.finishLoadMore()
        }


    }

    /**
     * An empty later page tells the refresh layout there is no more data. A non-empty page is
     * appended to the list.
     */
    override fun addRecommendData(data: MutableList<GroupHomeRecommendEntity>?) {
        if (data.isNullOrEmpty()) {
            mContentView!!.finishLoadMoreWithNoMoreData()
        } else {
            mContentView!!.finishLoadMore()
            mAdapter.addData(data)
        }
    }

    override fun onDataFailure() {
        mContentView!!.finishLoadMore()
    }

    /**
     * Returns to the first recommendation item and re-expands the app bar.
     */
    fun scrollTop() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(true)
    }

    /**
     * Sort value sent to the presenter: "1" and "2" are set by the sales and distance tabs, "3" by
     * the sort tab, and a popup choice may replace it with the option's own value.
     */
    var mSort = "2"
    /**
     * The host activity must be a GroupActivity, since it is cast without a check. The icon is
     * toggled only when its state has to change. For example, with a list height of 1600 px, a
     * running total of 1700 shows the icon, and scrolling back to 1500 hides it.
     */
    private val mRecyclerViewScroller by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                rvTotalScrollY += dy
                if (rvTotalScrollY <= recyclerView.height) {
                    if ((activity as GroupActivity).isShowTopIcon) {
                        (activity as GroupActivity).setHomeIconTop(false)
                    } else {
                        return
                    }
                }
                if (rvTotalScrollY > recyclerView.height) {
                    if (!(activity as GroupActivity).isShowTopIcon) {
                        (activity as GroupActivity).setHomeIconTop(true)
                    } else {
                        return
                    }
                }
            }
        }
    }

    /**
     * True after the sales or distance tab was chosen. It lets the next tap on the sort tab
     * rebuild the popup and reload with sort "3".
     */
    private var isClickOther = false
    /**
     * The chosen tab is drawn in the darker color and the other two in grey. Tabs "1" and "2"
     * always reload page 1. Tab "3" reloads only when coming from another tab, so repeated taps on
     * it just reopen the popup.
     */
    fun changeUI(type: String) {
        when (type) {
            "1" -> {
                isClickOther = true
                mSort = type
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<TextView>(R.id.tv_distance_storing).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                loadRecommend(true)
            }
            "2" -> {
                isClickOther = true
                mSort = type
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_distance_storing).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                loadRecommend(true)
            }
            "3" -> {
                if (isClickOther == true) {
                    ppw = null
                    isClickOther = false
                    mSort = type
                    loadRecommend(true)
                }
                requireView().findViewById<TextView>(R.id.tv_sorting).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                requireView().findViewById<TextView>(R.id.tv_sales_volume).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireView().findViewById<TextView>(R.id.tv_distance_storing).setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))

            }
        }
    }

    /**
     * The scroll listener is removed before super.onDestroyView, while requireView still returns
     * the view.
     */
    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).removeOnScrollListener(mRecyclerViewScroller)
        super.onDestroyView()
    }

    /**
     * The chooser must return a City with non-null lat and lon. Setting isChangeCity before
     * refreshData makes the refresh write the new coordinates to SPUtils.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    REQUEST_CODE_CHOOSE_CITY -> {
                        val city = data.getSerializableExtra("city") as City
                        requireView().findViewById<TextView>(R.id.tv_location).text = city.name
                        lat = city.lat!!
                        lon = city.lon!!
                        isChangeCity = true
                        refreshData()
                        getWeather()
                    }
                }
            }
        }
    }

    /**
     * Puts the saved city's coordinates back under the request header keys, so a city picked here
     * lasts only while this fragment exists.
     */
    override fun onDestroy() {
        // 存储当前城市的经纬度
        SPUtils.getInstance().put("request_header_lat", currentChooseCityEntity?.lat)
        SPUtils.getInstance().put("request_header_lon", currentChooseCityEntity?.lon)
        super.onDestroy()
    }
}
