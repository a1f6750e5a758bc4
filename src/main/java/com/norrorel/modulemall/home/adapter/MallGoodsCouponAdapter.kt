/*
 * Binds the shop coupons shown on a goods detail page, with amount, title, effective_time as given
 * and a type label. The row state comes from two string fields. With stock left, received "0"
 * offers "立即领取" and received "1" shows "去使用". With surplus_amount "0", the button is hidden and
 * img_state shows img_coupon_zero on the d2d2d2 background.
 */
package com.norrorel.modulemall.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.home.entity.MallGoodsDetailsEntity

class MallGoodsCouponAdapter(resLayoutId: Int, data: List<MallGoodsDetailsEntity.GoodsShopCouponBean>?) : BaseQuickAdapter<MallGoodsDetailsEntity.GoodsShopCouponBean, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: MallGoodsDetailsEntity.GoodsShopCouponBean?) {
        if(item==null){
            return
        }
        val view = helper.itemView
        view.findViewById<TextView>(com.norrorel.modulemall.R.id.tv_discount).text = item.consume_reduce
        view.findViewById<TextView>(com.norrorel.modulemall.R.id.tv_condition).text = item.coupon_title
        view.findViewById<TextView>(com.norrorel.modulemall.R.id.tv_condition_rang).text = ""
        view.findViewById<TextView>(com.norrorel.modulemall.R.id.tv_date).text = item.effective_time
        // coupon_type is compared as the strings "1" and "2". Any other value leaves the label
        // unchanged.
        if (item.coupon_type.equals("1")) {
            view.findViewById<TextView>(com.norrorel.modulemall.R.id.txt_coupon_type).text = "满减券"
        } else if (item.coupon_type.equals("2")) {
            view.findViewById<TextView>(com.norrorel.modulemall.R.id.txt_coupon_type).text = "折扣券"
        }
        // Only the exact string "0" counts as none left, so a value such as "00" is treated as
        // remaining.
        if (item.surplus_amount != "0") {
            // received values other than "0" and "1" change neither the text nor the clickability.
            if(item.received == "0"){
                view.findViewById<TextView>(com.norrorel.modulemall.R.id.txt_coupon_submit).text = "立即领取"
                view.findViewById<LinearLayout>(com.norrorel.modulemall.R.id.ll_use).setClickable(true)
            }else if(item.received == "1"){
                view.findViewById<TextView>(com.norrorel.modulemall.R.id.txt_coupon_submit).text = "去使用"
                view.findViewById<LinearLayout>(com.norrorel.modulemall.R.id.ll_use).setClickable(false)
            }
            view.findViewById<LinearLayout>(com.norrorel.modulemall.R.id.ll_use).visibility = View.VISIBLE
            view.findViewById<ImageView>(com.norrorel.modulemall.R.id.img_state).visibility = View.GONE
            view.findViewById<LinearLayout>(com.norrorel.modulemall.R.id.ll_discount).setBackgroundResource(com.norrorel.modulemall.R.drawable.shape_r10_ff8486_jb_fc3839)
        } else {
            // Visibility and background are set in both branches because rows are reused.
            view.findViewById<LinearLayout>(com.norrorel.modulemall.R.id.ll_use).visibility = View.GONE
            view.findViewById<ImageView>(com.norrorel.modulemall.R.id.img_state).visibility = View.VISIBLE
            view.findViewById<ImageView>(com.norrorel.modulemall.R.id.img_state).setImageResource(com.norrorel.modulemall.R.mipmap.img_coupon_zero)
            view.findViewById<LinearLayout>(com.norrorel.modulemall.R.id.ll_discount).setBackgroundResource(com.norrorel.modulemall.R.drawable.shape_r10_d2d2d2)
        }
        // ll_use is registered on every row, including sold-out ones where it is hidden. Taps
        // arrive at the item-child click listener with the row position.
        helper.addOnClickListener(com.norrorel.modulemall.R.id.ll_use)
    }
}
