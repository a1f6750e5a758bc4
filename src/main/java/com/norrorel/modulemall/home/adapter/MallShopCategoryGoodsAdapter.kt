/*
 * Binds category goods rows: a cover image loaded with a corner radius of 5, then title, price and
 * a sales line; it sets no click targets.
 */
package com.norrorel.modulemall.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallShopCategoryGoodsEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * 分类商品
 */
class MallShopCategoryGoodsAdapter(resLayoutId: Int, data: List<MallShopCategoryGoodsEntity>?) :
    BaseQuickAdapter<MallShopCategoryGoodsEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: MallShopCategoryGoodsEntity?) {

        val goodsCover=helper.getView<ImageView>(R.id.iv_goods_cover)
        goodsCover.loadImage(item!!.goods_cover_image,radius = 5)
        helper.setText(R.id.tv_goods_name,item.goods_title)
        helper.setText(R.id.tv_goods_price,item.goods_sale_price)
        // The sale amount is appended to the label as-is, with no formatting.
        helper.setText(R.id.tv_scale,"销量"+item.goods_sale_amount)
    }
}
