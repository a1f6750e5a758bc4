/*
 * Shows one page-by-page list of market orders, filtered by the order status and order type stored
 * in the fragment's arguments. The base list fragment drives loading: `lazyLoad` runs the first
 * load, and `loadListData` passes the current page together with the status and type to the
 * presenter. After that first load, the list reloads through the refresh view's auto-refresh
 * whenever the page becomes visible, `refreshData` is called while it is visible, or the presenter
 * reports `onSuccess`. Tapping an order opens its detail screen, and a fetched order detail opens
 * the logistics screen.
 */
package com.en.moduleorder.market.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.market.activity.MarketOrderDetailActivity
import com.en.moduleorder.market.activity.MarketViewLogisticsActivity2
import com.en.moduleorder.market.adapter.MarketOrderAdapter
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.entity.MarketOrderEntity
import com.en.moduleorder.market.mvp.contract.MarketOrderContract
import com.en.moduleorder.market.mvp.presenter.MarketOrderPresenter
import com.en.moduleorder.takeout.adapter.OrderLovelyAdapter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

import kotlinx.android.synthetic.main.item_take_out_cart_lovely_head.view.*

/**
 * @Description 订单信息
 */
class MarketOrderListFragment : BaseMvpLoadListFragment<MarketOrderEntity, MarketOrderContract.Model, MarketOrderContract.View, MarketOrderPresenter>(), MarketOrderContract.View {
    // Set only after the first lazy load, so `refreshData` and `setUserVisibleHint` do not start
    // an auto-refresh before the initial load has run.
    private var isLazyLoaded = false
    private val mFooterView: View by lazy {
        val headView =
            View.inflate(mContext, R.layout.item_take_out_cart_lovely_head, null)
        val recCart = mFooterView.rec_cart
        recCart.layoutManager = GridLayoutManager(mContext, 2)
        mLovelyAdapter = OrderLovelyAdapter(ArrayList())
        mFooterView.rec_cart.adapter = mLovelyAdapter
        mLovelyAdapter.emptyView = View.inflate(mContext, R.layout.view_take_out_empty, null)
        headView
    }
    private lateinit var mLovelyAdapter: OrderLovelyAdapter
    private var currentOrderId = ""
    // Read from the arguments on every access. `requireArguments` throws if no arguments were set,
    // and a missing key reads as 0, which is `STATUS_ALL`.
    private val mOrderStatus get() = requireArguments().getInt("orderStatus")
    private val mOrderType get() = requireArguments().getInt("orderType")

    override fun initData() {}

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(mContext)

    // All three values are sent as strings. For example, page 2 with `STATUS_WAIT_PAY` and type 1
    // sends "2", "1" and "1".
    override fun loadListData(isRefresh: Boolean) {
        presenter.loadData(
            mPage.toString(),
            mOrderStatus.toString(),
            mOrderType.toString(),
            isRefresh
        )
    }

    // The flag is set only after `loadData(true)` has been called, so visibility refreshes are
    // enabled from then on.
    override fun lazyLoad() {
        loadData(true)
        isLazyLoaded = true
    }

    override fun createPresenter(): MarketOrderPresenter =
        MarketOrderPresenter()

    override fun createAdapter(): BaseQuickAdapter<MarketOrderEntity, BaseViewHolder> =
        MarketOrderAdapter(this)

    override fun initView(view: View) {
        super.initView(view)
        // The 10dp and 5dp spacings are converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(10f),
                ConvertUtils.dp2px(5f),
                Color.parseColor("#F9F9F9")
            )
        )
    }

    override fun initEvent(view: View) {
        super.initEvent(view)
        // Casts the clicked item to `MarketOrderEntity` and passes only its id to the detail
        // screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            MarketOrderDetailActivity.starter(mContext, (mAdapter.data[position] as MarketOrderEntity).id)
        }
    }

    override fun getEmptyView(): Int {
        return R.layout.view_empty_order
    }

    override fun openLoadMore(): Boolean {
        return true
    }

    // Exposes the presenter so that code outside this fragment can call it.
    val fragmentPresenter: MarketOrderPresenter
        get() = presenter

    // Does nothing if the page is hidden or the lazy load has not run yet. In that case
    // `setUserVisibleHint` refreshes the list when the page is next shown.
    fun refreshData() {
        if (this.isVisible && isLazyLoaded)
            refreshView.autoRefresh()
    }

    // Status codes passed to `getInstance`. No constant is defined for 5.
    companion object {
        const val STATUS_ALL = 0//全部
        const val STATUS_WAIT_PAY = 1//待付款
        const val STATUS_WAIT_SEND = 2//待发货
        const val STATUS_WAIT_RECEIVE = 3//待收货
        const val STATUS_WAIT_COMMENT = 4//待评价
        const val STATUS_REFUND = 6//退款/售后

        /**
         * The keys "orderStatus" and "orderType" must match the ones read by `mOrderStatus` and
         * `mOrderType`.
         */
        fun getInstance(orderStatus: Int,orderType: Int): MarketOrderListFragment {
            val bundle = Bundle()
            bundle.putInt("orderStatus", orderStatus)
            bundle.putInt("orderType", orderType)
            val fragment = MarketOrderListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // Ignores the status it receives and reloads the whole list through auto-refresh.
    override fun onSuccess(orderStatus: Int) {
        refreshView.autoRefresh()
    }

    override fun getDetailSuccess(bean: MarketOrderDetailEntity) {
        MarketViewLogisticsActivity2.starter(mContext, bean)
    }

    // Refreshes before calling super, and only when the page turns visible after the lazy load has
    // already run.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && isLazyLoaded)
            refreshView.autoRefresh()
        super.setUserVisibleHint(isVisibleToUser)
    }
}
