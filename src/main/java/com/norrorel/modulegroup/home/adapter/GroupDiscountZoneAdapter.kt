/*
 * Binds a discount-zone entry into item_group_category_goods, hiding that layout's pink count,
 * group icon and button and making its description invisible. The row then shows shop and goods
 * titles, distance, cover, discount, discounted and market prices, and coupon amounts.
 */
package com.norrorel.modulegroup.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupDiscountZoneEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.format

class GroupDiscountZoneAdapter : BaseQuickAdapter<GroupDiscountZoneEntity, BaseViewHolder>(R.layout.item_group_category_goods) {
    override fun convert(helper: BaseViewHolder?, item: GroupDiscountZoneEntity?) {
        // A null holder or item leaves the row showing whatever it held before.
        if (helper == null || item == null) return
        val itemView = helper.itemView
        itemView.run {
            findViewById<TextView>(R.id.tvPinkNumber).visibility = View.GONE
            findViewById<TextView>(R.id.tvGroupIcon).visibility = View.GONE
            findViewById<TextView>(R.id.tvBtn).visibility = View.GONE
            // INVISIBLE rather than GONE keeps the description's space, so the surrounding views
            // keep their positions.
            findViewById<TextView>(R.id.tv_describe).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_goods_name).text = item.shop_title
            findViewById<TextView>(R.id.tv_goods_flag).text = item.goods_title
            findViewById<TextView>(R.id.tv_distance).text = "${item.distance.format(2)}km"

            findViewById<ImageView>(R.id.ivImage).glideLoad(item.cover_image, radius = ConvertUtils.dp2px(2.5f))
            findViewById<TextView>(R.id.tvDiscount).text = "${item.discount}折"
            findViewById<TextView>(R.id.tv_goods_price).text = "￥${item.discount_price}"
            findViewById<TextView>(R.id.tv_goods_old_price).text = "￥${item.market_price}"
            findViewById<TextView>(R.id.tv_goods_old_price).centerLine()

            // Missing coupon or brokerage values fall back to "0" and "0.00", so setMoney is never
            // given null.
            findViewById<NewCashCouponView>(R.id.ncvStore).setMoney(item.sku_coupon ?: "0", item.sku_brokerage ?: "0.00")
        }
    }
}
