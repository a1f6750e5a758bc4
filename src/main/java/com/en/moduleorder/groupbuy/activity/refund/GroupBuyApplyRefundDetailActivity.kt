/*
 * Shows the refund details for one item of a group-buy order. It is started with an order id and
 * an order goods id, and initData passes both to the presenter. getDetailSuccess fills the amount,
 * payment method, request and approval times and the reason from the response. It then makes both
 * refund cards visible, so they appear only after the details arrive.
 */
package com.en.moduleorder.groupbuy.activity.refund

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.entity.GroupBuyRefundDetailEntity
import com.en.moduleorder.groupbuy.mvp.contract.GroupBuyOrderRefundContract
import com.en.moduleorder.groupbuy.mvp.presenter.GroupBuyOrderRefundPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_groupbuy_order_refund_detail.*

class GroupBuyApplyRefundDetailActivity :
    BaseMvpActivity<GroupBuyOrderRefundContract.Model, GroupBuyOrderRefundContract.View, GroupBuyOrderRefundPresenter>(),
    GroupBuyOrderRefundContract.View {
    companion object {
        fun starter(context: Context, orderId: String, orderGoodsId: String) {
            context.startActivity(
                Intent(context, GroupBuyApplyRefundDetailActivity::class.java)
                    .putExtra("orderId", orderId)
                    .putExtra("orderGoodsId", orderGoodsId)
            )
        }
    }

    override fun createPresenter(): GroupBuyOrderRefundPresenter {
        return GroupBuyOrderRefundPresenter()
    }

    override fun onSuccess() {
        finish()
    }

    override fun getActivityLayoutId() = R.layout.activity_groupbuy_order_refund_detail

    private val mOrderId get() = intent.getStringExtra("orderId")
    private val mOrderGoodsId get() = intent.getStringExtra("orderGoodsId")
    override fun initView() {
        super.initView()
        tv_tab_title.text = "退款详情"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, 0)
        BarUtils.setStatusBarLightMode(this, true)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
    }

    override fun initData() {
        // The result comes back through getDetailSuccess. onSuccess is not needed for this
        // request, but if it is called it closes the screen.
        presenter.getRefund(mOrderId,mOrderGoodsId)
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
    }

    // Reads only the first entry of bean.list, so the response must contain at least one entry.
    override fun getDetailSuccess(bean: GroupBuyRefundDetailEntity) {
        // Gives the per-unit refund as order_price divided by num. For example, "30" and "3" give
        // 10.0, shown with Double's toString, so there is no currency sign and no fixed number of
        // decimals.
        tv_refund_money.text = (bean.list[0].order_price.toDouble() / bean.list[0].num.toInt()).toString()
        tv_refund_way.text = bean.pay.name
        // The request line uses the entry's create_time and the approval line below uses its
        // update_time.
        tv_reason_title.text = "买家发起了退款申请  ${bean.list[0].create_time}"
        tv_platform_title.text = "平台同意退款  ${bean.list[0].update_time}"
        tv_reason.text = bean.list[0].reason
        cv_refund1.visibility = View.VISIBLE
        cv_refund2.visibility = View.VISIBLE
    }
}
