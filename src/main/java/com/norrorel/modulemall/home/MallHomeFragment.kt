/*
 * Drives the mall home screen: a pull-to-refresh, two-column staggered goods list whose header
 * holds a banner, a category grid, a flash-sale block, a group-buy block and a recommend entry. A
 * refresh asks the presenter for home data, and setData fills the header and then starts the
 * advert list. If adverts come back empty, recommendations replace the list; otherwise load-more
 * pages adverts until an empty page, then pages recommendations. The flags isLoadAdvert and
 * isAdvertEmpty and the two page counters carry that state between presenter callbacks. A scroll
 * listener sums vertical scroll and tells the host MallActivity when to show its back-to-top icon.
 */
package com.norrorel.modulemall.home

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.iwgang.countdownview.CountdownView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.en.libcommon.bean.BannerEntity
import com.en.libcommon.mvvm.config.BannerHelperConfig
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.norrorel.modulemall.MallActivity
import com.norrorel.modulemall.R
import com.norrorel.modulemall.category.activity.MallCategoryAllGoodsActivity
import com.norrorel.modulemall.home.activity.MallGoodsDetailsActivity
import com.norrorel.modulemall.home.activity.MallGroupZoneActivity
import com.norrorel.modulemall.home.activity.MallRecommendActivity
import com.norrorel.modulemall.home.activity.MallSearchActivity
import com.norrorel.modulemall.home.activity.SecKillActivity
import com.norrorel.modulemall.home.adapter.MallHomeAdapter
import com.norrorel.modulemall.home.adapter.MallHomeCategoryAdapter
import com.norrorel.modulemall.home.entity.MallHomeEntity
import com.norrorel.modulemall.home.entity.MallRecommendEntity
import com.norrorel.modulemall.home.mvp.contact.MallHomeContract
import com.norrorel.modulemall.home.mvp.presenter.MallHomePresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener

import java.text.SimpleDateFormat

/**
 * The MVP base class is typed with SmartRefreshLayout as the content view, so mContentView is the
 * refresh layout used for the refresh listener and finishRefresh.
 */
class MallHomeFragment : BaseMvpLoadFragment<SmartRefreshLayout, MallHomeEntity, MallHomeContract.Model, MallHomeContract.View, MallHomePresenter>(), MallHomeContract.View, View.OnClickListener {
    private lateinit var mAdapter: MallHomeAdapter

    private lateinit var mCategoryAdapter: MallHomeCategoryAdapter
    private lateinit var mHeaderView: View
    /**
     * Running sum of every dy reported to the scroll listener, so it tracks how far the list sits
     * below its top in pixels.
     */
    var rvTotalScrollY = 0

