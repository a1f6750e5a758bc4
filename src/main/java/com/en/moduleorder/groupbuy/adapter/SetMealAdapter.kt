/*
 * Shows a set meal's contents as a sectioned list. Header entries bind only their header text into
 * the head layout. Every other entry unwraps its goods item and binds the title with its serving
 * count, the price and the quantity into the content layout.
 */
package com.en.moduleorder.groupbuy.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.SectionEntity
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.entity.GroupBuyOrderDetailEntity

class SetMealAdapter(list:List<SectionEntity<GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean>>)
    : BaseSectionQuickAdapter<SectionEntity<GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean>, BaseViewHolder>(R.layout.item_set_meal_content,R.layout.item_set_meal_head,list) {


    override fun convertHead(helper: BaseViewHolder?,
                             item: SectionEntity<GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean>?) {
        helper!!.setText(R.id.tv_title,item!!.header)
    }

    override fun convert(helper: BaseViewHolder?, item: SectionEntity<GroupBuyOrderDetailEntity.GoodsDataBean.GoodsDetailBean.DataBean>?) {
        val data = item!!.t
        // A title of "Rice" with num 2 shows as "Rice（2份）".
        helper!!.setText(R.id.tv_meal_goods_title,"${data.title}（${data.num}份）")
        helper.setText(R.id.tv_meal_goods_price,"¥${data.price}")
        // A count of 0 shows as "x1" instead of "x0"; any other count, such as 3, shows as is,
        // here "x3".
        helper.setText(R.id.tvNumber,"x${if (data.count == 0) 1 else data.count}")
    }
}
