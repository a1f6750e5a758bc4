/*
 * Shows a paged list of mall orders for one status and one order type, both read from the
 * arguments set by getInstance. lazyLoad makes the first load and sets isLazyLoaded. After that,
 * becoming visible, refreshData and onSuccess trigger a pull-to-refresh, whose loads go through
 * loadListData to presenter.loadData with the page and both filters. Tapping an item opens the
 * order detail screen, and getDetailSuccess opens the logistics screen with the detail's delivery
 * data.
 */
package com.en.moduleorder.mall.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.mall.activity.comment.ViewLogisticsActivity
import com.en.moduleorder.mall.activity.comment.detail.MallOrderDetailActivity
import com.en.moduleorder.mall.adapter.MallOrderAdapter
import com.en.moduleorder.mall.entity.MallOrderDetailEntity
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.en.moduleorder.mall.mvp.contract.MallOrderContract
import com.en.moduleorder.mall.mvp.presenter.MallOrderPresenter
import com.en.moduleorder.takeout.adapter.OrderLovelyAdapter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment

class MallOrderListFragment :
    BaseMvpLoadListFragment<MallOrderEntity, MallOrderContract.Model, MallOrderContract.View, MallOrderPresenter>(),
    MallOrderContract.View {


    /**
     * A presenter callback for a fetched detail; only delivery_data is passed on to the logistics
     * screen.
     */
    override fun getDetailSuccess(bean: MallOrderDetailEntity) {
        ViewLogisticsActivity.starter(mContext,bean.delivery_data)

    }

    //懒加载判断字段
    private var isLazyLoaded = false
    /**
     * lateinit, and assigned only inside mFooterView's lazy initializer.
     */
    private lateinit var mLovelyAdapter: OrderLovelyAdapter
    private var currentOrderId = ""

    /**
     * Built on first access as a two-column grid backed by an OrderLovelyAdapter with an empty
     * view; building it is what initialises mLovelyAdapter.
     */
    private val mFooterView: View by lazy {
        val footView = View.inflate(mContext, R.layout.item_take_out_cart_lovely_head, null)
        footView.findViewById<RecyclerView>(R.id.rec_cart).layoutManager = GridLayoutManager(mContext, 2)
        mLovelyAdapter = OrderLovelyAdapter(mutableListOf())
        footView.findViewById<RecyclerView>(R.id.rec_cart).adapter = mLovelyAdapter
        mLovelyAdapter.setEmptyView(View.inflate(mContext, R.layout.view_take_out_empty, null))
        footView
    }
    private //订单状态
    /**
     * Read from arguments on every access, so arguments must have been set, as getInstance does;
     * otherwise the !! throws.
     */
    val mOrderStatus: Int
        get() = arguments!!.getInt("orderStatus")
    private //订单类型
    val mOrderType: Int
        get() = arguments!!.getInt("orderType")

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun loadListData(isRefresh: Boolean) {
        // The page, status and type are all sent to the presenter as strings.
        presenter.loadData(mPage.toString(), mOrderStatus.toString(),mOrderType.toString(), isRefresh)
    }

    override fun lazyLoad() {
        loadData(true)
        // The flag is set only after the first load starts, so earlier visibility changes and
        // refreshData calls do not trigger a refresh.
        isLazyLoaded = true
    }

    override fun createPresenter(): MallOrderPresenter {
        return MallOrderPresenter()
    }

    override fun createAdapter(): BaseQuickAdapter<MallOrderEntity, BaseViewHolder> {
        return MallOrderAdapter(this)
    }

    override fun initView(view: View) {
        super.initView(view)
    }

    override fun initEvent(view: View) {
        super.initEvent(view)
        // position indexes mAdapter.data, and the tapped order's id opens the detail screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            MallOrderDetailActivity.starter(mContext,mAdapter.data[position].id)
        }
    }
    override fun getEmptyView(): Int {
        return R.layout.view_empty_order
    }

    override fun initData() {}

    override fun openLoadMore(): Boolean {
        //商城订单需要加载更多
        return true
    }

    val fragmentPresenter: MallOrderPresenter
        get() = presenter

    fun refreshData() {
        // Refreshes only when the fragment is visible and has already loaded at least once.
        if (isVisible && isLazyLoaded) mRefreshView.autoRefresh()
    }

    override fun onSuccess(orderStatus: Int) {
        // Any success the presenter reports reloads the whole list by refreshing from the top.
        mRefreshView.autoRefresh()
    }

    /**
     * Fragment显示时刷新数据
     * 前提是加入viewpager容器
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // On the first visibility isLazyLoaded is still false, so only lazyLoad loads the list and
        // no refresh runs twice.
        if (isVisibleToUser && isLazyLoaded) {
            mRefreshView.autoRefresh()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        /**
         * Values used as orderStatus in getInstance and sent to the presenter as the status
         * filter.
         */
        const val STATUS_ALL = 0
        const val STATUS_WAIT_PAY = 1
        const val STATUS_WAIT_SEND = 2
        const val STATUS_WAIT_RECEIVE = 3
        const val STATUS_WAIT_COMMENT = 4
        const val STATUS_REFUND = 6
        fun getInstance(orderStatus: Int, orderType: Int): MallOrderListFragment {
            val fragment = MallOrderListFragment()
            val bundle = Bundle()
            // These keys must match the ones read by mOrderStatus and mOrderType.
            bundle.putInt("orderStatus", orderStatus)
            bundle.putInt("orderType", orderType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