    override fun initView(view: View) {
        super.initView(view)
        // Sizes the placeholder bar to full screen width by the system status bar height, so
        // content starts below the status bar.
        setWidthHeight(requireView().findViewById<View>(R.id.view_status_bar), ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        requireView().findViewById<View>(R.id.view_status_bar).setBackgroundColor(Color.WHITE)
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finishActivity()
        }
        requireView().findViewById<ImageView>(R.id.iv_right).setOnClickListener {
            ARouter.getInstance().build("/main/messageListActivity").navigation()
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mAdapter = MallHomeAdapter(R.layout.item_mall_home, null)
        // Reading headerView inflates a fresh header and replaces mHeaderView and
        // mCategoryAdapter, so it must be read once only, and this must happen before initEvent
        // and setData use those lateinit fields.
        mAdapter.addHeaderView(headerView)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Keep paging the advert list until it runs out, then page the recommendations
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            if (isLoadAdvert) {
                loadAdvertData(false)
            } else {
                loadRecommendData(false)
            }
        })
        requireView().findViewById<TextView>(R.id.tv_search).setOnClickListener(this)
    }

    /**
     * Builds the list header on each read: a five-column category grid plus click handlers for the
     * group, flash-sale and recommend entries, all routed to onClick.
     */
    private val headerView: View
        get() {
            mHeaderView = View.inflate(mContext, R.layout.item_mall_home_head, null)
            mHeaderView.findViewById<RecyclerView>(R.id.rec_category).layoutManager = GridLayoutManager(mContext, 5)
            mCategoryAdapter = MallHomeCategoryAdapter(R.layout.item_mall_home_category, null)
            mHeaderView.findViewById<RecyclerView>(R.id.rec_category).adapter = mCategoryAdapter
            mHeaderView.findViewById<ImageView>(R.id.ll_group).setOnClickListener(this)
            mHeaderView.findViewById<ImageView>(R.id.ll_kill).setOnClickListener(this)
            mHeaderView.findViewById<RelativeLayout>(R.id.rl_recommend).setOnClickListener(this)
            return mHeaderView
        }

    /**
     * The first load goes through the same path as pull-to-refresh.
     */
    override fun initData() {
        loadData(true)
    }

    /**
     * Uses mCategoryAdapter, so it relies on initView having already built the header; otherwise
     * the lateinit access throws.
     */
    override fun initEvent(view: View) {
        mContentView!!.setOnRefreshListener { loadData(true) }
        // The tapped category's title and jump_id are read from the adapter's current data by
        // position.
        mCategoryAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position -> MallCategoryAllGoodsActivity.start(mContext, mCategoryAdapter.data.get(position).title, mCategoryAdapter.data.get(position).jump_id) }
        // The goods adapter holds adverts and recommendations alike, so any tapped item opens
        // details by its goods_id.
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int -> MallGoodsDetailsActivity.start(mContext, mAdapter.data[position].goods_id) }
        // The same listener instance is removed in onDestroyView, which is why it is a lazy
        // property rather than created here.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(mRecyclerViewScroller)
    }

    /**
     * Dispatches by view id for the search box and the header's three promotion entries; other ids
     * do nothing.
     */
    override fun onClick(v: View) {
        val i = v.id
        if (i == R.id.tv_search) {
            startActivity(Intent(mContext, MallSearchActivity::class.java))
        } else if (i == R.id.ll_kill) {
            startActivity(Intent(mContext, SecKillActivity::class.java))
        } else if (i == R.id.ll_group) {
            startActivity(Intent(mContext, MallGroupZoneActivity::class.java))
        } else if (i == R.id.rl_recommend) {
            startActivity(Intent(mContext, MallRecommendActivity::class.java))
        }
    }

    /**
     * An empty list hides the banner, but the adapter and click listener are still set, so a later
     * non-empty refresh fills it without the view being made visible again.
     */
    private fun initBanner(data: List<BannerEntity>) {
        if (data.isEmpty()) {
            mHeaderView.findViewById<Banner<*, *>>(R.id.banner).visibility = View.GONE
        }
        mBannerData = data
        mHeaderView.findViewById<Banner<BannerEntity, BannerAdapter<BannerEntity, *>>>(R.id.banner).setAdapter(BaseBannerAdapter(data))
        // Lets the banner follow this fragment's lifecycle, for example to pause autoplay when the
        // fragment stops.
        mHeaderView.findViewById<Banner<*, *>>(R.id.banner).addBannerLifecycleObserver(this)
        mHeaderView.findViewById<Banner<BannerEntity, BannerAdapter<BannerEntity, *>>>(R.id.banner).setOnBannerListener(object : OnBannerListener<BannerEntity> {
            override fun OnBannerClick(bannerEntity: BannerEntity?, position: Int) {
                // The click is resolved against mBannerData, the list from the latest setData, by
                // the banner's position.
                if (mBannerData != null && mBannerData!!.size > 0) {
                    BannerHelperConfig.handleBannerClick(mContext, mBannerData!![position])
                }
            }

        })
    }

    override fun createPresenter(): MallHomePresenter {
        return MallHomePresenter()
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_mall_home
    }

    private var mBannerData: List<BannerEntity>? = null
    /**
     * The refresh flag is ignored; every call reloads the whole home payload, and setData then
     * restarts the advert and recommendation chain from page 1.
     */
    override fun loadData(refresh: Boolean) {
        presenter.getHomedata()
    }

    /**
     * Recommendation page counter; it is bumped before the request is sent, and onDataFailure
     * steps it back.
     */
    private var page = 1
    /**
     * A refresh resets to page 1; a load-more asks for the next page, e.g. after pages 1 and 2 the
     * next call requests "3".
     */
    private fun loadRecommendData(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            ++page
        }
        presenter.getRecommendData(refresh, "1", page.toString())
    }

    /**
     * Advert page counter, handled the same way as page but for the advert list.
     */
    private var advertPage = 1
    private fun loadAdvertData(refresh: Boolean) {
        if (refresh) {
            advertPage = 1
        } else {
            ++advertPage
        }
        presenter.getAdvertData(refresh, "1", advertPage.toString())
    }

    /**
     * Fills the header from one home payload and then starts the advert load, so the goods list is
     * always reloaded after the header.
     */
    override fun setData(data: MallHomeEntity) {
        initBanner(data.banner)
        mCategoryAdapter.setNewData(data.menu)
        //限时秒杀
        if (data.promotion.seckill_goods.scene_data != null) {
            // The title shows the start hour in two-digit 24-hour form, followed by a fixed
            // suffix.
            mHeaderView.findViewById<TextView>(R.id.tv_kill_title)
                    .text = TimeUtils.millis2String(
                    (data.promotion.seckill_goods.scene_data.scene_start_time + "000").toLong(), SimpleDateFormat("HH")) + "点场"
            // Before the scene starts the countdown runs to its start, after it starts to its end.
            // With start 100 s, end 200 s and now 150000 ms it counts down 200000 − 150000 = 50000
            // ms.
            if (System.currentTimeMillis() > (data.promotion.seckill_goods.scene_data.scene_start_time + "000").toLong()) {
                val time = (data.promotion.seckill_goods.scene_data.scene_end_time + "000").toLong() - System.currentTimeMillis()
                mHeaderView.findViewById<CountdownView>(R.id.cdv_time).start(time)
            } else {
                val time = (data.promotion.seckill_goods.scene_data.scene_start_time + "000").toLong() - System.currentTimeMillis()
                mHeaderView.findViewById<CountdownView>(R.id.cdv_time).start(time)
            }
        }
        // A null or empty list hides both flash-sale slots; INVISIBLE keeps their space so the
        // header layout does not shift.
        if (data.promotion.seckill_goods.goods_list == null) {
            mHeaderView.findViewById<LinearLayout>(R.id.ll_kill1).visibility = View.INVISIBLE
            mHeaderView.findViewById<LinearLayout>(R.id.ll_kill2).visibility = View.INVISIBLE
        } else if (data.promotion.seckill_goods.goods_list.isEmpty()) {
            mHeaderView.findViewById<LinearLayout>(R.id.ll_kill1).visibility = View.INVISIBLE
            mHeaderView.findViewById<LinearLayout>(R.id.ll_kill2).visibility = View.INVISIBLE
        } else if (data.promotion.seckill_goods.goods_list.size == 1) {
            Log.e("Tag", "图片=" + data.promotion.seckill_goods.goods_list[0].goods_cover_image)
            mHeaderView.findViewById<ImageView>(R.id.iv_kill_cover1).loadImage(data.promotion.seckill_goods.goods_list[0].goods_cover_image, radius = 5)
            mHeaderView.findViewById<TextView>(R.id.tv_kill_price1).text = data.promotion.seckill_goods.goods_list[0].goods_sku_seckill_price
            mHeaderView.findViewById<TextView>(R.id.tv_kill_old_price1).text = "¥" + data.promotion.seckill_goods.goods_list[0].goods_sku_sale_price
            // Draws a strike-through line on the original price.
            mHeaderView.findViewById<TextView>(R.id.tv_kill_old_price1).centerLine()
            mHeaderView.findViewById<LinearLayout>(R.id.ll_kill1).visibility = View.VISIBLE
            mHeaderView.findViewById<LinearLayout>(R.id.ll_kill2).visibility = View.INVISIBLE
        } else if (data.promotion.seckill_goods.goods_list.size > 1) {
            mHeaderView.findViewById<ImageView>(R.id.iv_kill_cover1).loadImage(data.promotion.seckill_goods.goods_list[0].goods_cover_image, radius = 5)
            mHeaderView.findViewById<TextView>(R.id.tv_kill_price1).text = data.promotion.seckill_goods.goods_list[0].goods_sku_seckill_price
            mHeaderView.findViewById<TextView>(R.id.tv_kill_old_price1).text = "¥" + data.promotion.seckill_goods.goods_list[0].goods_sku_sale_price
            mHeaderView.findViewById<TextView>(R.id.tv_kill_old_price1).centerLine()
            mHeaderView.findViewById<ImageView>(R.id.iv_kill_cover2).loadImage(data.promotion.seckill_goods.goods_list[1].goods_cover_image, radius = 5)
            mHeaderView.findViewById<TextView>(R.id.tv_kill_price2).text = data.promotion.seckill_goods.goods_list[1].goods_sku_seckill_price
            mHeaderView.findViewById<TextView>(R.id.tv_kill_old_price2).text = "¥" + data.promotion.seckill_goods.goods_list[1].goods_sku_sale_price
            mHeaderView.findViewById<TextView>(R.id.tv_kill_old_price2).centerLine()
            mHeaderView.findViewById<LinearLayout>(R.id.ll_kill1).visibility = View.VISIBLE
            mHeaderView.findViewById<LinearLayout>(R.id.ll_kill2).visibility = View.VISIBLE
        }
        //拼团
        if (data.promotion.pink_goods.isEmpty()) {
            mHeaderView.findViewById<LinearLayout>(R.id.ll_group1).visibility = View.INVISIBLE
            mHeaderView.findViewById<LinearLayout>(R.id.ll_group2).visibility = View.INVISIBLE
        } else if (data.promotion.pink_goods.size == 1) {
            mHeaderView.findViewById<ImageView>(R.id.iv_group_cover1).loadImage(data.promotion.pink_goods[0].goods_cover_image, radius = 5)
            mHeaderView.findViewById<TextView>(R.id.tv_group_price1).text = data.promotion.pink_goods[0].goods_pink_price
            mHeaderView.findViewById<TextView>(R.id.tv_group_old_price1).text = "¥" + data.promotion.pink_goods[0].goods_sale_price
            mHeaderView.findViewById<TextView>(R.id.tv_group_old_price1).centerLine()
            mHeaderView.findViewById<LinearLayout>(R.id.ll_group1).visibility = View.VISIBLE
            mHeaderView.findViewById<LinearLayout>(R.id.ll_group2).visibility = View.INVISIBLE
        } else if (data.promotion.pink_goods.size > 1) {
            mHeaderView.findViewById<ImageView>(R.id.iv_group_cover1).loadImage(data.promotion.pink_goods[0].goods_cover_image, radius = 5)
            mHeaderView.findViewById<TextView>(R.id.tv_group_price1).text = data.promotion.pink_goods[0].goods_pink_price
            mHeaderView.findViewById<TextView>(R.id.tv_group_old_price1).text = "¥" + data.promotion.pink_goods[0].goods_sale_price
            mHeaderView.findViewById<TextView>(R.id.tv_group_old_price1).centerLine()
            mHeaderView.findViewById<ImageView>(R.id.iv_group_cover2).loadImage(data.promotion.pink_goods[1].goods_cover_image, radius = 5)
            mHeaderView.findViewById<TextView>(R.id.tv_group_price2).text = data.promotion.pink_goods[1].goods_pink_price
            mHeaderView.findViewById<TextView>(R.id.tv_group_old_price2).text = "¥" + data.promotion.pink_goods[1].goods_sale_price
            mHeaderView.findViewById<TextView>(R.id.tv_group_old_price2).centerLine()
            mHeaderView.findViewById<LinearLayout>(R.id.ll_group1).visibility = View.VISIBLE
            mHeaderView.findViewById<LinearLayout>(R.id.ll_group2).visibility = View.VISIBLE
        }
        loadAdvertData(true)
    }

    /**
     * 设置广告位置数据
     */
    override fun setAdvertData(data: List<MallRecommendEntity>?) {
        // This is the answer to a refresh, so it also ends the pull-to-refresh spinner.
        showContent()
        mContentView!!.finishRefresh()
        // With no adverts the list is handed straight to recommendations, and isAdvertEmpty later
        // tells setRecommendData to replace the list rather than append.
        if (data == null || data.isEmpty()) {
            isAdvertEmpty = true
            isLoadAdvert = false
            loadRecommendData(true)
        } else {
            isAdvertEmpty = false
            isLoadAdvert = true
            // Adverts replace whatever the list held, so stale items from an earlier refresh are
            // dropped here.
            mAdapter.setNewData(data)
        }
    }

    /**
     * True when the first advert page was empty; it decides whether the first recommendation page
     * replaces or appends to the list.
     */
    private var isAdvertEmpty = false
    /**
     * True while load-more should keep fetching advert pages; it also tells onDataFailure which
     * counter to step back.
     */
    private var isLoadAdvert = false
    /**
     * An empty advert page ends advert paging and asks for recommendation page 1, which then
     * appends below the adverts already shown.
     */
    override fun addAdvertData(data: List<MallRecommendEntity>?) {
        if (data == null || data.isEmpty()) {
            isLoadAdvert = false
            loadRecommendData(true)
        } else {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    /**
     * After empty adverts the first page replaces the list, even if null or empty; after adverts
     * it is appended, and an empty page ends load-more for good.
     */
    override fun setRecommendData(data: List<MallRecommendEntity>?) {
        if (isAdvertEmpty) {
            mAdapter.setNewData(data);
        } else {
            if (data == null || data.isEmpty()) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
                mAdapter.addData(data)
            }
        }
    }

    /**
     * Later recommendation pages append; an empty page shows the no-more footer and stops
     * load-more.
     */
    override fun addRecommendData(data: List<MallRecommendEntity>?) {
        if (data == null || data.isEmpty()) {
            mAdapter.loadMoreEnd()
        } else {
            mAdapter.loadMoreComplete()
            mAdapter.addData(data)
        }
    }

    /**
     * A failed request marks the current load-more as failed, whether it was for adverts or
     * recommendations, and steps that list's page back so a retry asks for the same page.
     */
    override fun onDataFailure() {
        // Pages never drop below 1, so a failed first page is retried as page 1.
        if (isLoadAdvert) { if (advertPage > 1) advertPage-- } else if (page > 1) page--
        mAdapter.loadMoreFail()
    }

    private val mRecyclerViewScroller: RecyclerView.OnScrollListener by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                rvTotalScrollY += dy
                // The icon is shown once the list has scrolled more than one list height and
                // hidden when back within it, e.g. with height 1000 a total of 1200 shows it and
                // 900 hides it. The isShowTopIcon checks send only changes, and the host activity
                // must be a MallActivity or the cast throws.
                if (rvTotalScrollY <= recyclerView.height && (activity as MallActivity).isShowTopIcon) {
                    (activity as MallActivity).setHomeIconTop(false)
                }
                if (rvTotalScrollY > recyclerView.height && !(activity as MallActivity).isShowTopIcon) {
                    (activity as MallActivity).setHomeIconTop(true)
                }
            }
        }
    }

    /**
     * Smooth scrolling reports negative dy to the listener, which brings rvTotalScrollY back down
     * and hides the top icon.
     */
    fun scrollTop() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }

    override fun onDestroyView() {
        // Done before super so requireView still returns the view and the listener is detached
        // from the same RecyclerView it was added to.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).removeOnScrollListener(mRecyclerViewScroller)
        super.onDestroyView()
    }
}
