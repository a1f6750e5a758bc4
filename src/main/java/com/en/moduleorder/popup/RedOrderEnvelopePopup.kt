/*
 * Shows a centered popup for one available coupon: the discount amount with its currency sign
 * styled by a span, a spend-and-reduce title, and a validity date range. The close icon dismisses
 * the popup, while the receive button only runs the caller's `action` with the popup as receiver,
 * so that action decides whether to dismiss.
 */
package com.en.moduleorder.popup

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.singleClick
import com.en.libcommon.util.TimeUtils
import com.en.libcommon.util.TopAlignSpan
import com.en.moduleorder.R
import com.en.moduleorder.abroad.entity.TakeAvailableCouponBean
import com.lxj.xpopup.core.CenterPopupView

/**
 * `action` runs only on a receive tap and is not followed by `dismiss()`.
 */
class RedOrderEnvelopePopup(
    private val availableCouponBean: TakeAvailableCouponBean,
    context: Context,
    val action: (RedOrderEnvelopePopup.() -> Unit)
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.popup_order_red_envelope
    }

    override fun onCreate() {
        super.onCreate()
        // The currency sign is always the first character, e.g. a `consume_reduce` of 5 gives
        // "￥5".
        val spannableString = SpannableString("￥${availableCouponBean.consume_reduce}")

        // The 20sp size is converted to pixels before it reaches `TopAlignSpan`.
        val topAlignSpan = TopAlignSpan(ConvertUtils.sp2px(20f).toFloat())
        // Range 0 to 1 covers only the currency sign and leaves the amount unstyled.
        spannableString.setSpan(
            topAlignSpan,
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        findViewById<TextView>(R.id.tvPrice).apply {
            text = spannableString
        }
        findViewById<TextView>(R.id.tvTitle).apply {
            text =
                "满${availableCouponBean.consume_reach}减${availableCouponBean.consume_reduce}"
        }
        // Times are in seconds, formatDate expects milliseconds
        findViewById<TextView>(R.id.tvDate).apply {
            // `toLong()` before multiplying by 1000 keeps the millisecond value in Long range.
            text =
                "${TimeUtils.formatDate(availableCouponBean.effective_start_time?.let { it.toLong() * 1000 }, "yyyy.MM.dd")} - ${TimeUtils.formatDate(availableCouponBean.effective_end_time?.let { it.toLong() * 1000 }, "yyyy.MM.dd")}"
        }
        findViewById<ImageView>(R.id.ivClose).singleClick {
            dismiss()
        }
        findViewById<TextView>(R.id.tvReceive).singleClick {
            action(this@RedOrderEnvelopePopup)
        }
    }
}
