/*
 * Binds each coupon from the confirm-order data into a list row for coupons that cannot be used.
 * Each row shows the reduction amount, the title, the validity range and a type label. The range
 * text is cleared and the state image is hidden. Start and end times arrive as strings of seconds
 * and are turned into milliseconds before they are formatted.
 */
package com.norrorel.modulemall.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity
import java.text.SimpleDateFormat

class MallUnavailableCouponAdapter(resLayoutId: Int, data: List<MallConfirmOrderEntity.DataBean.AllCouponBean>) :
    BaseQuickAdapter<MallConfirmOrderEntity.DataBean.AllCouponBean, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: MallConfirmOrderEntity.DataBean.AllCouponBean?) {
        if (item == null) return
        val itemView = helper.itemView
        val tvDiscount = itemView.findViewById<TextView>(R.id.tv_discount)
        tvDiscount.text = item.consume_reduce

        val tvCondition = itemView.findViewById<TextView>(R.id.tv_condition)
        tvCondition.text = item.coupon_title

        val tvConditionRange = itemView.findViewById<TextView>(R.id.tv_condition_rang)
        // Set to empty on every bind, so a recycled row never keeps text left by an earlier
        // coupon.
        tvConditionRange.text = ""

        //有效期
        val startDate = TimeUtils.millis2String(
            (item.effective_start_time + "000").toLong(),
            SimpleDateFormat("yyyy/MM/dd")
        )
        // Appending "000" turns seconds into milliseconds, so "1600000000" becomes 1600000000000.
        // A string that is not numeric makes toLong throw a NumberFormatException.
        val endDate = TimeUtils.millis2String(
            (item.effective_end_time + "000").toLong(),
            SimpleDateFormat("yyyy/MM/dd")
        )
        val tvDate = itemView.findViewById<TextView>(R.id.tv_date)
        // Shown as "yyyy/MM/dd-yyyy/MM/dd", with the start date first.
        tvDate.text = "$startDate-$endDate"
        //类型1—满减2—折扣
        if (item.coupon_type == 1) {
            val tvCouponType = itemView.findViewById<TextView>(R.id.txt_coupon_type)
            tvCouponType.text = "满减券"
        } else {
            // Any coupon_type other than 1, including values the server does not define, gets the
            // discount label.
            val tvCouponType = itemView.findViewById<TextView>(R.id.txt_coupon_type)
            tvCouponType.text = "折扣券"
        }
        val ivState = itemView.findViewById<ImageView>(R.id.img_state)
        // Always hidden in this list, whatever the coupon's state.
        ivState.visibility = View.GONE
    }
}
