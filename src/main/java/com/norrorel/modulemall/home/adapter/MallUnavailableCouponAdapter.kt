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

    /**
     * Binds one coupon the user cannot apply. Null items are skipped, the range line is always
     * cleared and the state image always hidden.
     */
    override fun convert(helper: BaseViewHolder, item: MallConfirmOrderEntity.DataBean.AllCouponBean?) {
        if (item == null) return
        val itemView = helper.itemView
        val textView = itemView.findViewById<TextView>(R.id.tv_discount)
        textView.text = item.consume_reduce

        val textView1 = itemView.findViewById<TextView>(R.id.tv_condition)
        textView1.text = item.coupon_title

        val textView2 = itemView.findViewById<TextView>(R.id.tv_condition_rang)
        // Cleared on every bind so a recycled row never keeps an earlier coupon's range text.
        textView2.text = ""

        //有效期
        val startDate = TimeUtils.millis2String(
            (item.effective_start_time + "000").toLong(),
            SimpleDateFormat("yyyy/MM/dd")
        )
        // Both times are stored in seconds; appending "000" makes milliseconds, e.g. "1600000000"
        // becomes 1600000000000, shown as yyyy/MM/dd. A non-numeric value makes toLong throw.
        val endDate = TimeUtils.millis2String(
            (item.effective_end_time + "000").toLong(),
            SimpleDateFormat("yyyy/MM/dd")
        )
        val textView4 = itemView.findViewById<TextView>(R.id.tv_date)
        textView4.text = "$startDate-$endDate"
        //类型1—满减2—折扣
        if (item.coupon_type == 1) {
            val textView5 = itemView.findViewById<TextView>(R.id.txt_coupon_type)
            textView5.text = "满减券"
        } else {
            // Any type other than 1 is labelled a discount coupon.
            val textView5 = itemView.findViewById<TextView>(R.id.txt_coupon_type)
            textView5.text = "折扣券"
        }
        val imageView = itemView.findViewById<ImageView>(R.id.img_state)
        imageView.visibility = View.GONE
    }
}
