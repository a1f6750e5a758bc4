/*
 * Centered popup that shows one available coupon with its amount, its threshold title and its
 * validity dates. onCreate fills the views from the coupon bean and binds two buttons. The close
 * button runs disMissAction and then dismisses the popup. The receive button hands the popup to
 * action, and the caller decides when to close it.
 */
package com.melnenix.magicstickermall.module_takeout.popup

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.singleClick
import com.en.libcommon.util.TimeUtils
import com.en.libcommon.util.TopAlignSpan
import com.lxj.xpopup.core.CenterPopupView
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeAvailableCouponBean

/**
 * action gets the popup as its argument so it can dismiss it. Receiving never dismisses on its
 * own.
 */
class RedEnvelopePopup(
    private val availableCouponBean: TakeAvailableCouponBean,
    context: Context,
    val action: ((RedEnvelopePopup) -> Unit),
    val disMissAction: (() -> Unit)
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_red_envelope

    override fun onCreate() {
        super.onCreate()

        // The span covers index 0 to 1, so only the leading ￥ sign is top-aligned at 20sp, and the
        // amount after it keeps the normal text size.
        val string = SpannableString("￥" + availableCouponBean.consume_reduce)
        string.setSpan(
            TopAlignSpan(ConvertUtils.sp2px(20f).toFloat()),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tvPrice).text = string
        findViewById<TextView>(R.id.tvTitle).text =
            "满" + availableCouponBean.consume_reach + "减" + availableCouponBean.consume_reduce
        // The start and end times are multiplied by 1000 before formatting, so the bean holds them
        // in seconds while formatDate is given milliseconds.
        findViewById<TextView>(R.id.tvDate).text =
            TimeUtils.formatDate(
                availableCouponBean.effective_start_time?.toLong()?.times(1000),
                "yyyy.MM.dd"
            ) +
                    " - " +
                    TimeUtils.formatDate(
                        availableCouponBean.effective_end_time?.toLong()?.times(1000),
                        "yyyy.MM.dd"
                    )

        // disMissAction runs before dismiss(), so the caller reacts to the close while the popup
        // is still showing.
        findViewById<ImageView>(R.id.ivClose).singleClick {
            disMissAction.invoke()
            dismiss()
        }

        findViewById<TextView>(R.id.tvReceive).singleClick {
            action.invoke(this@RedEnvelopePopup)
        }
    }

}
