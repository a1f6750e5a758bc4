/*
 * Binds goods order rows: goods image, order number, title with property, pay fee, count and spec,
 * plus a status label and two action buttons whose text and visibility follow order_status.
 */
package com.norrorel.modulemain.mine.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.HxbGoodsOrderEntity
import kotlinx.android.synthetic.main.item_hxb_teamwork_order.view.*

class HxbOrderTeamworkAdapter : BaseQuickAdapter<HxbGoodsOrderEntity.DataBean, BaseViewHolder>(R.layout.item_hxb_teamwork_order) {
    override fun convert(helper: BaseViewHolder?, item: HxbGoodsOrderEntity.DataBean?) {
        helper?.apply {
            item?.let {
                itemView.apply {
                    img_goods.glideLoad(it.cover_img)
                    txt_number.text = "NO.${it.order_bn}"
                    txt_goods_name.text = "${it.order_title}  ${it.property}"
                    txt_price.text = it.pay_fee
                    txt_count.text = "x${it.goods_num}"
                    txt_spec.text = it.spec_text
                    // Status -1 reads cancelled; otherwise the array index gives 1 unpaid, 2
                    // awaiting shipment, 3 awaiting receipt, 5 completed, 6 closed.
                    txt_state.text = when (it.order_status) {
                        -1 -> "已取消"
                        else -> arrayOf("", "未支付", "待发货", "待收货", "", "已完成", "已关闭")[it.order_status]
                    }
                    when (it.order_status) {
                        // Unpaid orders offer delete and pay now.
                        1 -> {
                            txt_left.text = "删除订单"
                            txt_right.text = "立即支付"
                            txt_left.visibility = View.VISIBLE
                            txt_right.visibility = View.VISIBLE
                        }
                        // Orders awaiting shipment offer only a remind-to-ship button.
                        2 -> {
                            txt_left.visibility = View.GONE
                            txt_right.visibility = View.VISIBLE
                            txt_right.text = "提醒发货"
                        }
                        // Orders awaiting receipt offer confirm receipt, plus view logistics
                        // unless delivery_type is 2.
                        3 -> {
                            txt_left.visibility = if (it.delivery_type == 2) View.GONE else View.VISIBLE
                            txt_right.visibility = View.VISIBLE
                            txt_left.text = "查看物流"
                            txt_right.text = "确认收货"
                        }
                        // Completed, cancelled and closed orders offer delete; the right button
                        // returns only for a completed order with delivery_type 1 and is_by_admin
                        // 0, reading review when is_comment is 0 and view review otherwise.
                        5, -1, 6 -> {
                            txt_left.text = "删除订单"
                            txt_right.visibility = View.GONE
                            txt_left.visibility = View.VISIBLE
                            if ((it.order_status == 5) and (it.delivery_type == 1) and (it.is_by_admin == 0)) {
                                txt_right.text = if (it.is_comment == 0) "评价" else "查看评价"
                                txt_right.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // Both buttons are registered with the adapter's child-click listener, which
                // receives the tapped view and its position.
                helper.addOnClickListener(R.id.txt_left)
                helper.addOnClickListener(R.id.txt_right)
            }
        }
    }
}
