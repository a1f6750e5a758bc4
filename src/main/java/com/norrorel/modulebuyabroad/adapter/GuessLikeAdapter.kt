/*
 * Binds each GuessLikeBean to an item_guess_like_goods row of a BaseQuickAdapter list. It shows
 * the cover, title, sale price, payer count, coupon and brokerage amounts, and a price tip.
 */
package com.norrorel.modulebuyabroad.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.GuessLikeBean
import com.xx.baseuilibrary.util.loadImage
import kotlinx.android.synthetic.main.item_guess_like_goods.view.*

class GuessLikeAdapter :
    BaseQuickAdapter<GuessLikeBean, BaseViewHolder>(R.layout.item_guess_like_goods) {

    override fun convert(helper: BaseViewHolder?, item: GuessLikeBean?) {
        helper ?: return
        item ?: return
        // Text fields go through the holder's setText by id, while the coupon view and tip below
        // are reached through synthetic accessors on the same itemView.
        val imageView = helper.getView<ImageView>(R.id.iv_goods)
        imageView.loadImage(item.goods_cover_image)
        helper.setText(R.id.tv_goods_name, item.goods_title)
        helper.setText(R.id.tv_goods_price, item.goods_sale_price)
        // For example, goods_sale_amount 120 displays "120人付款".
        helper.setText(R.id.tv_goods_pay_total, "${item.goods_sale_amount}人付款")
        helper.itemView.apply {
            tv_cash_coupon.setMoney(item.sku_coupon, item.sku_brokerage)
            txt_price_tip.text = item.price_tips
        }
    }
}
