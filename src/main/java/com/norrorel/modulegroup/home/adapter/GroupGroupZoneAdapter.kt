/*
 * Binds one group-buy zone entry to an item_group_category_goods row; BaseQuickAdapter calls
 * convert for each visible position. The row shows shop name, goods title, distance, cover image,
 * sale count, discount, both prices and a cash coupon view, all taken from the entity. Most fields
 * are written as received with a fixed prefix or suffix; only the distance is parsed as a number.
 */
package com.norrorel.modulegroup.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.entity.GroupGroupZoneEntity
import com.xx.baseuilibrary.util.centerLine
import com.xx.baseuilibrary.util.format

class GroupGroupZoneAdapter : BaseQuickAdapter<GroupGroupZoneEntity, BaseViewHolder>(R.layout.item_group_category_goods ) {
    override fun convert(helper: BaseViewHolder?, item: GroupGroupZoneEntity?) {
        // Returning early leaves a recycled row showing whatever the previous item put there.
        if (helper == null || item == null) return

        helper.itemView.run {
            findViewById<TextView>(R.id.tv_goods_name).text = item.shop_title//店铺名称

            findViewById<TextView>(R.id.tv_goods_flag).text = item.goods_title//商品标题

            findViewById<TextView>(R.id.tv_distance).text =//店铺距离
                item.shop_distance!!.toDouble().format(2) + "km"



            // Only the first goods image is used, and a null or empty list falls back to the shop
            // cover. Both images use a 2.5dp corner radius converted to pixels.
            if (item.goods_cover_image.isNullOrEmpty()) {
                findViewById<ImageView>(R.id.ivImage).glideLoad(item.shop_cover_image, radius = ConvertUtils.dp2px(2.5f))//店铺封面图
            } else {
                findViewById<ImageView>(R.id.ivImage).glideLoad(item.goods_cover_image!![0], radius = ConvertUtils.dp2px(2.5f))//商品封面图
            }

            helper.setText(R.id.tv_distance, item.shop_distance!!.toDouble().format(2) + "km")

            helper.setText(R.id.tv_describe, item.desc)//描述

            findViewById<TextView>(R.id.tvPinkNumber).text = "已拼" + item.goods_sale_amount//拼团数


            findViewById<TextView>(R.id.tvDiscount).text = item.pink_discount + "折"//折扣

            helper.setText(R.id.tv_goods_price, "￥" + item.goods_pink_price)//商品价格

            // The original price gets both a ￥ prefix and a 元 suffix, so 99 shows as ￥99元. It is
            // later struck through with centerLine.
            helper.setText(R.id.tv_goods_old_price, "￥" + item.goods_sale_price+"元")//原价格

            // A missing coupon or brokerage becomes "0" or "0.00", so setMoney always receives
            // non-null strings.
            findViewById<NewCashCouponView>(R.id.ncvStore).setMoney(
                (item.sku_coupon ?: "0"),
                (item.sku_brokerage ?: "0.00")
            )

            findViewById<TextView>(R.id.tv_goods_old_price).centerLine()
        }
    }

}
