/*
 * Binds one goods line of a meal order's details into a refund row with a rounded image, name and
 * quantity. The layout's spec field is always hidden, as meal goods have no spec to show.
 */
package com.en.moduleorder.meal.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.moduleorder.R
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import kotlinx.android.synthetic.main.item_hxb_refund.view.*

class MealRefundAdapter : BaseQuickAdapter<MealOrderDetailsEntity.OrderGoodsBean, BaseViewHolder>(
    R.layout.item_hxb_refund) {
    override fun convert(helper: BaseViewHolder?, item: MealOrderDetailsEntity.OrderGoodsBean?) {
        if (helper == null || item == null) return

        val itemView = helper.itemView

        itemView.img_photo.glideLoad(item.cover_img, radius = 5)
        itemView.txt_name.text = item.goods_title
        // Hidden on every bind, so no spec text is ever shown for meal goods.
        itemView.txt_spec.visibility = View.GONE
        itemView.txt_number.text = "x${item.goods_num}"

    }

}
