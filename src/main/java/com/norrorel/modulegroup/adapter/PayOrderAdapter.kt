/*
 * Binds each cart good into an order-summary row showing its image, title, quantity, spec name and
 * a line total. The total is the quantity times the unit price. When the good offers packing and
 * the buyer selected it, the quantity times the packing fee is added to that total.
 */
package com.norrorel.modulegroup.adapter

import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NumberUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.bean.GroupCartGood
import kotlinx.android.synthetic.main.item_pay_order.view.*

class PayOrderAdapter :
    BaseQuickAdapter<GroupCartGood, BaseViewHolder>(R.layout.item_pay_order) {
    override fun convert(helper: BaseViewHolder?, item: GroupCartGood?) {
        if (helper != null && item != null) {
            with(helper.itemView) {
                this.ivImage.glideLoad(
                    item.cover_image,
                    radius = ConvertUtils.dp2px(2.5f)
                )
                this.tvTitle.text = item.title
                this.tvNumber.text = "x${item.goods_amount}"
                this.tvSpecsName.text = item.specs_name

                // The unit price is discount_price when is_discount parses to 1, otherwise
                // market_price. A missing price counts as 0.
                val goodsPriceBigD = if (item.is_discount?.toInt() == 1) {
                    item.discount_price?.toFloat() ?: 0f
                } else {
                    item.market_price?.toFloat() ?: 0f
                }

                var isPackPrice = item.is_pack
                // The packing fee counts only when both is_pack parses to 1 and select_pack is 1.
                // Otherwise the fee label is hidden and 0 is added.
                val packPrice = if (isPackPrice != null && isPackPrice.toInt() == 1 &&
                    item.select_pack != null && item.select_pack == 1
                ) {
                    tvPackPrice.text = "打包费 ￥${item.pack_price}"
                    val parsedPackPrice = item.pack_price?.toFloat() ?: 0f
                    tvPackPrice.visibility = View.VISIBLE
                    parsedPackPrice
                } else {
                    tvPackPrice.visibility = View.GONE
                    0f
                }

                // Example: 3 goods at 12.5 with a 1.0 packing fee give 3*12.5 + 3*1.0 = 40.5,
                // which is shown with two decimal places.
                val price = item.goods_amount * goodsPriceBigD + item.goods_amount * packPrice
                tvPrice.text = "￥${NumberUtils.format(price, 2)}"
            }
        }
    }
}
