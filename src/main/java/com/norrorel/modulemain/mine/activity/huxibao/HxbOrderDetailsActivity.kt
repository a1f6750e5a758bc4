/*
 * Shows one order's details, loaded by the presenter using the "orderId" intent extra, and turns
 * the order's status into which action buttons appear and what they say. initData sets up the
 * title and status bars and asks the presenter for the order; the presenter answers through
 * getData, which fills every view and binds the click handlers. The right-hand button picks its
 * action from its current label, so the status branch in getData decides what a tap does. The
 * presenter's success callbacks post an EventBusHxbOrderModel to EventBus so other screens can
 * update, then either reload this order or close the screen.
 */
package com.norrorel.modulemain.mine.activity.huxibao

import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.en.libcommon.util.ExtraUtil
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.EventBusHxbOrderModel
import com.norrorel.modulemain.mine.entity.HxbOrderDetailsEntity
import com.norrorel.modulemain.mine.mvp.contract.HxbOrderDetailsContract
import com.norrorel.modulemain.mine.mvp.presenter.HxbOrderDetailsPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import com.lxj.xpopup.XPopup
import com.norrorel.modulemain.popup.AlertDialogPopup
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

class HxbOrderDetailsActivity :
    BaseMvpActivity<HxbOrderDetailsContract.Model, HxbOrderDetailsContract.View, HxbOrderDetailsContract.Presenter>(),
    HxbOrderDetailsContract.View {
    /**
     * The status bar is made transparent, so view_status_bar is sized to the status bar height to
     * keep the title bar below it; the data request is the last step, after the views it fills are
     * set up.
     */
    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "订单详情"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight()
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        presenter.getData(getOrderId())
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_order_details
    }

    override fun createPresenter(): HxbOrderDetailsContract.Presenter {
        return HxbOrderDetailsPresenter()
    }

    override fun initEvent() {


    }

    /**
     * Falls back to 0 when the extra is missing, and that 0 is still sent to the presenter.
     */
    fun getOrderId(): Int {
        return intent.getIntExtra("orderId", 0)
    }

    /**
     * Runs on first load and again after confirming receipt or paying, so each call resets texts
     * and visibilities from the new order.
     */
    override fun getData(data: HxbOrderDetailsEntity) {
        findViewById<YLCircleImageView>(R.id.img_goods).glideLoad(data.goods.cover_img)
        findViewById<TextView>(R.id.txt_goods_name).text = data.goods.goods_title

        findViewById<TextView>(R.id.txt_goods_spec).text = data.goods.spec_text
        findViewById<TextView>(R.id.txt_goods_num).text = "x" + data.goods_num.toString()
        findViewById<TextView>(R.id.txt_goods_price).text = data.goods.sale_price
        findViewById<TextView>(R.id.txt_number).text = "订单编号：" + data.order_bn
        findViewById<TextView>(R.id.txt_go_time).text = "下单时间：" + data.create_time
        findViewById<TextView>(R.id.txt_pay_time).text = "付款时间：" + data.pay_time
        findViewById<TextView>(R.id.txt_pay_type).text = "支付方式：" + data.pay_app_id_text

        findViewById<TextView>(R.id.txt_wl_type).text = "配送方式：" + data.delivery_type_text
        // Subtotal is price times quantity in BigDecimal to avoid float rounding: a sale_price of
        // "12.50" and goods_num 3 give "37.50"; toPlainString keeps it out of exponent notation.
        findViewById<TextView>(R.id.txt_money).text =
            "+￥" + BigDecimal(data.goods.sale_price).multiply(BigDecimal(data.goods_num.toString())).toPlainString()
        findViewById<TextView>(R.id.txt_wl_money).text = "+￥" + data.delivery_fee
        findViewById<TextView>(R.id.txt_money_all).text = "￥" + data.pay_fee
        findViewById<TextView>(R.id.txt_order_state).text = data.status_title
        // Masks the middle of the phone number: "13812345678" has substring(3, 7) = "1234", giving
        // "138****5678".
        findViewById<TextView>(R.id.txt_address_name).text = data.receiver_name + "   " +
                data.receiver_mobile.replace(data.receiver_mobile.substring(3, 7), "****")
        findViewById<TextView>(R.id.txt_address_info).text =
            data.receiver_province + data.receiver_city + data.receiver_area + "   " +
                    data.receiver_address

        // Orders in status -1 have their payment time line hidden.
        findViewById<TextView>(R.id.txt_pay_time).visibility =
            if (data.order_status == -1) GONE else VISIBLE

        // Status 1 shows delete and pay; 2 shows only the shipping reminder; 3 shows delete and
        // confirm receipt and leaves the logistics button as it was; -1, 5 and 6 show only delete
        // and keep the logistics button only for 5. Any other status leaves the buttons as they
        // were.
        when (data.order_status) {
            1 -> {
                findViewById<TextView>(R.id.txt_left).text = "删除订单"
                findViewById<TextView>(R.id.txt_right).text = "立即支付"
                findViewById<TextView>(R.id.txt_left).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_right).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_wl).visibility = GONE
            }
            2 -> {
                findViewById<TextView>(R.id.txt_left).visibility = GONE
                findViewById<TextView>(R.id.txt_right).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_right).text = "提醒发货"
                findViewById<TextView>(R.id.txt_wl).visibility = GONE
            }
            3 -> {
                findViewById<TextView>(R.id.txt_left).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_right).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_left).text = "删除订单"
                findViewById<TextView>(R.id.txt_right).text = "确认收货"
            }
            -1, 5, 6 -> {
                findViewById<TextView>(R.id.txt_left).visibility = VISIBLE
                findViewById<TextView>(R.id.txt_right).visibility = GONE
                findViewById<TextView>(R.id.txt_left).text = "删除订单"
                if (data.order_status != 5) findViewById<TextView>(R.id.txt_wl).visibility = GONE
                if (data.order_status == 5) {
                    // A completed order offers the review button only when delivery_type is 1 and
                    // is_by_admin is 0.
                    if (data.delivery_type == 1 && data.is_by_admin == 0) {
                        findViewById<TextView>(R.id.txt_right).text = "评价"
                        findViewById<TextView>(R.id.txt_right).visibility = VISIBLE
                    }
                }
            }
        }
        // Deleting asks for confirmation first; the presenter call runs only from the popup's
        // confirm callback.
        findViewById<TextView>(R.id.txt_left).singleClick {
            XPopup.Builder(this).asCustom(AlertDialogPopup(this, "是否删除该订单？") {
                presenter.delOrder(data.id)
            }).show()
        }
        findViewById<TextView>(R.id.txt_right).singleClick {
            // Matches on the label text set by the status branch above, so any change to those
            // strings must be made in both places.
            when (findViewById<TextView>(R.id.txt_right).text.toString()) {
                "立即支付" -> {
                    goTop(data.pay_fee, data.id)
                }
                "提醒发货" -> {
                    presenter.shipmentsOrder(data.id)
                }
                "确认收货" -> {
                    XPopup.Builder(this).asCustom(
                        AlertDialogPopup(
                            this,
                            "是否确认收货？"
                        ) {
                            presenter.takeOrder(data.id)
                        }).show()
                }
                "评价", "查看评价" -> { //订单评价
                    HxbOrderCommentActivity.start(this, getOrderId())
                }
            }
        }
        findViewById<TextView>(R.id.txt_wl).singleClick {
            // The delivery data is serialized to JSON and passed with type 1 to the logistics
            // route.
            ARouter.getInstance().build("/order/ViewLogisticsActivity")
                .withString("data", GsonUtils.toJson(data.delivery_data))
                .withInt("type", 1).navigation()
        }

        findViewById<TextView>(R.id.txt_copy_order).singleClick {
            // The toast shows only from the copy helper's callback.
            ExtraUtil.copy2Clipboard(this, data.order_bn) {
                ToastUtils.showLong("复制成功")
            }
        }
    }

    override fun shipmentsSuccess() {
        ToastUtils.showShort("提醒发货成功")
    }

    override fun takeSuccess() {
        // Tells other screens this order moved to status 5, then reloads it so the buttons follow
        // the 5 branch in getData.
        val eventBusHxbOrderModel = EventBusHxbOrderModel(1, getOrderId(), 5)
        EventBus.getDefault().post(eventBusHxbOrderModel)
        presenter.getData(getOrderId())
        ToastUtils.showShort("确认收货成功")
    }

    override fun delSuccess() {
        // Posts status -1 for this order, then closes the screen, since the deleted order has
        // nothing left to show.
        val eventBusHxbOrderModel = EventBusHxbOrderModel(1, getOrderId(), -1)
        EventBus.getDefault().post(eventBusHxbOrderModel)
        ToastUtils.showShort("删除成功")
        this.finish()
    }

    /**
     * Builds the string map PayStorePopup takes: the amount, the order id and the fixed "type" and
     * "payType" values. Its success callback reloads the order by the given id so the buttons
     * match the new status.
     */
    fun goTop(money: String, id: Int) {
        val map = HashMap<String, String>()
        map["money"] = money
        map["type"] = "8"
        map["order_id"] = id.toString()
        map["payType"] = "1"
        PayStorePopup(
            this,
            map
        ) {
            presenter.getData(id)
            ToastUtils.showShort("支付成功")
        }.showPayPopup()
    }
}
