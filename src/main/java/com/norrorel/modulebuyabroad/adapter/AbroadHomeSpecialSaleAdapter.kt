/*
 * Binds one special-sale product row for a list built from a mutable list of rank entries. It sets
 * the title and a ￥-prefixed price, passes the coupon and brokerage to NewCashCouponView, and
 * shows the price tip unless the coupon is exactly "0". Both holder and item are checked for null
 * first, so a missing value skips the bind.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.GoodsRankData

class AbroadHomeSpecialSaleAdapter(goodsRanks: MutableList<GoodsRankData>) :
    BaseQuickAdapter<GoodsRankData, BaseViewHolder>(
        R.layout.item_abroad_home_special_sale,
        goodsRanks
    ) {
    override fun convert(helper: BaseViewHolder?, item: GoodsRankData?) {
        helper ?: return
        item ?: return
        // A null or empty activity price shows "￥0.00"; otherwise the raw string is prefixed, so
        // "59.9" becomes "￥59.9" with no reformatting.
        val message = if (item.activity_price.isNullOrEmpty()) "￥0.00" else "￥" + item.activity_price
        helper.setText(R.id.tvGoodsName, item.goods_title)
            .setText(R.id.tvGoodsPrice, message)
        helper.itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon)
            .setMoney(item.sku_coupon, item.sku_brokerage)
        helper.itemView.findViewById<TextView>(R.id.tv_coupon_tip).text = item.price_tips
        // This follows the same rule as the hot-sale list: only the exact string "0" hides the
        // tip.
        helper.itemView.findViewById<TextView>(R.id.tv_coupon_tip).visibility =
            if (item.sku_coupon == "0") View.GONE else View.VISIBLE
        helper.getView<ImageView>(R.id.ivGoodsPhoto).glideLoad(item.goods_cover_image.toString())
    }
}
