/*
 * Renders seckill goods in item_home_seckill rows: a rounded cover image, the seckill price as
 * given, and the regular sale price with a ¥ prefix and struck through. The constructor passes no
 * list, so rows appear only after data is set on the base adapter.
 */
package com.norrorel.modulemain.home.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.entity.HomeSecKillEntity
import com.xx.baseuilibrary.util.loadImage

class HomeSecKillAdapter: BaseQuickAdapter<HomeSecKillEntity.GoodsListBean, BaseViewHolder>(R.layout.item_home_seckill) {
    override fun convert(helper: BaseViewHolder?, item: HomeSecKillEntity.GoodsListBean?) {
        helper?.getView<ImageView>(R.id.iv_goods)?.loadImage(item!!.goods_cover_image, radius = 4)
        helper!!.setText(R.id.tv_sale_price, item!!.goods_sku_seckill_price)
        // Assigning paintFlags replaces any flags the TextView's paint already had, leaving only
        // anti-aliasing and strike-through.
        helper.getView<TextView>(R.id.tv_old_price).let {
            // Only the old price gets the ¥ prefix here; tv_sale_price shows
            // goods_sku_seckill_price unchanged.
            it.text = "¥${item.goods_sku_sale_price}"
            // strike-through for the original price
            it.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

}
