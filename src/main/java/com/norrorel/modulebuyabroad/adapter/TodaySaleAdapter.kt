/*
 * Binds each sale item to an item_today_sale row: rounded cover image, title, discount label,
 * activity price, struck-through sale price and the coupon and brokerage amounts.
 */
package com.norrorel.modulebuyabroad.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.SellLikeHotCakesData
import com.xx.baseuilibrary.util.centerLine
import java.math.RoundingMode
import java.text.DecimalFormat

class TodaySaleAdapter : BaseQuickAdapter<SellLikeHotCakesData, BaseViewHolder>(R.layout.item_today_sale) {
    override fun convert(helper: BaseViewHolder?, item: SellLikeHotCakesData?) {
        // A null holder or item leaves the row unbound.
        helper ?: return
        item ?: return

        helper.getView<ImageView>(R.id.ivRPhoto).glideLoad(item.goods_cover_image, radius = ConvertUtils.dp2px(5f))
        helper.setText(R.id.tvTitle, item.goods_title)
        // Shows promotion_discount times ten with at most one decimal, rounded up: 0.85 gives 8.5,
        // and 0.853 gives 8.53, shown as 8.6.
        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.CEILING
        // Expects promotion_discount to be non-null and numeric.
        helper.setText(R.id.tvDiscount, "${df.format(item.promotion_discount!!.toDouble() * 10)}折")

        helper.setText(R.id.tvPrice, item.activity_price.toString())
        helper.setText(R.id.tvOldPrice, item.goods_sale_price.toString())
        helper.getView<TextView>(R.id.tvOldPrice).centerLine()

        helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_coupon)
            .setMoney(item.sku_coupon, item.sku_brokerage)
    }


}
