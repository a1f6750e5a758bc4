/*
 * Shows a full-screen payment sheet for a payee and amount and lets the user pick a payment method
 * and confirm by button, password or SMS code. Setting up the view in onCreate selects the first
 * method. checkPayMethod switches the view into one of three modes and records payMethod and
 * bankId. payEvent later reads those two fields to post a PayEvent. The popup talks to the rest of
 * the app only through EventBus: it receives clear-password and method-selection events and posts
 * payment, verification-code and password-check events. It stays registered from onCreate to
 * onDestroy.
 */
package com.norrorel.modulegroup.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.libcommon.util.NumberUtil
import com.en.libcommon.widget.PayPassWordEditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.norrorel.lib_keyboard.KingKeyboard
import com.norrorel.lib_keyboard.KingKeyboardView
import com.norrorel.modulegroup.R
import com.norrorel.modulemain.CheckInputPassWord
import com.norrorel.modulemain.ClearPasswordEvent
import com.norrorel.modulemain.PayEvent
import com.norrorel.modulemain.SendReUnionCode
import com.norrorel.modulemain.SendUnionCode
import com.xx.baseuilibrary.util.drawable
import com.xx.baseuilibrary.util.setSpannableStringClick

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PayPopup(
    context: Context, val payName: String, val payMoney: String, val data: List<OrderPayMethodEntity>?
) : FullScreenPopupView(context) {
    /**
     * Created lazily on first use in onCreate, after the layout exists, so the parent LinearLayout
     * lookup succeeds; the context must be an Activity or the cast throws.
     */
    private val inputPassWordKeyboard by lazy {
        KingKeyboard(
            context as Activity,
            findViewById<LinearLayout>(R.id.llPassWordKeyBoardParentView)
        )
    }
    /**
     * Styles the keyboard's own view config in place; it is null when the keyboard exposes no
     * config, and apply is then skipped.
     */
    private val inputPassWordKeyBoardConfig by lazy {
        inputPassWordKeyboard.keyboardViewConfig?.apply {
            setKeyBackground(
                resources.getDrawable(
                    R.drawable.select_password_keyboard
                )
            )
            keyTextColor = Color.BLACK
            keyTextSize = ConvertUtils.dp2px(18f)
            labelTextSize = ConvertUtils.dp2px(18f)
            deleteDrawable = resources.getDrawable(
                R.mipmap.ic_new_clear
            )
            setSpecialKeyBackground(
                resources.getDrawable(
                    R.drawable.shape_efedee
                )
            )
        }
    }
    /**
     * Holds the bank_id of the last bank-card entry chosen; it stays empty until one is chosen and
     * is not reset when another method is picked.
     */
    private var bankId: String = ""
    /**
     * Stays -1 until checkPayMethod sees one of the listed methods or a bank card.
     */
    private var payMethod: Int = -1
    override fun onCreate() {
        super.onCreate()
        // The guard avoids a second registration, which EventBus rejects, if onCreate runs again
        // on the same instance.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
        keyBoardConfig()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvPayName).text = "向" + payName + "转账"
        findViewById<TextView>(R.id.tvPayMoney).text = "￥" + NumberUtil.forMatDouble(payMoney)
        // Preselects the first entry; a null list skips selection, leaving payMethod at -1.
        checkPayMethod(data?.get(0))
        findViewById<RelativeLayout>(R.id.rlPayMethod).setOnClickListener {
            showBankListPopup(data)
        }
        // Posts the payment with the typed text only once the field reports input as finished.
        findViewById<PayPassWordEditText>(R.id.payPassWordEditText).setOnTextChangeListener { text, finish ->
            if (finish) {
                payEvent(text)
            }
        }
        // Button path used by Alipay and WeChat mode, so the password is null.
        findViewById<TextView>(R.id.tvPay).setOnClickListener {
            payEvent()
        }
    }

    @Subscribe
    fun clearPassWordText(clearPasswordEvent: ClearPasswordEvent) {
        findViewById<PayPassWordEditText>(R.id.payPassWordEditText).clearText()
    }

    /**
     * bank_id is always included, even for non-card methods.
     */
    private fun payEvent(password: String? = null) {
        EventBus.getDefault().post(PayEvent(payMethod, HashMap<String, String>().apply {
            this["bank_id"] = bankId
        }, password))
    }

    /**
     * Runs for the initial entry and again whenever an OrderPayMethodEntity is posted on EventBus
     * while the popup is registered.
     */
    @Subscribe
    fun checkPayMethod(data: OrderPayMethodEntity?) {
        if (data == null) {
            return
        }
        // Clears any partial password or code typed for the previously chosen method.
        findViewById<PayPassWordEditText>(R.id.payPassWordEditText).text = null
        val bankAccount = data.bank_account
        // Entries with a bank account show bank name and account; others show only their title.
        if (bankAccount.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvPayMethod).text = data.title
        } else {
            findViewById<TextView>(R.id.tvPayMethod).text = data.bankname + " (" + bankAccount + ")"
        }
        // payMethod codes sent in PayEvent: alipay 1, wxpay 2, bank card 3, bean 4, balance 5,
        // collection code balance 6.
        when (data.value) {
            "alipay" -> {
                findViewById<TextView>(R.id.tvPayMethod).drawable(
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_ali), null, context.resources.getDrawable(R.drawable.icon_back_r), null
                )
                payMethod = 1
                weChatAliPayment()
            }

            "wxpay" -> {
                findViewById<TextView>(R.id.tvPayMethod).drawableWeChatPay(context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_wechat), context.resources.getDrawable(R.drawable.icon_back_r))
                payMethod = 2
                weChatAliPayment()
            }

            "balance" -> {
                findViewById<TextView>(R.id.tvPayMethod).drawable(
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_balance), null, context.resources.getDrawable(R.drawable.icon_back_r), null
                )
                payMethod = 5
                localPayment()
            }

            "bean" -> {
                findViewById<TextView>(R.id.tvPayMethod).drawable(
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_bean), null, context.resources.getDrawable(R.drawable.icon_back_r), null
                )
                payMethod = 4
                localPayment()
            }

            "collection_code_balance" -> {
                findViewById<TextView>(R.id.tvPayMethod).drawable(
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_pay_qrcode), null, context.resources.getDrawable(R.drawable.icon_back_r), null
                )
                payMethod = 6
                localPayment()
            }

            else -> { // Union Pay.
                unionPayPayment(data)
            }
        }
    }

    /**
     * Without a stored pay password the user cannot finish, so a CheckInputPassWord event is
     * posted and the sheet closes.
     */
    private fun checkInputPassword() {
        if (SpConstant.UserInfo.hasPayPwd().not()) {
            EventBus.getDefault().post(CheckInputPassWord())
            dismiss()
        }
    }

    /**
     * Alipay and WeChat mode confirms with the button alone, so the entry field and keyboard are
     * hidden.
     */
    private fun weChatAliPayment() {
        findViewById<PayPassWordEditText>(R.id.payPassWordEditText).visibility = View.GONE
        inputPassWordKeyboard.hide()
        findViewById<TextView>(R.id.tvTitle).text = "付款金额"
        findViewById<TextView>(R.id.tvPay).visibility = View.VISIBLE
    }

    /**
     * Balance, bean and collection-code modes take a password; the check at the end may dismiss
     * the popup right away.
     */
    private fun localPayment() {
        findViewById<PayPassWordEditText>(R.id.payPassWordEditText).visibility = View.VISIBLE
        findViewById<PayPassWordEditText>(R.id.payPassWordEditText).inputMode = 1
        findViewById<TextView>(R.id.tvTitle).text = "请输入支付密码"
        findViewById<TextView>(R.id.tvPay).visibility = View.GONE
        checkInputPassword()
    }

    /** 银行卡支付 */
    private fun unionPayPayment(data: OrderPayMethodEntity?) {
        findViewById<TextView>(R.id.tvPayMethod).drawable(
            context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_bank), null, context.resources.getDrawable(R.drawable.icon_back_r), null
        )
        // Throws if the entry has no bank_id.
        bankId = data?.bank_id!!
        findViewById<PayPassWordEditText>(R.id.payPassWordEditText).visibility = View.VISIBLE
        // The card mode uses a different inputMode value than the password modes, for entering the
        // code.
        findViewById<PayPassWordEditText>(R.id.payPassWordEditText).inputMode = 4
        findViewById<TextView>(R.id.tvTitle).text = "请输入验证码(点击重发)"
        // Only the bracketed part of the title is clickable and requests a resend.
        findViewById<TextView>(R.id.tvTitle).setSpannableStringClick("(点击重发)", Color.parseColor("#f5c400")) {
            EventBus.getDefault().post(SendReUnionCode())
        }
        findViewById<TextView>(R.id.tvPay).visibility = View.GONE

        // Choosing a card immediately requests a code for that card through SendUnionCode.
        payMethod = 3
        EventBus.getDefault().post(SendUnionCode(HashMap<String, String>().apply {
            this["bank_id"] = bankId
        }))
    }

    private fun showBankListPopup(data: List<OrderPayMethodEntity>?) {
        // Touching outside cannot close the list; the callback passed to the list dismisses this
        // payment popup.
        XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(BankCartListPopup(context, data, {
            dismiss()
        })).show()
    }

    private fun keyBoardConfig() {
        inputPassWordKeyboard.setKeyboardCustom(R.xml.keyboard_input_password)
        inputPassWordKeyboard.setBackgroundResource(R.drawable.ic_keyboard_bg)
        // Throws if the keyboard returned no view config.
        inputPassWordKeyboard.setKeyboardViewConfig(inputPassWordKeyBoardConfig!!)
        inputPassWordKeyboard.setVibrationEffectEnabled(true)
        // Binds the custom keyboard to the password field so the field's input comes from it.
        inputPassWordKeyboard.register(
            findViewById<PayPassWordEditText>(
                R.id.payPassWordEditText
            ), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        )
    }

    override fun onDismiss() {
        // Releases the keyboard before the popup's own dismiss handling.
        inputPassWordKeyboard.onDestroy()
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_pay

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in onCreate so the destroyed popup no longer receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the WeChat icon is fixed at 25 dp
     * square and the arrow keeps its intrinsic size.
     */
    private fun TextView.drawableWeChatPay(drawableLeft: Drawable, drawableRight: Drawable) {
        drawableLeft.setBounds(0, 0, ConvertUtils.dp2px(25f), ConvertUtils.dp2px(25f))
        drawableRight.setBounds(0, 0, drawableRight.intrinsicWidth, drawableRight.intrinsicHeight)
        this.setCompoundDrawables(drawableLeft, null, drawableRight, null)
    }
}
