package com.en.moduleorder.all.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.provider.ShareUtils
import com.en.moduleorder.R
import com.en.moduleorder.all.AllOrderListFragment
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.mall.dialog.InviteFriendsDialog
import com.en.moduleorder.market.entity.MarketOrderEntity

class AllOrderAdapter(frl: AllOrderListFragment) : BaseQuickAdapter<AllOrderEntity, BaseViewHolder>(R.layout.item_order) {
    private val fragment: AllOrderListFragment = frl

    /**
     * These hold the views of the row being bound and must be assigned before
     * handleJDOrderRefundStatus runs, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var tvBtn2: TextView
    private lateinit var tvBtn3: TextView
    private lateinit var tvStatus: TextView


    /**
     * 处理京东订单退款状态
     * @param statusTitle 订单状态标题
     * @param item 订单
     */
    private fun handleJDOrderRefundStatus(statusTitle: String, item: MarketOrderEntity) {
        // A refund_status outside "1" to "4" leaves the status text and buttons unchanged.
        when {
            item.refund_status == "1" -> {//退款中
                tvStatus.text = statusTitle + "，退款待商家处理"
                if (statusTitle == "交易成功") {
                    tvBtn2.visibility = View.GONE
                }
                // order_status and order_type must be numeric strings; toInt() throws
                // NumberFormatException otherwise.
                if (item.order_status.toInt() != -1) {
                    tvBtn3.visibility = View.GONE//查看售后详情
                    tvBtn3.setText("售后详情")
                    tvBtn3.setOnClickListener { jdViewRefund(item.id) }
                }
            }
            item.refund_status == "2" -> {//拒绝退款
                tvStatus.text = statusTitle + "，商家拒绝退款"
                if (item.order_status.toInt() != -1) {
                    tvBtn3.visibility = View.GONE//查看售后详情
                    tvBtn3.setText("售后详情")
                    tvBtn3.setOnClickListener { jdViewRefund(item.id) }
                }
            }
            item.refund_status == "3" -> {//退款成功
                if (item.order_type.toInt() == 4) {
                    tvStatus.text = statusTitle + "，已退款"
                } else {
                    tvStatus.text = statusTitle + "，退款成功"
                }

                if (item.order_status.toInt() != -1) {
                    tvBtn3.visibility = View.GONE//查看售后详情
                    tvBtn3.setText("售后详情")
                    tvBtn3.setOnClickListener { jdViewRefund(item.id) }
                    tvBtn2.visibility = View.VISIBLE//删除订单
                    tvBtn2.setText("删除订单")
                    tvBtn2.setOnClickListener { fragment.myPresenter.jdDelOrder(item.id) }
                }
            }
            item.refund_status == "4" -> {
                if (item.order_status.toInt() != -1) {
                    tvBtn3.visibility = View.GONE//查看售后详情
                    tvBtn3.setText("售后详情")
                    tvBtn3.setOnClickListener { jdViewRefund(item.id) }
                }
            }
        }
    }


    /**
     * 查看物流
     */
    private fun viewJDLogistics(orderId: String) {
        // The loading dialog is shown before the detail request starts.
        fragment.showLoadingDialog()
        fragment.myPresenter.getJDOrderDetail(orderId)
    }


    /***
     * 邀请好友
     * @payTime 开团开始时间
     */
    private fun invFriend(goodsTitle: String, goodsImage: String, goodsId: String, shareUrl: Int, payTime: Long, pinkNumber: String = "1") {

        var shareUtils = ShareUtils.getInstance()

        // Remaining countdown in ms: payTime is in seconds, so it is scaled to ms and given a
        // 24-hour window. For example, a group opened two hours ago leaves 22 h (79,200,000 ms);
        // past the window the value goes negative.
        InviteFriendsDialog(mContext, (payTime * 1000 + 24 * 60 * 60 * 1000 - System.currentTimeMillis()), pinkNumber,
                {
                    // Both dialog actions run the same share call with the same arguments.
                    shareUtils.share(shareUrl, goodsId, goodsTitle, goodsImage)
                },
                {
                    shareUtils.share(shareUrl, goodsId, goodsTitle, goodsImage)
                }).show()
    }


    /**
     * 查看京东订单售后
     * @param orderId 订单id
     */
    private fun jdViewRefund(orderId: String) {
    }


}
