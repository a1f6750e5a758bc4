/*
 * Binds one order goods entry to a goods row, showing its quantity, an optional refund status
 * label, a cover image with rounded corners, its title and its spec. The status label is
 * registered as a child click target, so the host's child click listener receives taps on it.
 */
package com.en.moduleorder.mall.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.moduleorder.R
import com.en.moduleorder.mall.entity.OrderGoodsEntity
import com.xx.baseuilibrary.util.loadImage

class MallOrderRefundGoodsAdapter :
    BaseQuickAdapter<OrderGoodsEntity, BaseViewHolder>(R.layout.item_mall_order_list_goods) {
    override fun convert(helper: BaseViewHolder, item: OrderGoodsEntity) {

        val goodsIv = helper.getView<ImageView>(R.id.iv_img)
        val tvRefundState = helper.getView<TextView>(R.id.tv_refund_status)
        val tvSum = helper.getView<TextView>(R.id.tv_sum)

        // A change_num of 0 falls back to goods_num: change_num 0 with goods_num 3 shows "x3",
        // while change_num 2 shows "x2".
        if (item.change_num==0){
            tvSum.text="x"+item.goods_num
        }else{
            tvSum.text="x"+ item.change_num
        }


        // Visibility is set in both branches because recycled holders keep the state of earlier
        // items; a null or empty title hides the label.
        if (item.title.isNullOrEmpty()) {
            tvRefundState.visibility=View.GONE

        }else{
            tvRefundState.visibility=View.VISIBLE
            tvRefundState.text = item.title

        }
        goodsIv.loadImage(item.cover_image, radius = 4)
        helper.setText(R.id.tv_title, item.goods_title)
            .setText(R.id.tv_size, item.sku_title)

        helper.addOnClickListener(R.id.tv_refund_status)
    }
}
