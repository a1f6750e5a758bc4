/*
 * Shows the details of one order, whose id is read from the "orderId" intent extra, and loads them
 * through the presenter each time the screen resumes. The presenter answers through
 * getOrderDetails, which fills the address, first-goods, time and fee fields, then sets the labels
 * and visibility of the three action buttons txt_1, txt_2 and txt_3 from order_status and
 * refund_status. Their click handlers choose an action by the button's current text, so the labels
 * set in the status switch decide what each tap does. complete, error and cancelSuccess drive the
 * loading and hint states on hint_layout, and error and cancelSuccess also request the details
 * again.
 */
package com.en.moduleorder.hxb.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.action.StatusAction
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.EMUtils
import com.en.libcommon.util.ExtraUtil
import com.en.libcommon.widget.HintLayout
import com.en.moduleorder.R
import com.en.moduleorder.hxb.entity.HxbOrderListDetailsEntity
import com.en.moduleorder.hxb.entity.HxbOrderListEntity
import com.en.moduleorder.hxb.mvp.contract.HxbOrderListContract
import com.en.moduleorder.hxb.mvp.presenter.HxbOrderListPresenter
import com.en.moduleorder.mall.activity.comment.ViewLogisticsActivity
import com.lxj.xpopup.XPopup
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import java.io.Serializable

class AllHxbOrderDetailsActivity : BaseMvpActivity<HxbOrderListContract.Model, HxbOrderListContract.View, HxbOrderListContract.Presenter>(), HxbOrderListContract.View, StatusAction {

    override fun getActivityLayoutId(): Int = R.layout.activity_all_hxb_user_order_details

    override fun createPresenter(): HxbOrderListContract.Presenter = HxbOrderListPresenter()

    /**
     * Read from the intent on every access; a missing extra gives 0, which is passed to the
     * presenter unchanged.
     */
    private val orderId: Int
        get() = intent.getIntExtra("orderId", 0)


