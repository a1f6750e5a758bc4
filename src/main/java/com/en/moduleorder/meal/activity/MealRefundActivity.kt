package com.en.moduleorder.meal.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.popup.BaseCenterPopup
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.action.StatusAction
import com.en.libcommon.web.WebViewActivity
import com.en.libcommon.widget.HintLayout
import com.en.moduleorder.R
import com.en.moduleorder.meal.entity.MealRefundEntity
import com.en.moduleorder.meal.mvp.contract.MealRefundContract
import com.en.moduleorder.meal.mvp.presenter.MealRefundPresenter
import com.lxj.xpopup.XPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_meal_refund.*

/**
 * 售后详情
 */
class MealRefundActivity : BaseMvpActivity<MealRefundContract.Model, MealRefundContract.View, MealRefundContract.Presenter>(), MealRefundContract.View, StatusAction {

    // Launches the screen with the refund id stored as an Int extra under "refundId", the key that
    // getRefundId reads back.
    companion object {
        fun start(context: Context, refundId: Int) {
            context.startActivity(
                Intent(context, MealRefundActivity::class.java)
                    .putExtra("refundId", refundId)
            )
        }
    }

    private var lastPosition = -1

    override fun getActivityLayoutId(): Int = R.layout.activity_meal_refund

    // Falls back to 0 when the extra is absent. Both the first load and every retry from error()
    // request this same id.
    private fun getRefundId() = intent.getIntExtra("refundId", 0)

    // Makes the status bar transparent with dark icons, then sizes view_status_bar to the screen
    // width and status-bar height so the white title bar sits below the system bar.
    override fun initEvent() {
        tv_tab_title.text = "售后详情"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener {
            finish()
        }
        tv_right.text = "售后规则"
        tv_right.visibility = View.VISIBLE
        tv_right.singleClick {
            // The callback receives the after-sale agreement content and opens it in a web page
            // titled with the rules heading.
            AgreementUtils.getInstance().getAgreement("1", "sh_after_sale") {
                WebViewActivity.start(this@MealRefundActivity, "售后规则", it)
            }
        }
        // The loading state must be shown before the request, because getData() or error() is what
        // later replaces it through the hint layout.
        showLoading()
        presenter.getData(getRefundId())

    }

    override fun createPresenter(): MealRefundContract.Presenter = MealRefundPresenter()

    // StatusAction uses this layout for showLoading, showComplete and showError.
    override fun getHintLayout(): HintLayout = hint_layout

    override fun getData(data: MealRefundEntity) {
        // The goods block reads only the first entry of order_goods, so the entity must carry at
        // least one item.
        showComplete()
        //商品
        img_goods.glideLoad(data.order_goods[0].cover_img, radius = 5)
        txt_goods_name.text = data.order_goods[0].goods_title
        txt_goods_num.text = "x${data.order_goods[0].goods_num}"
        //退款信息
        txt_refund_remake.text = "退款原因：${data.reason}"
        txt_refund_count.text = "退款数量：${data.goods_num}"
        // The plain refund-money line is hidden for every status; the amount is shown only in
        // txt_red_refund_price, for status 2.
        txt_refund_money.visibility = View.GONE
        txt_refund_time.text = "申请时间：${data.create_time}"
        txt_refund_no.text = "退款订单号：${data.refund_bn}"
        // Cancelling needs a confirmation popup first and then sends the entity's own id, not the
        // intent's refundId. A success ends in cancelSuccess().
        txt_cancel.singleClick {
            XPopup.Builder(this)
                .asCustom(BaseCenterPopup(this, "温馨提示", "确定取消售后吗？") {
                    presenter.cancel(data.id)
                }).show()
        }
        //售后状态
        when (data.status) {
            //等待商家处理退款申请
            1 -> {
                // Status picks which sections stay visible: 1 pending, 2 approved, 3 rejected, 0
                // cancelled. Any other value leaves the inflated layout unchanged, and views are
                // only hidden here, never shown again.
                layout_refund_price.visibility = View.GONE
                layout_no_remake.visibility = View.GONE
                layout_btn.visibility = View.GONE
                tv_deal_status_tip.text = "等待商家处理退款申请"
                txt_tip_1.text = "商家将在7个工作日内处理您的退货退款申请，请耐心等候"
                txt_tip_2.text = "若超时未响应，请及时联系客服处理退货退款申请"
                txt_refund_load.visibility = View.VISIBLE
                txt_refund_load.text = "取消售后"
                // Only the pending status exposes this second cancel entry, and it uses the same
                // confirmation as txt_cancel.
                txt_refund_load.singleClick {
                    XPopup.Builder(this)
                        .asCustom(BaseCenterPopup(this, "温馨提示", "确定取消售后吗？") {
                            presenter.cancel(data.id)
                        }).show()
                }
            }
            //商家同意退款申请，退款成功
            2 -> {
                layout_no_remake.visibility = View.GONE
                layout_btn.visibility = View.GONE
                tv_deal_status_tip.text = "商家已同意退款申请，退款成功"
                txt_tip_1.text = "商家将在7个工作日内处理您的退货退款申请，请耐心等候"
                txt_tip_2.visibility = View.GONE
                // Shows refund_money as received; this is the only status that keeps
                // layout_refund_price.
                txt_red_refund_price.text = data.refund_money
            }
            //商家已拒绝退款申请，退款失败
            3 -> {
                layout_btn.visibility = View.GONE
                layout_refund_price.visibility = View.GONE
                tv_deal_status_tip.text = "商家已拒绝退款申请，退款失败"
                txt_tip_1.text = "退款申请已关闭，您可以联系客服处理"
                txt_tip_2.text = "若对商家处理有异议，您可以联系客服处理"
                // For a rejection, the merchant's memo appears in the reason field, and
                // layout_no_remake stays visible.
                txt_refund_reason.text = data.memo
            }
            //用户取消售后申请，退款关闭
            0 -> {
                layout_btn.visibility = View.GONE
                layout_refund_price.visibility = View.GONE
                layout_refund_price1.visibility = View.GONE
                layout_no_remake.visibility = View.GONE
                tv_deal_status_tip.text = "用户取消售后申请，退款关闭"
                txt_tip_1.visibility = View.GONE
                txt_tip_2.visibility = View.GONE
                // For a cancellation, the memo is still written even though both tip lines and the
                // price sections are hidden.
                txt_refund_reason.text = data.memo
            }
        }
    }


    override fun error(s: String) {
        // Replaces the content with the error message and a retry that re-requests the same
        // refund.
        showError(s) {
            presenter.getData(getRefundId())
        }
    }

    override fun cancelSuccess() {
        // After a successful cancel the screen closes rather than reloading its status.
        finish()
    }

    override fun initData() {}
}
