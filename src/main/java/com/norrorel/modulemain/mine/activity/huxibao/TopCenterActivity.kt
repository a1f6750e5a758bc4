/*
 * Shows a two-tab screen for paying an order's fee (tag 1) or topping up a balance (tag 2), using
 * the HuxibaoEntity the presenter loads. initData wires the views and asks the presenter for data,
 * and getDataSuccess stores it and calls getStoreVipTop. getStoreVipTop fills the amount grid and
 * the order fields and installs the pay handler, so that handler exists only once data is loaded.
 * Two grids share cell positions: adapter shows the amounts and adapterBG shows a 0/1 selected
 * flag per cell. Paying opens PayStorePopup with type "47" for top-up or "48" for the order, and
 * its success callback updates the screen in place. EventBus delivers the custom amount and
 * order-completion events between the register in initEvent and the unregister in onDestroy.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.util.NumberUtil
import com.en.libcommon.web.WebViewActivity
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.HxbTopAdapter
import com.norrorel.modulemain.mine.adapter.HxbTopBGAdapter
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.EventBusHxbTopModel
import com.norrorel.modulemain.mine.entity.HuxibaoEntity
import com.norrorel.modulemain.mine.entity.HxbGoodsEntity
import com.norrorel.modulemain.mine.mvp.contract.HuxiBaoContract
import com.norrorel.modulemain.mine.mvp.presenter.HuxibaoPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TopCenterActivity :
    BaseMvpActivity<HuxiBaoContract.Model, HuxiBaoContract.View, HuxiBaoContract.Presenter>(),
    HuxiBaoContract.View, View.OnClickListener {

    override fun getActivityLayoutId() = R.layout.activity_top_center

    override fun initData() {
        //标题和状态栏颜色配置
        findViewById<TextView>(R.id.tv_tab_title).text = "充值缴费中心"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        // A color of 0 is fully transparent, so the white title bar and light-mode icons show
        // through.
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
        //设置状态栏高度
        findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.layout_bill).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_top).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_teamwork_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_top_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_details).setOnClickListener(this)
        // Both grids use 3 columns so adapterBG's selection cells line up with adapter's amount
        // cells at the same positions.
        findViewById<RecyclerView>(R.id.vip_top_rcy).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.vip_top_rcy_bg).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.vip_top_rcy).adapter = adapter
        findViewById<RecyclerView>(R.id.vip_top_rcy_bg).adapter = adapterBG

        var map = HashMap<String, String>()
        // The request carries an empty map, and the result arrives in getDataSuccess.
        presenter.getData(map)
    }

    override fun initEvent() {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun createPresenter(): HuxiBaoContract.Presenter {
        return HuxibaoPresenter()
    }

    override fun getDataSuccess(data: HuxibaoEntity) {
        this.data = data
        getStoreVipTop()
    }

    override fun getGoodsSuccess(data: HxbGoodsEntity) {

    }

    /**
     * Set only in getDataSuccess; any earlier access throws, which is why updateTab and onClick
     * check isInitialized.
     */
    private lateinit var data: HuxibaoEntity
    private val adapter by lazy { HxbTopAdapter() }
    private val adapterBG by lazy { HxbTopBGAdapter() }
    /**
     * 1 selects the order-payment tab and 2 selects the top-up tab, and the pay button reads it to
     * choose between "48" and "47".
     */
    private var tag = 1
    private var money = "0"
    /**
     * This holds the all-zero baseline of selection flags, copied back into dataBG before each new
     * selection is marked.
     */
    private val dataInit = ArrayList<Int>()
    /**
     * This holds the custom amount from onEventHxbTop; it stays empty until that event arrives.
     */
    private var baseMoney = ""

    /**
     * This marks -1 as "nothing chosen"; the click listener updates it, and the pay handler below
     * reads it.
     */
    fun getStoreVipTop() {

        var index = -1
        val dataBG = ArrayList<Int>()
        // An empty bean is appended as the last cell, which becomes the custom-amount entry; with
        // 3 preset amounts there are 4 cells and dataBG starts as [0,0,0,0].
        data.recharge_amount_list.add(HuxibaoEntity.RechargeAmountListBean())
        for (bean in data.recharge_amount_list) {
            dataBG.add(0)
        }
        dataInit.addAll(dataBG)
        adapter.setNewData(data.recharge_amount_list)
        adapterBG.setNewData(dataBG)
        adapter.setOnItemClickListener { adapter, view, position ->
            index = position
            // Tapping position 1 gives [0,1,0,0]. If the last cell was selected before, the
            // amounts are rebound first to restore its views from the edit-field state.
            if (position != dataBG.size - 1) {
                var selectPosition = dataBG[dataBG.size - 1]
                if (selectPosition == 1) {
                    adapter.setNewData(data.recharge_amount_list)
                }
                dataBG.clear()
                dataBG.addAll(dataInit)
                dataBG[position] = 1

                adapterBG.setNewData(dataBG)
            } else {
                dataBG.clear()
                dataBG.addAll(dataInit)
                dataBG[position] = 1
                adapterBG.setNewData(dataBG)
                view.findViewById<EditText>(R.id.top_more).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.txt_tip).visibility = View.GONE
                view.findViewById<TextView>(R.id.txt_more).visibility = View.GONE
                view.findViewById<TextView>(R.id.txt_money).visibility = View.GONE
                view.findViewById<EditText>(R.id.top_more).isFocusable = true
                view.findViewById<EditText>(R.id.top_more).isFocusableInTouchMode = true
                view.findViewById<EditText>(R.id.top_more).requestFocus()
                val inputManager =
                    view.findViewById<EditText>(R.id.top_more).context.getSystemService(
                        INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                inputManager.showSoftInput(
                    view.findViewById<EditText>(R.id.top_more),
                    view.findViewById<EditText>(R.id.top_more).text.length
                )
            }
        }

        findViewById<TextView>(R.id.txt_pay).singleClick {
            // On the top-up tab the amount comes from the selected preset, or from baseMoney when
            // the last (custom) cell is selected. On the order tab the order's pay_fee is always
            // charged.
            if (tag != 1) {
                Log.d("TAG", "下标目前位置$index")
                if (index == -1) {
                    ToastUtils.showShort("请选择充值金额")
                    return@singleClick
                } else {
                    if (index == dataBG.size - 1) {
                        money = baseMoney
                        if (money.isEmpty()) {
                            ToastUtils.showShort("请输入充值金额")
                            return@singleClick
                        }
                    } else {
                        money = data.recharge_amount_list[index].amount
                    }
                }
                goTop("47")
            } else {
                money = data.admin_order_info.pay_fee
                goTop("48")
            }

        }

        findViewById<TextView>(R.id.txt_manager_money).text =
            data.admin_order_info.pay_fee//缴费金额
        findViewById<TextView>(R.id.txt_bill_remkae).text =
            data.admin_order_info.order_title//订单名称
        findViewById<TextView>(R.id.txt_bill_time).text = data.admin_order_info.create_time//下单时间
        findViewById<TextView>(R.id.txt_bill_number).text = data.admin_order_info.order_bn//订单号
        findViewById<TextView>(R.id.txt_bill_state).text = data.admin_order_info.status_title//订单状态

        findViewById<TextView>(R.id.txt_money).text = data.alliance_balance//零钱包余额

        // An order_status other than 1 hides the pay button.
        if (data.admin_order_info.order_status != 1) {
            findViewById<TextView>(R.id.txt_pay).visibility = View.GONE
        }

        // An intent extra type of 1 opens directly on the top-up tab.
        if (intent.getIntExtra("type", 0) == 1) {
            updateTab(2)
        }
        // With no fee to pay, the order section is hidden and the screen falls back to the top-up
        // tab.
        if (data.admin_order_info.pay_fee == null) {
            findViewById<RelativeLayout>(R.id.layout_bill).visibility = View.GONE
            updateTab(2)
        }
    }

    /**
     * This builds the pay request and shows the popup. Only "48" sends old_order_id, and shop_id
     * is always "1".
     */
    private fun goTop(type: String) {

        val map = HashMap<String, String>()

        map["money"]=money
        if(type=="48"){
            map["old_order_id"]=data.admin_order_info.id.toString()
        }
        map["type"]=type

        map["shop_id"] = "1"

        // The lambda runs on payment success. For "47" the shown balance grows by money: for
        // example "10.5" plus "20" is 30.5, formatted by NumberUtil.forMatDouble. For "48" the
        // order is marked status 5 locally and the pay button is hidden.
        PayStorePopup(this, map) {
            if (type == "47") {
                showToast("充值成功")
                findViewById<TextView>(R.id.txt_money).text =
                    NumberUtil.forMatDouble(findViewById<TextView>(R.id.txt_money).text.toString().toDouble() + money.toDouble())
            } else {
                showToast("支付成功")
                data.admin_order_info.order_status = 5
                data.admin_order_info.status_title = "已完成"
                findViewById<TextView>(R.id.txt_bill_state).text = data.admin_order_info.status_title
                findViewById<TextView>(R.id.txt_pay).visibility = View.GONE
            }
        }.showPayPopup()
    }

    /**
     * Re-selecting the current tab does nothing. Otherwise the title fonts, underline views and
     * sections switch together.
     */
    private fun updateTab(i: Int) {
        if (i == tag) return
        tag = i
        findViewById<TextView>(R.id.txt_bill).typeface =
            Typeface.defaultFromStyle(if (tag == 1) Typeface.BOLD else Typeface.NORMAL)
        findViewById<TextView>(R.id.txt_top).typeface =
            Typeface.defaultFromStyle(if (tag == 2) Typeface.BOLD else Typeface.NORMAL)
        findViewById<View>(R.id.txt_bill_view).visibility =
            if (tag == 1) View.VISIBLE else View.INVISIBLE
        findViewById<View>(R.id.txt_top_view).visibility =
            if (tag == 2) View.VISIBLE else View.INVISIBLE
        findViewById<LinearLayout>(R.id.layout_pay_info).visibility =
            if (tag == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.txt_details).visibility =
            if (tag == 1) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.layout_top_select).visibility =
            if (tag == 2) View.VISIBLE else View.GONE
        if (tag == 1) {
            // In tag 1 the button is hidden only for a loaded order whose status is not 1. The
            // check guards calls made before getDataSuccess.
            if (::data.isInitialized && data.admin_order_info.order_status != 1) {
                findViewById<TextView>(R.id.txt_pay).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.txt_pay).visibility = View.VISIBLE
        }
    }

    @Subscribe
    fun updateHxbGoods(event: EventBusHxbOrderModel) {
        data.admin_order_info.order_status = 5
        data.admin_order_info.status_title = "已完成"
        findViewById<TextView>(R.id.txt_bill_state).text = data.admin_order_info.status_title
        findViewById<TextView>(R.id.txt_pay).visibility = View.GONE
    }

    /**
     * 点击监听
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_bill -> {
                updateTab(1)
            }
            R.id.layout_top -> {
                updateTab(2)
            }
            R.id.txt_teamwork_agreement -> {
                // The agreement content is fetched by key and shown in a WebViewActivity titled
                // for that agreement.
                AgreementUtils.getInstance().getAgreement("1", "alliance_join") { data ->
                    WebViewActivity.start(this, "代理商协议", data)
                }
            }
            R.id.txt_top_agreement -> {
                AgreementUtils.getInstance().getAgreement("1", "alliance_balance_topup") { data ->
                    WebViewActivity.start(this, "零钱包充值协议", data)
                }
            }
            R.id.txt_details -> {
                // Before the order data loads there is no id to pass, so the tap is ignored.
                if (!::data.isInitialized) return
                startActivity(Intent(this, BillDetailsActivity::class.java).putExtra("orderId",data.admin_order_info.id))
            }
        }
    }

    @Subscribe
    fun onEventHxbTop(eventBusHxbTopModel: EventBusHxbTopModel) {
        baseMoney = eventBusHxbTopModel.money
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
