/*
 * Shows a centered coupon popup with the reduction amount, the spend threshold and the validity
 * range from an AvailableCouponBean. The close icon dismisses it. The receive button only calls
 * action with the popup itself and does not dismiss it, so any follow-up, including dismissal, is
 * left to the caller.
 */
package com.norrorel.modulemain.popup

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.singleClick
import com.en.libcommon.util.TimeUtils
import com.en.libcommon.util.TopAlignSpan
import com.lxj.xpopup.core.CenterPopupView
import com.norrorel.modulemain.R
import com.norrorel.modulemain.bean.AvailableCouponBean

class RedEnvelopePopup(
    private val availableCouponBean: AvailableCouponBean,
    context: Context,
    val action: (RedEnvelopePopup) -> Unit
) :
    CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val string = SpannableString("￥${availableCouponBean.consume_reduce}")
        // Only the first character, the currency sign, gets a TopAlignSpan. Its size comes from
        // 20sp converted to pixels.
        string.setSpan(TopAlignSpan(ConvertUtils.sp2px(20f).toFloat()), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvPrice).text = string
        // The title puts consume_reach as the threshold and consume_reduce as the amount taken
        // off.
        findViewById<TextView>(R.id.tvTitle).text = "满${availableCouponBean.consume_reach}减${availableCouponBean.consume_reduce}"
        // Start and end times are multiplied by 1000 before being formatted as yyyy.MM.dd, which
        // treats them as seconds. A null time reaches formatDate as null.
        findViewById<TextView>(R.id.tvDate).text = "${TimeUtils.formatDate(availableCouponBean.effective_start_time?.toLong()?.times(1000), "yyyy.MM.dd")} - ${
            TimeUtils.formatDate(availableCouponBean.effective_end_time?.toLong()?.times(1000), "yyyy.MM.dd")
        }"
        findViewById<ImageView>(R.id.ivClose).singleClick {
            dismiss()
        }
        findViewById<TextView>(R.id.tvReceive).singleClick {
            action.invoke(this@RedEnvelopePopup)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_red_envelope
    }
}
