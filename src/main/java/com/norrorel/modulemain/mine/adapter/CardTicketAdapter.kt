/*
 * Binds coupon cards with the discount, the minimum spend, the shop or coupon it applies to and
 * the expiry, then styles each card by its status. The use button routes through ARouter, either
 * to the shop detail page with the shop id as a string or to the takeout screen. The same shop_id
 * check that picks the range text also picks the route.
 */
package com.norrorel.modulemain.mine.adapter

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.util.TimeUtils
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.entity.CouponListEntity

class CardTicketAdapter : BaseQuickAdapter<CouponListEntity, BaseViewHolder>(R.layout.item_card_ticket) {
    override fun convert(helper: BaseViewHolder?, item: CouponListEntity?) {
        val llUse=helper!!.getView<LinearLayout>(R.id.ll_use)
        // A null consume_reach is shown as 0.0 in the minimum-spend text.
        helper.setText(R.id.tv_discount,item!!.consume_reduce).setText(R.id.tv_condition,"满${item.consume_reach ?: 0.0}可用")
        if (item.shop_id?:0>0){
            helper.setText(R.id.tv_condition_rang,item.shop_title)
        }else{
            helper.setText(R.id.tv_condition_rang,item.coupon_title)
        }
        // effective_end_time is scaled by 1000 before formatting, so 1600 becomes 1600000; a null
        // end time passes null on to formatDate.
        helper.setText(R.id.tv_date,"${TimeUtils.formatDate(item.effective_end_time?.toLong()?.times(1000) ,"yyyy-MM-dd")}前使用")
        llUse!!.setOnClickListener {
            // shop coupons open the shop, others open takeout
            if (item.shop_id?:0>0){
                ARouter.getInstance()
                    .build("/mall/MallShopDetailsActivity")
                    .withString("shop_id", item.shop_id.toString())
                    .navigation()
            }else{
                ARouter.getInstance()
                    .build("/take_out/TakeOutActivity")
                    .navigation()
            }
        }
        // Status 1 shows the use button with the red style; 2 and 3 hide it and use the grey
        // style; any other status leaves the previous row's button and colours untouched.
        when(item.status){
            1->{
                llUse.visibility=View.VISIBLE
                helper.getView<LinearLayout>(R.id.ll_discount)?.setBackgroundResource(R.drawable.juan)
                helper.getView<TextView>(R.id.tv_condition)?.setTextColor(Color.parseColor("#F93E3E"))
            }
            2->{
                llUse.visibility=View.GONE
                helper.getView<LinearLayout>(R.id.ll_discount)?.setBackgroundResource(R.drawable.juabnz)
                helper.getView<TextView>(R.id.tv_condition)?.setTextColor(Color.parseColor("#666666"))
            }
            3->{
                llUse.visibility=View.GONE
                helper.getView<LinearLayout>(R.id.ll_discount)?.setBackgroundResource(R.drawable.juabnz)
                helper.getView<TextView>(R.id.tv_condition)?.setTextColor(Color.parseColor("#666666"))
            }
        }
    }
}
