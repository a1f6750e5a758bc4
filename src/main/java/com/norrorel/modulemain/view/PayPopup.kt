/*
 * Shows a full-screen payment popup with the payee and amount, lets the user pick a payment
 * method, and collects either a pay password or a bank verification code through a custom
 * keyboard. Choosing a method goes through checkPayMethod, which runs once for the first entry in
 * data and again whenever an OrderPayMethodEntity is posted on EventBus. That call sets the shared
 * payMethod and bankId fields, and payEvent later reads them to post a PayEvent. The popup
 * registers on the bus in onCreate and unregisters in onDestroy.
 */
package com.norrorel.modulemain.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputType
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.libcommon.util.NumberUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.norrorel.lib_keyboard.KingKeyboard
import com.norrorel.modulemain.CheckInputPassWord
import com.norrorel.modulemain.ClearPasswordEvent
import com.norrorel.modulemain.PayEvent
import com.norrorel.modulemain.R
import com.norrorel.modulemain.SendReUnionCode
import com.norrorel.modulemain.SendUnionCode
import com.xx.baseuilibrary.util.drawable
import com.xx.baseuilibrary.util.setSpannableStringClick
import kotlinx.android.synthetic.main.popup_pay.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PayPopup(context: Context, val payName: String, val payMoney: String, val data: List<OrderPayMethodEntity>?) : FullScreenPopupView(context) {

    /**
     * Built lazily on first use in keyBoardConfig; the cast requires the popup's context to be an
     * Activity.
     */
    private val inputPassWordKeyboard by lazy { KingKeyboard(context as Activity, llPassWordKeyBoardParentView) }
    private val inputPassWordKeyBoardConfig by lazy {
        inputPassWordKeyboard.keyboardViewConfig?.apply {
            keyBackground = resources.getDrawable(R.drawable.select_password_keyboard)
            keyTextColor = Color.BLACK
            keyTextSize = ConvertUtils.dp2px(18f).toFloat()
            labelTextSize = ConvertUtils.dp2px(18f).toFloat()
            setDeleteDrawable(resources.getDrawable(R.mipmap.ic_new_clear))
            specialKeyBackground = resources.getDrawable(R.drawable.shape_efedee)
        }
    }

    /**
     * Only unionPayPayment sets this, so it stays empty for non-card methods but is still sent as
     * bank_id.
     */
    private var bankId = ""

    /**
     * Method codes set in checkPayMethod and unionPayPayment: alipay 1, wxpay 2, bank card 3, bean
     * 4, balance 5, collection_code_balance 6; -1 until a method is chosen.
     */
    private var payMethod = -1

    /* 显示银行卡列表 */
    private fun showBankListPopup(data: List<OrderPayMethodEntity>?) {
        // The list popup is given a lambda that calls dismiss(); touching outside does not close
        // it.
        XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(BankCartListPopup(context, data) { dismiss() }).show()
    }

    override fun onCreate() {
        super.onCreate()
        // The guard avoids a duplicate-registration error if onCreate runs again on the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        keyBoardConfig()

        iv_back.setOnClickListener {
            dismiss()
        }

        /* 付款信息 */
        tvPayName.text = "向" + payName + "转账"
        tvPayMoney.text = "￥" + NumberUtil.forMatDouble(payMoney)

        /* 支付方式 */
        data?.get(0).run {
            // Applies the first listed method as the default; when data is null the receiver is
            // null and checkPayMethod returns early.
            checkPayMethod(this)
        }

        rlPayMethod.setOnClickListener {
            showBankListPopup(data)
        }

        //输入完成后回调
        payPassWordEditText.setOnTextChangeListener { s, isComplete ->
            if (isComplete) {
                // Password and code methods submit on their own once the input reports completion,
                // passing the entered text.
                payEvent(s)
            }
        }

        tvPay.setOnClickListener {
            // The button is only visible for alipay and wxpay, so this path posts a PayEvent with
            // a null password.
            payEvent()
        }
    }

    /**
     * Lets other code clear the entered text by posting ClearPasswordEvent.
     */
    @Subscribe
    fun clearPassWordText(clearPasswordEvent: ClearPasswordEvent) {
        payPassWordEditText.clearText()
    }

    private fun payEvent(password: String? = null) {
        val params = HashMap<String, String>()
        params["bank_id"] = bankId
        EventBus.getDefault().post(PayEvent(payMethod, params, password))
    }

    /**
     * 检查输入密码还是验证码
     */
    @Subscribe
    fun checkPayMethod(data: OrderPayMethodEntity?) {
        if (data == null) {
            return
        }
        // Clears any text typed for the previous method so it is not carried over after a switch.
        payPassWordEditText.setText(null)

        /* 秀 码银行卡  添加账号 */
        if (data.bank_account.isNullOrEmpty()) {
            tvPayMethod.text = data.title//支付方式
        } else {
            tvPayMethod.text = (data.bankname + " (" + data.bank_account + ")")//支付方式
        }

        // Any value not matched below, including null, is treated as a bank card.
        when (data.value) {

            "balance" -> {
                tvPayMethod.drawable(
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_balance), null, context.resources.getDrawable(R.drawable.icon_back_r)
                )
                payMethod = 5
                localPayment()
            }

            "collection_code_balance" -> {
                tvPayMethod.drawable(
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_pay_qrcode), null, context.resources.getDrawable(R.drawable.icon_back_r)
                )
                payMethod = 6
                localPayment()
            }

            "alipay" -> {
                tvPayMethod.drawable(
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_ali), null, context.resources.getDrawable(R.drawable.icon_back_r)
                )
                payMethod = 1
                weChatAliPayment()
            }

            "wxpay" -> {
                // WeChat uses its own helper so the left icon gets a fixed 25dp size.
                tvPayMethod.drawableWeChatPay(
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_wechat), context.resources.getDrawable(R.drawable.icon_back_r)
                )
                payMethod = 2
                weChatAliPayment()
            }

            "bean" -> {
                tvPayMethod.drawable(
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_bean), null, context.resources.getDrawable(R.drawable.icon_back_r)
                )
                payMethod = 4
                localPayment()
            }

            else -> {
                unionPayPayment(data)
            }
        }
    }

    /**
     * 检查是否设置支付密码，没设置则发送事件并关闭弹窗
     */
    private fun checkInputPassword() {
        // Local methods need a stored pay password; without one, the popup posts
        // CheckInputPassWord and closes itself.
        if (!SpConstant.UserInfo.hasPayPwd()) {
            EventBus.getDefault().post(CheckInputPassWord())
            dismiss()
        }
    }

    /* 微信或者支付宝支付 显示付款金额 */
    private fun weChatAliPayment() {
        payPassWordEditText.visibility = View.GONE
        inputPassWordKeyboard.hide()
        tvTitle.text = "付款金额"
        tvPay.visibility = View.VISIBLE
    }

    /* 选择余额 鱼丸 本地 显示输入支付密码  银联支付不走这个*/
    private fun localPayment() {
        payPassWordEditText.visibility = View.VISIBLE
        payPassWordEditText.setInputMode(1)
        tvTitle.text = "请输入支付密码"
        tvPay.visibility = View.GONE
        checkInputPassword()
    }

    /* 选择银联支付 */
    private fun unionPayPayment(data: OrderPayMethodEntity?) {
        tvPayMethod.drawable(
            context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_bank), null, context.resources.getDrawable(R.drawable.icon_back_r)
        )
        bankId = data?.bank_id!!
        payPassWordEditText.visibility = View.VISIBLE
        payPassWordEditText.setInputMode(4)
        tvTitle.text = "请输入验证码(点击重发)"
        // Only the "(点击重发)" part of the title is clickable, and it posts SendReUnionCode to ask
        // for a new code.
        tvTitle.setSpannableStringClick("(点击重发)", Color.parseColor("#f5c400")) {
            EventBus.getDefault().post(SendReUnionCode())
        }
        tvPay.visibility = View.GONE

        payMethod = 3
        val params = HashMap<String, String>()
        params["bank_id"] = bankId
        // Each switch to a bank card posts SendUnionCode with that card's bank_id right away, so a
        // code is requested before the user types anything.
        EventBus.getDefault().post(SendUnionCode(params))
    }

    /**
     * 设置键盘配置
     */
    private fun keyBoardConfig() {
        inputPassWordKeyboard.setKeyboardCustom(R.xml.keyboard_input_password)
        inputPassWordKeyboard.setBackgroundResource(R.drawable.ic_keyboard_bg)
        // Reading the lazy config here builds it once and applies the key colours, sizes and
        // drawables before the keyboard is used.
        inputPassWordKeyboard.setKeyboardViewConfig(inputPassWordKeyBoardConfig!!)
        inputPassWordKeyboard.setVibrationEffectEnabled(true)
        // Binds the keyboard to the password input so key presses fill it.
        inputPassWordKeyboard.register(payPassWordEditText, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
    }

    override fun onDismiss() {
        // Tears down the keyboard before the parent dismiss logic runs.
        inputPassWordKeyboard.onDestroy()
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pay
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from holding this popup and calling its subscribers after it
        // is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the left icon is fixed at 25dp square
     * and the right icon uses its intrinsic size.
     */
    private fun TextView.drawableWeChatPay(drawableLeft: Drawable, drawableRight: Drawable) {
        drawableLeft.setBounds(0, 0, ConvertUtils.dp2px(25f), ConvertUtils.dp2px(25f))
        drawableRight.setBounds(0, 0, drawableRight.intrinsicWidth, drawableRight.intrinsicHeight)
        setCompoundDrawables(drawableLeft, null, drawableRight, null)
    }
}
