/*
 * Shows the details of one after-sales refund and lets the user act on it according to its status.
 * initEvent sets up the title bar and a rules link, shows the loading state and asks the presenter
 * for the refund whose id comes from the intent. The presenter answers through getData, complete
 * or error. getData fills the goods and refund rows and then branches on data.status to hide
 * sections and wire the cancel or ship-back actions. cancelSuccess and jihuiGoods close the screen
 * once an action succeeds, and logisticsIndex carries the courier choice from the list popup to
 * the submit confirmation.
 */
package com.en.moduleorder.hxb.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.action.StatusAction
import com.en.libcommon.glideLoad
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.EMUtils
import com.en.libcommon.web.WebViewActivity
import com.en.libcommon.widget.HintLayout
import com.en.moduleorder.R
import com.en.moduleorder.hxb.entity.HxbRefundDetailsEntity
import com.en.moduleorder.hxb.mvp.contract.HxbRefundContract
import com.en.moduleorder.hxb.mvp.presenter.HxbRefundPresenter
import com.lxj.xpopup.XPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_hxb_refund.*

class HxbRefundActivity : BaseMvpActivity<HxbRefundContract.Model, HxbRefundContract.View, HxbRefundContract.Presenter>(), HxbRefundContract.View, StatusAction {
    // Read from the intent on every access, so the retry in error sends the same id as the first
    // load; a missing extra gives 0.
    private val refundId: Int get() = intent.getIntExtra("refundId", 0)

    override fun getActivityLayoutId() = R.layout.activity_hxb_refund

    override fun initData() {

    }

    override fun initEvent() {
        tv_tab_title.text = "售后详情"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        // A transparent status bar in light mode shows dark icons over the white title bar.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // The spacer is sized to screen width by status bar height, so the content starts below
        // the status bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener { finish() }
        tv_right.text = "售后规则"
        tv_right.visibility = View.VISIBLE
        tv_right.singleClick {
            // The agreement is looked up by these two keys, and whatever the callback receives is
            // passed unchanged as WebViewActivity's third argument.
            AgreementUtils.getInstance().getAgreement("1","alliance_retail_sale_rule") {
                WebViewActivity.start(
                    this@HxbRefundActivity,
                    "售后规则",
                    it
                )
            }
        }
        // The loading state is shown before the request; complete clears it, or error replaces it
        // with a retry.
        showLoading()
        presenter.getData(refundId)
    }

    override fun createPresenter(): HxbRefundContract.Presenter = HxbRefundPresenter()

    override fun getHintLayout(): HintLayout {
        // Looked up by id on each call rather than through a synthetic view property.
        return findViewById(R.id.hint_layout)
    }

