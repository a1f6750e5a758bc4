/*
 * Binds goods rows for an order list, loading the cover, title, SKU and quantity of each item. It
 * also shows a refund label whose text comes from two values fixed for the whole adapter: a refund
 * state and a refund type.
 */
package com.en.moduleorder.market.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.xx.baseuilibrary.util.loadImage

class MarketOrderListGoodsAdapter(private val explicitRefundState: Int,private val refundType :Int): BaseQuickAdapter<OrderGoodsEntity, BaseViewHolder>(R.layout.item_mall_order_list_goods) {
    override fun convert(helper: BaseViewHolder?, item: OrderGoodsEntity?) {
        val iv_img = helper!!.getView<ImageView>(R.id.iv_img)
        val tv_refund_status = helper!!.getView<TextView>(R.id.tv_refund_status)
        iv_img.loadImage(item!!.cover_image, radius = 4)
        helper!!.setText(R.id.tv_title, item!!.goods_title)
            .setText(R.id.tv_size,item!!.sku_title)
            .setText(R.id.tv_sum,"x"+ item!!.goods_num)
        // State 0 hides the label for every item. Any other state shows the label only on items
        // whose is_refund is nonzero.
        if (explicitRefundState == 0){
            tv_refund_status.visibility = View.GONE
        } else {
            if (item!!.is_refund == 0) {
                tv_refund_status.visibility = View.GONE
            } else {
                tv_refund_status.visibility = View.VISIBLE
                // States map to phases: 1, 5, 9 and 11 mean in progress; 2, 7 and 8 mean failed;
                // 3, 6 and 10 mean succeeded; 4 hides the label. For example, state 7 with type 2
                // gives "退货退款失败" (return and refund failed). Type 1 or 2 reads as a refund and
                // type 3 as an exchange.
                when (explicitRefundState) {
                    1, 5, 9, 11->{
                        // A refundType other than 1 to 3, or a state not listed here, leaves the
                        // label visible with whatever text it already had.
                        when (refundType){
                            1-> tv_refund_status.text = "退款中"
                            2-> tv_refund_status.text = "退款中"
                            3-> tv_refund_status.text = "换货中"
                        }
                    }
                    2, 7, 8->{
                        when (refundType){
                            1-> tv_refund_status.text = "退款失败"
                            2-> tv_refund_status.text = "退货退款失败"
                            3-> tv_refund_status.text = "换货失败"
                        }
                    }
                    3, 6, 10->{
                        when(refundType){
                            1-> tv_refund_status.text = "退款成功"
                            2-> tv_refund_status.text = "退货退款成功"
                            3-> tv_refund_status.text = "换货成功"
                        }
                    }
                    4->{
                        tv_refund_status.visibility = View.GONE
                    }
                }
            }
        }




    }
}
