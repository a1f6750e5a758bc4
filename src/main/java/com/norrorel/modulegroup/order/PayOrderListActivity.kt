/*
 * Shows a shop's group-buy cart as an order to pay, lets the user pick a dining table and add a
 * remark, then opens a payment popup. Data comes through OrderGoodsViewModel: shop table info
 * fills the table popup and the header, and the cart fills the adapter and the price labels and
 * then starts a platform coupon request. Separate state LiveData drive the loading dialog and the
 * toasts. payHashMap is shared state: shop_id is put in on first use, the observers write money
 * and payName, and each pay tap writes desk_number, type, mark and goods_data before the map goes
 * to PayStorePopup. After payment the result popup can lead to the newest order's detail page or
 * back to GroupActivity.
 */
package com.norrorel.modulegroup.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.coorchice.library.SuperTextView
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.veltarix.lib_comm_pay.result.PayResultPopup
import com.norrorel.modulegroup.GroupActivity
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.adapter.PayOrderAdapter
import com.norrorel.modulegroup.bean.PayOrderBean
import com.norrorel.modulegroup.popup.ShopTableInfoPopup
import com.xx.anypay.PayResultSuccess
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

class PayOrderListActivity : BaseActivity() {

    companion object {
        /**
         * Puts the shop id under the same "shopId" extra key that the lazy shopId property reads
         * back.
         */
        fun start(
            context: Context,
            shopId: String
        ) {
            val intent = Intent(context, PayOrderListActivity::class.java)
            intent.putExtra("shopId", shopId)
            context.startActivity(intent)
        }

    }

    private val shopId: String by lazy {
        intent.getStringExtra("shopId")
    }
    private val mViewModel: OrderGoodsViewModel by lazy {
        ViewModelProvider(this).get(OrderGoodsViewModel::class.java)
    }
    /**
     * Stays null until a row in the table popup is chosen, and the pay button stops early while it
     * is null.
     */
    var tableId: Int? = null

    /**
     * Built once and reused every time the table row is tapped. Its selection callback stores the
     * table id for the pay request and shows the table name in the footer row.
     */
    private val popupView: ShopTableInfoPopup by lazy {
        ShopTableInfoPopup(this) { it ->
            tableId = it.id
            footerView.findViewById<TextView>(R.id.tvSelectTable).text = it.name
        }
    }

    /**
     * Inflated once with no parent. Every later lookup of the shop name, table row, remark field,
     * counter and coupon row goes through these same instances, which are the ones attached to the
     * adapter in initView.
     */
    private val headView: View by lazy { View.inflate(this, R.layout.item_pay_order_head, null) }
    private val footerView: View by lazy { View.inflate(this, R.layout.item_pay_order_foot, null) }
    /**
     * Created on first access holding only shop_id. Entries are overwritten in place, so a second
     * pay tap replaces the earlier desk, remark and goods data. payName is present only after shop
     * info has arrived.
     */
    private val payHashMap: HashMap<String, String> by lazy { hashMapOf(Pair("shop_id", shopId)) }
    private val mAdapter: PayOrderAdapter by lazy { PayOrderAdapter() }

