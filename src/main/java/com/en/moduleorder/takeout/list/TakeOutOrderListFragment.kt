/*
 * Shows a paged list of takeout orders filtered by the orderType argument, loading each page
 * through the presenter. Each row button reports a numeric type code. Depending on the code, the
 * fragment opens a confirmation dialog, calls the presenter or navigates to another screen.
 * Presenter success callbacks either reload the list or move on to the next screen. currentOrderId
 * is shared between row actions and dialog confirmations. Loading waits for lazyLoad, and later
 * visibility changes trigger a refresh only after that first load.
 */
package com.en.moduleorder.takeout.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.dialog.DeleteDialog
import com.en.moduleorder.R
import com.en.moduleorder.takeout.activity.AddEvaluateActivity
import com.en.moduleorder.takeout.activity.LookEvaluateActivity
import com.en.moduleorder.takeout.activity.TakeoutOrderDetailsActivity
import com.en.moduleorder.takeout.adapter.OrderLovelyAdapter
import com.en.moduleorder.takeout.adapter.TakeoutOrderAdapter
import com.en.moduleorder.takeout.entity.TakeoutOrderDetailsEntity
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity
import com.en.moduleorder.takeout.mvp.contract.TakeoutOrderContract
import com.en.moduleorder.takeout.mvp.presenter.TakeoutOrderPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadListFragment
import kotlinx.android.synthetic.main.item_take_out_cart_lovely_head.view.rec_cart
import java.text.SimpleDateFormat
import java.util.ArrayList

