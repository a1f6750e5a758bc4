/*
 * Binds one coupon per list row for the item_coupon layout. For every non-null item the amount,
 * the spend threshold, the title and the last usable date are written first. Then status and
 * is_display choose the background image, the text colors and the tv_text label. Views are reached
 * through the synthetic properties on helper.itemView.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.en.libcommon.util.TimeUtils
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeOutSubmitOrderEntity
import kotlinx.android.synthetic.main.item_coupon.view.*

class CouponAdapter : BaseQuickAdapter<TakeOutSubmitOrderEntity.CouponsBean.CouponsChildBean, BaseViewHolder>(R.layout.item_coupon){
    // A null holder ends binding at once, and a null item leaves the row untouched.
    override fun convert(helper: BaseViewHolder?, item: TakeOutSubmitOrderEntity.CouponsBean.CouponsChildBean?) {
        if (helper == null)
            return
        item?.let {
            helper.itemView.tv_money.text = "￥"+it.coupon_fee
            // Builds the threshold text by plain concatenation, e.g. consume_reach 50 and
            // consume_reduce 10 give 满50减10.
            helper.itemView.tv_full_reduction.text = "满"+it.consume_reach+"减"+it.consume_reduce
        helper.itemView.tv_limit.text = it.coupon_title
        // effective_end_time is in seconds and is multiplied by 1000 to get milliseconds before
        // formatting, e.g. 86400 becomes 86400000.
        helper.itemView.tv_date.text = TimeUtils.formatDate(
            it.effective_end_time.toLong() * 1000,
            "yyyy-MM-dd前可用"
        )
            // Only status 1 looks at is_display: "1" gives the usable style labelled 去使用, and "0"
            // gives the greyed-threshold style labelled 金额未满足. Status 2 and 3 set the labels 已使用
            // and 已过期. Any other combination leaves the row's previous styling in place.
            if (it.status == 1 && it.is_display =="1") {
                helper.itemView.flLayout.setBackgroundResource(R.mipmap.quan)
                helper.itemView.tvPriceTag.setTextColor(helper.itemView.resources.getColor(R.color.color_ffffff))
                helper.itemView.tv_money.setTextColor(helper.itemView.resources.getColor(R.color.color_ffffff))
                helper.itemView.tv_text.text="去使用"
            } else if (it.status ==1 && it.is_display ==  "0") {
                helper.itemView.tv_text.visibility = View.VISIBLE
                helper.itemView.flLayout.setBackgroundResource(R.mipmap.ic_coupon_expired)
                helper.itemView.tvPriceTag.setTextColor(helper.itemView.resources.getColor(R.color.color_ffffff))
                helper.itemView.tv_money.setTextColor(helper.itemView.resources.getColor(R.color.color_ffffff))
                helper.itemView.tv_full_reduction.setTextColor(helper.itemView.resources.getColor(R.color.color_B3B3B3))
                helper.itemView.tv_text.text = "金额未满足"
            } else if (it.status == 2) {
                helper.itemView.tv_text.visibility = View.VISIBLE
                helper.itemView.flLayout.setBackgroundResource(R.mipmap.ic_coupon_expired)
                helper.itemView.tvPriceTag.setTextColor(helper.itemView.resources.getColor(R.color.color_ffffff))
                helper.itemView.tv_money.setTextColor(helper.itemView.resources.getColor(R.color.color_ffffff))
                helper.itemView.tv_full_reduction.setTextColor(helper.itemView.resources.getColor(R.color.color_B3B3B3))
                helper.itemView.tv_text.text = "已使用"
            } else if (it.status == 3) {
                helper.itemView.tv_text.visibility = View.VISIBLE
                helper.itemView.flLayout.setBackgroundResource(R.mipmap.ic_coupon_used)
                // Status 3 is the only branch that also greys the price tag and the amount.
                helper.itemView.tvPriceTag.setTextColor(helper.itemView.resources.getColor(R.color.color_B3B3B3))
                helper.itemView.tv_money.setTextColor(helper.itemView.resources.getColor(R.color.color_B3B3B3))
                helper.itemView.tv_full_reduction.setTextColor(helper.itemView.resources.getColor(R.color.color_B3B3B3))
                helper.itemView.tv_text.text = "已过期"
            }
        }
    }

}