    override fun layoutResID(): Int {
        return R.layout.activity_order_list
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvOldPrice).centerLine()
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(16f),
                ConvertUtils.dp2px(10f)
            )
        )
        mAdapter.addHeaderView(headView)
        mAdapter.addFooterView(footerView)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Shop info and the cart are requested side by side, and neither waits for the other.
        loadShopTableInfo()
        mViewModel.groupCartList(shopId).observe(this, Observer {
            // Keeps the amount sent to payment equal to the latest cart total, falling back to "0"
            // when the result or the fee is null.
            payHashMap["money"] = it?.total_pay_fee ?: "0"
            mAdapter.setNewData(it?.goods)
            findViewById<TextView>(R.id.tvNewPrice).text = "￥${it?.total_pay_fee}"
            // The old price shows only when it is above the pay price. With total_pay_fee "80" and
            // total_fee "100", "￥100" is shown. Equal values, or both missing (0 vs 0), hide it.
            if ((it?.total_pay_fee?.toFloat() ?: 0f) >= (it?.total_fee?.toFloat() ?: 0f)) {
                findViewById<TextView>(R.id.tvOldPrice).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tvOldPrice).text = "￥${it?.total_fee ?: 0.0}"
                findViewById<TextView>(R.id.tvOldPrice).visibility = View.VISIBLE
            }
            footerView.findViewById<RelativeLayout>(R.id.layout_coupon).visibility= View.GONE
            // The returned LiveData is observed with an empty body, so the coupon result is not
            // used here. Its progress arrives through platFormCouponState instead.
            mViewModel.platFormCoupon(it!!.total_pay_fee, shopId)
                .observe(this, Observer {
                })

        })

    }


    override fun viewModelListener() {
        // Only FinishState closes the dialog here. An error just shows a toast.
        mViewModel.platFormCouponState.observe(this, Observer {
            when (it) {
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
                FinishState -> {
                    dismissLoadingDialog()
                }
            }
        })

        // The cart load opens the dialog, but this observer closes it only on error. On success it
        // is closed when the coupon request started from the cart observer reports FinishState.
        mViewModel.groupCartListState.observe(this, Observer {
            when (it) {
                LoadState -> {
                    showLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                    dismissLoadingDialog()
                }
            }
        })

        // Failures loading table info only show a toast and leave the loading dialog as it is.
        mViewModel.shopTableStateAction.observe(this, Observer {
            when (it) {
                is ErrorState -> showToast(it.errorMsg)
            }
        })
        // Tracks the order lookup made after payment in startOrderDetails.
        mViewModel.orderListState.observe(this, Observer {
            when (it) {
                LoadState -> {
                    showLoadingDialog()
                }
                FinishState -> {
                    dismissLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
            }
        })
    }

    override fun viewListener() {

        findViewById<SuperTextView>(R.id.tvPay).singleClick {
            // A table is required before anything is written into the map.
            if (tableId == null) {
                showToast("请选择餐台")
                return@singleClick
            }

            payHashMap["desk_number"] = tableId.toString()
            // A fixed type code sent with every payment from this screen.
            payHashMap["type"] = "43"
            payHashMap["mark"] = footerView.findViewById<EditText>(R.id.etMarket).text.toString()

            val list = arrayListOf<PayOrderBean>()
            LogUtils.e(mAdapter.data)
            mAdapter.data.forEach {
                // Each cart line's amount is computed here from the adapter's current items, not
                // taken from the server total.
                var money = 0f

//            1，单品团购：支付金额=单品商品购物车多少份x单品团购价格（不使用优惠券/礼品卡特价）
//            2，套餐团购：支付金额=单品商品购物车多少份x单品团购价格（不使用优惠券/礼品卡特价）
//+单品商品购物车多少份x单品团购套餐加价（不使用优惠券/礼品卡特价）
                if (it.select_pack != null && it.select_pack == 1) {
                    // For a package, the package price is charged per portion on top of the unit
                    // price. Example: 2 portions, pack_price "3", discount_price "10" and
                    // is_discount 1 give 6 + 20 = 26. The unit price is discount_price when
                    // is_discount is 1, otherwise market_price. A missing price counts as 0.
                    val goods_amount = it.goods_amount
                    val packPrice = goods_amount.toFloat() * (it.pack_price?.toFloat() ?: 0.0f)
                    money = if (it.is_discount?.toInt() == 1) {
                        packPrice + (it.discount_price?.toFloat() ?: 0f) * it.goods_amount
                    } else {
                        packPrice + (it.market_price?.toFloat() ?: 0f) * it.goods_amount
                    }
                } else {
                    // Without a package the amount is quantity × unit price, for example 2 ×
                    // market_price "12" = 24.
                    money = if (it.is_discount?.toInt() == 1) {
                        it.goods_amount * (it.discount_price?.toFloat() ?: 0f)
                    } else {
                        it.goods_amount * (it.market_price?.toFloat() ?: 0f)
                    }
                }

                // price holds the Float's string form, so 26 is sent as "26.0".
                list.add(
                    PayOrderBean(
                        goods_id = it.id,
                        title = it.title,
                        num = it.goods_amount,
                        unit = it.unit_name,
                        specs_name = it.specs_name,
                        price = "$money"
                    )
                )
            }
            // Serialised list of the lines built above, placed in the map just before the payment
            // popup reads it.
            payHashMap["goods_data"] = GsonUtils.toJson(list)
            // The trailing lambda opens a result popup that Back can't dismiss. Its first action
            // opens the newest order's detail and returns false, and the second starts
            // GroupActivity.
            PayStorePopup(this, payHashMap) {
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .autoFocusEditText(false)
                    .asCustom(
                        PayResultPopup(
                            this,
                            PayResultSuccess, "返回团购",
                            0,
                            {
                                startOrderDetails()
                                false
                            }, {
                                startActivity(Intent(this,GroupActivity::class.java))
                            }
                        )
                    )
                    .show()


            }.showPayPopup()
        }
        findViewById<ImageView>(R.id.iv_back).singleClick { finish() }

        // Opens the shared table popup anchored to the table row, with no shadow behind it.
        footerView.findViewById<LinearLayout>(R.id.llSelectTable).singleClick {
            XPopup.Builder(this@PayOrderListActivity)
                .hasShadowBg(false)
                .atView(footerView.findViewById<LinearLayout>(R.id.llSelectTable))
                .setPopupCallback(object : SimpleCallback() {
                    override fun onCreated(basePopupView: BasePopupView?) {
                        super.onCreated(basePopupView)
                        // Matches the popup's width to the table row, read when the popup is
                        // created.
                        popupView.setWdith(footerView.findViewById<LinearLayout>(R.id.llSelectTable).width)
                    }

                    override fun beforeShow(popupView: BasePopupView?) {
                        super.beforeShow(popupView)
                        // The arrow points up while the popup is open and back down once it is
                        // dismissed.
                        footerView.findViewById<ImageView>(R.id.ivPopupState)
                            .setImageResource(R.mipmap.ic_back_grey_top)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        footerView.findViewById<ImageView>(R.id.ivPopupState)
                            .setImageResource(R.mipmap.ic_back_grey_bottom)
                    }
                })
                .asCustom(popupView)
                .show()
        }
        footerView.findViewById<EditText>(R.id.etMarket).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // Recomputed from the field on every change, so 12 characters show "12/30".
                    // The 30 is only displayed here, and this watcher does not limit input.
                    footerView.findViewById<TextView>(R.id.tvTextNumber).text =
                        "${footerView.findViewById<EditText>(R.id.etMarket).text.toString().length}/30"
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }

        )
    }

    /**
     * 跳转至订单列表第一条的团购详情页
     */
    private fun startOrderDetails() {
        // Fetches the order list and opens the detail route for the first order's id, passing the
        // group route as returnUrl. A null or empty list does nothing.
        mViewModel.orderList().observe(this, Observer {
            if (it.isNullOrEmpty()) return@Observer
            ARouter.getInstance()
                .build("/order/GroupBuyOrderOtherDetailActivity")
                .withString("id", it[0].id)
                .withString("returnUrl", "/group/GroupActivity")
                .navigation()
        })
    }

    /**
     * 获取商家信息
     */
    private fun loadShopTableInfo() {
        // Fills the table popup rows, payName and the header shop name. A missing shop_title puts
        // "" into payName.
        mViewModel.shopTableInfo(shopId).observe(this, Observer {
            popupView.setNewData(it?.list)
            payHashMap["payName"] = it?.shop_title ?: ""
            headView.findViewById<TextView>(R.id.tvShopName).text = it?.shop_title
        })
    }
}
