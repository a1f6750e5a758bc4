/*
 * Shows a shop's membership recharge tiers in a two-column grid, lets the user pick a tier or type
 * a custom amount, and opens a payment popup for the chosen amount. initData sets up the views and
 * asks the presenter for the tiers of the shopId passed in the intent. The presenter answers
 * through getStoreVipTop, which fills two grids: one with the tier cells and one with a highlight
 * layer underneath, driven by a parallel list of 0/1 flags. A custom amount reaches baseMoney
 * through EventBus, which must stay registered from initEvent until onDestroy. After a successful
 * payment the screen opens the success page and relaunches itself.
 */
package com.norrorel.modulemain.mine.activity.wallet

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.web.WebViewActivity
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.adapter.VipTopAdapter
import com.norrorel.modulemain.mine.adapter.VipTopBGAdapter
import com.norrorel.modulemain.mine.entity.EventBusVipTopModel
import com.norrorel.modulemain.mine.entity.GroupShopDetailsEntity
import com.norrorel.modulemain.mine.entity.ShopRechargeList
import com.norrorel.modulemain.mine.mvp.contract.VipTopContract
import com.norrorel.modulemain.mine.mvp.presenter.VipTopPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/main/VipTopActivity", extras = 1)
class VipTopActivity : BaseMvpActivity<VipTopContract.Model, VipTopContract.View, VipTopContract.Presenter>(),
    VipTopContract.View {

    /**
     * adapter shows the tier cells, while adapterBG draws the highlight under them from 0/1 flags
     * at the same positions.
     */
    private val adapter by lazy { VipTopAdapter() }
    private val adapterBG by lazy { VipTopBGAdapter() }
    /**
     * All-zero flags, one per cell, copied back in whenever the selection is cleared.
     */
    private val dataInit = arrayListOf<Int>()
    private var money = ""
    /**
     * Set only by onEventVipTop and empty until an event arrives; submit uses it for the custom
     * cell.
     */
    private var baseMoney = ""
    /**
     * Falls back to 0 when the extra is missing; the same id is used for loading, for the payment
     * map and for the relaunch.
     */
    fun getShopId(): Int {
        return intent.getIntExtra("shopId", 0)
    }

    override fun getActivityLayoutId() = R.layout.activity_vip_top

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "会员充值"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        // Color 0 makes the status bar transparent, so the view below is sized to the status bar
        // height to keep content clear of it.
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar)
            .setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        // Both grids use two columns so that background cell i lines up under tier cell i.
        findViewById<RecyclerView>(R.id.vip_top_rcy).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.vip_top_rcy_bg).layoutManager = GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.vip_top_rcy).adapter = adapter
        findViewById<RecyclerView>(R.id.vip_top_rcy_bg).adapter = adapterBG
        // The answer arrives in getStoreVipTop.
        presenter.getStoreVipTop(shopId = getShopId())
    }

    override fun initEvent() {
        // Needed for onEventVipTop to receive custom amounts; paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun createPresenter() = VipTopPresenter()

    override fun getStoreVipTop(data: GroupShopDetailsEntity) {
        // -1 means nothing picked yet; both click handlers below share this value.
        var index = -1
        val dataBG = arrayListOf<Int>()
        data.shop_recharge_list!!.forEach {
            dataBG.add(0)
        }
        // Trailing entry stands for a custom amount typed in by the user
        data.shop_recharge_list!!.add(ShopRechargeList(0, 0, 0, 0))
        dataBG.add(0)
        // Snapshot of the all-zero flags, taken before any selection.
        dataInit.addAll(dataBG)
        adapter.setNewData(data.shop_recharge_list)
        adapterBG.setNewData(dataBG)

        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            index = i
            // With 3 tiers plus the custom cell, dataBG has size 4; tapping i = 1 gives [0, 1, 0,
            // 0].
            if (i != dataBG.size - 1) {
                val integer = dataBG[dataBG.size - 1]
                // Reloading the list rebinds every cell, which puts the custom cell back to its
                // default look.
                if (integer == 0) {
                    baseQuickAdapter.setNewData(data.shop_recharge_list)
                }
                dataBG.clear()
                dataBG.addAll(dataInit)
                dataBG[i] = 1
                adapterBG.setNewData(dataBG)
            } else {
                // The custom cell keeps flag 0; it swaps its labels for the input field and opens
                // the keyboard on it.
                dataBG.clear()
                dataBG.addAll(dataInit)
                dataBG[i] = 0
                adapterBG.setNewData(dataBG)
                view.findViewById<EditText>(R.id.vip_top_more).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.vip_top_top).visibility = View.GONE
                view.findViewById<TextView>(R.id.vip_top_give).visibility = View.GONE
                view.findViewById<EditText>(R.id.vip_top_more).isFocusable = true
                view.findViewById<EditText>(R.id.vip_top_more).isFocusableInTouchMode = true
                view.findViewById<EditText>(R.id.vip_top_more).requestFocus()
                val imm = view.findViewById<EditText>(R.id.vip_top_more)
                    .context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(
                    view.findViewById<EditText>(R.id.vip_top_more),
                    view.findViewById<EditText>(R.id.vip_top_more).text.length
                )
            }
        }

        findViewById<TextView>(R.id.vip_top_submit).singleClick {
            if (index == -1) {
                ToastUtils.showShort("请选择充值金额")
                return@singleClick
            }
            // The custom cell pays baseMoney and needs a non-empty value.
            if (index == dataBG.size - 1) {
                money = baseMoney
                if (money.isEmpty()) {
                    ToastUtils.showShort("请输入充值金额")
                    return@singleClick
                }
            } else {
                // A tier pays its recharge_coin value.
                money = data.shop_recharge_list!![index].recharge_coin.toString()

            }
            val map = hashMapOf<String, String>()
            map["money"] = money
            map["payName"] = "充值店铺会员"
            map["shop_id"] = getShopId().toString()
            map["type"] = "50"
            // For the custom cell this reads the id of the appended placeholder entry, which is 0.
            map["shop_recharge_id"] = data.shop_recharge_list!![index].id.toString()

            // The callback value goes to the success page as the money. The activity then starts a
            // fresh copy of itself for the same shop and finishes, so the tiers load again.
            PayStorePopup(this, map) {
                ARouter.getInstance().build("/pya/PaySuccessActivity")
                    .withString("money", it)
                    .withString("returnUrl","-1")
                    .navigation()
                startActivity(Intent(this, VipTopActivity::class.java).putExtra("shopId", getShopId()))
                finish()
            }.showPayPopup()

        }
        findViewById<TextView>(R.id.vip_top_agreement).singleClick {
            // The agreement is looked up by its key, and the value passed back opens in a web page
            // titled for the shop recharge agreement.
            AgreementUtils.getInstance().getAgreement("2", "group_shop_coin_agreement") {
                WebViewActivity.start(this, "星禾商家充值协议", it)
            }
        }
    }

    @Subscribe
    fun onEventVipTop(eventBusVipTopModel: EventBusVipTopModel) {
        // Holds the latest amount sent; no checks are made here.
        baseMoney = eventBusVipTopModel.money
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10 with result_data 37 acts, opening the bank card editor; every other
        // result is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                10 -> {
                    when (data.getIntExtra("result_data", 0)) {
                        37 -> startActivity(EditBankCardActivity::class.java)
                    }
                }
            }
        }
    }
}
