/*
 * Full-screen payment popup that shows the payee and amount, lets the user pick a payment method,
 * and posts EventBus events so other code can carry out the payment. onCreate registers this popup
 * on EventBus and onDestroy unregisters it. While registered, it reacts to posted
 * ClearPasswordEvent and OrderPayMethodEntity objects. Choosing a method sets payMethod and bankId
 * and switches the view to one of three modes: password entry, verification-code entry or a plain
 * pay button. Completed input or a tap on the pay button then posts a PayEvent built from that
 * state.
 */
package com.en.moduleorder.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.libcommon.util.NumberUtil
import com.en.moduleorder.R
import com.norrorel.modulemain.CheckInputPassWord
import com.norrorel.modulemain.ClearPasswordEvent
import com.norrorel.modulemain.PayEvent
import com.norrorel.modulemain.SendReUnionCode
import com.norrorel.modulemain.SendUnionCode
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.norrorel.lib_keyboard.KingKeyboard
import com.norrorel.lib_keyboard.KingKeyboardView
import com.xx.baseuilibrary.util.drawable
import com.xx.baseuilibrary.util.setSpannableStringClick
import kotlinx.android.synthetic.main.popup_pay.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 支付弹框
 */
class PayPopup(context: Context, val payName: String, val payMoney: String, val data: List<OrderPayMethodEntity>?) : FullScreenPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_pay
    /**
     * Created on first access, which happens in keyBoardConfig during onCreate. The cast throws
     * ClassCastException if the popup's context is not an Activity.
     */
    private val inputPassWordKeyboard: KingKeyboard by lazy {  //输入密码键盘
        KingKeyboard(context as Activity, llPassWordKeyBoardParentView)
    }
    /**
     * This is null whenever keyboardViewConfig is null, and keyBoardConfig then fails on its !!
     * unwrap.
     */
    private val inputPassWordKeyBoardConfig :KingKeyboardView.Config? by lazy {  //输入密码键盘配置
        inputPassWordKeyboard.keyboardViewConfig?.apply {
            setKeyBackground(resources.getDrawable(R.drawable.select_password_keyboard))
            keyTextColor = Color.BLACK
            setKeyTextSize(ConvertUtils.dp2px(18f)) //按键字体大小
            setLabelTextSize(ConvertUtils.dp2px(18f))
            deleteDrawable = resources.getDrawable(R.mipmap.ic_new_clear)
            setSpecialKeyBackground(resources.getDrawable(R.drawable.shape_efedee))
        }
    }


    /**
     * Stays -1 when data is null or empty, because nothing selects a method, so payEvent would
     * post -1.
     */
    private var payMethod: Int = -1 //支付方式
    /**
     * Only unionPayPayment sets this, and no other method resets it, so after switching away from
     * union pay later PayEvents still carry the last bank id.
     */
    private var bankId: String = "" //银联支付的银行id
    override fun onCreate() {
        super.onCreate()
        // The guard avoids a second register call for the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The keyboard is set up and attached to the input before the first method is chosen,
        // because the chosen mode may hide or use it.
        keyBoardConfig()    //键盘配置
        iv_back.setOnClickListener { dismiss() }
        tvPayName.text = "向$payName" + "转账"
        tvPayMoney.text = "￥" + NumberUtil.forMatDouble(payMoney)
        // The first entry is preselected; with a null or empty list the popup opens with no method
        // chosen.
        data?.getOrNull(0)?.let {
            checkPayMethod(it)
        }
        rlPayMethod.setOnClickListener {
            showBankListPopup(data)
        }
        // A PayEvent is posted only when the listener's flag is true, with the typed text as the
        // password or code. Per the payEvent doc comment, that flag marks complete input.
        payPassWordEditText.setOnTextChangeListener { s, b ->
            if (b) {
                payEvent(s)
            }
        }
        // This posts with payPwd null; the button is visible only for the wxpay and alipay modes.
        tvPay.setOnClickListener { payEvent() } //微信/支付宝支付按钮
    }


    /**
     * 清空密码的内容
     */
    @Subscribe
    fun clearPassWordText(clearPasswordEvent: ClearPasswordEvent) {
        payPassWordEditText.clearText()
    }

    /**
     * 支付事件(点击 微信/支付宝 支付按钮以及全部输入好密码的时候)
     */
    private fun payEvent(payPwd: String? = null) {
        val params = HashMap<String, String>()
        params["bank_id"] = bankId
        // Every PayEvent carries the current method code, a map holding bank_id and the optional
        // password or code.
        EventBus.getDefault().post(PayEvent(payMethod, params, payPwd))
    }


    /**
     * 选择支付方式
     */
    @Subscribe
    fun checkPayMethod(it: OrderPayMethodEntity?) {
        if (it == null) return
        // Clearing first stops a password or code typed for the previous method from carrying
        // over.
        payPassWordEditText.setText(null) //清空输入的密码
        if (it.bank_account.isNullOrEmpty()) {
            tvPayMethod.text = it.title
        } else {
            // For example, bankname "ABC" with bank_account "1234" is shown as "ABC (1234)".
            tvPayMethod.text = it.bankname + " (" + it.bank_account + ")"
        }
        // The payMethod codes are alipay 1, wxpay 2, union pay 3, bean 4, balance 5 and collection
        // code balance 6. Every unmatched value falls through to union pay.
        when (it.value) {
            "collection_code_balance" -> {
                tvPayMethod.drawable(context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_pay_qrcode), null, context.resources.getDrawable(R.drawable.icon_back_r), null)
                payMethod = 6
                localPayment()  //本地需要密码
            }
            "bean" -> {
                tvPayMethod.drawable(context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_bean), null, context.resources.getDrawable(R.drawable.icon_back_r), null)
                payMethod = 4
                localPayment()  //本地需要密码
            }
            "balance" -> {
                tvPayMethod.drawable(context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_balance), null, context.resources.getDrawable(R.drawable.icon_back_r), null)
                payMethod = 5
                localPayment()  //本地需要密码
            }
            "wxpay" -> {
                tvPayMethod.drawableWeChatPay(context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_wechat), context.resources.getDrawable(R.drawable.icon_back_r))
                payMethod = 2
                weChatAliPayment()  //微信支付宝支付
            }
            "alipay" -> {
                tvPayMethod.drawable(context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_ali), null, context.resources.getDrawable(R.drawable.icon_back_r), null)
                payMethod = 1
                weChatAliPayment()  //微信支付宝支付
            }
            else -> {
                // Any value not listed above is handled as union pay, so that entity needs a
                // non-null bank_id.
                unionPayPayment(it) //银联支付
            }
        }
    }

    /**
     * 检测输入密码
     */
    private fun checkInputPassword() {
        // If the user has no payment password, CheckInputPassWord is posted and the popup closes
        // instead of waiting for input.
        if (!SpConstant.UserInfo.hasPayPwd()) {
            EventBus.getDefault().post(CheckInputPassWord()) //请检查支付密码
            dismiss()
        }
    }

    /**
     * 微信/支付宝支付
     */
    private fun weChatAliPayment() {
        payPassWordEditText.visibility = View.GONE //输入密码
        inputPassWordKeyboard.hide()
        tvTitle.text = "付款金额"
        tvPay.visibility = View.VISIBLE
    }

    /**
     * 本地支付(余额和转豆)，交易码支付
     */
    private fun localPayment() {
        payPassWordEditText.visibility = View.VISIBLE //输入密码
        payPassWordEditText.inputMode = 1 //支付密码模式
        tvTitle.text = "请输入支付密码"
        tvPay.visibility = View.GONE
        checkInputPassword()
    }

    /**
     * 银联支付
     */
    private fun unionPayPayment(it: OrderPayMethodEntity?) {
        tvPayMethod.drawable(context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_bank), null, context.resources.getDrawable(R.drawable.icon_back_r), null)
        // The !! throws NullPointerException when the entity or its bank_id is null.
        bankId = it?.bank_id!!
        payMethod = 3
        payPassWordEditText.visibility = View.VISIBLE //输入密码
        payPassWordEditText.inputMode = 4 //验证码模式
        tvTitle.text = "请输入验证码(点击重发)"
        // Tapping the "(点击重发)" part of the title asks for the code to be sent again.
        tvTitle.setSpannableStringClick("(点击重发)",Color.parseColor("#f5c400")){
            EventBus.getDefault().post(SendReUnionCode()) //重新发送验证码
        }
        tvPay.visibility = View.GONE
        val params = HashMap<String, String>()
        params["bank_id"] = bankId
        // Each time union pay is chosen, a code request is posted right away.
        EventBus.getDefault().post(SendUnionCode(params)) //发送验证码
    }


    /**
     * 弹出选择支付的弹框
     */
    private fun showBankListPopup(data: List<OrderPayMethodEntity>?) {
        val builder = XPopup.Builder(context).dismissOnTouchOutside(false)
        // The list popup receives the same method list and a callback that dismisses this popup.
        val popup = builder.asCustom(BankCartListPopup(context, data, { dismiss() }))
        popup.show()
    }

    /**
     * 键盘配置
     */
    private fun keyBoardConfig() {
        inputPassWordKeyboard.setKeyboardCustom(R.xml.keyboard_input_password)
        inputPassWordKeyboard.setBackgroundResource(R.drawable.ic_keyboard_bg)
        inputPassWordKeyboard.setKeyboardViewConfig(inputPassWordKeyBoardConfig!!)
        inputPassWordKeyboard.setVibrationEffectEnabled(true) //开启震动
        inputPassWordKeyboard.register(payPassWordEditText, 4097)
    }

    /**
     * The keyboard is released when the popup is dismissed, before the base class dismiss handling
     * runs.
     */
    override fun onDismiss() {
        inputPassWordKeyboard.onDestroy()
        super.onDismiss()
    }
    /**
     * Unregistering here pairs with the registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    private fun TextView.drawableWeChatPay(drawableLeft: Drawable, drawableRight: Drawable) {
        // setCompoundDrawables draws nothing without bounds, so the left icon gets a fixed 25dp
        // square and the right icon keeps its own size.
        drawableLeft.setBounds(0, 0, ConvertUtils.dp2px(25f), ConvertUtils.dp2px(25f))
        drawableRight.setBounds(0, 0, drawableRight.intrinsicWidth, drawableRight.intrinsicHeight)
        setCompoundDrawables(drawableLeft, null, drawableRight, null)
    }
}
