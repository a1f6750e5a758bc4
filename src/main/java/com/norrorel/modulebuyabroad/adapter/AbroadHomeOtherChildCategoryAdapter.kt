/*
 * Binds one goods card in a second-level category list. It loads the cover through loadImage, sets
 * the title, shows the sale price as given with no currency prefix, and adds a buyer count and the
 * coupon and brokerage amounts.
 */
package com.norrorel.modulebuyabroad.adapter

import android.annotation.SuppressLint
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.widget.NewCashCouponView
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.CategoryGoodsData
import com.xx.baseuilibrary.util.loadImage

/**
 *    desc   : 跨境海淘二级分类商品
 */
class AbroadHomeOtherChildCategoryAdapter(data: MutableList<CategoryGoodsData>) :
    BaseQuickAdapter<CategoryGoodsData, BaseViewHolder>(R.layout.item_guess_like_goods, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: CategoryGoodsData?) {
        val ivGoodsPhoto = helper!!.getView<ImageView>(R.id.iv_goods)
        ivGoodsPhoto.loadImage(item?.goods_cover_image)
        helper.setText(R.id.tv_goods_name, item?.goods_title)
        helper.setText(R.id.tv_goods_price, item?.goods_sale_price)
        // The sale amount is put before a fixed suffix, so "128" is shown as "128人付款".
        helper.setText(R.id.tv_goods_pay_total, "${item?.goods_sale_amount}人付款")
        // Here the item is asserted non-null before its coupon and brokerage strings are read.
        helper.itemView.findViewById<NewCashCouponView>(R.id.tv_cash_coupon)
            .setMoney(item!!.sku_coupon, item.sku_brokerage)
    }
}
