/*
 * Lists each ordered goods of a meal payment as one row, showing its title with quantity and its
 * sale price; a null holder or item leaves the row unbound.
 */
package com.norrorel.modulemain.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.entity.MealPayEntity

class MealPayMoneyAdapter : BaseQuickAdapter<MealPayEntity.OrderGoodsBean, BaseViewHolder>(R.layout.item_meal_pay_money) {

    override fun convert(helper: BaseViewHolder?, item: MealPayEntity.OrderGoodsBean?) {
        if (helper != null && item != null) {
            // Two spaces separate the title from the quantity, e.g. "Rice  x2".
            helper.setText(R.id.txt_name, "${item.goods_title}  x${item.goods_num}")
                    .setText(R.id.txt_money, "￥${item.sale_price}")
        }
    }


}
