/*
 * Binds each meal order card: shop name, status text, a nested goods list, a total line and up to
 * two action buttons whose text and visibility depend on the refund and order fields. Button taps
 * and goods-row taps are both passed back to this adapter's listeners, with the order's own
 * position, so the caller handles all actions.
 */
package com.en.moduleorder.meal.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.meal.entity.MealOrderListEntity
import kotlinx.android.synthetic.main.item_meal_order.view.*

class MealOrderListAdapter : BaseQuickAdapter<MealOrderListEntity.DataBean, BaseViewHolder>(R.layout.item_meal_order) {
    override fun convert(helper: BaseViewHolder?, item: MealOrderListEntity.DataBean?) {
        if (helper == null || item == null) return

        val itemView = helper.itemView

        itemView.txt_shop_name.text = "兜宝餐饮"
        itemView.txt_state.text = item.order_status_text

        // A new nested adapter and layout manager are made on each bind, so a recycled row never
        // shows the goods of an earlier order.
        val adapter = MealOrderGoodsAdapter()
        itemView.rcy.layoutManager = LinearLayoutManager(itemView.context)
        itemView.rcy.adapter = adapter

        adapter.setNewData(item.order_goods)

        // e.g. goods_num 3 and pay_fee 25.00 show as "共3件商品 应付款￥25.00".
        itemView.txt_goods_remake.text = "共${item.goods_num}件商品 应付款￥${item.pay_fee}"

        // No refund: only order_status 5 shows buttons, "删除订单" always and the comment button
        // unless refund_status is 1. With a refund: refund_status 1 shows "取消售后" and "售后详情", and
        // any other value shows only "售后详情".
        if (item.is_refund == 0) {

            if (item.order_status != 5){
                itemView.txt_2.visibility = View.GONE
                itemView.txt_3.visibility = View.GONE
            }else{
                itemView.txt_2.visibility = View.VISIBLE
                itemView.txt_3.visibility = if (item.refund_status == 1) View.GONE else View.VISIBLE

                itemView.txt_2.text = "删除订单"
                itemView.txt_3.text = if (item.is_comment == 0) "去评价" else "查看评价"
            }

        }else{

            if (item.refund_status != 1){
                itemView.txt_2.visibility = View.GONE
                itemView.txt_3.visibility = View.VISIBLE

                itemView.txt_3.text = "售后详情"
            }else{
                itemView.txt_2.visibility = View.VISIBLE
                itemView.txt_3.visibility = View.VISIBLE

                itemView.txt_2.text = "取消售后"
                itemView.txt_3.text = "售后详情"
            }
        }

        // Clicks on a goods row are reported as a click on the whole order item
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClickListener.onItemClick(adapter, view, helper.adapterPosition)
        }

        // txt_1 is registered here but not set up in this method, so its text and visibility come
        // from the layout.
        helper.addOnClickListener(R.id.txt_1, R.id.txt_2, R.id.txt_3)

    }
}
