/*
 * Shows a full-screen checkout popup for one payment and drives it from choosing a method to
 * confirming success. When it is created, it loads the available methods into a bank list popup
 * and selects the first one with checkPayMethod. That call sets payMethod and actualMoney and
 * switches the UI between a pay button and a password or code field. Paying then runs through
 * payEvent into storeAliPay, pay or the union confirm call. Success from any route runs paySuccess
 * with actualMoney and dismisses the popup; WeChat results arrive separately as EventBus events.
 */
package com.veltarix.lib_comm_pay.pop_pay

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.en.libcommon.bean.PayBean
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.showToast
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.AppManager
import com.en.libcommon.util.NumberUtil
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.en.libcommon.widget.PayPassWordEditText
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.veltarix.lib_comm_pay.PayViewModel
import com.veltarix.lib_comm_pay.R
import com.veltarix.lib_comm_pay.bean.PayStoreBean
import com.veltarix.lib_comm_pay.bean.PayTypeBean
import com.veltarix.lib_comm_pay.bean.WxBean
import com.norrorel.lib_keyboard.KingKeyboard
import com.norrorel.lib_keyboard.KingKeyboardView
import com.xx.anypay.XxAnyPay
import com.xx.anypay.XxAnyPayResultCallBack
import com.xx.baseuilibrary.dialog.LoadingDialog
import com.xx.baseuilibrary.util.drawable
import com.xx.baseuilibrary.util.setSpannableStringClick
import kotlinx.android.synthetic.main.pay_store_popup.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * payData is changed in place as the flow goes on: type, bank_id, ogpassword, pay_app_id,
 * platform_coupon and money are written into it. The context must be an AppCompatActivity, because
 * it is cast to Activity for the keyboard and to AppCompatActivity as the lifecycle owner of every
 * observer.
 */
