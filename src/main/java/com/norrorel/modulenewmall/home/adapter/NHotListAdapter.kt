/*
 * Binds hot-list product rows: the cover, name, discount label, cash coupon view, price tip,
 * coupon tag, share earning, current price and a second, older price. Which two prices appear
 * depends on goods_type. When isSort is set, the first three rows also carry rank badges and every
 * later row hides the badge.
 */
package com.norrorel.modulenewmall.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NHotListEntity
import com.xx.baseuilibrary.util.centerLine

import java.math.BigDecimal

/**
 * isSort defaults to false, which leaves the iv_sort view exactly as the layout sets it.
 */
class NHotListAdapter(
    resLayoutId: Int,
    mData: List<NHotListEntity.ListBean>?,
    private val isSort: Boolean = false,
) : BaseQuickAdapter<NHotListEntity.ListBean, BaseViewHolder>(resLayoutId, mData) {

    override fun convert(holder: BaseViewHolder, item: NHotListEntity.ListBean?) {
        val ivGoods: ImageView = holder.getView(R.id.iv_goods_cover)
        ivGoods.glideLoad(item!!.image_default, radius = 5)
        holder.setText(R.id.tv_goods_name, item.goods_name)
        // activity_discount is multiplied by ten and rounded half-up to two places. The round trip
        // through Double drops trailing zeros, so 0.8 becomes 8.0 and shows "8.0折".
        holder.setText(
            R.id.tv_discount,
            (BigDecimal(item.activity_discount.toDouble() * 10).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toDouble().toString()) + "折"
        )

        val oldPrice = holder.getView<TextView>(R.id.tv_old_flag)
        holder.itemView.findViewById<NewCashCouponView>(R.id.cash_coupon)
            .setMoney(item.sku_coupon, item.sku_brokerage)

        holder.itemView.findViewById<TextView>(R.id.tv_flag).text = item.price_tips
        oldPrice.centerLine()
        // Non-numeric sku_coupon text throws here. A zero or negative amount hides the left tag,
        // so a recycled row does not keep a previous item's coupon.
        if (item.sku_coupon.toFloat() > 0) {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_tag_left).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_right_text).text =
                item.sku_coupon + "元"
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.ll_tag_left).visibility = View.GONE
        }
        holder.itemView.findViewById<TextView>(R.id.tv_share_money_spec).text =
            "分享赚" + item.sku_brokerage + "元"
        // Discounted goods show activity_price with sale_price as the old price; other goods show
        // sale_price against market_price.
        if (item.goods_type > 0) {
            holder.setText(R.id.tv_goods_price, item.activity_price)
            oldPrice.text = "¥ " + item.sale_price
        } else {
            holder.setText(R.id.tv_goods_price, item.sale_price)
            oldPrice.text = "¥ " + item.market_price
        }

        if (isSort) {
            // Ranks follow the row's adapter position: positions 0, 1 and 2 get the top1 to top3
            // images. The else branch hides the badge, which is needed because rows are recycled.
            when (holder.adapterPosition) {
                0 -> {
                    holder.itemView.findViewById<ImageView>(R.id.iv_sort)
                        .setVisibility(View.VISIBLE)
                    holder.itemView.findViewById<ImageView>(R.id.iv_sort)
                        .setImageResource(R.mipmap.ic_top1)
                }
                1 -> {
                    holder.itemView.findViewById<ImageView>(R.id.iv_sort)
                        .setVisibility(View.VISIBLE)
                    holder.itemView.findViewById<ImageView>(R.id.iv_sort)
                        .setImageResource(R.mipmap.ic_top2)
                }
                2 -> {
                    holder.itemView.findViewById<ImageView>(R.id.iv_sort)
                        .setVisibility(View.VISIBLE)
                    holder.itemView.findViewById<ImageView>(R.id.iv_sort)
                        .setImageResource(R.mipmap.ic_top3)
                }
                else -> {
                    holder.itemView.findViewById<ImageView>(R.id.iv_sort).visibility = View.GONE
                }
            }
        }
    }

}