class TakeOutOrderListFragment :
        BaseMvpLoadListFragment<TakeoutOrderEntity, TakeoutOrderContract.Model, TakeoutOrderContract.View, TakeoutOrderPresenter>(),
        TakeoutOrderContract.View {

    /**
     * This stays false until lazyLoad runs, so refreshData and setUserVisibleHint cannot start a
     * refresh before the first load.
     */
    private var isLazyLoaded: Boolean = false
    private lateinit var mLovelyAdapter: OrderLovelyAdapter
    /**
     * Holds the order id from the latest row action. The delete and cancel dialogs read it when
     * confirmed, so it must be set before either dialog is shown.
     */
    private var currentOrderId = ""

    /**
     * Reading this builds the two-column recommendation grid and initializes mLovelyAdapter as a
     * side effect. mLovelyAdapter must not be touched before this value is first read.
     */
    private val mFooterView: View by lazy {
        View.inflate(mContext, R.layout.item_take_out_cart_lovely_head, null).apply {
            val mGridLayoutManager = GridLayoutManager(this@TakeOutOrderListFragment.mContext, 2)
            rec_cart.layoutManager = mGridLayoutManager
            val lovelyList = ArrayList<TakeoutOrderEntity>()
            mLovelyAdapter = OrderLovelyAdapter(lovelyList)
            rec_cart.adapter = mLovelyAdapter
            mLovelyAdapter.setEmptyView(View.inflate(this@TakeOutOrderListFragment.mContext, R.layout.view_take_out_empty, null))
        }
    }

    /**
     * This is read from the arguments on every access and throws if the fragment was built without
     * arguments.
     */
    private val mOrderType: Int get() = arguments!!.getInt("orderType")

    override fun initView(view: View) {
        super.initView(view)
    }


    /**
     * 去支付
     */
    private fun orderPay(order_id: String,
                         shopName: String,
                         totalFee: String,
                         createTime: String
    ) {

        val createOrderEntity = CreateOrderEntity().apply {
            this.id = order_id
            this.shop_title = shopName
            this.total_fee = totalFee

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val date = simpleDateFormat.parse(createTime)
            // time_limit is the payment deadline in epoch seconds, set to the creation time plus
            // 15 minutes. For example, a createTime parsing to 1,000,000,000 ms gives
            // (1,000,000,000 + 900,000) / 1000 = 1,000,900. A createTime that does not match the
            // pattern makes parse throw.
            this.time_limit = (date.time + 15 * 60 * 1000) / 1000
        }

        ARouter.getInstance()
                .build("/take_out/takeoutPayOrderActivity")
                .withSerializable("CreateOrderEntity", createOrderEntity)
                .navigation()

    }


    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(mContext)
    }

    override fun createAdapter(): BaseQuickAdapter<TakeoutOrderEntity, BaseViewHolder> {
        // The adapter reports (type, pos, id). The id is stored first so the dialogs act on the
        // tapped order. pos indexes mAdapter.data for fields the callback does not pass.
        val adapter = TakeoutOrderAdapter { type, pos, id ->
            currentOrderId = id
            when (type) {
                //删除订单
                1 -> {
                    mDeleteDialog.show()
                }
                //取消订单
                3 -> {
                    mCancelOrderDialog.show()
                }
                //再来一单
                2 -> {
                    presenter.orderAgain(id, mAdapter.data[pos].shop_id)
                }
                //去支付
                4 -> {
                    val shopTitle = mAdapter.data[pos].shop_title
                    val totalFee = mAdapter.data[pos].total_fee
                    val createTime = mAdapter.data[pos].create_time
                    orderPay(id, shopTitle, totalFee, createTime)
                }

                //查看评价
                5 -> {
                    LookEvaluateActivity.starter(mContext, id)
                }

                //去评价
                6 -> {
                    presenter.getOrderDetail(id)
                }

                //确认收货
                7 -> {
                    presenter.confirmReceive(id)
                }
            }
        }
        // Tapping the row itself opens the detail screen for that row's order id.
        adapter.setOnItemClickListener { _, _, position ->
            TakeoutOrderDetailsActivity.starter(mContext, mAdapter.data[position].id)
        }

        return adapter
    }

    override fun getEmptyView(): Int {
        return R.layout.view_empty_order
    }

    override fun loadListData(isRefresh: Boolean) {
        // mPage comes from the base class, and isRefresh is passed through to the presenter
        // unchanged.
        presenter.loadData(mPage.toString(), mOrderType.toString(), isRefresh)
    }

    /**
     * 删除订单弹框
     */
    private val mDeleteDialog: DeleteDialog by lazy {
        // Confirming reads currentOrderId at click time, so it deletes whichever order was tapped
        // last.
        DeleteDialog(mContext, "确认删除订单？", "订单删除后将不可恢复，是否删除订单？") {
            presenter.deleteOrder(currentOrderId)
        }
    }

    /**
     * 取消订单弹框
     */
    private val mCancelOrderDialog: DeleteDialog by lazy {
        DeleteDialog(mContext, "确认取消订单？", "订单取消后将不可恢复，是否删除订单？") {
            presenter.cancelOrder(currentOrderId)
        }
    }

    override fun initData() {

    }

    override fun openLoadMore(): Boolean {
        return true
    }

    override fun createPresenter(): TakeoutOrderPresenter {
        return TakeoutOrderPresenter()
    }

    override fun onSuccess() {
        // After a successful presenter action, the list reloads through the refresh view.
        refreshView.autoRefresh()
    }

    /**
     * Row action 6 fetches this detail through the presenter, and the result is handed to the
     * evaluation screen.
     */
    override fun getOrderDetailSuccess(bean: TakeoutOrderDetailsEntity) {
        //跳转添加评论页面
        AddEvaluateActivity.starter(mContext, bean)

    }

    /**
     * This opens the shop page for the shop the repeated order came from.
     */
    override fun againOrderSuccess(shopId: String) {
        ARouter.getInstance()
                .build("/take_out/takeoutShopDetailActivity")
                .withString("shop_id", shopId)
                .navigation()
    }


    /**
     * 懒加载
     */
    override fun lazyLoad() {
        // The first load runs as a refresh. Only then is the flag set that enables later
        // auto-refreshes.
        loadData(true)
        isLazyLoaded = true
    }

    companion object {

        //全部
        const val TYPE_ALL = 0

        //待付款
        const val TYPE_WAIT_PAY = 1

        //待评论
        const val TYPE_WAIT_COMMENT = 4

        //售后
        const val TYPE_REFUND = 6

        /**
         * Stores orderType under the key mOrderType reads, so fragments must be created here with
         * one of the TYPE_ constants.
         */
        fun getInstance(orderType: Int): TakeOutOrderListFragment {
            val bundle = Bundle()
            bundle.putInt("orderType", orderType)
            val takeOutOrderListFragment = TakeOutOrderListFragment()
            takeOutOrderListFragment.arguments = bundle
            return takeOutOrderListFragment
        }
    }


    fun refreshData() {
        // This refreshes only when the fragment is visible and its first load has already
        // happened.
        if (isVisible && isLazyLoaded) {
            refreshView.autoRefresh()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // When the page becomes visible again after the first load, the list refreshes before the
        // call is passed on to super.
        if (isVisibleToUser && isLazyLoaded) {
            refreshView.autoRefresh()
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

}
