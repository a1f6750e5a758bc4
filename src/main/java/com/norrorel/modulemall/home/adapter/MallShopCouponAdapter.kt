/*
 * Binds shop coupon cards from MallShopCouponEntity. The remaining-stock string decides the
 * layout. Any value other than "0" shows the action button, with a label chosen by received. "0"
 * hides the button and shows a stock-out image on a gray background. Taps on the button area reach
 * the owner through the adapter's child-click listener.
 */
package com.norrorel.modulemall.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallShopCouponEntity

/**
 * 店铺优惠券
 */
class MallShopCouponAdapter(resLayoutId: Int, data: List<MallShopCouponEntity>?) :
    BaseQuickAdapter<MallShopCouponEntity, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: MallShopCouponEntity?) {
        // A null item leaves the recycled row showing whatever it last held, and no click is
        // registered for it.
        if (item == null) {
            return
        }
        val tvDiscount=helper.itemView.findViewById<TextView>(R.id.tv_discount)   //优惠金额
        tvDiscount.text=item.consume_reduce
        val tvCondition=helper.itemView.findViewById<TextView>(R.id.tv_condition)  //满减条件
        tvCondition.text=item.coupon_title
        val tvConditionRang=helper.itemView.findViewById<TextView>(R.id.tv_condition_rang)    //条件范围
        // Cleared on every bind so a recycled view never shows stale text.
        tvConditionRang.text=""
        val tvDate=helper.itemView.findViewById<TextView>(R.id.tv_date)    //有效期
        tvDate.text="有效期${item.effective_time}"

        // Only types "1" and "2" set the label; any other type keeps the text from the layout or
        // from a previous bind.
        if (item.coupon_type=="1"){
            val txtCouponType=helper.itemView.findViewById<TextView>(R.id.txt_coupon_type)
            txtCouponType.text="满减券"
        }else if (item.coupon_type=="2"){
            val txtCouponType=helper.itemView.findViewById<TextView>(R.id.txt_coupon_type)
            txtCouponType.text="折扣券"
        }

        //剩余数量可领取为0，则不显示按钮，通过剩余库存显示图标
        if (item.surplus_amount!="0"){
           //0领取 1使用
            if (item.received=="0"){
                // A received value other than "0" or "1" leaves the button text unchanged.
                val txtCouponSubmit=helper.itemView.findViewById<TextView>(R.id.txt_coupon_submit)
                txtCouponSubmit.text="立即领取"
            }else if (item.received=="1"){
                val txtCouponSubmit=helper.itemView.findViewById<TextView>(R.id.txt_coupon_submit)
                txtCouponSubmit.text="去使用"
            }

            val llUse=helper.itemView.findViewById<LinearLayout>(R.id.ll_use)   //按钮
            llUse.visibility= View.VISIBLE
            val imgState=helper.itemView.findViewById<ImageView>(R.id.img_state)   //状态图标
            imgState.visibility= View.GONE
            val llBg=helper.itemView.findViewById<LinearLayout>(R.id.ll_discount)    //背景布局
            llBg.setBackgroundResource(R.drawable.shape_r10_ff8486_jb_fc3839)
        }else{  //剩余数量必须为0才是已领完
            val llUse=helper.itemView.findViewById<LinearLayout>(R.id.ll_use)
            llUse.visibility= View.GONE
            val imgState=helper.itemView.findViewById<ImageView>(R.id.img_state)
            imgState.visibility=View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.img_state).setImageResource(R.mipmap.img_coupon_zero)
            helper.itemView.findViewById<LinearLayout>(R.id.ll_discount).setBackgroundResource(R.drawable.shape_r10_d2d2d2)
        }

        // Registered even when ll_use is GONE, but a GONE view takes no touches, so only visible
        // buttons fire.
        helper.addOnClickListener(R.id.ll_use)
    }
}
