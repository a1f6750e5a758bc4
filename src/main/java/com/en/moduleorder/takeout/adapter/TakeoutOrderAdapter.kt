/*
 * Fills one takeout order row with the shop name, a goods summary, a cover image and the total,
 * then picks the status label, the buttons and the delete icon from order_status. Most buttons do
 * no work here. They call the constructor's action with a BNT_ code, the row's index in data and
 * the order id. Refund-details buttons are the exception and open RefundDetailsActivity directly.
 * The optional views are hidden before the when runs, and each branch shows only what it needs.
 */
package com.en.moduleorder.takeout.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.takeout.activity.RefundDetailsActivity
import com.en.moduleorder.takeout.entity.TakeoutOrderEntity
import com.xx.baseuilibrary.util.loadImage

/**
 * The caller handles every button press except refund details. num is one of the BNT_ codes below,
 * position is the row's index, and who receives the order id.
 */
class TakeoutOrderAdapter(val  action :(num:Int,position:Int,who:String)-> Unit)  : BaseQuickAdapter<TakeoutOrderEntity,BaseViewHolder>(R.layout.item_takeout_order){

    companion object{
        //删除订单
        const val BNT_DELETE = 1
        //再来一单
        const val BNT_ADD = 2
        //取消订单
        const val BNT_CANCEL_ORDER = 3
        //去支付
        const val BNT_PAY = 4
        //查看评价
        const val BNT_LOOK_EVALUATE = 5
        //去评价
        const val BNT_EVALUATE = 6
        //确认收货
        const val BNT_CONFIRM_RECEIVER = 7
    }

