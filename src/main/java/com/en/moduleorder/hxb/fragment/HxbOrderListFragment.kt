/*
 * Shows one status's orders as a paged list with pull-to-refresh and load-more, and turns taps on
 * a row or on its two action buttons into presenter calls, confirm popups, payment or navigation.
 * The status comes from the fragment arguments written by getInstance. Each request sends that
 * status along with the shared page counter. The presenter answers through the view callbacks:
 * getData replaces the list on page 1 and appends otherwise. A cancel or a finished payment resets
 * page to 1 and reloads.
 */
package com.en.moduleorder.hxb.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.action.StatusAction
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.widget.HintLayout
import com.en.moduleorder.R
import com.en.moduleorder.hxb.activity.AllHxbOrderDetailsActivity
import com.en.moduleorder.hxb.adapter.HxbOrderListAdapter
import com.en.moduleorder.hxb.entity.HxbOrderListDetailsEntity
import com.en.moduleorder.hxb.entity.HxbOrderListEntity
import com.en.moduleorder.hxb.mvp.contract.HxbOrderListContract
import com.en.moduleorder.hxb.mvp.presenter.HxbOrderListPresenter
import com.en.moduleorder.mall.activity.comment.ViewLogisticsActivity
import com.lxj.xpopup.XPopup
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.xx.baseuilibrary.mvp.BaseMvpFragment
import kotlinx.android.synthetic.main.fragment_hxb_order_list.*
import java.util.HashMap

