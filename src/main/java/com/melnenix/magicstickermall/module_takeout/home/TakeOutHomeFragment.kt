/*
 * Shows the take-out home page: it resolves a location, then asks the presenter to load the home
 * data for it. One home payload fills the banner, category grid, recommended shops, discount
 * images, invite shops and tag chips, and then starts a paged nearby-shop list. The nearby list is
 * driven by three fragment fields: the sort code `mSort`, the tag filter `mNearbyTagType` and the
 * current `page`. Location comes either from `LocationManger` after permissions are granted or
 * from `LocationActivity`'s result. Both paths end in `loadData`, which does nothing until
 * `mLocationInfo` is set.
 */
package com.melnenix.magicstickermall.module_takeout.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.bean.LocationPoiInfoBean
import com.en.libcommon.dialog.SortPopupWindow
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.mvvm.config.BannerHelperConfig
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.en.libcommon.bean.BannerEntity
import com.youth.banner.Banner
import com.google.android.flexbox.FlexboxLayoutManager
import com.melnenix.amap3dlibrary.LocationInfo
import com.melnenix.amap3dlibrary.LocationManger
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.TakeOutActivity
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutActionActivity
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutCategoryActivity
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutInviteActivity
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutSelectActivity
import com.melnenix.magicstickermall.module_takeout.home.activity.TakeOutShopDetailsActivity
import com.melnenix.magicstickermall.module_takeout.home.activity.ads.LocationActivity
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutHomeAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutHomeCategoryAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutHomeInviteAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutHomeSelectAdapter
import com.melnenix.magicstickermall.module_takeout.home.adapter.TakeOutHomeTagAdapter
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutHomeEntity
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutHomeContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutHomePresenter
import com.melnenix.magicstickermall.module_takeout.widget.HomeSearchAnim
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.fragment_take_out_home.*

