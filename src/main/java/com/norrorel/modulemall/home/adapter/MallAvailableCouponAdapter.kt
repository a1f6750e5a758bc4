/*
 * Fills each row of an available-coupon list from a confirm-order response with the amount, title,
 * a start-to-end date range and a type label. Every row is shown as usable: the "去使用" button is
 * visible, the state image is hidden and the discount block gets the same background. Only convert
 * does work, and BaseQuickAdapter calls it once for each bound row.
 */
package com.norrorel.modulemall.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norrorel.modulemall.home.entity.MallConfirmOrderEntity

import java.text.SimpleDateFormat

class MallAvailableCouponAdapter(resLayoutId: Int, data: List<MallConfirmOrderEntity.DataBean.AllCouponBean>?) : BaseQuickAdapter<MallConfirmOrderEntity.DataBean.AllCouponBean, BaseViewHolder>(resLayoutId, data) {

    override fun convert(helper: BaseViewHolder, item: MallConfirmOrderEntity.DataBean.AllCouponBean?) {
        if(item==null) {
            return
        }
        val view = helper.itemView
        view.findViewById<TextView>(com.norrorel.modulemall.R.id.tv_discount).text = item.consume_reduce
        view.findViewById<TextView>(com.norrorel.modulemall.R.id.tv_condition).text = item.coupon_title
        view.findViewById<TextView>(com.norrorel.modulemall.R.id.tv_condition_rang).text = ""
        // The time field is read as seconds, and appending "000" as text turns it into
        // milliseconds (1600000000 becomes 1600000000000). The field must hold only digits, or
        // toLong throws.
        val startTime = TimeUtils.millis2String("${item.effective_start_time}000".toLong(), SimpleDateFormat("yyyy/MM/dd"))
        val endTime = TimeUtils.millis2String("${item.effective_end_time}000".toLong(), SimpleDateFormat("yyyy/MM/dd"))
        view.findViewById<TextView>(com.norrorel.modulemall.R.id.tv_date).text = "$startTime-$endTime"
        // A coupon_type of 1 gets the "满减券" label, and any other value gets "折扣券".
        if (item.coupon_type == 1) {
            view.findViewById<TextView>(com.norrorel.modulemall.R.id.txt_coupon_type).text = "满减券"
        } else {
            view.findViewById<TextView>(com.norrorel.modulemall.R.id.txt_coupon_type).text = "折扣券"
        }
        view.findViewById<TextView>(com.norrorel.modulemall.R.id.txt_coupon_submit).text = "去使用"
        // Rows are recycled, so the button and state image are set to the usable state on every
        // bind.
        view.findViewById<LinearLayout>(com.norrorel.modulemall.R.id.ll_use).visibility = View.VISIBLE
        view.findViewById<ImageView>(com.norrorel.modulemall.R.id.img_state).visibility = View.GONE
        view.findViewById<LinearLayout>(com.norrorel.modulemall.R.id.ll_discount).setBackgroundResource(com.norrorel.modulemall.R.drawable.shape_r10_ff8486_jb_fc3839)
    }
}
