/*
 * Binds the coupon codes shown in a group-buy order detail screen, and each code's status decides
 * how its row looks and what it does. Unused codes show the QR icon and open a CouponCodeDialog on
 * tap. Used codes link either to writing a comment or to viewing one, depending on is_comment.
 * Refunded codes link to refund details, and expired codes only show a label. The host activity is
 * kept for its goComment call, and orderId is only forwarded to the refund screen.
 */
package com.en.moduleorder.groupbuy.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.CouponCodeEntity
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.activity.comment.GroupBuyOrderViewCommentActivity
import com.en.moduleorder.groupbuy.activity.detail.GroupBuyOrderDetailActivity
import com.en.moduleorder.groupbuy.activity.refund.GroupBuyApplyRefundDetailActivity
import com.en.moduleorder.groupbuy.dialog.CouponCodeDialog

/**
 * 订单详情里的券码列表
 */
class OrderDetailCouponCodeAdapter(
    private val activity: GroupBuyOrderDetailActivity,
    private val orderId: String
) : BaseQuickAdapter<CouponCodeEntity, BaseViewHolder>(R.layout.item_groupbuy_order_coupon_code) {

    override fun convert(helper: BaseViewHolder?, item: CouponCodeEntity?) {
        val tvCode = helper!!.getView<TextView>(R.id.tv_coupon_code)
        val tvUseDate = helper.getView<TextView>(R.id.tv_use_date)
        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        val tvEditTitle = helper.getView<TextView>(R.id.tv_edit_title)
        val ivQrcode = helper.getView<ImageView>(R.id.iv_qrcode)
        val llRoot = helper.getView<LinearLayout>(R.id.ll_root)

        tvCode.text = item!!.verify_code

        // The row listener is set for every status but does something only for status 2, so
        // tapping a used, refunded or expired row has no effect.
        llRoot.setOnClickListener {
            if (item.status == 2) {
                CouponCodeDialog(mContext, item.verify_code).show()
            }
        }
        /**
         * status
         * 2未使用
         * 3已使用（is_comment为0时待评价）
         * 4已退款
         * -1已失效
         */
        when (item.status) {
            // Each branch sets the text color and all four views' visibility, because holders are
            // reused across rows. A status other than 2, -1, 3 or 4 matches no branch and keeps
            // whatever the reused view last showed, apart from the code text.
            2 -> {
                tvCode.setTextColor(Color.parseColor("#333333"))
                ivQrcode.visibility = View.VISIBLE
                tvUseDate.visibility = View.GONE
                tvStatus.visibility = View.GONE
                tvEditTitle.visibility = View.GONE
            }
            -1 -> {
                tvCode.setTextColor(Color.parseColor("#999999"))
                ivQrcode.visibility = View.GONE
                tvUseDate.visibility = View.GONE
                tvStatus.visibility = View.VISIBLE
                tvEditTitle.visibility = View.GONE
                tvStatus.text = "已失效"
            }
            3 -> {
                // is_comment 0 is the not-yet-commented case, so the action goes through the host
                // activity's goComment with this code's order_goods_id as a string.
                if (item.is_comment == 0) {
                    tvCode.setTextColor(Color.parseColor("#999999"))
                    ivQrcode.visibility = View.GONE
                    tvUseDate.visibility = View.VISIBLE
                    tvStatus.visibility = View.VISIBLE
                    tvEditTitle.visibility = View.VISIBLE
                    tvUseDate.text = "已使用：" + item.update_time
                    tvStatus.text = "待评价 | "
                    tvEditTitle.text = "去评价"
                    // tvEditTitle's listener is replaced on every bind for statuses 3 and 4. For 2
                    // and -1 an old listener may stay, but the view is hidden.
                    tvEditTitle.setOnClickListener {
                        activity.goComment(item.order_goods_id.toString())
                    }
                } else {
                    tvCode.setTextColor(Color.parseColor("#999999"))
                    ivQrcode.visibility = View.GONE
                    tvUseDate.visibility = View.VISIBLE
                    tvStatus.visibility = View.VISIBLE
                    tvEditTitle.visibility = View.VISIBLE
                    tvUseDate.text = "已使用：" + item.update_time
                    tvStatus.text = "已完成 | "
                    tvEditTitle.text = "查看评价"
                    tvEditTitle.setOnClickListener {
                        // Here is_comment itself, not order_goods_id, is passed to the view screen
                        // as a string: a value of 57 is sent as "57".
                        GroupBuyOrderViewCommentActivity.starter(mContext, item.is_comment.toString())
                    }
                }
            }
            4 -> {
                tvCode.setTextColor(Color.parseColor("#999999"))
                ivQrcode.visibility = View.GONE
                tvUseDate.visibility = View.GONE
                tvStatus.visibility = View.VISIBLE
                tvEditTitle.visibility = View.VISIBLE
                tvStatus.text = "已退款 | "
                tvEditTitle.text = "查看退款详情"
                tvEditTitle.setOnClickListener {
                    // The refund detail screen receives both the adapter-wide orderId and this
                    // code's order_goods_id.
                    GroupBuyApplyRefundDetailActivity.starter(
                        mContext,
                        orderId,
                        item.order_goods_id.toString()
                    )
                }
            }
        }
    }
}
