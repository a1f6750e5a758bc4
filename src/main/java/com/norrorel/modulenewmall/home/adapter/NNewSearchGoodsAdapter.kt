/*
 * Binds search result products to a fixed row layout: a cover with rounded corners, the name, a
 * price chosen by goods_type, the sales count, the share earning, and a cash coupon view shown
 * only for a positive coupon.
 */
package com.norrorel.modulenewmall.home.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.CashCouponView
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NSearchBean

/**
 * The layout is fixed and no initial list is passed, so rows appear only after data is supplied to
 * the adapter.
 */
class NNewSearchGoodsAdapter: BaseQuickAdapter<NSearchBean, BaseViewHolder>(R.layout.item_new_mall_search_goods) {
    override fun convert(holder: BaseViewHolder, item: NSearchBean?) {
        val ivGoods: ImageView = holder.getView(R.id.iv_goods_cover)
        ivGoods.glideLoad(item!!.image_default, radius = 5)
        holder.setText(R.id.tv_goods_name, item.goods_name)
        holder.setText(
            R.id.tv_goods_price,
            if (item.goods_type > 0) item.activity_price else item.sale_price
        )
        holder.setText(R.id.tv_scale,"销量"+item.goods_sale_amount)
        holder.setText(R.id.tv_share_money, "分享赚"+item.sku_brokerage)
        // A non-numeric sku_coupon throws here. A value of "10" shows the coupon view with "10元".
        if (item.sku_coupon.toFloat() > 0){
            holder.itemView.findViewById<CashCouponView>(R.id.cash_view).visibility = View.VISIBLE
            holder.itemView.findViewById<CashCouponView>(R.id.cash_view).setRightText(item.sku_coupon + "元")
        }else{
            holder.itemView.findViewById<CashCouponView>(R.id.cash_view).visibility = View.GONE
        }
    }

}
