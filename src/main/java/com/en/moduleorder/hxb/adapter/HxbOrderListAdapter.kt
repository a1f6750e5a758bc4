/*
 * Binds one order summary per row of item_hxb_order: it fills the shop, status text, cover image,
 * title, spec, price and counts. It then uses the numeric order_status to set the visibility and
 * labels of two action buttons, txt_2 and txt_3. The same ids show different actions from row to
 * row, so a click handler has to read the item's status, not just the view id.
 */
package com.en.moduleorder.hxb.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.glideLoad
import com.en.moduleorder.R
import com.en.moduleorder.hxb.entity.HxbOrderListEntity

class HxbOrderListAdapter : BaseQuickAdapter<HxbOrderListEntity.DataBean, BaseViewHolder>(R.layout.item_hxb_order) {
    /**
     * The framework passes nullable holder and item, so the body runs only when both are present
     * and otherwise leaves the row as it was.
     */
    override fun convert(helper: BaseViewHolder?, item: HxbOrderListEntity.DataBean?) {
        if (null != helper && null != item){
            helper.itemView.findViewById<TextView>(R.id.txt_shop_name).text = item.shop_title
            helper.itemView.findViewById<TextView>(R.id.txt_state).text = item.order_status_text
            helper.itemView.findViewById<ImageView>(R.id.img_photo).glideLoad(item.cover_img)
            helper.itemView.findViewById<TextView>(R.id.txt_goods_name).text = item.order_title
            helper.itemView.findViewById<TextView>(R.id.txt_goods_spec).text = item.spec_text
            // The price is shown as pay_fee with a yuan sign in front, and no formatting is
            // applied.
            helper.itemView.findViewById<TextView>(R.id.txt_goods_price).text = "￥" + item.pay_fee
            helper.itemView.findViewById<TextView>(R.id.txt_goods_count).text = "x" + item.goods_num
            // Builds the total line from goods_num and pay_fee; for example, 2 and 30 give "共2件商品
            // 应付款￥30".
            helper.itemView.findViewById<TextView>(R.id.txt_goods_remake).text = "共" + item.goods_num + "件商品 应付款￥" + item.pay_fee
            // Each branch sets the visibility of both buttons before setting any label, because
            // rows are recycled; statuses without a branch change neither button.
            when(item.order_status){
                -1 ->{
                    helper.itemView.findViewById<TextView>(R.id.txt_2).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.txt_3).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.txt_2).text = "删除订单"
                }
                5 ->{
                    helper.itemView.findViewById<TextView>(R.id.txt_2).visibility = View.VISIBLE
                    // Finished orders (status 5) hide the review button while refund_status is 1;
                    // otherwise its label is chosen by is_comment, where 0 means not yet reviewed.
                    helper.itemView.findViewById<TextView>(R.id.txt_3).visibility = if (item.refund_status != 1) View.VISIBLE else View.GONE
                    helper.itemView.findViewById<TextView>(R.id.txt_2).text = "删除订单"
                    helper.itemView.findViewById<TextView>(R.id.txt_3).text = if (item.is_comment == 0) "评价" else "查看评价"
                }
                6 -> {
                    helper.itemView.findViewById<TextView>(R.id.txt_2).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.txt_3).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.txt_2).text = "删除订单"
                }
                3 ->{
                    helper.itemView.findViewById<TextView>(R.id.txt_2).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.txt_3).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.txt_2).text = "查看物流"
                    helper.itemView.findViewById<TextView>(R.id.txt_3).text = "确认收货"
                }
                2 ->{
                    // Status 2 hides txt_2 and leaves its old text in place, since only txt_3 is
                    // relabelled.
                    helper.itemView.findViewById<TextView>(R.id.txt_2).visibility = View.GONE
                    helper.itemView.findViewById<TextView>(R.id.txt_3).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.txt_3).text = "提醒发货"
                }
                1 ->{
                    helper.itemView.findViewById<TextView>(R.id.txt_2).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.txt_3).visibility = View.VISIBLE
                    helper.itemView.findViewById<TextView>(R.id.txt_2).text = "取消订单"
                    helper.itemView.findViewById<TextView>(R.id.txt_3).text = "去支付"
                }
            }
            // Registers txt_1 as well as both action buttons, so taps on any of them reach the
            // adapter's child-click listener, visible or not.
            helper.addOnClickListener(R.id.txt_1,R.id.txt_2,R.id.txt_3)
        }
    }
}