class HxbOrderListFragment : BaseMvpFragment<HxbOrderListContract.Model, HxbOrderListContract.View, HxbOrderListContract.Presenter>(),
    HxbOrderListContract.View, StatusAction {
    /**
     * One-based page index shared by refresh, load-more, retry and reload; getData reads it to
     * choose replace or append, so it must be set before each presenter request.
     */
    private var page = 1
    private val mAdapter: HxbOrderListAdapter by lazy { HxbOrderListAdapter() }

    /**
     * Status codes passed unchanged as orderStatus to the presenter; no code 4 or codes between 5
     * and 11 are defined here.
     */
    companion object {

        /**
         * 全部
         */
        const val STATUS_ALL = 0

        /**
         * 待支付
         */
        const val STATUS_WAIT_PAY = 1

        /**
         * 待发货
         */
        const val STATUS_WAIT_SEND = 2

        /**
         * 待收货
         */
        const val STATUS_WAIT_RECEIVE = 3

        /**
         * 退款/售后
         */
        const val STATUS_REFUND = 5

        /**
         * 待评价
         */
        const val STATUS_WAIT_COMMENT = 11

        /**
         * Stores the status under the key "orderStatus" that the orderStatus getter reads; a
         * fragment built with the plain constructor has no arguments, and that getter then throws.
         */
        fun getInstance(orderStatus : Int): HxbOrderListFragment {
            val bundle = Bundle()
            bundle.putInt("orderStatus", orderStatus)
            val fragment = HxbOrderListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Reread from the arguments on every access rather than cached; the !! fails if no arguments
     * were set.
     */
    private val orderStatus get() = arguments!!.getInt("orderStatus")
    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_hxb_order_list
    }

    override fun initView(view: View) {
    }

    override fun initData() {
    }

    override fun initEvent(view: View) {

        // Refresh resets page to 1, so getData replaces the adapter data, ends the refresh and
        // turns load-more back on.
        srl.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新
                page = 1
                getPresenter().getData(page, orderStatus)
            }
        })
        // The counter is raised before the request, e.g. after the first load page is 1, so the
        // first pull-up asks for page 2 and getData appends it.
        srl.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                page++
                getPresenter().getData(page, orderStatus)
            }
        })

        //1.设置列表展示样式
        rcy.layoutManager = LinearLayoutManager(context)
        //2.添加适配器
        rcy.adapter = mAdapter
        //空布局
        val emptyView = View.inflate(
            activity,
            R.layout.view_empty_normal,
            null
        )
        // The adapter shows this view in place of rows whenever its data list is empty.
        mAdapter.setEmptyView(emptyView)

        // Opens the order detail screen with the row's id; every adapter item is cast to DataBean,
        // so the list must hold only that type.
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                startActivity(
                    Intent(
                        activity,
                        AllHxbOrderDetailsActivity::class.java
                    ).putExtra("orderId", (mAdapter.data[position] as HxbOrderListEntity.DataBean).id)
                )
            }
        })
        mAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.txt_2 -> {
                        // The action is picked by the button's current text, not by an order
                        // field, so these labels must match exactly what the adapter writes; any
                        // other text does nothing.
                        when (view.findViewById<TextView>(R.id.txt_2).text.toString()) {
                            "取消订单" -> {
                                //取消订单
                                XPopup.Builder(activity).asCustom(
                                    BaseCenterPopup(
                                        context!!,
                                        "温馨提示",
                                        "确定取消订单？"
                                    ) {
                                        // Runs only when the user confirms; the list is reloaded
                                        // later, when the presenter reports success through
                                        // cancelSuccess.
                                        getPresenter().cancel((mAdapter.data[position] as HxbOrderListEntity.DataBean).id)
                                    }
                                ).show()
                            }
                            "删除订单" -> {
                                //删除订单
                                XPopup.Builder(activity).asCustom(
                                    BaseCenterPopup(
                                        context!!,
                                        "温馨提示",
                                        "确定删除该订单？"
                                    ) {
                                        // Delete is sent and the row is dropped locally at once,
                                        // using the position captured when the button was tapped.
                                        getPresenter().del((mAdapter.data[position] as HxbOrderListEntity.DataBean).id)
                                        mAdapter.data.removeAt(position)
                                        // Redraws the whole list after the removal.
                                        mAdapter.notifyDataSetChanged()
                                    }
                                ).show()
                            }
                            "查看物流" -> {
                                //查看物流
                                getPresenter().getOrderDetails((mAdapter.data[position] as HxbOrderListEntity.DataBean).id)
                            }
                            else -> {
                            }
                        }
                    }
                    // Handles the right-hand button the same way, by its label; the logistics case
                    // above instead waits for getOrderDetails.
                    R.id.txt_3 -> {
                        when (view.findViewById<TextView>(R.id.txt_3).text.toString()) {
                            "去支付" -> {
                                //支付
                                payOrder(mAdapter.data[position] as HxbOrderListEntity.DataBean)
                            }
                            "提醒发货" -> {
                                //提醒发货

                                getPresenter().remindStartCargo((mAdapter.data[position] as HxbOrderListEntity.DataBean).id)
                            }
                            "确认收货" -> {
                                //                        申请售后状态:1售后中
                                if ((mAdapter.data[position] as HxbOrderListEntity.DataBean).refund_status == 1) {
                                    //有售后申请
                                    XPopup.Builder(context!!).asCustom(
                                        BaseCenterPopup(
                                            context!!,
                                            "温馨提示",
                                            "订单仍在售后处理中\n确认收货需要先撤销售后申请",
                                            "",
                                            "知道了"
                                        ) {}
                                    ).show()

                                } else {
                                    // Reached when refund_status is anything but 1; with 1, the
                                    // popup above only informs and its callback is empty.
                                    XPopup.Builder(activity).asCustom(
                                        BaseCenterPopup(
                                            context!!,
                                            "温馨提示",
                                            "是否确认收货？"
                                        ) {
                                            //确认收货
                                            getPresenter().confirmCargo((mAdapter.data[position] as HxbOrderListEntity.DataBean).id)
                                            // As with delete, the row leaves the list right after
                                            // the confirm-receipt request is sent.
                                            mAdapter.data.removeAt(position)
                                            mAdapter.notifyDataSetChanged()
                                        }
                                    ).show()

                                }
                            }
                            "查看评价"->{
                                // Both the view-review and write-review labels open the same route
                                // with type 1 and the order id.
                                ARouter.getInstance().build("/main/HxbOrderCommentActivity")
                                    .withInt("orderId", (mAdapter.data[position] as HxbOrderListEntity.DataBean).id).withInt("type",1).navigation()
                            }

                            "评价" -> {
                                //评论
                                ARouter.getInstance().build("/main/HxbOrderCommentActivity")
                                    .withInt("orderId", (mAdapter.data[position] as HxbOrderListEntity.DataBean).id).withInt("type",1).navigation()
                            }
                            else -> {
                            }
                        }

                    }

                }
            }
        })
        showLoading()
        // First load of page 1, after the loading state shown by showLoading; complete or error
        // clears it.
        getPresenter().getData(page, orderStatus)

    }

    /**
     * Uses the inflated hint layout when present, otherwise a new detached HintLayout, so
     * StatusAction always gets an instance.
     */
    override fun getHintLayout(): HintLayout {
        return if (hint_layout != null) {
            hint_layout
        } else HintLayout(activity!!)
    }

    override fun createPresenter(): HxbOrderListContract.Presenter {
        return HxbOrderListPresenter()
    }

    /**
     * 支付商品
     */
    fun payOrder(data: HxbOrderListEntity.DataBean) {

        // Parameters for the payment popup: the order's pay_fee as money, fixed type and payType
        // codes, and the order id as text.
        val param = HashMap<String, String>()
        param["money"] = data.pay_fee

        param["type"] = "10"
        param["payType"] = "8"
        param["order_id"] = data.id.toString()

        // The callback receives the paid amount, opens the success screen with it, then reloads
        // from page 1.
        PayStorePopup(
            requireActivity(),
            param,
            object : Function1<String, Unit> {
                override fun invoke(money: String) {
                    ARouter.getInstance().build("/pya/PaySuccessActivity").withString("money", money)
                        .withString("returnUrl", "-1").navigation()

                    page=1
                    getPresenter().getData(page, orderStatus)
                }
            }
        ).showPayPopup()
    }

    override fun getData(data: HxbOrderListEntity) {


        // Page 1 replaces the data, ends the refresh and re-enables load-more; later pages append
        // and end the load-more.
        if (page == 1) {
            mAdapter.setNewData(data.data)
            srl.finishRefresh()
            srl.setEnableLoadMore(true)
        } else {
            mAdapter.addData(data.data)
            srl.finishLoadMore()
        }
        // An empty page sets the no-more-data state, e.g. if page 3 returns 0 items further
        // pull-ups stop; an empty first page hits this too.
        if (data.data.size == 0) {
            srl.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * Reply to the logistics request; passes delivery_data as a JSON string with type 1 to the
     * logistics screen.
     */
    override fun getOrderDetails(data: HxbOrderListDetailsEntity) {
        startActivity(
            Intent(
                activity,
                ViewLogisticsActivity::class.java
            )
                .putExtra("data", GsonUtils.toJson(data.delivery_data))
                .putExtra("type", 1)
        )
    }

    /**
     * Clears the loading or error state through StatusAction.
     */
    override fun complete() {
        showComplete()
    }

    /**
     * Retry reuses the current page value, so a failed load-more retries that same page number.
     */
    override fun error(error: String) {
        showError(error, View.OnClickListener {
            getPresenter().getData(page, orderStatus)
        })
    }

    /**
     * After a cancel, the list is reloaded from page 1 so the changed order shows its new state.
     */
    override fun cancelSuccess() {
        //刷新数据
        page = 1
        getPresenter().getData(page, orderStatus)
    }
}
