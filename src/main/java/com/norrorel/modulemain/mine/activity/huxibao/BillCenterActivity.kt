/*
 * Shows a person's bill records in one RecyclerView that switches between three adapters, one per
 * tab, with pull-to-refresh and paged loading. Tab 1 requests user orders filtered by a month and
 * a selected code id, and tabs 2 and 3 request two other order lists by page only. The presenter
 * answers through the View callbacks, which either replace or append adapter data depending on the
 * shared page counter. Order buttons and EventBus events change order status in the local list so
 * the screen updates without a reload. initData registers with EventBus and onDestroy unregisters,
 * so the two must stay paired.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.singleClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.amount_transaction.RunningWaterViewModel
import com.norrorel.modulemain.community.util.DisplayUtil
import com.norrorel.modulemain.mine.adapter.HxbOrderShopAdapter
import com.norrorel.modulemain.mine.adapter.HxbOrderTeamworkAdapter
import com.norrorel.modulemain.mine.adapter.HxbOrderUserAdapter
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.HxbBillUserEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsOrderEntity
import com.norrorel.modulemain.mine.entity.HxbOrderDetailsEntity
import com.norrorel.modulemain.mine.entity.HxbShopOrderEntity
import com.norrorel.modulemain.mine.mvp.contract.BillCenterContract
import com.norrorel.modulemain.mine.mvp.presenter.BillCenterPresenter
import com.norrorel.modulemain.popup.AlertDialogPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_bill_center.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

class BillCenterActivity :
    BaseMvpActivity<BillCenterContract.Model, BillCenterContract.View, BillCenterContract.Presenter>(),
    BillCenterContract.View, View.OnClickListener {

    private val userOrderAdapter: HxbOrderUserAdapter by lazy { HxbOrderUserAdapter() }
    private val teamworkOrderAdapter: HxbOrderTeamworkAdapter by lazy { HxbOrderTeamworkAdapter() }
    private val shopOrderAdapter: HxbOrderShopAdapter by lazy { HxbOrderShopAdapter() }
    /**
     * Scoped to this activity; only its hxbSelectList is used here, to fill the type filter popup.
     */
    private val mViewModel: RunningWaterViewModel by lazy {
        ViewModelProvider(this).get(RunningWaterViewModel::class.java)
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_bill_center
    }

    /**
     * Reads the launch extra, defaulting to 0; only the value 1 changes the screen, by hiding the
     * tab row and using the other title text.
     */
    private fun getType(): Int {
        return intent.getIntExtra("type", 0)
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        if (getType() == 1) {
            layout_tab.visibility = View.GONE
            tv_tab_title.text = "收款记录"
        } else {
            tv_tab_title.text = "账单中心"
        }
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        val startDate = Calendar.getInstance()//起始时间
        startDate.set(2004, 0, 1)
        val endDate = Calendar.getInstance()//终止时间
        // Builds "year-month" from the current time with no zero padding; Calendar.MONTH is
        // zero-based, so index 2 becomes "-3".
        month = endDate.get(Calendar.YEAR)
            .toString() + "-" + (endDate.get(Calendar.MONTH) + 1).toString()
        txt_month.text = (endDate.get(Calendar.MONTH) + 1).toString()

        val builder = TimePickerBuilder(this,
            OnTimeSelectListener { date, v ->
                //选中事件回调
                txt_month.text = date.month.plus(1).toString()
                // java.util.Date.getYear counts from 1900 and getMonth from 0, so both need
                // adjusting to match the format used at startup.
                month = ((date.year + 1900).toString()) + "-" + (date.month + 1)
                // A new month starts the list again from the first page, so the callback replaces
                // the data instead of appending it.
                page = 1
                presenter.getUserOrderData(month, page,hxbCodeSelectId)
                view_loading.visibility = View.VISIBLE
            })
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setRangDate(startDate, endDate)
            .setDate(endDate)
        // Attaching to the content view draws the picker inside this activity's window.
        val pvTime = builder.setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).build()
        layout_time.singleClick { pvTime.show() }
        rcy.layoutManager = LinearLayoutManager(this)
        rcy.adapter = userOrderAdapter
        userOrderAdapter.openLoadAnimation()
        teamworkOrderAdapter.openLoadAnimation()
        shopOrderAdapter.openLoadAnimation()

        userOrderAdapter.setEmptyView(
            LayoutInflater.from(this).inflate(
                R.layout.view_empty_normal,
                null
            )
        )
        teamworkOrderAdapter.setEmptyView(
            LayoutInflater.from(this).inflate(
                R.layout.view_empty_normal,
                null
            )
        )
        shopOrderAdapter.setEmptyView(
            LayoutInflater.from(this).inflate(
                R.layout.view_empty_normal,
                null
            )
        )
        // Hooks the filter popup before the first load; that load is sent with the empty starting
        // filter id.
        getSelectTab()
        presenter.getUserOrderData(month, page,hxbCodeSelectId)
    }

    fun getSelectTab(){
            // Each new list emission replaces the click listener on layout_type, so the popup
            // always offers the latest list.
            mViewModel.hxbSelectList.observe(this, Observer {
                layout_type.singleClick {
                    val data = ArrayList<String>()
                    it?.map {
                        data.add(it.name)
                    }
                    XPopup.Builder(this)
                        .maxHeight(DisplayUtil.dip2px(this, 250f))
                        .asBottomList("", data.toTypedArray(),
                            OnSelectListener { position, text ->
                                txt_type.text = text
                               // The popup labels were built from the same list in the same order,
                               // so the selected position maps straight to its entry's id.
                               hxbCodeSelectId = it?.get(position)!!.id
                                page = 1
                                presenter.getUserOrderData(month, page,hxbCodeSelectId)
                            }).show()
                }
            })
    }

    override fun initEvent() {
        layout_user_order.setOnClickListener(this)
        layout_teamwork_order.setOnClickListener(this)
        layout_shop_order.setOnClickListener(this)
        iv_back.setOnClickListener { finish() }
        // Refresh always goes back to page 1 for whichever tab is selected; the page-1 branch of
        // the callback then clears the no-more-data flag.
        srl.setOnRefreshListener {
            page = 1
            if (tag == 1) {
                presenter.getUserOrderData(month, page,hxbCodeSelectId)
            } else if (tag == 2) {
                presenter.getGoodsOrderData(page)
            } else if (tag == 3) {
                presenter.getShopOrderData(page)
            }
        }
        srl.setOnLoadMoreListener {
            // The page counter is shared by all tabs; switching tabs resets it to 1 in onClick.
            page++
            if (tag == 1) {
                presenter.getUserOrderData(month, page,hxbCodeSelectId)
            } else if (tag == 2) {
                presenter.getGoodsOrderData(page)
            } else if (tag == 3) {
                presenter.getShopOrderData(page)
            }
        }

        teamworkOrderAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(this, HxbOrderDetailsActivity::class.java).putExtra(
                    "orderId",
                    teamworkOrderAdapter.data[position].id
                )
            )
        }
        shopOrderAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this,
                    BillDetailsActivity::class.java
                ).putExtra("orderId", shopOrderAdapter.data[position].id)
            )
        }
        // This adapter's id is converted with toInt() before being sent, unlike the other two
        // lists.
        userOrderAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this,
                    HxbUserOrderDetailsActivity::class.java
                ).putExtra("orderId", userOrderAdapter.data[position].id.toInt())
            )
        }
        teamworkOrderAdapter.setOnItemChildClickListener { adapter, view, position ->
            val orderId = teamworkOrderAdapter.data[position].id
            // Buttons are told apart by their shown text rather than by view id, so these labels
            // must match the text the adapter sets.
            when (view.id) {
                R.id.txt_left -> {
                    val text = (view as TextView).text.toString()
                    when (text) {
                        "查看物流" -> {
                            presenter.getWlData(orderId)
                        }
                        "删除订单" -> {
                            XPopup.Builder(this)
                                .asCustom(AlertDialogPopup(this, "是否删除该订单？") {
                                    // The row is removed from the local list as soon as the dialog
                                    // is confirmed, before the delete request is sent.
                                    teamworkOrderAdapter.data.removeAt(position)
                                    teamworkOrderAdapter.notifyDataSetChanged()
                                    presenter.delOrder(orderId)
                                })
                                .show()
                        }
                    }
                }
                R.id.txt_right -> {
                    val text = (view as TextView).text.toString()
                    when (text) {
                        "确认收货" -> {
                            XPopup.Builder(this)
                                .asCustom(AlertDialogPopup(this, "是否确认收货？") {
                                    // The status is set to 5 locally on confirmation, before the
                                    // request is sent.
                                    teamworkOrderAdapter.data.find { it.id == orderId }!!.order_status = 5
                                    teamworkOrderAdapter.notifyDataSetChanged()
                                    presenter.takeOrder(orderId)
                                })
                                .show()
                        }
                        "提醒发货" -> {
                            presenter.shipmentsOrder(orderId)
                        }
                        "立即支付"->{
                            val money = teamworkOrderAdapter.data[position].pay_fee
                            goTop(money, orderId)
                        }
                        "评价","查看评价"->{
                            HxbOrderCommentActivity.start(this,orderId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the payment parameters for the order and opens the pay popup; the success callback
     * marks the matching order in the teamwork list with status 2 and redraws it.
     */
    fun goTop(money: String, i: Int) {
        var map: HashMap<String, String> = HashMap()
        map["money"] = money
        map["type"] = "8"
        map["order_id"] = i.toString()
        map["payType"] = 1.toString()
        val payDialog = PayStorePopup(this, map) { payType ->
            ToastUtils.showShort("支付成功")
            val orderDetails: HxbGoodsOrderEntity.DataBean? = teamworkOrderAdapter.data.find { it.id == i }
            orderDetails!!.order_status=2
            teamworkOrderAdapter.notifyDataSetChanged()
        }
        payDialog.showPayPopup()
    }

    /**
     * Selected tab: 1 user orders, 2 teamwork orders, 3 shop orders; refresh, load-more and
     * updateTab all branch on it.
     */
    private var tag = 1
    var page = 1
    /**
     * Month filter for tab 1 in "year-month" form, set in initData, by the picker and when tab 1
     * is reselected.
     */
    var month = ""
    /**
     * Selected filter id for tab 1; empty until a popup entry is picked, and kept across tab
     * switches.
     */
    var hxbCodeSelectId=""

    private fun updateTab(tab: Int) {
        // Returns early for the tab already shown so the styling is not redone.
        if (tab == tag) return
        tag = tab
        txt_user_order.typeface = Typeface.defaultFromStyle(if (tag == 1) Typeface.BOLD else Typeface.NORMAL)
        txt_teamwork_order.typeface = Typeface.defaultFromStyle(if (tag == 2) Typeface.BOLD else Typeface.NORMAL)
        txt_shop_order.typeface = Typeface.defaultFromStyle(if (tag == 3) Typeface.BOLD else Typeface.NORMAL)
        // INVISIBLE rather than GONE keeps each indicator's space, so the tab row does not shift.
        view_user_order.visibility = if (tag == 1) View.VISIBLE else View.INVISIBLE
        view_teamwork_order.visibility = if (tag == 2) View.VISIBLE else View.INVISIBLE
        view_shop_order.visibility = if (tag == 3) View.VISIBLE else View.INVISIBLE
        // The month and type filters apply only to tab 1, so their row is removed for the other
        // tabs.
        layout_select.visibility = if (tag ==1) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_user_order -> {
                if (tag == 1) return
                updateTab(1)
                rcy.adapter = userOrderAdapter
                page = 1
                val instance = Calendar.getInstance()//获取当前日期
                // Going back to tab 1 resets the month to the current one; the filter id is not
                // reset.
                month = instance.get(Calendar.YEAR)
                    .toString() + "-" + (instance.get(Calendar.MONTH) + 1).toString()
                txt_month.text = (instance.get(Calendar.MONTH) + 1).toString()
                presenter.getUserOrderData(month, page,hxbCodeSelectId)
                view_loading.visibility = View.VISIBLE
            }
            R.id.layout_teamwork_order -> {
                if (tag == 2) return
                updateTab(2)
                rcy.adapter = teamworkOrderAdapter
                page = 1
                presenter.getGoodsOrderData(page)
                view_loading.visibility = View.VISIBLE
            }
            R.id.layout_shop_order -> {
                if (tag == 3) return
                updateTab(3)
                rcy.adapter = shopOrderAdapter
                page = 1
                presenter.getShopOrderData(page)
                view_loading.visibility = View.VISIBLE
            }
            else -> {

            }
        }
    }

    override fun createPresenter(): BillCenterContract.Presenter {
        return BillCenterPresenter()
    }

    /**
     * Page 1 replaces the list and updates the summary line with the count and total amount; later
     * pages append.
     */
    override fun getUserOrderData(data: HxbBillUserEntity) {
        if (page == 1) {
            view_loading.visibility = View.GONE
            txt_money_details.text =
                "交易" + data.count + "笔   总金额¥" + data.total_amount
            userOrderAdapter.setNewData(data.data)
            srl.finishRefresh()
            srl.setNoMoreData(false)
        } else {
            userOrderAdapter.addData(data.data)
            srl.finishLoadMore()
            // A page shorter than 10 items is taken as the last one, so a third page of 7 items
            // stops further load-more.
            if (data.data.size < 10) {
                srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun getGoodsOrderData(data: HxbGoodsOrderEntity) {
        if (page == 1) {
            view_loading.visibility = View.GONE
            teamworkOrderAdapter.setNewData(data.data)
            srl.finishRefresh()
            srl.setNoMoreData(false)
        } else {
            teamworkOrderAdapter.addData(data.data)
            srl.finishLoadMore()
            if (data.data.size < 10) {
                srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Handles shop orders with the same page-1-replace, later-page-append rule as the other two
     * list callbacks.
     */
    override fun getShopOrderData(data: HxbShopOrderEntity) {
        if (page == 1) {
            view_loading.visibility = View.GONE
            shopOrderAdapter.setNewData(data.data)
            srl.finishRefresh()
            srl.setNoMoreData(false)
        } else {
            shopOrderAdapter.addData(data.data)
            srl.finishLoadMore()
            if (data.data.size < 10) {
                srl.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun getWlData(data: HxbOrderDetailsEntity) {
        // Opens the logistics screen by route path, passing the delivery data as JSON and the type
        // value 1.
        ARouter.getInstance().build("/order/ViewLogisticsActivity")
            .withString("data", GsonUtils.toJson(data.delivery_data))
            .withInt("type", 1)
            .navigation()
    }

    override fun shipmentsSuccess() {
        ToastUtils.showShort("提醒发货成功")
    }

    override fun takeSuccess() {
        ToastUtils.showShort("确认收货成功")
    }

    override fun delSuccess() {
        ToastUtils.showShort("删除订单成功")
    }

    /**
     * Uses the default thread mode. An event type of 1 targets the teamwork list, and a state of
     * -1 there removes the order; any other type updates the status in the shop list. An id with
     * no match changes no row.
     */
    @Subscribe()
    fun updateHxbGoods(event: EventBusHxbOrderModel) {
        if (event.type == 1) {
            if (event.state != -1) {
                val bean = teamworkOrderAdapter.data.find { it.id == event.id }
                bean?.order_status = event.state
                teamworkOrderAdapter.notifyDataSetChanged()
            } else {
                teamworkOrderAdapter.data.removeIf { it.id == event.id }
                teamworkOrderAdapter.notifyDataSetChanged()
            }
        } else {
            val bean = shopOrderAdapter.data.find { it.id == event.id }
            bean?.order_status = event.state
            shopOrderAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so EventBus stops holding this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
