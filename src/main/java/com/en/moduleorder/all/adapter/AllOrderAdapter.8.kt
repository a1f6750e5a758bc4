package com.en.moduleorder.all.adapter

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.bean.CreateOrderEntity
import com.en.moduleorder.all.AllOrderListFragment
import com.en.moduleorder.all.entity.AllOrderEntity
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderEntity
import com.en.moduleorder.mall.activity.comment.refund.detail.MallOrderRefundDetailActivity
import com.en.moduleorder.mall.entity.MallOrderEntity
import com.en.moduleorder.market.entity.MarketOrderEntity
import java.text.SimpleDateFormat

class AllOrderAdapter(
    layoutId: Int,
    val fragment: AllOrderListFragment
) : BaseQuickAdapter<AllOrderEntity, BaseViewHolder>(layoutId) {

    /**
     * These views must be assigned before handleMallOrderRefundStatus runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvBtn2: TextView
    private lateinit var tvBtn3: TextView
    private lateinit var tvStatus: TextView

    private fun handleMallOrderRefundStatus(status: String, item: MallOrderEntity) {
        //退款状态 1:退货处理中 2:退货被拒绝 3:退货完成
        when (item.refund_status) {
            "1" -> {
                tvStatus.text = "$status，退款待商家处理"
                // A finished trade with a pending refund hides the second button.
                if (status == "交易成功") tvBtn2.visibility = View.GONE
                // An order_status of -1 keeps the status text but shows no after-sales button. A
                // non-numeric order_status throws NumberFormatException.
                if (item.order_status.toInt() == -1) return
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    mallViewRefund(item.id)
                }
            }
            "2" -> {
                tvStatus.text = "$status，商家拒绝退款"
                if (item.order_status.toInt() == -1) return
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    mallViewRefund(item.id)
                }
            }
            "3" -> {
                if (item.order_type.toInt() == 4) tvStatus.text = "$status，已退款"
                else tvStatus.text = "$status，退款成功"
                if (item.order_status.toInt() == -1) return
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    mallViewRefund(item.id)
                }
                // After the refund completes, the second button becomes "delete order".
                tvBtn2.visibility = View.VISIBLE
                tvBtn2.text = "删除订单"
                tvBtn2.setOnClickListener {
                    fragment.myPresenter.mallDelOrder(item.id)
                }
            }
            "4" -> {
                if (item.order_status.toInt() == -1) return
                tvBtn3.visibility = View.VISIBLE
                tvBtn3.text = "售后详情"
                tvBtn3.setOnClickListener {
                    mallViewRefund(item.id)
                }
            }
        }
    }

    private fun viewLogistics(orderId: String) {
        fragment.showLoadingDialog()
        fragment.myPresenter.getMallOrderDetail(orderId)
    }

    private fun mallViewRefund(orderId: String) {
        MallOrderRefundDetailActivity.starter(mContext, orderId)
    }

    private fun takeoutOrderPay(orderId: String, shopTitle: String, totalPrice: String, createTime: String) {
        val entity = CreateOrderEntity().apply {
            id = orderId
            shop_title = shopTitle
            total_fee = totalPrice
            // Deadline in epoch seconds: creation time plus 900000 ms (15 minutes), divided by
            // 1000. Created at 1,000,000 s gives 1,000,900. An unparseable createTime throws
            // ParseException.
            time_limit = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime).time + 900000) / 1000    //15分钟时间
        }

        ARouter.getInstance().build("/take_out/takeoutPayOrderActivity")
            .withSerializable("CreateOrderEntity", entity)
            .navigation()
    }

    private fun mallPayOrder(item: MallOrderEntity) {
        val entity = CreateOrderEntity().apply {
            id = item.id
            pay_fee = item.total_fee
            // 1800000 ms is 30 minutes, so the deadline is 1800 s after creation.
            time_limit = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.create_time).time + 1800000) / 1000    //30分钟时间
        }
        // Order type 4 sends "3" for the leader and "2" for others. Every other type sends "2".
        val order_type = if (item.order_type.toInt() == 4) {
            if (item.is_leader == 1) "3" else "2"
        } else "2"
        ARouter.getInstance().build("/mall/MallPayOrderActivity")
                .withSerializable("CreateOrderEntity", entity)
                .withString("order_type", order_type)
                .navigation()
    }

    private fun groupPayOrder(item: GroupBuyOrderEntity) {
        val entity = CreateOrderEntity().apply {
            id = item.id
            pay_fee = item.total_fee
            time_limit = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.create_time).time + 1800000) / 1000    //30分钟时间
        }

        // Only an order that is both is_pink and is_leader sends "2". All others send "3".
        val order_type = if (item.is_pink == 1 && item.is_leader == 1) "2" else "3"
        ARouter.getInstance().build("/group/GroupPayOrderActivity")
                .withSerializable("CreateOrderEntity", entity)
                .withString("order_type", order_type)
                .withInt("shop_id", item.shop_id)
                .navigation()
    }

    private fun jdPayOrder(item: MarketOrderEntity) {
        val entity = CreateOrderEntity().apply {
            id = item.id
            pay_fee = item.total_fee
            time_limit = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.create_time).time + 1800000) / 1000    //30分钟时间
        }

        ARouter.getInstance().build("/market/NPayOrderActivity")
                .withSerializable("CreateOrderEntity", entity)
                .withString("order_type", item.order_type)
                .navigation()
    }

    private fun groupApplyRefund(item: GroupBuyOrderEntity) {
        val sb = StringBuilder()
        for (goodsItem in item.goods) {
            sb.append(goodsItem.order_goods_id.toString())
            sb.append(",")
        }
        // Drops the trailing comma. Ids 11 and 12 give "11,12", and no goods give "".
        val cids = if (sb.isNotEmpty()) {
            sb.substring(0, sb.toString().length - 1)
        } else {
            ""
        }
        fragment.myPresenter.groupApplyRefund(item.id.toString(), cids, "拼团中，订单取消")
    }
}
