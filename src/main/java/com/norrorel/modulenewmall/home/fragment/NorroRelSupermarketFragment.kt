/*
 * Shows a shop home page: a header with a banner, two menu images and horizontal special-sale and
 * hot-sale lists, above a two-column staggered goods list with load-more. lazyLoad and
 * pull-to-refresh both ask the presenter for header data. The presenter answers through
 * getHeadSuccess, which fills the header and then calls loadData(true); goods pages are requested
 * in loadListData with the current mPage. A scroll listener adds up the vertical scroll distance
 * and fades a back-to-top icon in or out, and scrollTop lets outside callers jump back to the
 * first item.
 */
package com.norrorel.modulenewmall.home.fragment

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.mvvm.config.BannerHelperConfig
import com.en.libcommon.bean.BannerEntity
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.en.libcommon.util.shareutil.ActivityManagerUtils
import com.wanglu.photoviewerlibrary.glideprogress.GlideApp
import com.norrorel.modulenewmall.OnScrollTopListener
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.activity.NGoodsDetailsActivity
import com.norrorel.modulenewmall.home.activity.NGroupZoneActivity
import com.norrorel.modulenewmall.home.activity.NHotListActivity
import com.norrorel.modulenewmall.home.activity.NSecKillActivity
import com.norrorel.modulenewmall.home.activity.NSpecialSaleActivity
import com.norrorel.modulenewmall.home.adapter.MarketGoodsAdapter
import com.norrorel.modulenewmall.home.adapter.MarketHomeHotSaleAdapter
import com.norrorel.modulenewmall.home.adapter.MarketHomeSpecialSaleAdapter
import com.norrorel.modulenewmall.home.adapter.decoration.MarketHomeItemDecoration
import com.norrorel.modulenewmall.home.entity.NorroRelMarketHomeEntity
import com.norrorel.modulenewmall.home.mvp.contract.NorroRelSupermarketContract
import com.norrorel.modulenewmall.home.mvp.presenter.NorroRelSupermarketPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

/**
 * 小哥超市首页
 */
