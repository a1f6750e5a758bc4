/*
 * Binds one goods line of a meal order's details, including an after-sales button whose label and
 * visibility come from refund_status. Taps on that button are reported through the adapter's
 * child-click listener, so the caller decides what each state opens.
 */
package com.en.moduleorder.meal.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.moduleorder.R
import com.en.moduleorder.meal.entity.MealOrderDetailsEntity
import kotlinx.android.synthetic.main.item_meal_order_details_goods.view.*

class MealOrderDetailsGoodsAdapter : BaseQuickAdapter<MealOrderDetailsEntity.OrderGoodsBean, BaseViewHolder>(R.layout.item_meal_order_details_goods) {
    override fun convert(helper: BaseViewHolder?, item: MealOrderDetailsEntity.OrderGoodsBean?) {
        if (helper == null || item == null) return

        val itemView = helper.itemView

        itemView.img_goods.glideLoad(item.cover_img)
        itemView.txt_goods_name.text = item.goods_title
        itemView.txt_goods_price.text = "￥${item.sale_price}"
        itemView.txt_goods_num.text = "x${item.goods_num}"

        // 0 means no after-sales request yet, so the row offers to start one; every other status
        // shows the details label.
        if (item.refund_status == 0)
          itemView.txt_refund_load.text = "申请售后"
        else
            itemView.txt_refund_load.text = "售后详情"

        // Status 5 hides the button whatever label was set above, so for 5 the row shows no
        // after-sales action.
        itemView.txt_refund_load.visibility = if (item.refund_status == 5) View.GONE else View.VISIBLE

        helper.addOnClickListener(R.id.txt_refund_load)

    }
}
