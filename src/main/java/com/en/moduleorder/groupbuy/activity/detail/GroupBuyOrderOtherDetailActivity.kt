/*
 * Shows the detail of one group-buy order whose id arrives as an intent extra, for example from
 * the start helper or a router call. loadDetail asks GroupBuyDetailsViewModel for the order and
 * fills the shop, order, price and goods views from the result. It also keeps the phone,
 * coordinates and shop id in fields for the click handlers to use later. A separate state LiveData
 * switches the content area between loading, content and error views, and the error view's retry
 * calls loadDetail again. Back navigation can be redirected to a router path passed as
 * "returnUrl".
 */
package com.en.moduleorder.groupbuy.activity.detail

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.en.libcommon.dialog.NavigationDialog
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.adapter.GroupDetailsOtherAdapter
import com.gyf.immersionbar.ImmersionBar
import com.xx.baseuilibrary.util.setSpannableString
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

@Route(path = "/order/GroupBuyOrderOtherDetailActivity")
class GroupBuyOrderOtherDetailActivity : BaseActivity() {
    companion object {
        /**
         * Puts only the "id" extra, so a screen opened through this helper has no returnUrl and
         * the back key finishes it normally.
         */
        fun start(
            context: Context, id: String
        ) {
            val intent = Intent(context, GroupBuyOrderOtherDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    private val mViewModel: GroupBuyDetailsViewModel by lazy {
        ViewModelProvider(this).get(GroupBuyDetailsViewModel::class.java)
    }
    /**
     * These stay empty strings until the first detail arrives, and the click handlers read them at
     * click time.
     */
    var phone: String = ""
    private var lon: String = ""
    private var lat: String = ""
    private var shopId: String = ""
    private val mAdapter: GroupDetailsOtherAdapter by lazy { GroupDetailsOtherAdapter() }

    /**
     * Read lazily from the "id" extra and passed to the view model as is, including null when the
     * extra is absent.
     */
    private val id by lazy { intent.getStringExtra("id") }
    private val returnUrl by lazy { intent.getStringExtra("returnUrl") }

    /**
     * Each call asks the view model again and observes the LiveData it returns with this activity
     * as lifecycle owner; initData and the error-view retry both call it.
     */
    private fun loadDetail() {
        mViewModel.groupOrderDetails(id).observe(this, Observer {
            // The !! throws if the LiveData emits null.
            findViewById<TextView>(R.id.tvShopTitle).text = it!!.shop_title
            findViewById<TextView>(R.id.tvAddress).text = it.shop_addr
            findViewById<TextView>(R.id.tvPhone).text = it.contact_information

            phone = it.contact_information
            lon = it.shop_lon
            lat = it.shop_lat
            shopId = it.shop_id.toString()

            findViewById<TextView>(R.id.tvOrderNum).text = "订单号: ${it.order_bn}"
            findViewById<TextView>(R.id.tvOrderPhone).text = "手机号: ${it.receiver_mobile}"
            findViewById<TextView>(R.id.tvPayTime).text = "付款时间: ${it.pay_time}"
            // The total adds the platform coupon back onto the amount paid and formats it to two
            // decimals; e.g. total_fee 18.5 and platform_coupon 1.5 give 20.00.
            val allPrice = NumberUtils.format(
                (it.total_fee.toDouble() + it.platform_coupon.toDouble()), 2
            )
            findViewById<TextView>(R.id.tvAllPrice).text =
                "总计:￥$allPrice"
            findViewById<TextView>(R.id.tv_platform_price).text = "平台优惠金额:￥${it.platform_coupon}"
            findViewById<TextView>(R.id.tvPayPrice).text =
                "实付:￥${it.total_fee}"

            // Runs after the plain text is set and passes only the price part of that text with
            // the red color.
            findViewById<TextView>(R.id.tvAllPrice).setSpannableString(
                "￥$allPrice",
                Color.parseColor("#FD5750")
            )
            findViewById<TextView>(R.id.tvPayPrice).setSpannableString(
                "￥${it.total_fee}",
                Color.parseColor("#FD5750")
            )
            findViewById<TextView>(R.id.tv_platform_price).setSpannableString(
                "￥${it.platform_coupon}",
                Color.parseColor("#FD5750")
            )

            // A null or empty goods list hides the section and does not touch the adapter, so rows
            // from an earlier load stay in it, hidden.
            if (it.goods_detail.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.llGoods).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.llGoods).visibility = View.VISIBLE
                mAdapter.setNewData(it.goods_detail)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        loadDetail()
    }

    /**
     * LoadState and SuccessState are matched as single objects, while ErrorState is matched by
     * type.
     */
    override fun viewModelListener() {
        mViewModel.groupOrderDetailsStateAction.observe(this, Observer {
            when(it){
                LoadState -> {
                    showLoadingView(findViewById<NestedScrollView>(R.id.view_content))
                }
                SuccessState -> {
                    showContentView(findViewById<NestedScrollView>(R.id.view_content))
                }
                is ErrorState -> {
                    // The retry reloads through loadDetail, which registers another observer on
                    // the new result.
                    showLoadingErrorView(findViewById<NestedScrollView>(R.id.view_content)) {
                        loadDetail()
                    }
                }
            }
        })
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_tab_title).text = "订单详情"
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Adds 10dp of spacing between goods rows through the item decoration.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            SpacesItemDecoration(
                ConvertUtils.dp2px(10f),
                ConvertUtils.dp2px(10f)
            )
        )
    }

    /**
     * When a returnUrl is present, back opens that route instead and does not call finish, so this
     * activity stays on the stack.
     */
    override fun onBackPressed() {
        if (returnUrl.isNullOrEmpty()) {
            super.onBackPressed()
        } else {
            ARouter.getInstance() .build(returnUrl)
                .navigation()
        }
    }

    override fun viewListener() {
        // The toolbar arrow calls finish directly, so it never goes through onBackPressed and
        // ignores returnUrl.
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }
        findViewById<TextView>(R.id.tvAddress).singleClick {
            // Uses the coordinates from the latest detail; before any load they are empty strings.
            NavigationDialog(this, lon, lat).show()
        }
        findViewById<TextView>(R.id.tvPhone).singleClick {
            callShop()
        }
        findViewById<TextView>(R.id.tvShopTitle).singleClick {
            ARouter.getInstance().build("/group/GroupShopDetailsActivity").withString("shopId", shopId).navigation()
        }
    }

    /**
     * 打电话
     */
    private fun callShop() {
        // Asks for the PHONE permission group; once it is granted, the call starts only when the
        // confirm dialog reports result 1.
        PermissionUtils.permission("PHONE").callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                TipDialog(
                    this@GroupBuyOrderOtherDetailActivity, "是否电话联系商家？", "我再想想", "呼叫"
                ) { result ->
                    if (result == 1) {
                        PhoneUtils.call(phone)
                    }
                }.show()
            }

            override fun onDenied() {
                this@GroupBuyOrderOtherDetailActivity.showToast("权限被拒绝，拨打失败")
            }

        }).rationale { activity, shouldRequest ->
            shouldRequest!!.again(true)
        }.request()
    }

    override fun layoutResID(): Int {
        return R.layout.activity_groupbuy_order_detail_other
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }
}