class PayStorePopup(
    context: Context,
    private val payData: HashMap<String, String>,
    private val paySuccess: (actualMoney: String) -> Unit
) : FullScreenPopupView(context) {

    private val mLoadingDialog: LoadingDialog by lazy {
        val loadingDialog = LoadingDialog(context)
        loadingDialog.setMessage("加载中,请稍等...")
        loadingDialog
    }
    /**
     * Holds the payment methods loaded in initData and is shown again when the method row is
     * tapped.
     */
    private val payBankPopup: PayBankCartListPopup by lazy {
        PayBankCartListPopup(context) {
            dismiss()
        }
    }

    //输入支付密码键盘
    private val inputPassWordKeyboard: KingKeyboard by lazy {
        // Puts the custom keyboard inside llKeyBoardParentView, so it can only be created after
        // the layout is inflated; its first use is keyBoardConfig, called from onCreate.
        KingKeyboard(context as Activity, llKeyBoardParentView)
    }
    //键盘样式设置
    private val inputPassWordKeyBoardConfig: KingKeyboardView.Config? by lazy {
        // Changes the keyboard's own config object and returns it; if the keyboard has no config
        // this is null, and keyBoardConfig's !! will then throw.
        val viewConfig = inputPassWordKeyboard.keyboardViewConfig
        viewConfig?.apply {
            keyBackground = resources.getDrawable(R.drawable.select_password_keyboard)  //按键背景
            keyTextColor = Color.BLACK; //按键文字颜色
            keyTextSize = ConvertUtils.dp2px(18f).toFloat() //按键文字大小
            labelTextSize = ConvertUtils.dp2px(18f).toFloat() //按键文字大小
            // 设置删除按钮(自定义按键)图片
            deleteDrawable = resources.getDrawable(R.mipmap.ic_new_clear)
            specialKeyBackground = resources.getDrawable(R.drawable.shape_efedee)
        }
        viewConfig
    }

    private val mPayUtil: XxAnyPay by lazy {
        XxAnyPay(context)
    }
    /**
     * Set only by unionPayPayment and sent as bank_id with every payment request.
     */
    private var bankId = ""
    /**
     * -1 means no method is chosen yet, and payEvent then does nothing. Values 1 to 8 are set in
     * checkPayMethod and must match the branches in payEvent and pay.
     */
    private var payMethod: Int = -1
    /**
     * The amount actually charged: the coupon total when a platform coupon applies, otherwise
     * payData["money"]. It is sent as money and passed to paySuccess.
     */
    private var actualMoney = ""
    /**
     * Filled by sendUnionCode; both the union confirm call in payEvent and reSendUnionCode do
     * nothing while it is null.
     */
    private var bean: PayStoreBean? = null                     //存储银联支付bean

    private val tipDialog: TipDialog by lazy {
        TipDialog(
            context,
            "你还没设置支付密码,还去设置吧",
            "取消",
            "去设置",
            { }
        )
    }

    private val mViewModule: PayViewModel by lazy {
        ViewModelProvider(context as AppCompatActivity)[PayViewModel::class.java]
    }


    override fun onCreate() {
        super.onCreate()
        // The check avoids registering twice, which would throw, if onCreate runs again for the
        // same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // initData runs before the default type is written below, so the request it builds sees
        // the type exactly as the caller passed it.
        initData()
        val payName = payData["payName"]
        val money = payData["money"]
        if (payData["type"].isNullOrEmpty()) {
            // A caller that gives no type is treated as type 4 for the later payment requests.
            payData["type"] = 4.toString()
        }
        keyBoardConfig()
        iv_back.setOnClickListener { dismiss() }
        tvPayName.text = payName
        tvPayMoney.text = "￥${NumberUtil.forMatDouble(money)}"
        rlPayMethod.setOnClickListener {
            showBankListPopup()
        }
        payPassWordEditText.setOnTextChangeListener { text, isComplete ->
            if (isComplete) {
                //此方法会在输入完成后被调用
                payEvent(text)
            }
        }
        tvPay.setOnClickListener {
            payEvent()
        }
        // The three state streams behave the same way: loading shows the dialog, and finishing
        // hides it and clears the entered password or code so the user can retry.
        mViewModule.storePayStateAction.observe(context as AppCompatActivity) {
            when (it) {
                LoadState -> {
                    mLoadingDialog.show()
                }
                is ErrorState -> {

                }
                FinishState -> {
                    mLoadingDialog.dismiss()
                    payPassWordEditText.clearText()
                }
            }
        }
        mViewModule.payOrderStateAction.observe(context as AppCompatActivity) {
            when (it) {
                LoadState -> {
                    mLoadingDialog.show()
                }
                is ErrorState -> {

                }
                FinishState -> {
                    mLoadingDialog.dismiss()
                    payPassWordEditText.clearText()
                }
            }
        }
        mViewModule.unionResendCodeStateAction.observe(context as AppCompatActivity) {
            when (it) {
                LoadState -> {
                    mLoadingDialog.show()
                }
                is ErrorState -> {

                }
                FinishState -> {
                    mLoadingDialog.dismiss()
                    payPassWordEditText.clearText()
                }
            }
        }
    }

    private fun initData() {
        val hashMap = HashMap<String, String>()
        // Builds the query for the method list: type 48 adds scene_type=1, and the listed types
        // leave out shop_id, as the inline comment says. For example, type "45" with money "20"
        // sends only price=20.
        if (payData["type"].toString() == "48") {
            hashMap["scene_type"] = 1.toString()
        }
        when (payData["type"]) {
            //这些类型不传shop_id
            "8", "45", "46", "47", "48", "50" -> {
            }
            else -> hashMap["shop_id"] = payData["shop_id"].toString()
        }
        hashMap["price"] = payData["money"].toString()

        // When the list arrives, it goes into the bank popup and the first entry is selected at
        // once, so the popup always opens with a method chosen.
        mViewModule.getPayModule(hashMap).observe(context as AppCompatActivity) {
            payBankPopup.setAdapterData(it.toMutableList())
            checkPayMethod(payBankPopup.getAdapterData()[0])
        }

    }

    override fun getImplLayoutId(): Int {

        return R.layout.pay_store_popup
    }

    /**
     * 输入界面键盘配置
     */
    private fun keyBoardConfig() {
        inputPassWordKeyboard.setKeyboardCustom(R.xml.keyboard_input_password)
        inputPassWordKeyboard.setBackgroundResource(R.drawable.ic_keyboard_bg)
        // The keyboard needs its layout, background and view config set before the input field is
        // registered below.
        inputPassWordKeyboard.setKeyboardViewConfig(inputPassWordKeyBoardConfig!!)
        //打开震动反馈
        inputPassWordKeyboard.setVibrationEffectEnabled(true)
        //注册输入框到键盘
        inputPassWordKeyboard.register(payPassWordEditText, 4097)
    }

    //支付请求接口
    private fun payEvent(password: String? = null) {
        // bank_id is written for every method; it stays empty unless a union bank card was
        // selected earlier.
        payData.put("bank_id", bankId)
        when (payMethod) {
            // Alipay, WeChat and union send an empty ogpassword. The balance-type methods 4 to 8
            // send the entered password as a lowercase MD5 hash.
            1 -> {                  //支付宝支付
                payData.put("ogpassword", "")
                payData.put("pay_app_id", "alipay")
                storeAliPay(payData)
            }
            2 -> {                  //微信支付
                payData.put("ogpassword", "")
                payData.put("pay_app_id", "wxpay")
                pay(payData)
            }
            3 -> {                  //银联支付
                payData.put("ogpassword", "")
                payData.put("pay_app_id", "unionpay")
                // The password argument carries the text typed in the field, which in union mode
                // is the SMS code. Confirming needs the orderid and agreeid that sendUnionCode
                // stored in bean.
                bean?.let {
                    mViewModule.unionConfirm(
                        it.orderid ?: "", it.agreeid ?: "", password ?: ""
                    ).observe(context as AppCompatActivity) {
                        paySuccess.invoke(actualMoney)
                        dismiss()
                    }
                }
            }
            4 -> {
                payData.put("pay_app_id", "bean")
                payData.put("ogpassword", encryptMD5ToLowerCase(password))
                pay(payData)
            }
            5 -> {
                payData.put("pay_app_id", "balance")
                payData.put("ogpassword", encryptMD5ToLowerCase(password))
                pay(payData)
            }
            6 -> {
                payData.put("pay_app_id", "collection_code_balance")
                payData.put("ogpassword", encryptMD5ToLowerCase(password))
                pay(payData)
            }
            7 -> {                  //会员卡
                payData.put("pay_app_id", "shop_vip_coin")
                payData.put("ogpassword", encryptMD5ToLowerCase(password))
                pay(payData)
            }
            8 -> {                  //惠享币
                payData.put("pay_app_id", "alliance_balance")
                payData.put("ogpassword", encryptMD5ToLowerCase(password))
                pay(payData)
            }
        }

    }


    /**
     * 支付宝支付
     */
    private fun storeAliPay(hashMap: HashMap<String, String>) {
        // A non-empty payType sends the request to the order-payment endpoint; otherwise it goes
        // to the store-payment one. pay uses the same split.
        hashMap["money"] = actualMoney
        (if (payData["payType"].isNullOrEmpty()) {
            mViewModule.storeAliPay(hashMap)
        } else {
            mViewModule.payAliOrder(hashMap)
        }).observe(context as AppCompatActivity) {
            // The server response is handed straight to the Alipay SDK wrapper; only the SDK's own
            // success callback closes the popup.
            mPayUtil.openAliPay(it, object : XxAnyPayResultCallBack {
                override fun onPaySuccess() {
                    paySuccess.invoke(actualMoney)
                    dismiss()
                }

                override fun onPayFiale(error: String?) {
                    error?.let { context.showToast(it) }
                }

            })
        }
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        // Runs on the main thread because it touches views and dismisses the popup. pay_result "1"
        // is success, "0" and "2" show a failure toast, and any other value is ignored.
        payResultEntity ?: return
        when (payResultEntity.pay_result) {
            "0" -> context.showToast("支付失败")
            "1" -> {
                paySuccess.invoke(actualMoney)
                dismiss()
            }
            "2" -> context.showToast("支付失败")
        }
    }

    //微信支付
    private fun wxPay(wxBean: WxBean) {
        // The success callback is empty on purpose: success is handled in getWxPayResult when the
        // result event arrives. This callback only reports errors.
        mPayUtil.openWxPay(wxBean.appId, Gson().toJson(wxBean), object : XxAnyPayResultCallBack {
            override fun onPaySuccess() {

            }

            override fun onPayFiale(error: String?) {
                error?.let { context.showToast(it) }
            }

        })
    }

    private fun pay(hashMap: HashMap<String, String>) {
        hashMap["money"] = actualMoney
        (if (payData["payType"].isNullOrEmpty()) {
            mViewModule.storePay(hashMap)
        } else {
            mViewModule.payOrder(hashMap)
        }).observe(context as AppCompatActivity) {
            // A null response means the request failed, so the field is cleared for another try
            // and nothing else happens.
            if (it == null) {
                payPassWordEditText.clearText()
                return@observe
            }
            when (payMethod) {
                2 -> {                              //微信支付
                    // The untyped response is turned into JSON and read back as PayBean so its
                    // fields can be copied into the WxBean that the WeChat SDK call needs.
                    val json = GsonUtils.toJson(it)
                    val wxPayBean = GsonUtils.fromJson(json, PayBean::class.java)
                    wxPay(
                        WxBean(
                            wxPayBean.appid,
                            wxPayBean.partnerid,
                            wxPayBean.prepayid,
                            wxPayBean.packageX,
                            wxPayBean.timestamp,
                            wxPayBean.noncestr,
                            wxPayBean.sign
                        )
                    )
                }
                // Methods 4 to 8 are settled on the server, so a non-null response already means
                // the payment succeeded.
                4 -> {                                                       //豆
                    paySuccess.invoke(actualMoney)
                    dismiss()
                }
                5 -> {                                                       //店铺余额
                    paySuccess.invoke(actualMoney)
                    dismiss()
                }
                6 -> {                                                       //二维码码上付
                    paySuccess.invoke(actualMoney)
                    dismiss()
                }
                7 -> {                                                       //会员卡
                    paySuccess.invoke(actualMoney)
                    dismiss()
                }
                8 -> {                                                       //惠享币
                    paySuccess.invoke(actualMoney)
                    dismiss()
                }
                else -> {

                }
            }
        }
    }

    /**
     * 支付方式返回
     */
    @Subscribe
    fun checkPayMethod(payTypeBean: PayTypeBean?) {
        // Runs when initData loads the methods and also when a PayTypeBean is posted on EventBus,
        // which is how a choice in the bank list can arrive. platform_coupon must not be null,
        // because the !! below throws.
        payTypeBean ?: return
        // A non-zero total_fee means a coupon applies: its id is sent and its total replaces the
        // displayed price and actualMoney. For example, money 100 with total_fee 90 shows and
        // charges 90, while total_fee 0 charges the original 100.
        if (payTypeBean.platform_coupon!!.total_fee.toFloat() != 0f) {
            payData.put("platform_coupon", payTypeBean.platform_coupon!!.platform_coupon)
            tvPayMoney.text = "￥${NumberUtil.forMatDouble(payTypeBean.platform_coupon!!.total_fee)}"
            if (payTypeBean.platform_coupon!!.coupon_message.isNullOrEmpty()) {
                layout_quan.visibility = View.GONE
            } else {
                layout_quan.visibility = View.VISIBLE
                txt_quan.text = payTypeBean.platform_coupon!!.coupon_message
            }
            actualMoney = payTypeBean.platform_coupon!!.total_fee.toString()
        } else {
            payData.put("platform_coupon", "")
            actualMoney = payData["money"].toString()
        }
        // Clears any partly typed password or code, since it belonged to the previously selected
        // method.
        payPassWordEditText.setText(null)

        val bank_account = payTypeBean.bank_account
        // A bank card is labelled with its bank name and account, for example "bankname (1234)";
        // other methods use their title.
        if (bank_account.isNullOrEmpty()) {
            tvPayMethod.text = payTypeBean.title
        } else {
            tvPayMethod.text = "${payTypeBean.bankname} ($bank_account)"
        }
        // Any value not listed here, such as a bank card, is treated as union pay and needs a
        // bank_id on the bean.
        when (payTypeBean.value) {
            "balance" -> {
                tvPayMethod.drawable(
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_balance), null,
                    context.resources.getDrawable(R.drawable.icon_back_r)
                )
                payMethod = 5
                localPayment()
            }
            "bean" -> {
                tvPayMethod.drawable(
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_bean), null,
                    context.resources.getDrawable(R.drawable.icon_back_r)
                )
                payMethod = 4
                localPayment()
            }
            "wxpay" -> {
                drawableWeChatPay(
                    tvPayMethod,
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_wechat),
                    context.resources.getDrawable(R.drawable.icon_back_r)
                )
                payMethod = 2
                weChatAliPayment()
            }
            "alipay" -> {
                tvPayMethod.drawable(
                    context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_ali), null,
                    context.resources.getDrawable(R.drawable.icon_back_r)
                )
                payMethod = 1
                weChatAliPayment()
            }
            //会员卡支付
            "shop_vip_coin" -> {
                drawableWeChatPay(
                    tvPayMethod,
                    context.resources.getDrawable(R.mipmap.ic_store_vip_pay),
                    context.resources.getDrawable(R.drawable.icon_back_r)
                )
                payMethod = 7
                localPayment()
            }
            "alliance_balance" -> {
                drawableWeChatPay(
                    tvPayMethod,
                    context.resources.getDrawable(R.mipmap.ic_hxb_pay),
                    context.resources.getDrawable(R.drawable.icon_back_r)
                )
                payMethod = 8
                localPayment()
            }
            "collection_code_balance" -> {
                drawableWeChatPay(
                    tvPayMethod,
                    context.resources.getDrawable(R.mipmap.ic_pay_qrcode),
                    context.resources.getDrawable(R.drawable.icon_back_r)
                )
                payMethod = 6
                localPayment()
            }
            else -> {
                unionPayPayment(payTypeBean)
            }
        }
    }

    /**
     * 检查支付密码的设置
     */
    private fun checkInputPassword() {
        // Password methods need a pay password to be set: without one, the popup shows the tip and
        // dismisses itself.
        if (!SpConstant.UserInfo.hasPayPwd()) {
            tipDialog.show()
            dismiss()
        }
    }

    /**
     * 微信和支付宝的支付类型转换
     */
    private fun weChatAliPayment() {
        // Third-party apps collect their own credentials, so the field and keyboard are hidden and
        // the explicit pay button starts the payment with no password.
        payPassWordEditText.visibility = View.GONE
        inputPassWordKeyboard.hide()
        tvTitle.text = "付款金额"
        tvPay.visibility = View.VISIBLE
    }

    /**
     * 余额转换
     */
    private fun localPayment() {
        payPassWordEditText.visibility = View.VISIBLE
        // Entering the last digit triggers payEvent through the text-change listener, so there is
        // no pay button in this mode.
        payPassWordEditText.setInputMode(1)
        inputPassWordKeyboard.viewFocus(payPassWordEditText)
        tvTitle.text = "请输入支付密码"
        tvPay.visibility = View.GONE
        checkInputPassword()
    }

    /**
     * 其他银联支付
     */
    private fun unionPayPayment(payTypeBean: PayTypeBean?) {
        tvPayMethod.drawable(
            context.resources.getDrawable(com.en.libcommon.R.mipmap.ic_bank), null,
            context.resources.getDrawable(R.drawable.icon_back_r)

        )
        // A union method without bank_id throws here.
        bankId = payTypeBean?.bank_id!!
        payPassWordEditText.visibility = View.VISIBLE
        payPassWordEditText.setInputMode(4)
        tvTitle.text = "请输入验证码(点击重发)"
        // Tapping the highlighted "(点击重发)" part of the title asks for the code to be sent again.
        tvTitle.setSpannableStringClick("(点击重发)", Color.parseColor("#f5c400")) {
            reSendUnionCode()
        }
        tvPay.visibility = View.GONE
        payMethod = 3
        // Each time a union card is selected, a new code request is sent at once; its response
        // holds the order data needed to confirm.
        sendUnionCode()
    }

    /**
     * 发送验证码
     */
    private fun sendUnionCode() {
        payData.put("bank_id", bankId)
        payData.put("ogpassword", "")
        payData.put("pay_app_id", "unionpay")
        mViewModule.unionPayStore(payData).observe(context as AppCompatActivity) {
            bean = it                                //存储银联所需数据
        }
    }

    /**
     * 验证码重新发送
     */
    private fun reSendUnionCode() {
        bean?.let {
            // Uses the orderid and agreeid from the first request, so it only works after
            // sendUnionCode has returned.
            mViewModule.unionResendCode(it.orderid ?: "", it.agreeid ?: "").observe(context as AppCompatActivity) {
                context.showToast("验证码已重新发送")
            }
        }
    }


    /**
     * 退出支付页面时，payResultUrl为-1则跳转到团购订单详情
     */
    override fun onDismiss() {
        // A payResultUrl of "-1" means that closing the popup, whether paid or not, opens the
        // group-buy order detail for order_id and finishes an activity through AppManager.
        if (payData["payResultUrl"] == "-1") {
            ARouter.getInstance().build("/order/GroupBuyOrderDetailActivity")
                .withString("orderId", payData["order_id"]).navigation()
            AppManager.getAppManager().finishActivity()
        }

        // The keyboard is released on every dismissal, paid or cancelled.
        inputPassWordKeyboard.onDestroy()
        super.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        //微信支付接口回调销毁
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun showBankListPopup() {
        // Touches outside the list are ignored, so the list can only be closed from inside it.
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(payBankPopup)
            .show()
    }

    private fun drawableWeChatPay(view: TextView, drawableLeft: Drawable, drawableRight: Drawable) {
        // The left icon is forced to 25dp square so different method icons line up, while the
        // arrow on the right keeps its own size.
        drawableLeft.setBounds(
            0,
            0,
            ConvertUtils.dp2px(25f),
            ConvertUtils.dp2px(25f)
        ) //如果不设置drawable的话,即使在xml中写了图片也不会显示
        drawableRight.setBounds(
            0, 0,
            drawableRight.intrinsicWidth, drawableRight.intrinsicHeight
        )
        view.setCompoundDrawables(drawableLeft, null, drawableRight, null) //设置到控件中
    }

    /**
     * Entry point for callers: shows this popup with a shadow, does not close on outside touches,
     * and stops XPopup from auto-focusing an input so that the custom keyboard handles input
     * instead.
     */
    fun showPayPopup() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .autoFocusEditText(false)
            .asCustom(this)
            .show()
    }

}
