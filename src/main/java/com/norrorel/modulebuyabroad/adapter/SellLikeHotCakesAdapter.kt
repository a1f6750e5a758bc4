/*
 * Binds one best-seller goods entry: a cover image, a top-three rank badge chosen by list
 * position, a coupon view given coupon and brokerage amounts, then the title, price tip, discount,
 * prices and paid count through the holder's setText. A null holder skips the whole binding.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.SellLikeHotCakesData
import com.xx.baseuilibrary.util.centerLine
import kotlinx.android.synthetic.main.item_sell_like_hot_cakes.view.*

class SellLikeHotCakesAdapter : BaseQuickAdapter<SellLikeHotCakesData, BaseViewHolder>(R.layout.item_sell_like_hot_cakes) {
    override fun convert(helper: BaseViewHolder?, item: SellLikeHotCakesData?) {
        helper?.let {
            val ivPhoto = it.getView<ImageView>(R.id.ivRPhoto)
            ivPhoto.glideLoad(item?.goods_cover_image, radius = ConvertUtils.dp2px(5f))

            // rank badge for the first three items
            val ivTop = it.getView<ImageView>(R.id.ivTop)
            // The position is read from the holder at bind time, so positions 0, 1 and 2 get
            // ic_top1 to ic_top3, and every later row hides the badge, which also clears a badge
            // left on a recycled row.
            when (it.adapterPosition) {
                0 -> {
                    ivTop.glideLoad(R.mipmap.ic_top1)
                    ivTop.visibility = View.VISIBLE
                }
                1 -> {
                    ivTop.glideLoad(R.mipmap.ic_top2)
                    ivTop.visibility = View.VISIBLE
                }
                2 -> {
                    ivTop.glideLoad(R.mipmap.ic_top3)
                    ivTop.visibility = View.VISIBLE
                }
                else -> {
                    ivTop.visibility = View.GONE
                }
            }

            val ncvCoupon = it.itemView.ncv_coupon
            ncvCoupon.setMoney(item!!.sku_coupon,item.sku_brokerage)

            it.setText(R.id.tvTitle, item?.goods_title)
            it.setText(R.id.txt_price_tip, item?.price_tips)
            // The discount is multiplied by ten for display, e.g. a discount of 0.5 gives "5.0折";
            // a null discount shows "0.0折".
            it.setText(R.id.tvDiscount, "${(item?.promotion_discount?.toFloat() ?: 0f) * 10}折")
            it.setText(R.id.tvPrice, item?.activity_price.toString())
            it.setText(R.id.tvOldPrice, "￥${item?.goods_sale_price}")
            // The paid count is printed as is, e.g. 120 gives "120人已付款" (120 people have paid).
            it.setText(R.id.tvBuyNumber, "${item?.goods_sale_amount}人已付款")
            val tvOldPrice = it.getView<TextView>(R.id.tvOldPrice)
            tvOldPrice.centerLine()

            it.itemView.apply {
                ncv_coupon.setMoney(item.sku_coupon, item.sku_brokerage)
            }
        }
    }
}