class TakeOutHomeFragment : BaseMvpLoadFragment<SmartRefreshLayout, TakeOutHomeEntity,
        TakeOutHomeContract.Model, TakeOutHomeContract.View, TakeOutHomePresenter>()
    , TakeOutHomeContract.View, View.OnClickListener {


    companion object {
        /**
         * Attaches an empty argument Bundle, so `arguments` is non-null even though nothing reads
         * it.
         */
        fun newInstance(): TakeOutHomeFragment {
            val args = Bundle()
            val fragment = TakeOutHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Floating search bar animation, built in `initView` from the app bar, search text and title
    // views.
    private lateinit var homeSearchAnim: HomeSearchAnim

    private lateinit var mCategoryAdapter: TakeOutHomeCategoryAdapter
    private lateinit var mSelectAdapter: TakeOutHomeSelectAdapter
    private lateinit var mInviteAdapter: TakeOutHomeInviteAdapter
    private lateinit var mTagAdapter: TakeOutHomeTagAdapter
    private lateinit var mAdapter: TakeOutHomeAdapter
    // Last home payload passed to `initBanner`; the banner click listener reads it, so clicks
    // always use the newest banner list.
    private var mHomeData: TakeOutHomeEntity? = null

    override fun createPresenter(): TakeOutHomePresenter = TakeOutHomePresenter()

    override fun getFragmentLayoutId(): Int = R.layout.fragment_take_out_home

    // Runs before `initEvent`, which attaches listeners to the adapters created here, so these
    // lateinit adapters must be assigned first.
    override fun initView(view: View) {
        super.initView(view)

        iv_back.setOnClickListener {
            finishActivity()
        }

        view_status_bar.setBackgroundColor(Color.WHITE)
        // Sizes the placeholder view to full screen width by status bar height so content starts
        // below the system bar.
        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        //悬浮搜素-------------
        homeSearchAnim = HomeSearchAnim(
                mContext, app_bar_layout
                , tv_search, view_center, view_right, tv_tab_title, 100f, rl_del_bar
        )
        // The margin is given in dp and converted to pixels; the two heights are passed in dp as
        // the setter names state.
        homeSearchAnim.setMarginX(SizeUtils.dp2px(13f).toFloat())
        homeSearchAnim.setSearchHeightDP(52f)
        homeSearchAnim.setTitleHeightDP(0f)
        // A five-column grid whose own vertical scrolling is disabled, so it does not compete with
        // the page's scrolling.
        rec_category.layoutManager = object : GridLayoutManager(mContext, 5) {
            override fun canScrollVertically(): Boolean =false
        }
        mCategoryAdapter = TakeOutHomeCategoryAdapter(R.layout.item_take_out_home_category, null)
        rec_category.adapter = mCategoryAdapter

        rec_select.layoutManager = object : GridLayoutManager(mContext, 2) {
            override fun canScrollVertically(): Boolean =false
        }
        mSelectAdapter = TakeOutHomeSelectAdapter(R.layout.item_take_out_home_select, null)
        rec_select.adapter = mSelectAdapter
        rec_invite.layoutManager = object : GridLayoutManager(mContext, 2) {
            override fun canScrollVertically(): Boolean =false
        }
        mInviteAdapter = TakeOutHomeInviteAdapter(R.layout.item_take_out_home_invite, null)
        rec_invite.adapter = mInviteAdapter
        rec_tag.layoutManager = FlexboxLayoutManager(mContext)
        mTagAdapter = TakeOutHomeTagAdapter(R.layout.item_take_out_home_tag, null)
        rec_tag.adapter = mTagAdapter
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = TakeOutHomeAdapter(R.layout.item_take_out_home, null)
        recyclerView.adapter = mAdapter
        // Load-more requests advance the nearby list by one page, keeping the current sort and tag
        // filter.
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                loadNearby(false)
            }
        })
        tv_search.setOnClickListener(this)
        view_center.setOnClickListener(this)
        view_right.setOnClickListener(this)

    }

    // Loading starts with the permission request, not with a direct `loadData`, because `loadData`
    // returns early until a location exists.
    override fun initData() {
        checkLocationPermission()
    }

    override fun onClick(v: View?) {
        // The search text and both side views open the same search route.
        when (v!!.id) {
            R.id.tv_search, R.id.view_center, R.id.view_right -> {
                ARouter.getInstance().build("/take_out/searchActivity").navigation()
            }
        }
    }

    override fun initEvent(view: View) {
        // Pull-to-refresh reloads the whole home payload; refreshing ends in `setData`, which
        // calls `finishRefresh`.
        mContentView!!.setOnRefreshListener {
            loadData(true)
        }
        mCategoryAdapter.setOnItemClickListener { _, _, position ->
            val categoryName = mCategoryAdapter.data[position].title
            val categoryId = mCategoryAdapter.data[position].jump_id
            TakeOutCategoryActivity.start(mContext, categoryName, categoryId)
        }
        tv_select_more.setOnClickListener {
            startActivity(Intent(mContext, TakeOutSelectActivity::class.java))
        }
        mSelectAdapter.setOnItemClickListener { _, _, position ->
            val shopId = mSelectAdapter.data[position].shop_id
            TakeOutShopDetailsActivity.start(mContext, shopId)
        }
        // Tapping the item's `iv_x` child sends that shop id to the presenter; the updated list
        // comes back in `onGoneShopRecommendSuccess`.
        mSelectAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_x -> {
                    getPresenter().goneShopRecommend(mSelectAdapter.data[position].shop_id.toString())
                }
            }
        }
        tv_invite_more.setOnClickListener {
            startActivity(Intent(mContext, TakeOutInviteActivity::class.java))
        }
        mInviteAdapter.setOnItemClickListener { _, _, position ->
            val shopId = mInviteAdapter.data[position].shop_id
            TakeOutShopDetailsActivity.start(mContext, shopId)
        }
        // Collapses the app bar first, then toggles the tag and reloads page 1 of the nearby list.
        mTagAdapter.setOnItemClickListener { _, _, position ->
            app_bar_layout.setExpanded(false)
            val data = mTagAdapter.data
            // only one tag can be checked at a time; clicking the checked tag unchecks it
            var checkIndex = -1
            // If several tags are checked, the last checked index wins, since the loop keeps
            // overwriting `checkIndex`.
            for (i in 0 until data.size) {
                if (data[i].isCheck) {
                    checkIndex = i
                }
            }
            // Example: tags [A checked, B], tap B. `checkIndex` is 0, not 1, so A is unchecked, B
            // is checked and the filter becomes B's `label_key`. Tapping B again finds
            // `checkIndex` equal to `position`, so B is unchecked and the filter becomes empty.
            if (checkIndex != -1 && checkIndex != position) {
                data[checkIndex].isCheck = false
            }
            if (data[position].isCheck) {
                mNearbyTagType = ""
                data[position].isCheck = false
            } else {
                data[position].isCheck = true
                mNearbyTagType = data[position].label_key
            }
            mTagAdapter.setNewData(data)
            // Resetting the page here and calling the presenter directly does the same as
            // `loadNearby(true)`.
            page = 1
            getPresenter().getTakeOutHomeNearbyShop(true, mSort, mNearbyTagType, page.toString())
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val shopId = mAdapter.data[position].shop_id
            TakeOutShopDetailsActivity.start(mContext, shopId.toString())
        }
        tv_tab_title.setOnClickListener {
            // Passes the current location, which may be null, so the picker can start from it.
            LocationActivity.start(this, mLocationInfo)
        }
        tv_right.setOnClickListener {
            ARouter.getInstance().build("/main/messageListActivity").navigation()
        }
        // Collapses the app bar, then waits 200 ms before switching the highlight and showing the
        // popup under `app_bar_layout`.
        tv_sorting.setOnClickListener {
            app_bar_layout.setExpanded(false)
            app_bar_layout.postDelayed({
                changeUI("3")
                if (ppw == null) {
                    // The popup is built once and reused. `changeUI("3")` clears `ppw` after
                    // another sort button was used, so the next tap builds a fresh popup. A choice
                    // from the popup sets `mSort`, shows the chosen label, clears the tag filter
                    // and reloads page 1.
                    ppw = SortPopupWindow(mContext) { _, s, tag ->
                        mSort = s
                        tv_sorting.text = tag
                        mNearbyTagType = ""
                        loadNearby(true)
                    }
                    ppw!!.createTakeOutList()
                    ppw!!.show(app_bar_layout)
                } else {
                    ppw!!.show(app_bar_layout)
                }
            }, 200)
        }
        tv_sales_volume.setOnClickListener {
            // Resets the popup sort label to its default text before switching to this button's
            // sort code.
            tv_sorting.text = "综合排序"
            changeUI("1")
        }
        tv_distance_storing.setOnClickListener {
            tv_sorting.text = "综合排序"
            changeUI("2")
        }
        tv_sub_storing.setOnClickListener {
            tv_sorting.text = "综合排序"
            changeUI("10")
        }
        // The lazily created listener is added here and removed in `onDestroyView`.
        recyclerView.addOnScrollListener(mRecyclerViewScroller)
    }

    // True after one of the fixed sort buttons was used. `changeUI("3")` uses it to decide whether
    // returning to the popup sort must reset and reload.
    private var isClickOther = false
    // Highlights the selected sort control and greys the other three. Codes "1", "2" and "10"
    // always store the code in `mSort` and reload page 1. Code "3" does so only when
    // `isClickOther` is set, so repeated taps on the popup label do not reload by themselves.
    // Unknown codes change nothing.
    private fun changeUI(code: String) {
        when (code) {
            "1" -> {
                isClickOther = true
                mSort = code
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_sub_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                loadNearby(true)
            }
            "2" -> {
                isClickOther = true
                mSort = code
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                tv_sub_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                loadNearby(true)
            }
            "3" -> {
                // Coming back from another sort button, this drops the cached popup, resets the
                // flag and reloads with sort "3" before the user picks in the popup.
                if (isClickOther) {
                    ppw = null
                    isClickOther = false
                    mSort = code
                    loadNearby(true)
                }
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_sub_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
            }
            "10" -> {
                isClickOther = true
                mSort = code
                tv_sorting.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_sales_volume.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_distance_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                tv_sub_storing.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                loadNearby(true)
            }
        }
    }

    private fun checkLocationPermission() {
        // Requests the location, storage and phone permission groups together; the rationale
        // callback asks the user again.
        PermissionUtils.permission(PermissionConstants.LOCATION, PermissionConstants.STORAGE, PermissionConstants.PHONE)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // The location manager is created and wired to the listener only once;
                        // each later grant just restarts location.
                        if (mLocationManger == null) {
                            mLocationManger = LocationManger(mContext)
                            mLocationManger!!.setOnGetLocationInfoListener(mLocationListener)
                        }
                        mLocationManger?.startLocation()
                    }

                    // On denial only the title shows the failure text; `mLocationInfo` stays null,
                    // so `loadData` does nothing.
                    override fun onDenied() {
                        tv_tab_title.text = "定位失败"
                    }
                }).rationale { _, shouldRequest ->
                    shouldRequest.again(true)
                }.request()
    }

    // Created lazily on the first permission grant and reused after that.
    internal var mLocationManger: LocationManger? = null
    // Running sum of vertical scroll deltas for the nearby list; the scroll listener compares it
    // with the list height.
    internal var rvTotalScrollY = 0F
    // Location that every home and nearby request depends on; it is set by a location fix or by
    // the picker result.
    internal var mLocationInfo: LocationPoiInfoBean? = null
    // Runs when the location lookup finishes.
    private val mLocationListener = object : LocationManger.OnGetLocationInfoListener {
        override fun getLocationSuccess() {
            // Reads the city, place name and coordinates stored by `LocationInfo` under string
            // keys. The coordinates are parsed to Double and must be present and numeric. The
            // bean's title is the place name just shown in the title view.
            val city = LocationInfo.getLocationInfoWithKey(mContext, "CITY")
            tv_tab_title.text = LocationInfo.getLocationInfoWithKey(mContext, "POI_NAME")
            mLocationInfo = LocationPoiInfoBean(
                    tv_tab_title.text.toString(),
                    city,
                    (LocationInfo.getLocationInfoWithKey(mContext, "LATITUDE")!!).toDouble(),
                    (LocationInfo.getLocationInfoWithKey(mContext, "LONGITUDE")!!).toDouble()
            )
            loadData(true)
        }

        override fun getLocationFailure() {
            // Stops further attempts and offers a dialog whose action opens the manual location
            // picker.
            mLocationManger?.stopLocation()
            tv_tab_title.text = "定位失败"
            TipDialog(mContext, "定位失败,请打开GSP定位功能", "", "手动切换位置") { _ ->
                LocationActivity.start(this@TakeOutHomeFragment, mLocationInfo)
            }.show()
        }
    }

    // Handles only successful results that carry data.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // For request code 12 it reads the "location" extra. The title changes only if the
                // extra is present, but `loadData` runs either way and returns early if
                // `mLocationInfo` ended up null.
                12 -> {
                    mLocationInfo = data.getSerializableExtra("location") as LocationPoiInfoBean?
                    if (mLocationInfo != null) {
                        tv_tab_title.text = mLocationInfo?.title
                    }
                    loadData(true)
                }
            }
        }
    }

    // Keeps the payload in `mHomeData` and hands its banner list, possibly null, to the banner
    // adapter.
    private fun initBanner(data: TakeOutHomeEntity?) {
        mHomeData = data
        (banner as Banner<BannerEntity, BaseBannerAdapter<BannerEntity>>).setAdapter(BaseBannerAdapter(data?.banner))
        banner.setOnBannerListener { _, position ->
            if (mHomeData != null) {
                if (mHomeData?.banner?.size!! > 0) {
                    BannerHelperConfig.handleBannerClick(mContext, mHomeData!!.banner[position])
                }
            }
        }
    }

    // Binds each `onsale` entry, by position, to one of six fixed image views. The views are
    // filled in order from index 0, and views beyond the list size are left untouched.
    private fun initDiscount(data: TakeOutHomeEntity) {
        val discount = ArrayList<ImageView>()
        discount.add(iv_discount0)
        discount.add(iv_discount1)
        discount.add(iv_discount2)
        discount.add(iv_discount3)
        discount.add(iv_discount4)
        discount.add(iv_discount5)
        for (index in 0 until data.onsale.size) {
            discount[index].loadImage(data.onsale[index].activity_cover_image)
            // Each click captures its own index, so it opens the activity with that entry's id,
            // title and cover.
            discount[index].setOnClickListener {
                TakeOutActionActivity.start(
                        mContext,
                        data.onsale[index].activity_id,
                        data.onsale[index].activity_title,
                        data.onsale[index].activity_cover_image)
            }
        }

    }

    // The `refresh` flag is not used; every call reloads the whole home payload. The call is
    // skipped while no location is known.
    override fun loadData(refresh: Boolean) {
        mLocationInfo ?: return
        // Stores the coordinates in `SPUtils` under these two keys before the presenter request
        // starts.
        SPUtils.getInstance().put("request_header_lat", mLocationInfo!!.lat.toString())
        SPUtils.getInstance().put("request_header_lon", mLocationInfo!!.lng.toString())
        getPresenter().loadData()
    }
    // Current nearby sort code. It starts as "3", the code `changeUI` ties to the popup sort
    // label.
    internal var mSort = "3"
    private var page = 1
    private var advertPage = 1
    private var isAdvertEmpty = false
    // Selected tag's `label_key`, or empty for no tag filter. The tag chips and the popup choice
    // both change it.
    internal var mNearbyTagType = ""
    // Example: on page 2 a load-more call moves to page 3. A refresh always goes back to page 1.
    // The sort and tag filter are sent with every page.
    private fun loadNearby(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        getPresenter().getTakeOutHomeNearbyShop(refresh, mSort, mNearbyTagType, page.toString())
    }

    @Deprecated("")
    private fun loadAdvert(refresh: Boolean) {

    }

    // Shows content and ends the pull-to-refresh state. It then fills every header section from
    // one payload and finally starts page 1 of the nearby list with the current sort and tag.
    override fun setData(data: TakeOutHomeEntity?) {
        showContent()
        mContentView!!.finishRefresh()

        initBanner(data)

        mCategoryAdapter.setNewData(data!!.menu)

        mSelectAdapter.setNewData(data.optimize)

        initDiscount(data)

        mInviteAdapter.setNewData(data.selfservice)

        mTagAdapter.setNewData(data.nearbyTag)

        loadNearby(true)
    }

    // On page 1 the list is replaced. On later pages a non-empty result is appended and load-more
    // is completed, while null or empty marks the end of the data.
    override fun setNearbyData(data: List<TakeOutHomeEntity.NearbyBean>?) {
        if (page == 1) {
            mAdapter.setNewData(data!!)
        } else {
            if (data != null && data.isNotEmpty()) {
                mAdapter.loadMoreComplete()
                mAdapter.addData(data)
            } else {
                mAdapter.loadMoreEnd()
            }
        }
    }
    override fun setAdvertbyData(data: List<TakeOutHomeEntity.NearbyBean>) {

    }

    // Appends without checking `page`. A non-empty list completes load-more; null or empty ends
    // it.
    override fun addNearbyData(data: List<TakeOutHomeEntity.NearbyBean>?) {
        if (data != null && data.isNotEmpty()) {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        } else {
            mAdapter.loadMoreEnd()
        }
    }
    override fun addAdvertbyData(data: List<TakeOutHomeEntity.NearbyBean>) {

    }

    // Rolls back the page counter so the next load-more asks for the same page again. Example: a
    // failure on page 3 sets `page` to 2, and the retry increments it back to 3.
    override fun onDataFailure(err: String) {
        if (page > 1) page--
        mAdapter.loadMoreFail()
    }

    // Shows at most the first two recommended shops. Example: five returned items display items 0
    // and 1.
    override fun onGoneShopRecommendSuccess(data: List<TakeOutHomeEntity.OptimizeBean>?) {
        if (data!!.size > 2) {
            mSelectAdapter.setNewData(data.subList(0, 2))
        } else {
            mSelectAdapter.setNewData(data)
        }
    }

    /** RecyclerView 滑动监听 */
    private val mRecyclerViewScroller: RecyclerView.OnScrollListener by lazy {
        // Requires the host activity to be a `TakeOutActivity`, because it casts `activity` on
        // every scroll event.
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                rvTotalScrollY += dy
                // Example: with a list height of 1000 px, a total of 1200 px shows the top icon,
                // and scrolling back to 1000 or less hides it. `setHomeIconTop` is called only
                // when the state actually changes.
                if (rvTotalScrollY <= recyclerView.height) {
                    if ((activity as TakeOutActivity).isShowTopIcon) {
                        (activity as TakeOutActivity).setHomeIconTop(false)
                    }
                }
                if (rvTotalScrollY > recyclerView.height) {
                    if (!(activity as TakeOutActivity).isShowTopIcon) {
                        (activity as TakeOutActivity).setHomeIconTop(true)
                    }
                }
            }
        }
    }
    // Scrolls the list back to the first item and expands the app bar. The scroll events this
    // produces lower `rvTotalScrollY` again.
    fun scrollTop(){
        recyclerView.smoothScrollToPosition(0)
        app_bar_layout.setExpanded(true)
    }
    // Cached sort popup, built on first use by the sorting label click.
    internal var ppw: SortPopupWindow? = null
    override fun onDestroyView() {
        // Detaches the shared lazy listener from this view's list; `initEvent` adds the same
        // instance to any recreated view.
        recyclerView.removeOnScrollListener(mRecyclerViewScroller)
        super.onDestroyView()
    }
}