    // Only the first entry of order_goods feeds the goods row and the chat shortcut. Every
    // listener here is set anew on each call and replaces the one set before.
    override fun getData(data: HxbRefundDetailsEntity) {
        img_goods.glideLoad(data.order_goods[0].cover_img, radius = 5)
        txt_goods_name.text = data.order_goods[0].goods_title
        txt_goods_spec.text = data.order_goods[0].spec_text
        // For example, goods_num 2 is shown as "x2".
        txt_goods_num.text = "x" + data.order_goods[0].goods_num.toString()
        txt_refund_remake.text = "退款原因：" + data.reason
        txt_refund_count.text = "退款数量：${data.goods_num}"
        txt_refund_money.text = "退款金额：￥${data.refund_price}"
        txt_refund_time.text = "申请时间：${data.create_time}"
        txt_refund_no.text = "退款订单号：${data.refund_bn}"
        ll_call.singleClick {
            // CALL_PHONE is requested only when the row is tapped. Once granted, ACTION_CALL dials
            // kf_phone directly instead of opening the dialer first.
            PermissionUtils.permission(Manifest.permission.CALL_PHONE).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:" + data.kf_phone)
                    this@HxbRefundActivity.startActivity(intent)
                }

                override fun onDenied() {
                    showToast("权限被拒绝，拨打失败")
                }
            })
                .rationale { _, request -> request.again(true) }
                .request()
        }
        ll_link.singleClick {
            // The chat is opened with the logged-in user's id, plus the first goods item's title
            // and cover.
            EMUtils.startChatActivity(mContext,SpConstant.UserInfo.id.toString(),data.order_goods[0].goods_title, data.order_goods[0].cover_img)
        }
        txt_cancel.singleClick {
            // The user must confirm first. presenter.cancel then receives the refund's id, and
            // success arrives in cancelSuccess.
            XPopup.Builder(this)
                .asCustom(
                    BaseCenterPopup(
                        this,
                        "温馨提示",
                        "确定取消售后吗？",
                        confirmButtonClick = {
                            presenter.cancel(data.id)
                        }
                    )
                )
                .show()
        }
        // Each branch only hides views or sets text, and nothing makes a view visible again except
        // txt_refund_load. Status values not listed here keep the layout's default visibility.
        when (data.status) {
            5, 7 -> {
                //商家拒绝退款申请，退款失败
                layout_refund_address.visibility = View.GONE
                layout_jihui.visibility = View.GONE
                layout_btn.visibility = View.GONE
                layout_refund_price.visibility = View.GONE
                tv_deal_status_tip.text = "商家已拒绝退款申请，退款失败"
                txt_tip_1.text = "退款申请已关闭，您可以联系客服处理"
                txt_tip_2.text = "若对商家处理有异议，您可以联系客服处理"
                // memo fills the reason row, which this branch keeps visible.
                txt_refund_reason.text = data.memo
            }
            6 -> {
                //商家同意退款申请，退款成功
                layout_refund_address.visibility = View.GONE
                layout_jihui.visibility = View.GONE
                layout_no_remake.visibility = View.GONE
                layout_btn.visibility = View.GONE
                tv_deal_status_tip.text = "商家已同意退款申请，退款成功"
                txt_tip_1.text = "商家将在7个工作日内处理您的退货退款申请，请耐心等候"
                txt_tip_2.visibility = View.GONE
                // The red amount shows refund_money, while the earlier row shows refund_price.
                txt_red_refund_price.text = data.refund_money
            }
            4 -> {
                //商家已同意退款申请，请及时寄回商品
                layout_refund_price.visibility = View.GONE
                layout_refund_price1.visibility = View.GONE
                layout_no_remake.visibility = View.GONE
                layout_link.visibility = View.GONE
                tv_deal_status_tip.text = "商家已同意退款，请在3个工作日内寄回商品"
                txt_tip_1.text = "商家已同意退款，三个工作日内将商品退还."
                txt_tip_2.visibility = View.GONE
                txt_address_name.text = "退货地址：" + data.receiver_name + "   " + data.receiver_phone
                txt_address_info.text = data.receiver_addr
                // The names keep the order of logistics_options, so a position picked in the popup
                // indexes that list directly.
                val logisticsList = ArrayList<String>()
                data.logistics_options.forEach {
                    logisticsList.add(it.logistics_name)
                }
                txt_select_express.singleClick {
                    // The picked index goes into logisticsIndex and the label into
                    // txt_select_express. Both change together, so a non-empty label means
                    // logisticsIndex is a valid index.
                    XPopup.Builder(this@HxbRefundActivity).maxHeight(ConvertUtils.dp2px(300f)).asBottomList("选择快递公司", logisticsList.toTypedArray()) { position, text ->
                        logisticsIndex = position
                        txt_select_express.text = text
                    }.show()
                }
                // The courier label is checked first, then the trimmed express number. Each empty
                // value shows its own toast and stops before any confirmation.
                txt_confirm.singleClick {
                    val logisticsStr = txt_select_express.text.toString()
                    // The label is checked instead of logisticsIndex. This holds only while the
                    // selector text stays empty until a courier is picked.
                    if (logisticsStr.isEmpty()) {
                        showToast("请选择快递公司")
                    } else {
                        val expressNo = edt_express_no.text.toString().trim()
                        if (expressNo.isEmpty()) {
                            showToast("请输入快递单号")
                        } else {
                            XPopup.Builder(this@HxbRefundActivity)
                                .asCustom(
                                    BaseCenterPopup(
                                        this@HxbRefundActivity,
                                        "温馨提示",
                                        "是否确认提交？",
                                        confirmButtonClick = {
                                            val map = HashMap<String, String>()
                                            map["refund_id"] = data.id.toString()
                                            map["logistics_id"] = "2"
                                            val opt = data.logistics_options[logisticsIndex]
                                            map["logistics_name"] = opt.logistics_name
                                            map["logistics_com"] = opt.logistics_com
                                            map["logistics_num"] = edt_express_no.text.toString().trim()
                                            presenter.jihuiGoods(map)
                                        }
                                    )
                                ).show()
                        }
                    }
                }
            }
            // This branch shows an already submitted shipment read-only. The selector text and
            // number come from data.logistics, the number field is disabled, and no picker or
            // submit listener is set here.
            44 -> {
                //已提交成功，等待商家审核
                layout_refund_price.visibility = View.GONE
                layout_refund_price1.visibility = View.GONE
                layout_no_remake.visibility = View.GONE
                layout_btn.visibility = View.GONE
                tv_deal_status_tip.text = "已提交成功，等待商家审核"
                txt_tip_1.text = "商家已同意退款，三个工作日内将商品退还."
                txt_tip_2.visibility = View.GONE
                txt_address_name.text = "退货地址：" + data.receiver_name + "   " + data.receiver_phone
                txt_address_info.text = data.receiver_addr
                txt_select_express.text = data.logistics.logistics_name
                edt_express_no.setText(data.logistics.logistics_num)
                edt_express_no.isEnabled = false

            }
            // For a pending request, cancelling is offered on txt_refund_load with the same
            // confirmation and presenter.cancel call as txt_cancel.
            1 -> {
                //等待商家处理退款申请
                layout_refund_price.visibility = View.GONE
                layout_refund_address.visibility = View.GONE
                layout_jihui.visibility = View.GONE
                layout_no_remake.visibility = View.GONE
                layout_btn.visibility = View.GONE
                tv_deal_status_tip.text = "等待商家处理退款申请"
                txt_tip_1.text = "商家将在7个工作日内处理您的退货退款申请，请耐心等候"
                txt_tip_2.text = "若超时未响应，请及时联系客服处理退货退款申请"
                txt_refund_load.visibility = View.VISIBLE
                txt_refund_load.text = "取消售后"
                txt_refund_load.singleClick {
                    XPopup.Builder(this)
                        .asCustom(
                            BaseCenterPopup(
                                this,
                                "温馨提示",
                                "确定取消售后吗？",
                                confirmButtonClick = {
                                    presenter.cancel(data.id)
                                }
                            )
                        )
                        .show()
                }
            }
        }
    }

    // Index of the courier picked from logistics_options, -1 while none is selected
    @JvmField
    var logisticsIndex = -1

    override fun complete() {
        // Switches the hint layout out of its loading state after the data arrives.
        showComplete()
    }

    override fun error(error: String) {
        // The retry calls the same presenter.getData(refundId) that initEvent used for the first
        // load.
        showError(error) {
            presenter.getData(refundId)
        }
    }

    override fun cancelSuccess() {
        // Closes the screen on success; nothing here reloads or refreshes the details first.
        finish()
    }

    override fun jihuiGoods() {
        // A successful ship-back submission also ends the screen instead of showing the new
        // status.
        finish()
    }
}
