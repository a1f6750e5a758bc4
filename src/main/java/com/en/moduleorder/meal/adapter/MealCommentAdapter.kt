/*
 * Binds one goods line of a meal order's details into a row with an image, name, price, count and
 * a comment button. The button's label depends on whether the goods line has been commented, and
 * its taps go to whatever child-click listener the caller sets on this adapter.
 */
package com.en.moduleorder.meal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.moduleorder.R
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import kotlinx.android.synthetic.main.item_meal_comment.view.*

class MealCommentAdapter : BaseQuickAdapter<MealOrderDetailsEntity.OrderGoodsBean, BaseViewHolder>(
    R.layout.item_meal_comment) {
    override fun convert(helper: BaseViewHolder?, item: MealOrderDetailsEntity.OrderGoodsBean?) {
        if (helper == null || item == null) return

        val itemView = helper.itemView

        itemView.img_goods.glideLoad(imagePath = item.cover_img, radius = 5)
        itemView.txt_goods_name.text = item.goods_title
        itemView.txt_goods_price.text = "￥${item.sale_price}"
        itemView.txt_goods_num.text = "x${item.goods_num}"
        // is_comment 0 gives the "评价" label, and any other value, such as 1, gives "查看评价".
        itemView.txt_comment.text  = if (item.is_comment == 0) "评价" else "查看评价"

        // Taps on the label go to the adapter's child-click listener, not to the row's item click.
        helper.addOnClickListener(R.id.txt_comment)

    }

}
