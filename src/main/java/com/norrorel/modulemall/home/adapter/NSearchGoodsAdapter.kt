/*
 * Binds one search result per row: cover image, title, subtitle, sale price, sales count and share
 * earnings. A cash-coupon view appears only when the SKU's coupon amount is positive.
 */
package com.norrorel.modulemall.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.CashCouponView
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NSearchEntity
import com.xx.baseuilibrary.util.loadImage

class NSearchGoodsAdapter(resLayoutId: Int, data: List<NSearchEntity>?) :
    BaseQuickAdapter<NSearchEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: NSearchEntity?) {
        val image = helper.getView<ImageView>(R.id.iv_goods_cover)
        // The !! throws if the list contains a null entry.
        image.loadImage(item!!.goods_cover_image, radius = 5)
        helper.setText(R.id.tv_goods_name, item.goods_title)
        helper.setText(R.id.tv_describe, item.goods_subtitle)
        helper.setText(R.id.tv_goods_price, item.goods_sale_price)
        helper.setText(R.id.tv_scale, "销量${item.goods_sale_amount}")
        helper.setText(R.id.tv_share_money, "分享赚${item.sku_brokerage}")
        // sku_coupon is a numeric string. "5" shows the view with "5元", while "0" or a negative
        // value hides it. A value that is not numeric makes toFloat throw.
        if (item.sku_coupon.toFloat() > 0) {
            helper.itemView.findViewById<CashCouponView>(R.id.cash_view).visibility = View.VISIBLE
            helper.itemView.findViewById<CashCouponView>(R.id.cash_view).setRightText("${item.sku_coupon}元")
        } else {
            helper.itemView.findViewById<CashCouponView>(R.id.cash_view).visibility = View.GONE
        }
    }
}
