/*
 * A home tab for the buy-abroad module: a two-column grid of "guess like" goods under a header
 * view that holds horizontal hot-sale and special-sale lists, a banner and two menu images. On
 * lazy load it asks HomeViewModel for the paged guess-like list and the header data, and binds
 * each result when its LiveData emits. The page field is shared by refresh, load-more and the
 * result observer, which advances it after each non-null result. Clicks open ARouter paths, with
 * goods clicks passing a goodsId string; the view model's state LiveData ends the refresh
 * animation or shows an error toast.
 */
package com.norrorel.modulebuyabroad.mvvm.home.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.en.libcommon.bean.BannerEntity
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.config.BannerHelperConfig
import com.en.libcommon.mvvm.config.BaseBannerAdapter
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.AbroadHomeHotSaleAdapter
import com.norrorel.modulebuyabroad.adapter.AbroadHomeSpecialSaleAdapter
import com.norrorel.modulebuyabroad.adapter.GuessLikeAdapter
import com.norrorel.modulebuyabroad.bean.GoodsRankData
import com.norrorel.modulebuyabroad.mvvm.home.HomeViewModel
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

class AbroadHomeIndexChildFragment : BaseFragment() {

    private val homeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }
    private val guessLikeAdapter by lazy { GuessLikeAdapter() }

    /**
     * Holds the next page to request. The first load asks for 1, replaces the data and moves to 2;
     * a load-more then asks for 2, appends the result and moves to 3.
     */
    private var page = 1
    private val hotSaleAdapter by lazy { AbroadHomeHotSaleAdapter() }
    private val specialSaleAdapter by lazy {
        AbroadHomeSpecialSaleAdapter(ArrayList<GoodsRankData>())
    }

    /**
     * Inflated once, on first access from initView; both horizontal lists get their layout manager
     * and spacing before their adapter is attached.
     */
    private val recyclerViewHeader: View by lazy {
        val view = View.inflate(mContext, R.layout.view_abroad_home_head, null)

        view.findViewById<RecyclerView>(R.id.recyclerViewHotSale)
            .also { setHeaderRecyclerView(it) }
            .adapter = hotSaleAdapter

        view.findViewById<RecyclerView>(R.id.recyclerViewSpecialSale)
            .also { setHeaderRecyclerView(it) }
            .adapter = specialSaleAdapter

        view
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .also { it.layoutManager = GridLayoutManager(mContext, 2) }
            .adapter = guessLikeAdapter
        guessLikeAdapter.addHeaderView(recyclerViewHeader)

        // Adds 5dp spacing to the grid items, inset on both axes.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SpacesItemDecoration(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f), resources.getColor(R.color.color_f9f9f9)))
    }

    override fun resourceId(): Int {
        return R.layout.recycler_refresh_list_margin
    }


    override fun viewListener() {
        recyclerViewHeader.findViewById<ImageView>(R.id.iv_pink)
            .singleClick { ARouter.getInstance().build("/buyAbroad/GroupActivity").navigation() }

        // Refresh sets page back to 1 so the observer replaces the grid instead of appending;
        // load-more reuses whatever page the last result left.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    guessLike()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    guessLike()
                }

            })


        // The position indexes the adapter's current data, and goods_id is turned into a string
        // for the extra.
        specialSaleAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId",specialSaleAdapter.data[position].goods_id.toString())
                .navigation()
        }
        hotSaleAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId",hotSaleAdapter.data[position].goods_id.toString())
                .navigation()
        }



        recyclerViewHeader.findViewById<ImageView>(R.id.iv_skill)
            .singleClick { ARouter.getInstance().build("/buyAbroad/PanicBuyingActivity").navigation() }


        recyclerViewHeader.findViewById<TextView>(R.id.tv_special_sale_more)
            .singleClick { ARouter.getInstance().build("/buyAbroad/TodaySaleActivity").navigation() }

        recyclerViewHeader.findViewById<TextView>(R.id.tv_hot_sale_more)
            .singleClick { ARouter.getInstance().build("/buyAbroad/SellLikeHotCakesActivity").navigation() }


        guessLikeAdapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId",guessLikeAdapter.data[position].goods_id).navigation()
        }
    }

    override fun viewModelListener() {
        // Observed with the fragment as owner; FinishState closes both the refresh and load-more
        // states through finishRefreshLoad.
        homeViewModel.mStateLiveData.observe(this, Observer {
            when (it) {
                is FinishState -> requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefreshLoad()
                is ErrorState -> showToast(it.errorMsg)
            }
        })
    }


    /**
     * Both requests start together, and neither waits for the other.
     */
    override fun onLazyAfterView() {
        guessLike()
        homeHeaderData()
    }

    /**
     * Each call observes a fresh LiveData from guessLike(page). A null result leaves page
     * unchanged, so the next try asks for the same page again. Both branches advance page, but
     * only page 1 replaces the list.
     */
    private fun guessLike() = homeViewModel.guessLike(page).observe(this, Observer {
        it?.let {
            if (page == 1) {
                page++
                guessLikeAdapter.setNewData(it)
            } else {
                guessLikeAdapter.addData(it)
                page++
            }

        }
    })

    /**
     * Fills the header: two menu covers, the banner, the ranked hot goods and the special-sale
     * list.
     */
    private fun homeHeaderData() = homeViewModel.homeData().observe(this, Observer {
        it?.let {
            // The first menu cover goes to iv_pink, the second to iv_skill; a missing entry
            // loads nothing.
            Glide.with(mContext).load(it.menu?.getOrNull(0)?.cover).into(requireView().findViewById<ImageView>(R.id.iv_pink))
            Glide.with(mContext).load(it.menu?.getOrNull(1)?.cover).into(requireView().findViewById<ImageView>(R.id.iv_skill))
            it.banner?.let { banner -> setBannerData(banner) }
            it.hot_goods?.let { goods ->

                for ((index, item) in goods.withIndex()) {
                    when (index) {
                        0 -> item.topSrc = R.mipmap.ic_top1
                        1 -> item.topSrc = R.mipmap.ic_top2
                        2 -> item.topSrc = R.mipmap.ic_top3
                    }
                }


                // Called after the badges are set, so the adapter binds items that already carry
                // topSrc.
                hotSaleAdapter.setNewData(goods)
            }
            specialSaleAdapter.setNewData(it.goods_rank)
        }
    })

    private fun setBannerData(bannerData: List<BannerEntity>) {
        // An empty list hides the banner card, but the banner below still gets an adapter.
        requireView().findViewById<CardView>(R.id.cardViewBanner).visibility =
            if (bannerData.isEmpty()) View.GONE else View.VISIBLE



        // Each call builds a new BaseBannerAdapter over the passed list.
        requireView().findViewById<Banner<BannerEntity, BaseBannerAdapter<BannerEntity>>>(R.id.banner).run {
            val adapter = BaseBannerAdapter(bannerData)
            setAdapter(adapter)
        }
        requireView().findViewById<Banner<BannerEntity, BaseBannerAdapter<BannerEntity>>>(R.id.banner).apply {
            // Ties the banner to the fragment's lifecycle.
            addBannerLifecycleObserver(this@AbroadHomeIndexChildFragment)

            setOnBannerListener(object : OnBannerListener<BannerEntity> {
                override fun OnBannerClick(data: BannerEntity?, position: Int) {
                    // Looks up the item by position in the bannerData captured by this call, not
                    // in the data parameter.
                    BannerHelperConfig.handleBannerClick(mContext, bannerData[position])
                }
            })
        }
    }

    private fun setHeaderRecyclerView(recyclerView: RecyclerView) {
        // Scrolls horizontally, in normal item order, with 5dp spacing between items.
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(5f),
                ConvertUtils.dp2px(5f),
                recyclerView.resources.getColor(R.color.color_ffffff)
            )
        )
    }

}
