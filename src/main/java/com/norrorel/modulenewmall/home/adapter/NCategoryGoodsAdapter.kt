/*
 * Binds category goods into a row whose layout id the caller supplies. It writes the cover image
 * through loadImage, then the name, sale price and a sales count ending in "人付款".
 */
package com.norrorel.modulenewmall.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.entity.NCategoryGoodsEntity
import com.xx.baseuilibrary.util.loadImage

//商品适配器
class NCategoryGoodsAdapter(resLayoutId: Int, data: List<NCategoryGoodsEntity>?) :
    BaseQuickAdapter<NCategoryGoodsEntity, BaseViewHolder>(resLayoutId, data) {
    /**
     * The supplied layout must contain iv_goods_cover, tv_goods_name, tv_goods_price and tv_scale,
     * since each is looked up by id on every bind.
     */
    override fun convert(helper: BaseViewHolder, item: NCategoryGoodsEntity?) {
        val iv_goods_cover = helper.getView<ImageView>(R.id.iv_goods_cover)
        iv_goods_cover.loadImage(item!!.image_default)
        helper.setText(R.id.tv_goods_name, item.goods_name)
        helper.setText(R.id.tv_goods_price, item.sale_price)
        helper.setText(R.id.tv_scale, "${item.goods_sale_amount}人付款")
    }
}
