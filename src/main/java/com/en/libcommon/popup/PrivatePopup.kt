/*
 * Shows a centred consent dialog whose body text holds two tappable spans, one for the user
 * agreement and one for the privacy policy. Tapping a span asks AgreementUtils for the agreement
 * stored under a key and opens the value it returns in WebViewActivity with a matching title.
 * Cancel dismisses the dialog and finishes every activity through ActivityUtils, while confirm
 * dismisses it and then runs the optional callback. All views are looked up in onCreate from the
 * layout named by getImplLayoutId.
 */
package com.en.libcommon.popup

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.en.libcommon.R
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.web.WebViewActivity
import com.lxj.xpopup.core.CenterPopupView

/**
 * 协议
 */
class PrivatePopup @JvmOverloads constructor(
    context: Context,
    private val confirmButtonClick: (() -> Unit)? = null,
) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        val ssBuilder = SpannableStringBuilder()
        val text =
            "本应用尊重并保护所有用户的个人隐私权，为了给你提供更精准，更个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读《用户协议》和《隐私政策》"
        ssBuilder.append(text)

        // The span ranges depend on the wording: the first 《 must open 《用户协议》 and the last 《 must
        // open 《隐私政策》, so the text needs exactly these two brackets in this order.
        var indexStart = text.indexOf("《")
        var indexEnd = text.lastIndexOf("《")
        // The end offset adds the full bracketed title length, so the 《》 marks are clickable too.
        ssBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AgreementUtils.getInstance().getAgreement("1", "register_agreement") {
                        WebViewActivity.start(context, "用户协议", it)
                    }
                }

                // super sets the default link colour and underline first, and the two lines after
                // it override both.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.color_f5c400)
                    ds.isUnderlineText = false
                }
            },
            indexStart,
            indexStart + "《用户协议》".length,
            0
        )
        ssBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AgreementUtils.getInstance().getAgreement("1", "privacy_protocol") {
                        WebViewActivity.start(context, "隐私政策", it)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = resources.getColor(R.color.color_f5c400)
                    ds.isUnderlineText = false
                }
            },
            indexEnd,
            indexEnd + "《隐私政策》".length,
            0
        )
        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan onClick
        // handlers.
        findViewById<TextView>(R.id.tvContent).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tvContent).setText(ssBuilder, TextView.BufferType.SPANNABLE)

        findViewById<TextView>(R.id.tvCancel).singleClick {
            dismiss()
            // Declining the agreement closes the whole activity stack, not just this dialog.
            ActivityUtils.finishAllActivities()
        }
        findViewById<TextView>(R.id.tvConfirm).singleClick {
            dismiss()
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closing.
            confirmButtonClick?.invoke()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_private
    }

}
