/*
 * Binds each shop goods entry into a row with its cover image, title, price, a sales line, a price
 * tip and a coupon widget, all read straight from MallShopAllGoodsEntity; it registers no click
 * targets.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallShopAllGoodsEntity

/**
 * 全部商品
 */
class MallShopAllGoodsAdapter(resLayoutId: Int, data: List<MallShopAllGoodsEntity>?) :
    BaseQuickAdapter<MallShopAllGoodsEntity, BaseViewHolder>(resLayoutId, data) {

    private var ivWidth=0

    override fun convert(helper: BaseViewHolder, item: MallShopAllGoodsEntity?) {

        val goodsCover=helper.getView<ImageView>(R.id.iv_goods_cover)

        goodsCover.glideLoad(item!!.goods_cover_image)

        helper.setText(R.id.tv_goods_name,item.goods_title)
        helper.setText(R.id.tv_goods_price,item.goods_sale_price)
        // The raw sale amount is appended to the label with no formatting.
        helper.setText(R.id.tv_scale,"销量"+item.goods_sale_amount)

        val txtCouponTips=helper.itemView.findViewById<TextView>(R.id.txt_coupon_tips)
        txtCouponTips.text=item.price_tips

        val mNcvGoods=helper.itemView.findViewById<NewCashCouponView>(R.id.ncv_goods)
        // Coupon and brokerage amounts are handed unformatted to NewCashCouponView.setMoney.
        mNcvGoods.setMoney(item.sku_coupon,item.sku_brokerage)
    }
}
