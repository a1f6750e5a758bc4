/*
 * Binds one goods line of an order from the list handed to BaseQuickAdapter as its data. It shows
 * the cover image with a 4 radius, the name and the SKU title. The price gets a ¥ prefix, and the
 * quantity is written as x plus the number, for example "x2".
 */
package com.en.moduleorder.takeout.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.takeout.entity.TakeoutOrderGoodsEntity
import com.xx.baseuilibrary.util.loadImage

class TakeoutOrderGoodsAdapter(list: List<TakeoutOrderGoodsEntity>) : BaseQuickAdapter<TakeoutOrderGoodsEntity,BaseViewHolder>(
    R.layout.item_order_goods,list) {
    override fun convert(helper: BaseViewHolder, item: TakeoutOrderGoodsEntity) {

        val view = helper.getView<ImageView>(R.id.iv_goods)
        view.loadImage(item.cover_image, radius = 4)

        helper.setText(R.id.tv_goods_name,item.goods_title)
            .setText(R.id.tv_goods_size,item.sku_title)
            .setText(R.id.tv_goods_price,"¥${item.sale_price}")
            .setText(R.id.tv_goods_num,"x${item.goods_num}")
    }

}
