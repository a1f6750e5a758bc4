/*
 * Binds search result rows with cover, title, subtitle, price, sales line, price tip and coupon
 * widget. It exposes the enter-shop text as a child-click target for the owning screen.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallShopSearchEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * 搜索商品
 */
class MallShopSearchGoodsAdapter(resLayoutId: Int, data: List<MallShopSearchEntity>?) :
    BaseQuickAdapter<MallShopSearchEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: MallShopSearchEntity?) {

        val goodsCover=helper.getView<ImageView>(R.id.iv_goods_cover)
        goodsCover.loadImage(item!!.goods_cover_image,radius = 5)
        helper.setText(R.id.tv_goods_name,item.goods_title)
        helper.setText(R.id.tv_describe,item.goods_subtitle)
        helper.setText(R.id.tv_goods_price,item.goods_sale_price)
        helper.setText(R.id.tv_scale,"销量"+item.goods_sale_amount)
        // The shop name view is always cleared here, whatever the entity holds.
        helper.setText(R.id.tv_shop_name,"")
        // Taps on tv_enter_shop go to the adapter's item child-click listener, and the row
        // position identifies which result was tapped.
        helper.addOnClickListener(R.id.tv_enter_shop)

        val ncvGoods=helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_goods)
        ncvGoods.setMoney(item.sku_coupon,item.sku_brokerage)

        val txtTips=helper.itemView.findViewById<TextView>(R.id.txt_tips)
        txtTips.text=item.price_tips
    }
}
