/*
 * Binds one hot-sale product row: the title, the activity price with a ￥ prefix, the coupon and
 * brokerage amounts passed to NewCashCouponView, the price tip, a rank badge and the cover image.
 * The price tip is hidden only when sku_coupon is exactly the string "0".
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
import com.norrorel.modulebuyabroad.bean.HotGoodsData

class AbroadHomeHotSaleAdapter : BaseQuickAdapter<HotGoodsData, BaseViewHolder>(R.layout.item_abroad_home_hot_sale) {
    override fun convert(helper: BaseViewHolder?, item: HotGoodsData?) {
       helper ?: return
        item ?: return
        helper.setText(R.id.tvGoodsName, item.goods_title)
        .setText(R.id.tvGoodsPrice, "￥" + item.activity_price)
        helper.itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon)
            .setMoney(item.sku_coupon, item.sku_brokerage)
        helper.itemView.findViewById<TextView>(R.id.tv_coupon_tip).text = item.price_tips
        // The comparison is a plain string match, so a null coupon or a value such as "0.00" still
        // shows the tip.
        helper.itemView.findViewById<TextView>(R.id.tv_coupon_tip).visibility = if (item.sku_coupon == "0") View.GONE else View.VISIBLE
        // topSrc is used directly as a drawable resource id for the rank badge.
        helper.setImageResource(R.id.ivTopPosition, item.topSrc)
        helper.itemView.findViewById<ImageView>(R.id.ivGoodsPhoto).glideLoad(item.goods_cover_image)
    }

}
