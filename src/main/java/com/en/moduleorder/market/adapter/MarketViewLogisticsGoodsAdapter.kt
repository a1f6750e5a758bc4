/*
 * Shows only the cover image of each shipped good, in a layout chosen by the caller, with the list
 * supplied at construction.
 */
package com.en.moduleorder.market.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.market.entity.MarketOrderLogisticsInfoEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * The layout passed in must contain an ImageView with id iv_goods_cover for convert to bind the
 * image.
 */
class MarketViewLogisticsGoodsAdapter(resLayoutId:Int,data:List<MarketOrderLogisticsInfoEntity.GoodsBean>): BaseQuickAdapter<MarketOrderLogisticsInfoEntity.GoodsBean,BaseViewHolder>(resLayoutId,data) {
    override fun convert(helper: BaseViewHolder, item: MarketOrderLogisticsInfoEntity.GoodsBean?) {
        val iv_goods_cover = helper.getView<ImageView>(R.id.iv_goods_cover)
        iv_goods_cover.loadImage(item!!.cover_image,radius = 5)
    }
}
