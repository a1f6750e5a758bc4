/*
 * Shows one refund. initData settles the refund id, and orderRefundDetails asks
 * OrderRefundViewModel for the matching OrderRefundBean. setView then writes the text fields, the
 * goods list and the call button from that bean. setView also passes the bean back to the view
 * model, whose titleText and titleBottomRecyclerData outputs are observed in viewModelListener to
 * set the title and the process list. The view model's mStateLiveData switches clContentView
 * between loading, error, empty and content views, and the error and empty views retry the same
 * fetch.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_refund

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.web.RefreshWebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.RefundDetailsAdapter
import com.norrorel.modulebuyabroad.adapter.RefundProcessAdapter
import com.norrorel.modulebuyabroad.bean.OrderRefundBean
import com.norrorel.modulebuyabroad.popup.ConfirmPopup
import com.xx.baseuilibrary.view.decoration.SpacesItemDecoration

@Route(path = "/buyAbroad/RefundDetailsActivity")
class OrderRefundDetailActivity : BaseActivity() {
    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it and its LiveData
     * survive configuration changes; lazy defers creation until first use.
     */
    private val mViewModel: OrderRefundViewModel by lazy {
        ViewModelProvider(this)[OrderRefundViewModel::class.java]
    }
    /**
     * Goods rows, attached to goodsRecyclerView in initView and filled in setView.
     */
    private val adapter: RefundDetailsAdapter by lazy {
        RefundDetailsAdapter()
    }

    /**
     * Refund-process rows, attached to recyclerView and filled from titleBottomRecyclerData.
     */
    private val tipAdapter: RefundProcessAdapter by lazy {
        RefundProcessAdapter()
    }

    /**
     * Public mutable field written by the generated syringe, then possibly replaced by the
     * "orderId" fallback in initData.
     */
    @JvmField
    var refundId: String? = null

    /**
     * ARouter.inject has to run before the fetch. It fills refundId from the intent extras, and
     * orderRefundDetails reads that field; the all-orders list passes the order's id as orderId.
     */
    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        // The Elvis operator only falls back when injection left null, so a "refundId" extra takes
        // precedence over "orderId".
        refundId = refundId ?: intent.getStringExtra("orderId")
        orderRefundDetails()
    }

    /**
     * Called at start and as the retry action for the error and empty states. The string id is
     * parsed to an Int (for example "42" becomes 42), and the observer is bound to this activity's
     * lifecycle. Null emissions are skipped, so the current content stays on screen.
     */
    fun orderRefundDetails() {
        mViewModel.orderRefundDetails(refundId!!.toInt()).observe(this) {
            if (it != null) {
                setView(it)
            }
        }
    }

    /**
     * Fills fixed-label text views from one bean; the refund count shown is the number of entries
     * in goods, not a summed quantity.
     */
    private fun setView(orderRefundBean: OrderRefundBean) {
        findViewById<TextView>(R.id.tvRefundWhy).text =
            "退款原因: ${orderRefundBean.reason}"
        val goods = orderRefundBean.goods
        findViewById<TextView>(R.id.tvRefundNum).text =
            "退款数量: ${goods?.size}个"
        findViewById<TextView>(R.id.tvRefundCreateTime).text =
            "申请时间: ${orderRefundBean.create_time}"
        findViewById<TextView>(R.id.tvRefundOrderNum).text =
            "退款订单号: ${orderRefundBean.refund_bn}"
        findViewById<TextView>(R.id.tvPrice).text =
            "￥${orderRefundBean.refund_price}"
        findViewById<TextView>(R.id.tvDate).text =
            orderRefundBean.update_time

        // Title and process steps are not set here. The view model derives them from the bean and
        // publishes them to the LiveData observed in viewModelListener.
        mViewModel.orderRefundTitleText(orderRefundBean)

        adapter.setNewData(orderRefundBean.goods)

        // The click lambda captures this call's bean, so the dialled number is the one from the
        // bean passed to this setView call.
        findViewById<LinearLayout>(R.id.tvCallPhone).singleClick {
            callShopPhone(orderRefundBean.norrorel_tel!!)
        }
    }

    override fun viewModelListener() {
        mViewModel.titleText.observe(this) {
            findViewById<TextView>(R.id.tvTitle).text = it
        }

        mViewModel.titleBottomRecyclerData.observe(this) {
            tipAdapter.setNewData(it)
        }

        // Maps each state object to one of the base class's views over clContentView; LoadState,
        // SuccessState and SuccessEmptyState are matched by identity, ErrorState by type.
        mViewModel.mStateLiveData.observe(this) {
            when (it) {
                LoadState -> {
                    showLoadingView(findViewById(R.id.clContentView))
                }
                is ErrorState -> {
                    // Retry re-runs the fetch with the same refundId.
                    showLoadingErrorView(findViewById(R.id.clContentView)) {
                        orderRefundDetails()
                    }
                }
                SuccessState -> {
                    showContentView(findViewById(R.id.clContentView))
                }
                SuccessEmptyState -> {
                    showLoadingEmptyView(findViewById(R.id.clContentView)) {
                        orderRefundDetails()
                    }
                }
            }
        }
    }

    override fun layoutResID(): Int {
        return R.layout.activity_abroad_refund_details
    }

    override fun initView() {
        // Both lists use a vertical LinearLayoutManager.
        findViewById<RecyclerView>(R.id.goodsRecyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = tipAdapter
            // The spacing values go through dp2px, so the 13dp gap is converted to pixels for the
            // device's screen density.
            it.addItemDecoration(
                SpacesItemDecoration(
                    ConvertUtils.dp2px(0f),
                    ConvertUtils.dp2px(13f),
                    resources.getColor(R.color.color_ffffff)
                )
            )
        }
    }

    override fun viewListener() {
        findViewById<TextView>(R.id.tvRight).singleClick {
            // Fetches the agreement stored under "jt_after_sale" and opens whatever the callback
            // delivers in RefreshWebViewActivity, under the after-sale rules title.
            AgreementUtils.instance.getAgreement(
                "1",
                "jt_after_sale"
            ) {
                RefreshWebViewActivity.start(this, "售后规则", it)
            }
        }
        findViewById<LinearLayout>(R.id.llMessage).singleClick {
            RefreshWebViewActivity.start(
                this,
                "在线客服",
                "https://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID"
            )
        }
        findViewById<ImageView>(R.id.ivFinish).singleClick {
            finish()
        }
    }

    /**
     * Requests the PHONE permission group. If it is granted, a confirm popup is shown and its
     * confirm action calls PhoneUtils.call with the number. If it is denied, a toast is shown and
     * nothing is dialled.
     */
    private fun callShopPhone(phone: String) {
        PermissionUtils.permission("PHONE")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    XPopup.Builder(this@OrderRefundDetailActivity)
                        .asCustom(
                            ConfirmPopup(
                                this@OrderRefundDetailActivity,
                                "是否电话联系商家?",
                                "呼叫",
                                "我在想想"
                            ) {
                                PhoneUtils.call(
                                    phone
                                )
                            }
                        )
                        .show()
                }

                override fun onDenied() {
                    showToast("权限被拒绝,无法拨打电话")
                }

            })
            .rationale { _, shouldRequest ->
                shouldRequest!!.again(true)
            }
            .request()
    }

    /**
     * fitsSystemWindows keeps content below the status bar, and autoDarkModeEnable switches to
     * dark icons on the white status bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }
}