    override fun convert(helper: BaseViewHolder, item: TakeoutOrderEntity) {
        // indexOf matches by equals at bind time, so if two equal items are in the list, both rows
        // get the first one's index. The click lambdas capture this value.
        val index = data.indexOf(item)
        val orderId = item.id
        helper.setText(R.id.tv_store_name,item.shop_title)
        // The tabs separate the title from the count, for example "Rice\t\t等3件商品".
        helper.setText(R.id.tv_context,"${item.goods_title}\t\t等${item.goods_num}件商品")
        val image = helper.getView<ImageView>(R.id.image_held)
        image.loadImage(item.cover_image, radius = 4)
        helper.setText(R.id.tv_price,"¥${item.total_fee}")
        val tv1 = helper.getView<TextView>(R.id.tv1)
        val tv2 = helper.getView<TextView>(R.id.tv2)
        val imageDelete = helper.getView<ImageView>(R.id.image_delete)
        val vView = helper.getView<View>(R.id.v_lin)
        // Rows are recycled, so these four views are hidden first and each branch re-shows only
        // its own. An order_status that matches no branch leaves all four hidden.
        tv1.visibility = View.GONE
        tv2.visibility = View.GONE
        imageDelete.visibility = View.GONE
        vView.visibility = View.GONE
    //-1：已取消 1：待付款 2：待商家接单 3：骑手正在送餐 5：已完成 7：退款成功 8：骑手正在赶往商家 9：商家已接单
        when(item.order_status){
            -1->{
                helper.setText(R.id.tv_status,"已取消")
                imageDelete.visibility = View.VISIBLE
                vView.visibility = View.VISIBLE
                tv1.visibility = View.VISIBLE
                tv1.text = "再来一单"

                // The delete icon is shown only for cancelled (-1) and completed (5) orders.
                imageDelete.setOnClickListener { action(BNT_DELETE,index,orderId) }
                tv1.setOnClickListener { action(BNT_ADD,index,orderId) }

            }
            // An unpaid order shows only the pay button, and tv1 stays hidden from the reset
            // above.
            1->{
                helper.setText(R.id.tv_status,"待付款")
                tv2.visibility = View.VISIBLE
                tv2.text = "去支付"
                tv2.setOnClickListener { action(BNT_PAY,index,orderId) }
            }
            2->{
                helper.setText(R.id.tv_status,"待商家接单")
                imageDelete.visibility = View.GONE
                vView.visibility = View.GONE

                tv1.visibility = View.VISIBLE
                tv2.visibility = View.GONE
                tv1.text = "再来一单"
                tv1.setOnClickListener { action(BNT_ADD,index,orderId) }
            }
            3->{
                helper.setText(R.id.tv_status,"骑手正在送餐")
                imageDelete.visibility = View.GONE
                vView.visibility = View.GONE
                tv1.visibility = View.VISIBLE
                tv2.visibility = View.VISIBLE
                tv1.text = "再来一单"
                tv2.text = "确认收货"
                tv1.setOnClickListener { action(BNT_ADD,index,orderId) }
                tv2.setOnClickListener { action(BNT_CONFIRM_RECEIVER,index,orderId) }
            }
            5->{
                helper.setText(R.id.tv_status,"已完成")
                imageDelete.visibility = View.VISIBLE
                vView.visibility = View.VISIBLE
                tv1.visibility = View.VISIBLE
                tv2.visibility = View.VISIBLE
                tv1.text = "再来一单"

                imageDelete.setOnClickListener { action(BNT_DELETE,index,orderId) }
                tv1.setOnClickListener { action(BNT_ADD,index,orderId) }
               // A refund takes precedence over the review state. For example, refund_status=2
               // with is_comment=0 shows 退款详情, not 去评价.
               if (item.refund_status!=0) {
                   tv2.text = "退款详情"
                   tv2.setOnClickListener {
                       // The refund screen is started here with the adapter's mContext rather than
                       // through action, so the caller never sees this press.
                       RefundDetailsActivity.starter(mContext, orderId)
                   }
               }else if (item.is_comment==0){
                    tv2.text = "去评价"
                    tv2.setOnClickListener { action(BNT_EVALUATE,index,orderId) }
               }else{
                   tv2.text = "查看评价"
                   tv2.setOnClickListener { action(BNT_LOOK_EVALUATE,index,orderId) }
               }
            }
            // For status 6 the label depends on order_refund_status: 1 means waiting for the
            // merchant, and any other value means waiting for customer service. Both cases offer
            // reorder and refund details.
            6->{
                if (item.order_refund_status == 1){
                    helper.setText(R.id.tv_status,"等待商家处理")
                }else{
                    helper.setText(R.id.tv_status,"等待客服处理")
                }

                imageDelete.visibility = View.GONE
                vView.visibility = View.GONE
                tv1.visibility = View.VISIBLE
                tv2.visibility = View.VISIBLE
                tv1.text = "再来一单"
                tv2.text = "退款详情"
                tv1.setOnClickListener { action(BNT_ADD,index,orderId) }
                tv2.setOnClickListener {
                    RefundDetailsActivity.starter(mContext, orderId)
                }
            }
            7//退款成功
            ->{
                helper.setText(R.id.tv_status,"退款成功")
                imageDelete.visibility = View.GONE
                vView.visibility = View.GONE
                tv1.visibility = View.VISIBLE
                tv2.visibility = View.VISIBLE
                tv1.text = "再来一单"
                tv2.text = "退款详情"
                tv1.setOnClickListener { action(BNT_ADD,index,orderId) }
                tv2.setOnClickListener {
                    RefundDetailsActivity.starter(mContext, orderId)
                }
            }
            8->{
                helper.setText(R.id.tv_status,"骑手正在赶往商家")
                imageDelete.visibility = View.GONE
                vView.visibility = View.GONE
                tv1.visibility = View.VISIBLE
                tv2.visibility = View.GONE
                tv1.text = "再来一单"
                tv1.setOnClickListener { action(BNT_ADD,index,orderId) }
            }
            9->{
                // Status 9 splits three ways. With self_pick 0 and delivery_service 1, the row
                // shows reorder and confirm receipt. With self_pick 0 and another
                // delivery_service, it shows reorder only. With self_pick non-zero, it shows 等待到店
                // with confirm pickup.
                if (item.self_pick == 0) {
                    if(item.delivery_service==1) {
                        helper.setText(R.id.tv_status, "商家已接单")
                        imageDelete.visibility = View.GONE
                        vView.visibility = View.GONE
                        tv1.visibility = View.VISIBLE
                        tv2.visibility = View.VISIBLE
                        tv1.text = "再来一单"
                        tv2.text = "确认收货"
                        tv1.setOnClickListener { action(BNT_ADD, index, orderId) }
                        tv2.setOnClickListener { action(BNT_CONFIRM_RECEIVER, index, orderId) }
                    }else{
                        helper.setText(R.id.tv_status, "商家已接单")
                        imageDelete.visibility = View.GONE
                        vView.visibility = View.GONE
                        tv1.visibility = View.VISIBLE
                        tv2.visibility = View.GONE
                        tv1.text = "再来一单"
                        tv1.setOnClickListener { action(BNT_ADD, index, orderId) }
                    }
                } else {
                    helper.setText(R.id.tv_status, "等待到店")
                    imageDelete.visibility = View.GONE
                    vView.visibility = View.GONE
                    tv1.visibility = View.VISIBLE
                    tv2.visibility = View.VISIBLE
                    tv1.text = "再来一单"
                    tv2.text = "确认取货"
                    tv1.setOnClickListener { action(BNT_ADD, index, orderId) }
                    // Confirm pickup sends the same BNT_CONFIRM_RECEIVER code as confirm receipt,
                    // so the caller cannot tell the two apart by code alone.
                    tv2.setOnClickListener { action(BNT_CONFIRM_RECEIVER, index, orderId) }
                }

            }
        }
    }
}
