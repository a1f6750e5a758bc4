/*
 * Binds one goods line of an order list entry (image, title, unit price and quantity);
 * MealOrderListAdapter uses it for the nested goods list in each order row.
 */
package com.en.moduleorder.meal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.moduleorder.R
import com.en.moduleorder.meal.entity.MealOrderListEntity
import kotlinx.android.synthetic.main.item_meal_order_goods.view.*

class MealOrderGoodsAdapter : BaseQuickAdapter<MealOrderListEntity.DataBean.OrderGoodsBean, BaseViewHolder>(
    R.layout.item_meal_order_goods) {
    override fun convert(helper: BaseViewHolder?, item: MealOrderListEntity.DataBean.OrderGoodsBean?) {
        if (helper == null || item == null) return

        val itemView = helper.itemView

        itemView.img_photo.glideLoad(item.cover_img)
        itemView.txt_goods_name.text = item.goods_title
        // The price is shown as sent, after a "￥" prefix, with no formatting.
        itemView.txt_goods_price.text = "￥${item.sale_price}"
        itemView.txt_goods_count.text = "x${item.goods_num}"

    }
}