class NorroRelSupermarketFragment : BaseMvpLoadListFragment<NorroRelMarketHomeEntity.Goods,
        NorroRelSupermarketContract.Model, NorroRelSupermarketContract.View,
        NorroRelSupermarketPresenter>(), NorroRelSupermarketContract.View, OnScrollTopListener {

    //头部
    private var mHeadData: NorroRelMarketHomeEntity.Head? = null
    /**
     * The header is inflated on first access, which is addHeaderView in initView. Inflating it
     * also creates and binds both lazy adapters, so they are attached before getHeadSuccess fills
     * them. Each horizontal list gets 10dp spacing.
     */
    private val mHeadView by lazy { View.inflate(mContext, R.layout.view_xioage_supermarket_head, null).apply {
        findViewById<RecyclerView>(R.id.rv_special_sale).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_hot_sale).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mHeadSpecialSaleAdapter.bindToRecyclerView(findViewById(R.id.rv_special_sale))
        findViewById<RecyclerView>(R.id.rv_special_sale).addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(10f), 0))
        // The clicked item is read from the adapter's own data at that position, and its id is
        // turned into a string for the details page.
        mHeadSpecialSaleAdapter.setOnItemClickListener { adapter, view, position ->
            NGoodsDetailsActivity.starter(mContext, "${(mHeadSpecialSaleAdapter.data[position] as NorroRelMarketHomeEntity.Head.Goods).id}")
        }
        mHeadHotSaleAdapter.bindToRecyclerView(findViewById(R.id.rv_hot_sale))
        findViewById<RecyclerView>(R.id.rv_hot_sale).addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(10f), 0))
    }}
    /**
     * Both header adapters start empty; getHeadSuccess replaces their data.
     */
    internal val mHeadSpecialSaleAdapter by lazy { MarketHomeSpecialSaleAdapter(ArrayList<NorroRelMarketHomeEntity.Head.Goods>()) }
    internal val mHeadHotSaleAdapter by lazy { MarketHomeHotSaleAdapter(ArrayList<NorroRelMarketHomeEntity.Head.Goods>()) }

    /**
     * The main adapter holds the pages of goods shown below the header.
     */
    override fun createAdapter() = MarketGoodsAdapter(ArrayList<NorroRelMarketHomeEntity.Goods>())

    /**
     * Two columns with vertical scrolling.
     */
    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

    override fun createPresenter() = NorroRelSupermarketPresenter()

    /**
     * Turns on load-more, so further goods pages are requested through loadListData.
     */
    override fun openLoadMore() = true

    override fun getFragmentLayoutId() = R.layout.fragment_norrorel_market

    /**
     * emptyViewEnable is set before super.initView runs; the calls after super use mRecyclerView
     * and mAdapter.
     */
    override fun initView(view: View) {
        emptyViewEnable = false
        super.initView(view)
        mRecyclerView.setBackgroundColor(Color.parseColor("#F9F9F9"))
        mRecyclerView.addItemDecoration(MarketHomeItemDecoration())
        mAdapter.addHeaderView(mHeadView)
    }
    /**
     * Only switches to the content state; data loading starts in lazyLoad.
     */
    override fun initData() {
        showContent()
    }

    override fun initEvent(view: View) {
        super.initEvent(view)
        // A refresh reloads only the header here; the goods list is reloaded afterwards from
        // getHeadSuccess.
        mContentView!!.setOnRefreshListener { refreshLayout ->
            presenter.getHeadData()
        }
        // These two images get their covers from menu[0] and menu[1] in getHeadSuccess.
        mHeadView.findViewById<ImageView>(R.id.iv_pink).setOnClickListener {
            NGroupZoneActivity.starter(mContext)
        }
        mHeadView.findViewById<ImageView>(R.id.iv_skill).setOnClickListener {
            NSecKillActivity.starter(mContext)
        }
        mHeadView.findViewById<TextView>(R.id.tv_special_sale_more).setOnClickListener {
            NSpecialSaleActivity.starter(mContext)
        }
        mHeadView.findViewById<TextView>(R.id.tv_hot_sale_more).setOnClickListener {
            NHotListActivity.starter(mContext)
        }
        // Unlike the special-sale click, the goods id is passed as it is.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            NGoodsDetailsActivity.starter(mContext, (mAdapter.data[position] as NorroRelMarketHomeEntity.Goods).id)
        }
        // The same listener instance is removed in onDestroyView.
        mRecyclerView.addOnScrollListener(mRecyclerViewScroller)
        // Uses the fragment's root view, so this needs the view to be created already.
        this.view!!.findViewById<ImageView>(R.id.iv_move_top).setOnClickListener {
            mRecyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * The first load fetches the header; the goods list follows once it arrives.
     */
    override fun lazyLoad() {
        presenter.getHeadData()
    }

    /**
     * mPage is passed as it is; isRefresh tells the presenter whether this is a first page or a
     * next page.
     */
    override fun loadListData(isRefresh: Boolean) {
        presenter.getGoodsData(mPage, isRefresh)
    }

    /**
     * The header is kept in mHeadData so the banner click listener can read it later.
     */
    override fun getHeadSuccess(headData: NorroRelMarketHomeEntity.Head?) {
        mHeadData = headData

        //刷新轮播
        mHeadView.findViewById<Banner<BannerEntity, BannerAdapter<BannerEntity, *>>>(R.id.banner).apply {
            // A null banner list becomes an empty list, so the banner still gets an adapter.
            setAdapter(BaseBannerAdapter(mHeadData?.banner ?: arrayListOf()))
            setIndicator(CircleIndicator(mContext))
            // Ties the banner to the activity lifecycle.
            addBannerLifecycleObserver(requireActivity())
            setOnBannerListener { data, position ->
                if (mHeadData != null && mHeadData?.banner?.size!! > 0) {
                    BannerHelperConfig.handleBannerClick(mContext, mHeadData!!.banner[position])
                }
            }
        }

        // If menu is null or has fewer than two entries, the exception is caught. For example,
        // with a one-entry menu iv_pink is loaded and then the access to index 1 fails, so
        // iv_skill is left as it was.
        try {
            mHeadView.findViewById<ImageView>(R.id.iv_pink).glideLoad(mHeadData?.menu!![0].cover, radius = ConvertUtils.dp2px(5f))
            mHeadView.findViewById<ImageView>(R.id.iv_skill).glideLoad(mHeadData?.menu!![1].cover, radius = ConvertUtils.dp2px(5f))
        } catch (e: Exception) {
            LogUtils.d(e.printStackTrace())
        }

        // Posted to the hot-sale list's queue, so both header lists get their new data after the
        // current pass.
        mHeadView.findViewById<RecyclerView>(R.id.rv_hot_sale).post {
            mHeadHotSaleAdapter.setNewData(mHeadData?.hot_goods)
            mHeadSpecialSaleAdapter.setNewData(mHeadData?.goods_rank)
        }

        // The goods list is reloaded only after the header has been applied, so each header
        // refresh also restarts the list.
        loadData(true)
    }

    private fun getHotSaleGroupTotal(): Int {
        return if (mHeadData!!.goods_rank.size % 3 > 0) {
            mHeadData!!.goods_rank.size / 3 + 1
        } else {
            mHeadData!!.goods_rank.size / 3
        }
    }

    /**
     * The sum of every dy since the list was created. For example, with a 1000px list height,
     * scrolling down 1200px shows the icon, and scrolling back up to 900px hides it again.
     */
    var rvTotalScrollY = 0
    private val mRecyclerViewScroller by lazy {
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                rvTotalScrollY += dy
                // The isShowTopIcon checks start an animation only when the state flips, not on
                // every scroll frame.
                if (rvTotalScrollY <= recyclerView.height && isShowTopIcon) {
                    showMoveTopIcon(false)
                } else if (rvTotalScrollY > recyclerView.height && !isShowTopIcon) {
                    showMoveTopIcon(true)
                }
            }

            /**
             * mIsRvScrolling is true while the list is dragged or settling and false once it is
             * idle.
             */
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (mIsRvScrolling) {
                            if (ActivityManagerUtils.isDestroy(activity)) {
                                GlideApp.with(mContext).resumeRequests()
                            }
                        }
                        mIsRvScrolling = false
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        mIsRvScrolling = true
                        if (ActivityManagerUtils.isDestroy(activity)) {
                            GlideApp.with(mContext).pauseRequests()
                        }
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        mIsRvScrolling = true
                        if (ActivityManagerUtils.isDestroy(activity)) {
                            GlideApp.with(mContext).pauseRequests()
                        }
                    }
                }
            }
        }
    }
    var mIsRvScrolling = false

    /**
     * 是否显示移动到顶部图标
     */
    var isShowTopIcon = false

    /**
     * Fades the icon's alpha over 300ms and records the new state first, so the scroll listener
     * does not start the same fade again.
     */
    internal fun showMoveTopIcon(show: Boolean) {
        isShowTopIcon = show
        var objectAnimator = if (show) {
            ObjectAnimator.ofFloat(view!!.findViewById<ImageView>(R.id.iv_move_top), "alpha", 0.0f, 1.0f)
        } else {
            ObjectAnimator.ofFloat(view!!.findViewById<ImageView>(R.id.iv_move_top), "alpha", 1.0f, 0.0f)
        }
        objectAnimator.setDuration(300)
        objectAnimator.start()
    }

    /**
     * The listener is removed before the base class tears the view down.
     */
    override fun onDestroyView() {
        mRecyclerView.removeOnScrollListener(mRecyclerViewScroller)
        super.onDestroyView()
    }

    /**
     * Does the same scroll as the back-to-top icon, for callers through OnScrollTopListener.
     */
    override fun scrollTop() {
        mRecyclerView.smoothScrollToPosition(0)
    }

    companion object {
        /**
         * The fragment takes no arguments.
         */
        fun newInstance(): NorroRelSupermarketFragment {
            return NorroRelSupermarketFragment()
        }
    }
}