    /**
     * Left empty because loading happens in onResume, so the details are fetched again each time
     * this screen returns to the foreground, for example after a refund, comment or payment screen
     * closes.
     */
    override fun initData() {
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tv_tab_title).text = "订单详情"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)

        // The status bar is made transparent with dark icons, and view_status_bar is sized to its
        // height so the title bar sits below it.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the loading state before each request; complete or error replace it once the
        // presenter answers.
        showLoading()
        presenter.getOrderDetails(orderId)
    }

    /**
     * Not used by this screen; only the details callback from the contract is handled.
     */
    override fun getData(data: HxbOrderListEntity) {
    }

    @SuppressLint("SetTextI18n")
    override fun getOrderDetails(data: HxbOrderListDetailsEntity) {
        // Hidden again on every reload because the status switch below only ever makes it visible;
        // without this reset an earlier refund state would stay visible after a reload.
        findViewById<TextView>(R.id.txt_refund_load).visibility = GONE
        findViewById<TextView>(R.id.txt_order_state).text = data.status_title
        findViewById<TextView>(R.id.txt_address_name).text = data.receiver_name + "  " + data.receiver_mobile
        findViewById<TextView>(R.id.txt_address_info).text = data.receiver_province + data.receiver_city + data.receiver_area + data.receiver_address
        // Expects goods to hold at least one item. Only the first is displayed, and its refund_id,
        // title and cover are also used by the after-sale and chat actions below.
        findViewById<ImageView>(R.id.img_goods).glideLoad(data.goods[0].cover_img, 0, 0, false, 5)
        findViewById<TextView>(R.id.txt_goods_name).text = data.goods[0].goods_title
        findViewById<TextView>(R.id.txt_goods_spec).text = data.goods[0].spec_text
        findViewById<TextView>(R.id.txt_goods_price).text = data.goods[0].sale_price
        findViewById<TextView>(R.id.txt_goods_num).text = "x" + data.goods[0].goods_num.toString()
        findViewById<TextView>(R.id.txt_number).text = "订单编号：" + data.order_bn
        findViewById<TextView>(R.id.txt_go_time).text = "下单时间：" + data.create_time
        findViewById<TextView>(R.id.txt_pay_time).text = "付款时间：" + data.pay_time
        findViewById<TextView>(R.id.txt_pay_type).text = "支付方式：" + data.pay_app_id_text
        findViewById<TextView>(R.id.txt_wl_type).text = "配送方式：" + data.delivery_type_text
        findViewById<TextView>(R.id.txt_money).text = "￥" + data.goods_fee
        findViewById<TextView>(R.id.txt_wl_money).text = "+￥" + data.delivery_fee
        findViewById<TextView>(R.id.txt_money_all).text = "￥" + data.total_fee

        findViewById<TextView>(R.id.txt_copy_order).singleClick {
            ExtraUtil.copy2Clipboard(this, data.order_bn) {
                ToastUtils.showLong("复制成功")
            }
        }
        // Sends the delivery data to ViewLogisticsActivity as a JSON string with type 1, the same
        // extras the "查看物流" action on txt_2 sends.
        findViewById<TextView>(R.id.txt_wl).singleClick {
            startActivity(
                Intent(this, ViewLogisticsActivity::class.java)
            .putExtra("data", GsonUtils.toJson(data.delivery_data))
            .putExtra("type",1))
        }

        findViewById<TextView>(R.id.txt_refund_load).singleClick {
            startActivity(Intent(this,HxbRefundActivity::class.java).putExtra("refundId",data.goods[0].refund_id))
        }

        findViewById<LinearLayout>(R.id.ll_call).singleClick {

            // Dialling needs CALL_PHONE. The rationale always lets the request continue, and on
            // grant ACTION_CALL dials kf_phone directly instead of opening the dialler.
            PermissionUtils.permission(Manifest.permission.CALL_PHONE)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:" + data.kf_phone)
                        startActivity(intent)
                    }

                    override fun onDenied() {
                        showToast("权限被拒绝，拨打失败")
                    }
                })
                .rationale { _, shouldRequest -> shouldRequest.again(true) }
                .request()
        }

        findViewById<LinearLayout>(R.id.ll_link).singleClick {
            // Chat is opened with the stored user id and the first item's title and cover.
            EMUtils.startChatActivity(mContext, SpConstant.UserInfo.id.toString(), data.goods[0].goods_title, data.goods[0].cover_img)
        }

        // Only statuses 5, -1, 1, 2, 3 and 6 are handled; any other value keeps the visibility and
        // text the buttons had from the layout or an earlier load.
        when (data.order_status) {
            5 -> {
                // For status 5, refund_status 4 hides the after-sale button and refund_status 1
                // hides txt_3. For example, refund_status 1 shows "取消售后" on txt_1, hides the
                // comment button and shows txt_refund_load.
                findViewById<TextView>(R.id.txt_1).visibility=if (data.refund_status==4) GONE else VISIBLE
                findViewById<TextView>(R.id.txt_2).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_3).visibility = if (data.refund_status==1) GONE else VISIBLE
                findViewById<TextView>(R.id.txt_2).text = "删除订单"
                // is_comment 0 offers writing a review; any other value offers viewing it.
                findViewById<TextView>(R.id.txt_3).text = if (data.is_comment == 0) "评价" else "查看评价"
                findViewById<TextView>(R.id.txt_address_state).text = data.delivery_data.logistics.logistics_name + "   " + "运输中"
                findViewById<TextView>(R.id.txt_1).text =
                    when(data.refund_status){
                        0->"申请售后"
                        1->"取消售后"
                        2,3,4->"售后详情"
                        else->""
                    }
                // Shows the refund link for refund_status 1, 2 or 3, but not for 0 or 4.
                if (data.refund_status!=0 && data.refund_status!=4){
                    findViewById<TextView>(R.id.txt_refund_load).visibility=VISIBLE
                }
                findViewById<TextView>(R.id.txt_3).singleClick {
                    ARouter.getInstance()
                        .build("/main/HxbOrderCommentActivity")
                        .withInt("orderId", data.id)
                        .withInt("type",1)
                        .navigation()
                }
            }
            -1 -> {
                // Status -1 offers only deletion, and hides the logistics link and the pay time.
                findViewById<TextView>(R.id.txt_wl).visibility = GONE
                findViewById<TextView>(R.id.txt_1).visibility = GONE
                findViewById<TextView>(R.id.txt_2).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_3).visibility = GONE
                findViewById<TextView>(R.id.txt_2).text = "删除订单"
                findViewById<TextView>(R.id.txt_address_state).text = "暂无物流信息"
                findViewById<TextView>(R.id.txt_pay_time).visibility = GONE
            }
            1 -> {
                // Status 1 offers cancel and pay, with no logistics link and no pay time.
                findViewById<TextView>(R.id.txt_wl).visibility = GONE
                findViewById<TextView>(R.id.txt_1).visibility = GONE
                findViewById<TextView>(R.id.txt_2).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_3).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_pay_time).visibility = GONE
                findViewById<TextView>(R.id.txt_2).text = "取消订单"
                findViewById<TextView>(R.id.txt_3).text = "去支付"
                findViewById<TextView>(R.id.txt_address_state).text = "暂无物流信息"
            }
            2 -> {
                // Status 2 leaves only the remind-shipping button.
                findViewById<TextView>(R.id.txt_wl).visibility = GONE
                findViewById<TextView>(R.id.txt_1).visibility = GONE
                findViewById<TextView>(R.id.txt_2).visibility = GONE
                findViewById<TextView>(R.id.txt_3).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_3).text = "提醒发货"
                findViewById<TextView>(R.id.txt_address_state).text = "暂无物流信息"
            }

            3 -> {
                // Status 3 offers view logistics and confirm receipt, plus the after-sale button
                // unless refund_status is 4.
                findViewById<TextView>(R.id.txt_1).visibility=if (data.refund_status==4) GONE else VISIBLE
                findViewById<TextView>(R.id.txt_2).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_3).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_2).text="查看物流"
                findViewById<TextView>(R.id.txt_3).text="确认收货"
                findViewById<TextView>(R.id.txt_address_state).apply {
                    // The suffix depends on the delivery state string: "3" gives "  已签收", and any
                    // other value gives "运输中" with no separating space.
                    text= data.delivery_data.logistics.logistics_name + if (data.delivery_data.state == "3")"  已签收" else "运输中"
                }
                // Unlike status 5, refund_status 4 has no label here and gives an empty string.
                // That is harmless because txt_1 is already hidden for 4 above.
                findViewById<TextView>(R.id.txt_1).text=
                    when(data.refund_status){
                        0->"申请售后"
                        1->"取消售后"
                        2, 3->"售后详情"
                        else->""
                    }
                // With refund_status 1, only txt_3 and the refund link stay visible. Tapping
                // confirm receipt in that state shows the notice popup below instead of
                // confirming.
                if (data.refund_status != 0) {
                    if (data.refund_status == 1) {
                        findViewById<TextView>(R.id.txt_1).visibility = GONE
                        findViewById<TextView>(R.id.txt_2).visibility = GONE
                    }
                    if (data.refund_status != 4) {
                        findViewById<TextView>(R.id.txt_refund_load).visibility = VISIBLE
                    }

                }
            }
            6 -> {
                // Status 6 hides txt_1 even though its text is set, and always shows the refund
                // link whatever refund_status is.
                findViewById<TextView>(R.id.txt_1).visibility = GONE
                findViewById<TextView>(R.id.txt_2).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_3).visibility = GONE
                findViewById<TextView>(R.id.txt_2).text = "删除订单"
                findViewById<TextView>(R.id.txt_address_state).text =
                    data.delivery_data.logistics.logistics_name + "   " + "运输中"
                findViewById<TextView>(R.id.txt_1).text = "售后详情"
                findViewById<TextView>(R.id.txt_refund_load).visibility = VISIBLE
            }
        }


        // Chooses the action by the label currently shown, so these strings must match the ones
        // set in the status switch exactly. An empty label, as for refund_status 4, matches
        // nothing.
        findViewById<TextView>(R.id.txt_1).singleClick {
            when (findViewById<TextView>(R.id.txt_1).text.toString()) {
                "取消售后" -> {
                    XPopup.Builder(this)
                        .asCustom(BaseCenterPopup(
                            this,
                            "温馨提示", "确定取消售后吗？"
                        ) {
                            // Runs only after the user confirms. The refund id comes from the
                            // first goods item.
                            presenter.refundCancel(data.goods[0].refund_id)
                        }).show()
                }

                "申请售后" -> {
                    XPopup.Builder(this)
                        .asCustom(BaseCenterPopup(
                            this,
                            "温馨提示", "是否确认申请售后？"
                        ) {
                            // Passes the whole entity as a Serializable extra. The cast throws
                            // ClassCastException at runtime if HxbOrderListDetailsEntity does not
                            // implement Serializable.
                            startActivity(
                                Intent(
                                    this@AllHxbOrderDetailsActivity,
                                    RefundApplyActivity::class.java
                                )
                                    .putExtra("data", data as Serializable)
                            )
                        }).show()
                }
                "售后详情" ->{
                    startActivity(Intent(this,HxbRefundActivity::class.java).putExtra("refundId",data.goods[0].refund_id))
                }
            }
        }
        findViewById<TextView>(R.id.txt_2).singleClick {
            // Dispatches on txt_2's label, which the status switch sets to cancel, delete or view
            // logistics.
            when (findViewById<TextView>(R.id.txt_2).text.toString()) {
                "取消订单" -> {
                    XPopup.Builder(this)
                        .asCustom(BaseCenterPopup(
                            this,
                            "温馨提示", "确定取消订单吗？"
                        ) {
                            // Cancelling uses orderId from the intent, while remind, confirm and
                            // comment use data.id from the loaded entity.
                            presenter.cancel(orderId)
                        }).show()
                }
                "删除订单" -> {
                    XPopup.Builder(this)
                        .asCustom(BaseCenterPopup(
                            this,
                            "温馨提示", "是否确认删除订单？"
                        ) {
                            // The screen closes right after the delete request is sent, without
                            // waiting for the presenter's result.
                            presenter.del(orderId)
                            finish()
                        }).show()
                }
                "查看物流" -> {
                    startActivity(
                        Intent(this, ViewLogisticsActivity::class.java)
                        .putExtra("data", GsonUtils.toJson(data.delivery_data))
                        .putExtra("type", 1))
                }
            }
        }
        findViewById<TextView>(R.id.txt_3).singleClick {
            // Dispatches on txt_3's label: pay, remind shipping, review or confirm receipt.
            when (findViewById<TextView>(R.id.txt_3).text.toString()) {
                "去支付" -> {
                    payOrder(data)
                }
                "提醒发货" -> {
                    presenter.remindStartCargo(data.id)
                }
                "查看评价", "评价" -> {
                    // Both review labels open the same comment route with the order id and type 1;
                    // the comment screen receives no flag telling it which label was tapped.
                    ARouter.getInstance()
                        .build("/main/HxbOrderCommentActivity")
                        .withInt("orderId", data.id)
                        .withInt("type",1)
                        .navigation()
                }

                "确认收货" -> {
                    // Confirming receipt is blocked while refund_status is 1. In that case an
                    // information popup with only a "知道了" button and an empty action is shown
                    // instead.
                    if (data.refund_status!=1){
                        XPopup.Builder(this)
                            .asCustom(BaseCenterPopup(
                                this,
                                "温馨提示", "是否确认收货？"
                            ) {
                                presenter.confirmCargo(data.id)
                            }).show()
                    }else{
                        XPopup.Builder(this)
                            .asCustom(BaseCenterPopup(
                                this,
                                "温馨提示", "订单仍在售后处理中\n确认收货需要先撤销售后申请",
                                "",
                                "知道了"
                            ) {

                            }).show()
                    }

                }
            }
        }

    }

    /**
     * Builds the payment parameters from pay_fee and the order id, with fixed type and payType
     * strings, and opens the payment popup.
     */
    fun payOrder(data: HxbOrderListDetailsEntity) {

        PayStorePopup(
            this,
            hashMapOf(
                "money" to data.pay_fee,
                "type" to "10",
                "payType" to "8",
                "order_id" to data.id.toString()
            ),
            {
                // The success callback's string argument is forwarded as the amount to the success
                // page, with returnUrl "-1".
                ARouter.getInstance().build("/pya/PaySuccessActivity")
                    .withString("money", it)
                    .withString("returnUrl", "-1")
                    .navigation()
				// Reloads the details after payment so the buttons switch away from the unpaid
				// layout.
				cancelSuccess()
            }).showPayPopup()

    }
	
	/**
	 * Ends the loading state started in onResume.
	 */
	override fun complete() {
		showComplete()
	}

    override fun error(error: String) {
        // Shows the error on the hint layout with a retry action that repeats the details request.
        showError(error) {
            presenter.getOrderDetails(orderId)
        }
    }

    override fun cancelSuccess() {
		// Reloads the details so labels and visibility follow the order's new status.
		presenter.getOrderDetails(orderId)
    }

    /**
     * The StatusAction loading, error and complete states are drawn on this layout.
     */
    override fun getHintLayout(): HintLayout = findViewById(R.id.hint_layout)
}
