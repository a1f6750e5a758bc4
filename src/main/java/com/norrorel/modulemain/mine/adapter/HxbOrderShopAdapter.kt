/*
 * Binds shop order rows: order number prefixed with "NO.", a status label, pay fee, total profit
 * and creation time, through chained setText calls.
 */
package com.norrorel.modulemain.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.HxbShopOrderEntity

class HxbOrderShopAdapter : BaseQuickAdapter<HxbShopOrderEntity.DataBean, BaseViewHolder>(R.layout.item_hxb_shop_order) {
    override fun convert(helper: BaseViewHolder?, item: HxbShopOrderEntity.DataBean?) {
        helper?.apply {
            item?.let {
                setText(R.id.txt_number, "NO.${it.order_bn}")
                        .setText(R.id.txt_state, when (it.order_status) {
                            -1 -> "已取消"
                            else -> arrayOf("", "未支付", "待发货", "待收货", "", "已完成", "已关闭")[it.order_status]
                        })
                        .setText(R.id.txt_manager_money, it.pay_fee)
                        .setText(R.id.txt_all_money, it.total_profit)
                        .setText(R.id.txt_time, it.create_time)
            }
        }
    }
}
