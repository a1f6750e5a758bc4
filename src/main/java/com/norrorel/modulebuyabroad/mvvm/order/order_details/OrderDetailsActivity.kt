/*
 * Shows one order's details: it loads the order for the routed id, fills the header, price,
 * address and logistics views, and lists the goods through the adapter. orderDetails observes the
 * view model and passes each non-null bean to initOtherView and initViewData. The last loaded bean
 * is kept in orderDetailsBean, which later decides whether load states replace the page or only
 * show a dialog, and which supplies data to the bottom-button actions. Each bottom button carries
 * an Int tag set from buttonStatus, and bottomClick dispatches on that tag. Successful operations
 * and RefreshData events reload the order.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_details

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UtilsTransActivity
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.util.ExtraUtil
import com.en.libcommon.util.PayUtil
import com.en.libcommon.web.RefreshWebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.veltarix.lib_comm_pay.view_pay.PayActivity
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.OrderDetailsAdapter
import com.norrorel.modulebuyabroad.bean.OrderDetailsBean
import com.norrorel.modulebuyabroad.popup.ConfirmPopup
import com.norrorel.modulebuyabroad.popup.InviteJoinPopup
import com.norrorel.modulebuyabroad.util.BusinessUtil
import com.xx.baseuilibrary.util.setSpannableString
import kotlinx.android.synthetic.main.activity_order_details.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/buyAbroad/OrderDetailsActivity")
class OrderDetailsActivity : BaseActivity() {
    /**
     * Created lazily from this activity's ViewModelProvider, so every observer below uses the same
     * instance, and it survives configuration changes.
     */
    val mViewModel: OrderDetailsViewModel by lazy {
        ViewModelProvider(this).get(OrderDetailsViewModel::class.java)
    }
    @JvmField
    var orderId: String? = null
    private val adapter: OrderDetailsAdapter by lazy { OrderDetailsAdapter() }
    /**
     * Stays null until the first successful load. viewModelListener treats null as "nothing shown
     * yet" when it chooses between full-page state views and a dialog.
     */
    var orderDetailsBean: OrderDetailsBean? = null
    private fun orderDetails() {
        // Observes the LiveData returned for this id. Null emissions are ignored, so the content
        // already on screen stays as it is.
        mViewModel.orderDetails(orderId!!.toInt()).observe(this) { orderDetailsBean ->
            if (orderDetailsBean != null) {
                // Stored for later use by bottomClick, such as the pay fee, create time and goods.
                this@OrderDetailsActivity.orderDetailsBean = orderDetailsBean
                adapter.setNewData(orderDetailsBean.goods)
                initOtherView(orderDetailsBean)
                initViewData(orderDetailsBean)
            }
        }
    }

    /**
     * Copies the bean's fields into the text views as given, with no number formatting. For
     * example, a pay_fee of 12.5 is shown after the currency sign as "12.5".
     */
    private fun initOtherView(orderDetailsBean: OrderDetailsBean) {
        tvOrderNumber.text = "订单编号: ${orderDetailsBean.order_bn}"
        tvOrderTime.text = "下单时间: ${orderDetailsBean.create_time}"
        tvGoodsPrice.text = "￥${orderDetailsBean.goods_fee}"
        tvShippingPrice.text = "+ ￥${orderDetailsBean.delivery_fee}"
        tvTaxesPrice.text = "+ ￥${orderDetailsBean.taxation_fee}"
        tvCouponPrice.text = "- ￥${orderDetailsBean.discount_fee}"
        tvPayPrice.text = "实付款: ￥${orderDetailsBean.pay_fee}"
        tvTitlePayPrice.text = "需付款: ￥${orderDetailsBean.pay_fee}"
        tvPayPrice.setSpannableString("￥${orderDetailsBean.pay_fee}", resources.getColor(R.color.color_e11a1a))
        tvGoodsOrderNumber.text = "共${orderDetailsBean.og_num}件商品"
        clLogistics.visibility = View.VISIBLE
        tvReceiveName.text = "${orderDetailsBean.receiver_name}   ${orderDetailsBean.receiver_mobile}"
        tvLogisticsInfoText.text =
                "地址:${orderDetailsBean.receiver_province}${orderDetailsBean.receiver_city}${orderDetailsBean.receiver_area}${orderDetailsBean.receiver_town}${orderDetailsBean.receiver_address}"
        // The logistics block is hidden when there is no delivery data. Otherwise only the first
        // delivery entry is shown.
        if (orderDetailsBean.delivery_data.isNullOrEmpty()) {
            clLogistics.visibility = View.GONE
        } else {
            clLogistics.visibility = View.VISIBLE
            try {
                val data = orderDetailsBean.delivery_data!![0]
                tvExpressName.text = data.logistics_name
                // First block of the detail text: its first line is the info, the second the date
                data.detail?.let {
                    // For a detail of "Arrived\n10:00\n\nShipped\n09:00", the first block is
                    // "Arrived\n10:00", so list becomes ["Arrived", "10:00"].
                    val list = it.split("\n\n")[0].split("\n")
                    tvLogisticsInfo.text = list[0]
                    tvDate.text = list[1]
                }
            } catch (e: Exception) {
                tvLogisticsInfo.text = "物流信息显示有误,请进入物流详情查看"
                tvDate.visibility = View.GONE
            }

        }
        // All six fields are force-unwrapped, so the bean must carry each of them or a
        // NullPointerException is thrown here.
        mViewModel.headerTypeString(orderDetailsBean.order_type!!, orderDetailsBean.order_status!!, orderDetailsBean.pink_status!!, orderDetailsBean.refund_status!!,orderDetailsBean.is_comment!!,orderDetailsBean.create_time!!)
    }

    /**
     * The listeners are rebound on every load, so each click uses the bean from the latest load.
     */
    private fun initViewData(orderDetailsBean: OrderDetailsBean) {
        tvCopy.singleClick {
            ExtraUtil.copy2Clipboard(this,orderDetailsBean.order_bn){
                showToast(it)
            }
        }
        llCallPhone.singleClick {
            // Tapping does nothing when the bean has no contact information.
            orderDetailsBean.contact_information?.let {
                callShopPhone(orderDetailsBean.contact_information!!)
            }
        }
    }

    /**
     * Requests the phone permission. Once it is granted, a confirm popup must still be accepted
     * before PhoneUtils.call dials; if it is denied, only a toast is shown.
     */
    private fun callShopPhone(phone: String) {
        PermissionUtils.permission(PermissionConstants.PHONE)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    XPopup.Builder(this@OrderDetailsActivity)
                        .asCustom(
                            ConfirmPopup(
                                this@OrderDetailsActivity,
                                "是否电话联系商家?",
                                "呼叫",
                                "我在想想"
                            ) {
                                PhoneUtils.call(phone)
                            }
                        )
                        .show()
                }

                override fun onDenied() {
                    this@OrderDetailsActivity.showToast("权限被拒绝,无法拨打电话")
                }
            })
            .rationale(object : PermissionUtils.OnRationaleListener {
                override fun rationale(
                    activity: UtilsTransActivity,
                    request: PermissionUtils.OnRationaleListener.ShouldRequest
                ) {
                    // Continues the request straight away instead of showing a rationale UI first.
                    request!!.again(true)
                }
            })
            .request()
    }

    /**
     * Injection must run first because orderDetails force-unwraps orderId.
     */
    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        orderDetails()
    }

    override fun layoutResID() = R.layout.activity_order_details

    override fun initView() {
        ivBack.setImageResource(R.mipmap.ic_back_new_grey)
        tvTabTitle.text = "订单详情"
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarView(statusView)
            .autoDarkModeEnable(true)
            .navigationBarColor(R.color.color_f5c400)
            .init()
    }

    override fun viewListener() {
        ivBack.singleClick {
            finish()
        }
        llMessage.singleClick {
            RefreshWebViewActivity.start(
                this,
                "在线客服",
                "https://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID"
            )
        }
        // The tag is set only in the buttonStatus observer, where the button is also made visible.
        // The cast assumes an Int tag is already present.
        tvBottomCenter.singleClick {
            bottomClick(tvBottomCenter.tag as Int)
        }
        tvBottomStart.singleClick {
            bottomClick(tvBottomStart.tag as Int)
        }
        tvBottomEnd.singleClick {
            bottomClick(tvBottomEnd.tag as Int)
        }
        clLogistics.singleClick {
            ARouter.getInstance().build("/buyAbroad/DeliveryInfoActivity")
                .withString("orderId", orderId)
                .navigation()
        }
        // Opens the goods detail for the tapped row, passing its goods id and its seckill scene
        // id.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance()
                .build("/buyAbroad/AbroadGoodsDetailActivity")
                .withString("goodsId", adapter.data[position].goods_id.toString())
                .withString("sceneId", adapter.data[position].seckill_scene_id)
                .navigation()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvRefund) {
                // The refund button's current text picks the route. That one literal opens the
                // refund request screen with the goods parcelled; any other text opens refund
                // details for the same row id.
                if ((view as TextView).text.toString() == "退款") {
                    ARouter.getInstance().build("/buyAbroad/ToBeReceivedRefundActivity")
                        .withParcelable("goods", adapter.data[position])
                        .withString("refundId", adapter.data[position].id.toString())
                        .navigation()
                } else {
                    ARouter.getInstance().build("/buyAbroad/RefundDetailsActivity")
                        .withString("refundId", adapter.data[position].id.toString())
                        .navigation()
                }
            }
        }
    }

    override fun viewModelListener() {
        // On success it reloads this order and broadcasts RefreshData. Because this activity also
        // subscribes to that event, refreshView runs here as well.
        mViewModel.orderOperatingStateAction.observe(this) {
            if (it is LoadState) {
                showLoadingDialog()
            } else if (it is FinishState) {
                dismissLoadingDialog()
            } else if (it is ErrorState) {
                showToast(it.errorMsg)
            } else if (it is SuccessState) {
                orderDetails()
                EventBus.getDefault().post(AbroadEvent.RefreshData())
            }
        }
        mViewModel.buttonStatus.observe(this) {
            // The adapter receives the refund tag from the same status object that drives the
            // header and the buttons.
            adapter.refundButtonVisible(it.refundTextTag)
            tvTitle.text = it.titleString
            // The pay-price header is shown only when the title equals this exact literal.
            if (it.titleString == "待付款") {
                tvTitlePayPrice.visibility = View.VISIBLE
            } else {
                tvTitlePayPrice.visibility = View.GONE
            }
            // The countdown length is derived from createTime by PayUtil.createTimeCountDown. When
            // createTime is null, the countdown is stopped and hidden.
            if (it.createTime != null) {
                tvCountDown.visibility = View.VISIBLE
                tvCountDown.start(PayUtil.createTimeCountDown(it.createTime!!).toLong())
            } else {
                tvCountDown.visibility = View.GONE
                tvCountDown.stop()
            }
            // Each of the three bottom buttons follows the same rule. A null tag hides the button;
            // otherwise its label comes from BusinessUtil.textByTag, and the tag is stored for
            // bottomClick.
            if (it.startTag == null) {
                tvBottomStart.visibility = View.GONE
            } else {
                val s = BusinessUtil.textByTag(it.startTag!!)
                tvBottomStart.visibility = View.VISIBLE
                tvBottomStart.text = s
                tvBottomStart.tag = it.startTag
            }
            if (it.centerTag == null) {
                tvBottomCenter.visibility = View.GONE
            } else {
                val s = BusinessUtil.textByTag(it.centerTag!!)
                tvBottomCenter.visibility = View.VISIBLE
                tvBottomCenter.text = s
                tvBottomCenter.tag = it.centerTag
            }
            if (it.endTag == null) {
                tvBottomEnd.visibility = View.GONE
            } else {
                val s = BusinessUtil.textByTag(it.endTag!!)
                tvBottomEnd.visibility = View.VISIBLE
                tvBottomEnd.text = s
                tvBottomEnd.tag = it.endTag
            }
        }
        // Before the first load, loading, empty and error states replace clContentView, and the
        // empty and error views retry through orderDetails. After a load, loading shows only a
        // dialog, while empty and error leave the existing content unchanged.
        mViewModel.mStateLiveData.observe(
            this
        ) {
            if (it is LoadState) {
                if (orderDetailsBean == null) {
                    showLoadingView(clContentView)
                } else {
                    showLoadingDialog()
                }
            } else if (it is SuccessState) {
                showContentView(clContentView)
            } else if (it is SuccessEmptyState) {
                if (orderDetailsBean == null) {
                    showLoadingEmptyView(clContentView) {
                        orderDetails()
                    }
                }
            } else if (it is ErrorState) {
                if (orderDetailsBean == null) {
                    showLoadingErrorView(clContentView) {
                        orderDetails()
                    }
                }
            } else if (it is FinishState) {
                dismissLoadingDialog()
            }
        }
    }

    /**
     * Tags not listed here do nothing.
     */
    private fun bottomClick(tag: Int) {
        when (tag) {
            // These tags first ask for confirmation, with a title built from the tag's label, and
            // then run orderOperating.
            1, 3, 7 -> {
                val s = BusinessUtil.textByTag(tag)
                tagPopup(s, orderId!!.toInt(), tag)
            }
            // Requires pay_fee and create_time to be non-null. The remaining pay time is computed
            // from create_time in the same way as the header countdown.
            2 -> {
                PayActivity.start(
                    this,
                    orderDetailsBean!!.pay_fee!!,
                    PayUtil.createTimeCountDown(orderDetailsBean?.create_time!!),
                    orderId.toString()
                )
            }
            // Uses only the first goods entry, so goods must be non-empty and its title and cover
            // image must be non-null.
            4 -> {
                inviteJoinPopup(
                    TimeUtils.string2Millis(orderDetailsBean!!.create_time),
                    orderDetailsBean!!.goods!![0].goods_id.toString(),
                    orderDetailsBean!!.goods!![0].goods_title!!,
                    orderDetailsBean!!.goods!![0].cover_image!!
                )
            }
            5 -> {
                // The toast is shown on every emission of the returned LiveData, whatever its
                // value.
                mViewModel.orderOperating(orderId!!.toInt(), tag).observe(this) {
                    showToast("已成功提醒卖家发货")
                }
            }
            8 -> {
                ARouter.getInstance().build("/buyAbroad/DeliveryInfoActivity")
                    .withString("orderId", orderId)
                    .navigation()
            }
            // Both tags open the same review goods selection for this order.
            9, 10 -> {
                ARouter.getInstance().build("/buyAbroad/SelectPostReviewGoodsActivity")
                    .withString("orderId", orderId.toString())
                    .navigation()
            }
        }
    }

    private fun inviteJoinPopup(time: Long, goodsId: String, goodsName: String, goodsImg: String) {
        XPopup.Builder(this)
            .asCustom(InviteJoinPopup(this, time, goodsId, goodsName, goodsImg))
            .show()
    }

    /**
     * The operation runs only after the user confirms. For tag 3, each emission posts RefreshData
     * and closes this screen.
     */
    private fun tagPopup(title: String, orderId: Int, tag: Int) {
        XPopup.Builder(this)
            .asCustom(ConfirmPopup(this, "是否" + title + "?") {
                mViewModel.orderOperating(orderId, tag).observe(this) {
                    if (tag == 3) {
                        EventBus.getDefault().post(AbroadEvent.RefreshData())
                        finish()
                    }
                }
            })
            .show()
    }

    /**
     * Reloads the order on every RefreshData event, including events posted by this activity.
     */
    @Subscribe
    fun refreshView(refreshData: AbroadEvent.RefreshData) {
        orderDetails()
    }

    /**
     * Returning true opts this activity into EventBus handling, which refreshView depends on.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
