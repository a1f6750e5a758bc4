/*
 * Shows one tab of the order list, filtered by the integer passed to newInstance, in a single
 * RecyclerView that stacks three adapters: orders, a guess-you-like title and guess-you-like
 * goods. Each request to OrderListViewModel returns LiveData that is observed here, while order
 * pages come back through orderListData after orderListDataSplit. Paging is tracked in mPage,
 * guessPage and isOrderListEmpty, so load-more switches to guess-like pages once an order page
 * comes back short. Order buttons open popups, the pay screen or routed activities, and a
 * confirmed action posts RefreshData, which refreshPage handles by reloading page 1.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_list

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.finishRefreshLoad
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.util.PayUtil
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.veltarix.lib_comm_pay.view_pay.PayActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.OrderListAdapter
import com.norrorel.modulebuyabroad.adapter.PageChildGuessLikeAdapter
import com.norrorel.modulebuyabroad.adapter.PageChildGuessLikeTitleAdapter
import com.norrorel.modulebuyabroad.popup.ConfirmPopup
import com.norrorel.modulebuyabroad.popup.InviteJoinPopup
import com.norrorel.modulebuyabroad.popup.TemporaryNotifactionPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class OrderListChildFragment : BaseFragment() {


    /**
     * Becomes true when an order page has fewer than 20 items, and from then on load-more fetches
     * guess-like pages instead of orders; refresh and refreshPage reset it to false.
     */
    private var isOrderListEmpty = false

    private val mViewModel: OrderListViewModel by lazy {
        ViewModelProvider(this).get(OrderListViewModel::class.java)
    }

    /**
     * Bundle.getInt gives 0 for a missing key, so this is null only when there are no arguments at
     * all, and orderListData would then fail on its force-unwrap.
     */
    private val status by lazy {
        arguments?.getInt("status")
    }

    /**
     * Holds the last order page received; it is set before orderListDataSplit runs so the
     * orderListData observer can choose setData for page 1 and addData for later pages.
     */
    private var mPage = 1

    private var guessPage = 1

    private val guessAdapter: PageChildGuessLikeAdapter by lazy {
        PageChildGuessLikeAdapter()
    }

    private val orderListAdapter: OrderListAdapter by lazy {
        OrderListAdapter()
    }

    override fun resourceId(): Int {
        return R.layout.fragment_order_list_child
    }

    override fun onLazyAfterView() {
        orderListData()
    }

    /**
     * Every call observes a fresh LiveData. Example: page 1 returns 12 orders, so mPage becomes 1,
     * the flag turns true and guessLike(1) fills the guess list; with 20 orders the flag stays
     * false and the next load-more asks for page 2.
     */
    private fun orderListData(page: Int = 1) {
        mViewModel.orderList(status!!, page)
            .observe(this, Observer {
                mPage = page
                mViewModel.orderListDataSplit(it)

                // 订单不足一页时加载猜你喜欢
                if (it.isNullOrEmpty() || it.size < 20) {
                    isOrderListEmpty = true
                    guessLike()
                }
            })
    }

    /**
     * A null result is ignored and guessPage keeps its old value, so the next load-more asks for
     * the same page again.
     */
    private fun guessLike(page: Int = 1) {
        mViewModel.guessLike(page)
            .observe(this, Observer {
                if (it != null) {
                    guessPage = page
                    // Page 1 replaces the guess items, so a refresh does not append to an old
                    // list.
                    if (guessPage == 1) {
                        guessAdapter.setData(it)
                    } else {
                        guessAdapter.addData(it)
                    }
                }
            })
    }

    override fun initView() {
        // The notification bar shows only for status 0 and is hidden for every other tab.
        if (status == null || status != 0) {
            requireView().findViewById<TextView>(R.id.tvNotifaction).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvNotifaction).visibility = View.VISIBLE
        }

        val manager = VirtualLayoutManager(mContext)

        // The shared pool caps cached views per view type, with 6 for type 0, 1 for type 1 and 10
        // for type 2.
        val pool = RecyclerView.RecycledViewPool()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setRecycledViewPool(pool)
        // 设置最大数量
        pool.setMaxRecycledViews(0, 6)
        pool.setMaxRecycledViews(1, 1)
        pool.setMaxRecycledViews(2, 10)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager

        // The order of addAdapter sets the order on screen: orders first, then the title row, then
        // the guesses.
        with(DelegateAdapter(manager, false)) {
            addAdapter(orderListAdapter)
            addAdapter(PageChildGuessLikeTitleAdapter())
            addAdapter(guessAdapter)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = this
        }
    }

    override fun viewModelListener() {
        mViewModel.mStateLiveData.observe(this, Observer {
            // Both success states reveal the content. FinishState only stops the refresh or
            // load-more animation.
            if (it == SuccessEmptyState || it == SuccessState) {
                showContentView(requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
            } else if (it == FinishState) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
                    .finishRefreshLoad()
            }
        })

        mViewModel.orderListData.observe(this, Observer {
            if (mPage == 1) {
                orderListAdapter.setData(it)
            } else {
                orderListAdapter.addData(it)
            }
        })

        // This drives the blocking dialog while an order action such as cancel or remind is
        // running.
        mViewModel.orderOperatingStateAction.observe(this, Observer {
            when (it) {
                is LoadState -> showLoadingDialog()
                is FinishState -> dismissLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
            }
        })
    }

    /**
     * Because the subscription is sticky, a RefreshData that is still held as sticky is also
     * delivered when this fragment registers.
     */
    @Subscribe(sticky = true)
    fun refreshPage(refreshData: AbroadEvent.RefreshData) {
        isOrderListEmpty = false
        orderListData(page = 1)
    }

    override fun viewListener() {
        requireView().findViewById<TextView>(R.id.tvNotifaction).singleClick {
            XPopup.Builder(mContext)
                .asCustom(TemporaryNotifactionPopup(mContext))
                .show()
        }

        guessAdapter.onItemClickListener = {
            ARouter.getInstance()
                .build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId", it).navigation()
        }

        orderListAdapter.onItemClick = {
            ARouter.getInstance()
                .build("/buyAbroad/OrderDetailsActivity")
                .withString("orderId", it.toString()).navigation()
        }

        // The state code picks the action. Codes 1, 3 and 7 ask for confirmation first, and any
        // code not listed does nothing.
        orderListAdapter.onBottomClick = { state, title, item ->
            when (state) {

                1, 3, 7 -> {
                    tagPopup(title, item.id!!.toInt(), state)
                }

                // 去支付
                2 -> {
                    // The countdown is built from the order's create_time, and the order id is
                    // passed on as a string.
                    PayActivity.start(
                        mContext,
                        item.total_fee!!,
                        PayUtil.createTimeCountDown(item.create_time!!),
                        item.id.toString()
                    )


                }

                // 邀请团员
                4 -> {
                    inviteJoinPopup(
                        TimeUtils.string2Millis(item.create_time),
                        item.goods_id!!.toString(),
                        item.goods_title!!,
                        item.cover_image!!
                    )
                }

                // Remind-seller runs without confirmation. The toast shows on any emission,
                // whatever it holds.
                5 -> mViewModel.orderOperating(
                    item.id!!.toInt(), state
                ).observe(this, Observer { showToast("已成功提醒卖家发货") })

                // 查看物流
                8 -> {
                    ARouter.getInstance().build("/buyAbroad/DeliveryInfoActivity")
                        .withString(
                            "orderId",
                            item.id
                        )
                        .navigation()
                }

                // 评价/追评
                9, 10 -> {
                    ARouter.getInstance().build("/buyAbroad/SelectPostReviewGoodsActivity")
                        .withString(
                            "orderId",
                            item.id
                        )
                        .navigation()
                }
            }
        }


        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // After a short order page, load-more asks for the next guess page. Otherwise
                    // it asks for the next order page.
                    if (isOrderListEmpty) {
                        guessLike(guessPage + 1)
                    } else {
                        orderListData(mPage + 1)
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Refresh clears the flag first, so if page 1 now has 20 or more orders,
                    // load-more goes back to paging orders.
                    isOrderListEmpty = false
                    orderListData(1)
                }

            })
    }

    private fun inviteJoinPopup(
        time: Long,
        goodsId: String,
        goodsName: String,
        goodsImg: String
    ) {
        XPopup.Builder(mContext)
            .asCustom(
                InviteJoinPopup(
                    mContext,
                    time,
                    goodsId,
                    goodsName,
                    goodsImg
                )
            )
            .show()
    }

    /**
     * The title fills the question "是否$title?". After confirmation, the tag is sent as the
     * operation code, and the result posts RefreshData, which reloads page 1 in each subscribed
     * instance.
     */
    private fun tagPopup(title: String, orderId: Int, tag: Int) {
        XPopup.Builder(mContext)
            .asCustom(ConfirmPopup(
                mContext, "是否$title?",
                confirmClick = {
                    mViewModel.orderOperating(
                        orderId, tag
                    ).observe(this, Observer {
                        EventBus.getDefault().post(AbroadEvent.RefreshData())
                    })
                }
            ))
            .show()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    companion object {
        /**
         * The argument is stored under "status", which the status property reads back.
         */
        fun newInstance(page: Int): OrderListChildFragment {
            val args = Bundle()
            args.putInt("status", page)
            val fragment = OrderListChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
