package com.en.moduleorder.all.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.CouponCodeEntity
import com.en.moduleorder.R
import com.en.moduleorder.all.AllOrderListFragment
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.groupbuy.activity.ViewCouponCodeActivity
import com.en.moduleorder.groupbuy.activity.comment.GroupBuyOrderCommentActivity
import com.en.moduleorder.groupbuy.activity.comment.GroupBuyOrderViewCommentActivity
import com.en.moduleorder.groupbuy.activity.detail.GroupBuyOrderDetailActivity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.google.gson.Gson
import com.xx.baseuilibrary.util.loadImage

// Builds the row views for mall and group-buy orders and wires their buttons to actions.
class AllOrderAdapter(
    val fragment: AllOrderListFragment
) : BaseQuickAdapter<AllOrderEntity, BaseViewHolder>(R.layout.item_my_order) {

    /**
     * Runs for every bind, including when a recycled holder is reused, so each branch sets the
     * text, visibility and listeners it depends on.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: AllOrderEntity) {
        // These fields are shared by the whole adapter and point at the current row's views only
        // during this call. They must be assigned before the handlers below run.
        tvTitle = helper.getView(R.id.tv_entry_title)
        ivImg = helper.getView(R.id.iv_item)
        tvNum = helper.getView(R.id.tv_item_num)
        tvPrice = helper.getView(R.id.tv_item_price)
        tvStatus = helper.getView(R.id.tv_entry_status)
        tvBtn1 = helper.getView(R.id.tv_entry_button_1)
        tvBtn2 = helper.getView(R.id.tv_entry_button_2)
        tvBtn3 = helper.getView(R.id.tv_entry_button_3)
        if (!TextUtils.isEmpty(item.product_type) && "2" == item.product_type) {
            helper.getView<View>(R.id.v_item_group_buy).visibility = View.VISIBLE
            // Records which variant was rendered so code outside this adapter can tell mall rows
            // (1) from group-buy rows (2).
            item.entityType = 2
            handleGroupBuyOrderItem(helper, item.groupBuyOrder)
        } else {
            helper.getView<View>(R.id.v_item_group_buy).visibility = View.GONE
            item.entityType = 1
            handleMallOrderItem(helper, item.mallOrder)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleMallOrderItem(helper: BaseViewHolder, item: MallOrderEntity) {
        tvTitle.text = item.shop_title
        // goods[0] throws on an empty list, so a mall order is expected to carry at least one
        // goods entry.
        ivImg.loadImage(item.goods[0].cover_image, radius = 4)
        tvNum.text = "数量：${item.og_num}"
        tvPrice.text = "总价：¥${item.total_fee}"
        // order_type and the status fields are numeric strings. toInt() throws
        // NumberFormatException on empty or non-numeric values. Types 0 and 3 are plain orders,
        // and 1 is a group order whose state also depends on pink_status.
        when (item.order_type.toInt()) {
            0, 3 -> setMallNormalOrderUI(item)
            1 -> {
                when {
                    // An unpaid group order shows the pay screen whatever its pink_status.
                    item.order_status.toInt() == 1 -> {
                        setMallWaitPayUI(item)
                        handleMallOrderRefundStatus("待支付", item)
                    }
                    else -> when (item.pink_status.toInt()) {
                        1 -> {
                            tvStatus.text = "待分享，差1人"
                            tvBtn2.visibility = View.VISIBLE
                            tvBtn3.visibility = View.GONE
                            tvBtn2.text = "邀请好友拼单"
                            tvBtn2.setOnClickListener {
                                // The invite reuses the first goods entry for title, image and id.
                                invFriend(item.goods[0].goods_title, item.goods[0].cover_image, item.goods[0].goods_id.toString(), 8, item.pay_time)
                            }
                        }
                        2 -> setMallNormalOrderUI(item)
                        // pink_status 3 shows the cancelled row only when the order itself is
                        // cancelled. Otherwise this branch sets nothing.
                        3 -> if (item.order_status.toInt() == -1) {
                            tvStatus.text = "已取消"
                            tvBtn1.visibility = View.VISIBLE
                            tvBtn2.visibility = View.GONE
                            tvBtn3.visibility = View.GONE
                            tvBtn1.text = "删除订单"
                            tvBtn1.setOnClickListener {
                                fragment.myPresenter.mallDelOrder(item.id)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps order_status to the status label and its buttons. Values not listed leave the row as
     * the previous bind left it.
     */
    private fun setMallNormalOrderUI(item: MallOrderEntity) {
        when (item.order_status.toInt()) {
            -1 -> {
                tvStatus.text = "已取消"
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.GONE
                tvBtn3.visibility = View.GONE
                tvBtn1.text = "删除订单"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.mallDelOrder(item.id)
                }
            }
            2 -> {
                tvStatus.text = "待发货"
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.GONE
                tvBtn3.visibility = View.GONE
                tvBtn1.text = "申请退款"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.applyForRefund(item.id)
                }
                handleMallOrderRefundStatus("待发货", item)
            }
            3 -> {
                tvStatus.text = "待收货"
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE
                tvBtn1.text = "查看物流"
                tvBtn2.text = "确认收货"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.mallLogistics(item.id)
                }
                tvBtn2.setOnClickListener {
                    fragment.myPresenter.mallConfirmGoods(item.id)
                }
                handleMallOrderRefundStatus("待收货", item)
            }
            4 -> {
                // Only is_comment 0 and 1 change the row. Other values set nothing.
                when (item.is_comment) {
                    0 -> {
                        tvStatus.text = "待评价"
                        tvBtn1.visibility = View.GONE
                        tvBtn2.visibility = View.VISIBLE
                        tvBtn3.visibility = View.VISIBLE
                        tvBtn2.text = "去评价"
                        tvBtn3.text = "制作海报"
                        tvBtn2.setOnClickListener {
                            val goodsEntity = item.goods[0]
                            PublishCommentsActivity.starter(
                                mContext,
                                goodsEntity.cover_image,
                                goodsEntity.goods_id,
                                4,
                                goodsEntity.goods_title,
                                item.id
                            )
                        }
                        tvBtn3.setOnClickListener {
                            LToast.error(mContext, "待开发").show()
                        }
                    }
                    1 -> {
                        tvStatus.text = "已评价"
                        tvBtn1.visibility = View.VISIBLE
                        tvBtn2.visibility = View.VISIBLE
                        tvBtn3.visibility = View.GONE
                        tvBtn1.text = "删除订单"
                        tvBtn2.text = "查看评价"
                        tvBtn1.setOnClickListener {
                            fragment.myPresenter.mallDelOrder(item.id)
                        }
                        tvBtn2.setOnClickListener {
                            // Passes is_comment, not the order id, as the only argument.
                            MallOrderViewCommentActivity.starter(mContext, item.is_comment)
                        }
                    }
                    else -> {

                    }
                }
            }
            5 -> {
                tvStatus.text = "退款成功"
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.GONE
                tvBtn3.visibility = View.GONE
                tvBtn1.text = "删除订单"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.mallDelOrder(item.id)
                }
                handleMallOrderRefundStatus("退款成功", item)
            }
            // Status 6 shows the same label as 2 but offers cancelling the refund instead of
            // requesting one.
            6 -> {
                tvStatus.text = "待发货"
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.GONE
                tvBtn3.visibility = View.GONE
                tvBtn1.text = "取消退款"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.cancelApplyForRefund(item.id)
                }
                handleMallOrderRefundStatus("待发货", item)
            }
            // Status 7 renders exactly like 3.
            7 -> {
                tvStatus.text = "待收货"
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.VISIBLE
                tvBtn3.visibility = View.GONE
                tvBtn1.text = "查看物流"
                tvBtn2.text = "确认收货"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.mallLogistics(item.id)
                }
                tvBtn2.setOnClickListener {
                    fragment.myPresenter.mallConfirmGoods(item.id)
                }
                handleMallOrderRefundStatus("待收货", item)
            }
            8 -> {
                tvStatus.text = "退款失败"
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.GONE
                tvBtn3.visibility = View.GONE
                tvBtn1.text = "重新申请退款"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.applyForRefund(item.id)
                }
                handleMallOrderRefundStatus("重新申请退款", item)
            }
            else -> {

            }
        }
    }

    /**
     * Pay and cancel both branch on order_type "1", the group order type.
     */
    private fun setMallWaitPayUI(item: MallOrderEntity) {
        tvStatus.text = "待支付"
        tvBtn1.visibility = View.VISIBLE
        tvBtn2.visibility = View.VISIBLE
        tvBtn3.visibility = View.GONE
        tvBtn1.text = "取消订单"
        tvBtn2.text = "去支付"
        tvBtn1.setOnClickListener {
            // For group orders, cancelling makes two presenter calls in this order: the order
            // deletion first, then the group cancel.
            fragment.myPresenter.mallDelOrder(item.id)
            if (item.order_type == "1") {
                fragment.myPresenter.cancelPinksOrder(item.id)
            }
        }
        tvBtn2.setOnClickListener {
            if (item.order_type == "1") {
                // A group order with pink_status "1" is blocked from paying with a warning, and
                // the presenter is never called.
                if (item.pink_status == "1") {
                    LToast.warning(mContext, "拼团已关闭,不能支付！").show()
                    return@setOnClickListener
                }
                fragment.myPresenter.mallGroupBuyPay(item)
            } else {
                // A plain order goes to the payment screen with the whole order serialised as
                // JSON, an empty status list and zeros for the remaining arguments.
                ImmediatePaymentActivity.starter(
                    mContext,
                    Gson().toJson(item),
                    ArrayList<OrderGoodsStatusEntity>(),
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Overrides the quantity and price lines set by handleMallOrderItem. statusTitle must be one
     * of the labels matched below to have any effect when there is no refund.
     */
    private fun handleMallOrderRefundStatus(statusTitle: String, item: MallOrderEntity) {
        // This is an exact string comparison, so a fee of "0", "0.0" or null counts as a refund.
        // If refund_status is not "0", "1" or "2", both lines are only made visible and keep the
        // quantity and total text.
        if ("0.00" != item.refund_fee) {
            tvNum.visibility = View.VISIBLE
            tvPrice.visibility = View.VISIBLE
            when {
                // A pending refund shows its application time only when one is recorded. Without
                // it the lines keep the quantity and total.
                item.refund_status == "0" && item.refund_reason_time != null -> {
                    tvNum.text = "申请时间：${item.refund_reason_time}"
                    tvPrice.text = "申请退款：￥${item.refund_fee}"
                }
                item.refund_status == "1" -> {
                    tvNum.text = "退款时间：${item.refund_reason_time}"
                    tvPrice.text = "手续费：￥${item.refund_fee}"
                }
                item.refund_status == "2" -> {
                    tvNum.text = "退款时间：${item.refund_reason_time}"
                    tvPrice.text = "退款失败：￥${item.refund_fee}"
                }
            }
        } else when (statusTitle) {
            "待支付" -> {
                // Rewrites the same text the caller already set. Visibility is not touched here.
                tvNum.text = "数量：${item.og_num}"
                tvPrice.text = "总价：¥${item.total_fee}"
            }
            "待发货" -> {
                // Awaiting shipment and awaiting receipt hide the quantity and show only the
                // amount actually paid.
                tvNum.visibility = View.GONE
                tvPrice.visibility = View.VISIBLE
                tvPrice.text = "实付金额：¥${item.pay_price}"
            }
            "待收货" -> {
                tvNum.visibility = View.GONE
                tvPrice.visibility = View.VISIBLE
                tvPrice.text = "实付金额：¥${item.pay_price}"
            }
            "退款成功", "重新申请退款" -> {
                tvNum.visibility = View.VISIBLE
                tvPrice.visibility = View.VISIBLE
                tvNum.text = "退款时间：${item.refund_reason_time}"
                tvPrice.text = "退款失败：￥${item.refund_fee}"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleGroupBuyOrderItem(helper: BaseViewHolder, item: GroupBuyOrderEntity) {
        tvTitle.text = item.shop_title
        ivImg.loadImage(item.cover_image)
        // The raw status text is shown as-is and is also the key setGroupBuyOrderUI switches on,
        // so it must match those literals exactly.
        tvStatus.text = item.status
        tvNum.text = "数量：${item.num}"
        tvPrice.text = "总价：¥${item.total_fee}"
        // order_type 41 is the pinned-group flow. Every other type goes through
        // setGroupNormalOrderUI.
        if (item.order_type == 41) {
            setGroupBuyOrderUI(item)
        } else {
            setGroupNormalOrderUI(item)
        }
    }

    private fun setGroupBuyOrderUI(item: GroupBuyOrderEntity) {
        // is_refund 0 selects buttons by status text. 1 and 2 both offer only deletion. Any other
        // value or unmatched status sets no buttons.
        when (item.is_refund) {
            0 -> {
                when (item.status) {
                    "拼单中" -> {
                        tvBtn1.visibility = View.VISIBLE
                        tvBtn2.visibility = View.VISIBLE
                        tvBtn3.visibility = View.GONE
                        tvBtn1.text = "一键退款"
                        tvBtn2.text = "邀请好友"
                        tvBtn1.setOnClickListener {
                            fragment.myPresenter.groupOneClickRefund(item)
                        }
                        tvBtn2.setOnClickListener {
                            // Unlike the mall invite, this one passes share_uid as well.
                            invFriend(item.shop_title, item.cover_image, item.goods_id.toString(), 8, item.pay_time, item.share_uid)
                        }
                    }
                    "拼单失败" -> {
                        tvBtn1.visibility = View.VISIBLE
                        tvBtn2.visibility = View.GONE
                        tvBtn3.visibility = View.GONE
                        tvBtn1.text = "删除订单"
                        tvBtn1.setOnClickListener {
                            fragment.myPresenter.groupBuyDelOrder(item)
                        }
                    }
                    "已参团" -> {
                        tvBtn1.visibility = View.GONE
                        tvBtn2.visibility = View.GONE
                        tvBtn3.visibility = View.GONE
                    }
                    "拼单成功" -> {
                        tvBtn1.visibility = View.GONE
                        tvBtn2.visibility = View.VISIBLE
                        tvBtn3.visibility = View.GONE
                        tvBtn2.text = "确认收货"
                        tvBtn2.setOnClickListener {
                            fragment.myPresenter.groupConfirmGoods(item)
                        }
                    }
                    "已收货" -> {
                        tvBtn1.visibility = View.VISIBLE
                        tvBtn2.visibility = View.GONE
                        tvBtn3.visibility = View.GONE
                        tvBtn1.text = "确认拼团"
                        tvBtn1.setOnClickListener {
                            fragment.myPresenter.groupConfirmSpelling(item)
                        }
                    }
                    "拼团成功" -> {
                        tvBtn1.visibility = View.VISIBLE
                        tvBtn2.visibility = View.GONE
                        tvBtn3.visibility = View.GONE
                        tvBtn1.text = "删除订单"
                        tvBtn1.setOnClickListener {
                            fragment.myPresenter.groupBuyDelOrder(item)
                        }
                    }
                }
            }
            1 -> {
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.GONE
                tvBtn3.visibility = View.GONE
                tvBtn1.text = "删除订单"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.groupBuyDelOrder(item)
                }
            }
            2 -> {
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.GONE
                tvBtn3.visibility = View.GONE
                tvBtn1.text = "删除订单"
                tvBtn1.setOnClickListener {
                    fragment.myPresenter.groupBuyDelOrder(item)
                }
            }
        }
    }

    private fun setGroupNormalOrderUI(item: GroupBuyOrderEntity) {
        // Type 42 offers only deletion. The early return keeps the order_status branches below
        // from overwriting these buttons.
        if (item.order_type == 42) {
            tvBtn1.visibility = View.GONE
            tvBtn2.visibility = View.VISIBLE
            tvBtn2.text = "删除订单"
            tvBtn2.setOnClickListener {
                // The dialog cannot be cancelled by back or outside touch, so it closes only
                // through its buttons. "否" passes no listener, and "是" deletes and then dismisses.
                LAlertDialog.Builder(mContext)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setContent("是否删除该订单？")
                        .setNegativeButton("否", null)
                        .setPositiveButton("是") { dialog, _ ->
                            fragment.myPresenter.groupBuyDelOrder(item)
                            dialog.dismiss()
                        }
                        .create()
                        .show()
            }
            return
        }
        when (item.order_status) {
            -1 -> {
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.GONE
                tvBtn1.text = "删除订单"
                tvBtn1.setOnClickListener {
                    LAlertDialog.Builder(mContext)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setContent("是否删除该订单？")
                            .setNegativeButton("否", null)
                            .setPositiveButton("是") { dialog, _ ->
                                fragment.myPresenter.groupBuyDelOrder(item)
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                }
            }
            1 -> setGroupWaitPayUI(item)
            2 -> {
                tvBtn1.visibility = View.GONE
                tvBtn2.visibility = View.VISIBLE
                tvBtn2.text = "查看券码"
                tvBtn2.setOnClickListener {
                    // The goods cast is checked only as ArrayList at runtime. The element type is
                    // not checked, so a mismatched element would fail later in the started screen.
                    ViewCouponCodeActivity.starter(
                        mContext,
                        item.shop_title + " • " + item.order_title,
                        item.verify_code,
                        item.end_time,
                        item.goods as ArrayList<CouponCodeEntity>
                    )
                }
            }
            3 -> when (item.is_comment) {
                0 -> {
                    tvBtn1.visibility = View.GONE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn2.text = "去评价"
                    tvBtn2.setOnClickListener {
                        // Only type 43 opens the comment screen. Other types open the order detail
                        // instead.
                        if (item.order_type == 43) {
                            GroupBuyOrderCommentActivity.starter(
                                mContext,
                                item.id,
                                item.goods_id,
                                item.shop_title,
                                item.shop_cover_image
                            )
                        } else {
                            GroupBuyOrderDetailActivity.starter(
                                mContext,
                                item.id
                            )
                        }
                    }
                }
                else -> {
                    tvBtn1.visibility = View.VISIBLE
                    tvBtn2.visibility = View.VISIBLE
                    tvBtn1.text = "删除订单"
                    tvBtn2.text = "查看评价"
                    tvBtn1.setOnClickListener {
                        LAlertDialog.Builder(mContext)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setContent("是否删除该订单？")
                                .setNegativeButton("否", null)
                                .setPositiveButton("是") { dialog, _ ->
                                    fragment.myPresenter.groupBuyDelOrder(item)
                                    dialog.dismiss()
                                }
                                .create()
                                .show()
                    }
                    tvBtn2.setOnClickListener {
                        // Type 43 opens the comment view with is_comment as a string. Other types
                        // fall back to the order detail.
                        if (item.order_type == 43) {
                            GroupBuyOrderViewCommentActivity.starter(
                                mContext,
                                item.is_comment.toString()
                            )
                        } else {
                            GroupBuyOrderDetailActivity.starter(
                                mContext,
                                item.id
                            )
                        }
                    }
                }
            }
            // Status 4 offers deletion and the refund details, which are shown on the order detail
            // screen.
            4 -> {
                tvBtn1.visibility = View.VISIBLE
                tvBtn2.visibility = View.VISIBLE
                tvBtn1.text = "删除订单"
                tvBtn2.text = "退款详情"
                tvBtn1.setOnClickListener {
                    LAlertDialog.Builder(mContext)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setContent("确认删除订单？")
                            .setNegativeButton("否", null)
                            .setPositiveButton("是") { dialog, _ ->
                                fragment.myPresenter.groupBuyDelOrder(item)
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                }
                tvBtn2.setOnClickListener {
                    GroupBuyOrderDetailActivity.starter(mContext, item.id)
                }
            }
        }
    }

    private fun setGroupWaitPayUI(item: GroupBuyOrderEntity) {
        tvBtn1.visibility = View.VISIBLE
        tvBtn2.visibility = View.VISIBLE
        tvBtn1.text = "取消订单"
        tvBtn2.text = "去支付"
        tvBtn1.setOnClickListener {
            // Unlike the delete dialogs, both buttons here have listeners. Only "确认取消" cancels the
            // order through the presenter.
            LAlertDialog.Builder(mContext)
                    .setCancelable(false)
                    .setTitle("提示")
                    .setContent("取消订单？")
                    .setNegativeButton("关闭") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton("确认取消") { dialog, _ ->
                        fragment.myPresenter.groupCancelOrder(item)
                        dialog.dismiss()
                    }
                    .create()
                    .show()
        }
        tvBtn2.setOnClickListener {
            groupPayOrder(item)
        }
    }

    /**
     * The row views are held as adapter-wide lateinit fields. Reading them before the first
     * convert throws UninitializedPropertyAccessException.
     */
    private lateinit var ivImg: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvNum: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvStatus: TextView
    private lateinit var tvBtn1: TextView
    private lateinit var tvBtn2: TextView
    private lateinit var tvBtn3: TextView

}
