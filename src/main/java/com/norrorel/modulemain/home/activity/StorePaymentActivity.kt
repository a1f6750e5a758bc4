/*
 * Lets the user pay a shop chosen by the "shop_id" extra: the shop is loaded through the presenter
 * into setData, the amount is typed on a custom keyboard bound to et_money, and an optional remark
 * comes from a reusable popup. The keyboard's pay key opens PayStorePopup with the amount, the
 * shop title, the shop id and the remark. EventBus events choose a payment method and route it to
 * the matching presenter call. Presenter callbacks then either start the WeChat or Alipay SDK
 * through XxAnyPay or go straight to paySuccess. The amount is read again from et_money at every
 * step, and the union-pay order is kept in bean between the code request and its confirmation.
 * EventBus is registered in initData and unregistered in onDestroy.
 */
package com.norrorel.modulemain.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.test.OrderPayMethodEntity
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.alibaba.android.arouter.launcher.ARouter
import com.veltarix.lib_comm_pay.pop_pay.PayStorePopup
import com.norrorel.lib_keyboard.KeyboardView
import com.norrorel.lib_keyboard.KingKeyboard
import com.norrorel.lib_keyboard.KingKeyboardUtil
import com.norrorel.lib_keyboard.KingKeyboardView
import com.norrorel.modulemain.CheckInputPassWord
import com.norrorel.modulemain.PayEvent
import com.norrorel.modulemain.R
import com.norrorel.modulemain.SendReUnionCode
import com.norrorel.modulemain.SendUnionCode
import com.norrorel.modulemain.home.entity.StorePaymentShopEntity
import com.norrorel.modulemain.home.mvp.contract.StorePaymentContract
import com.norrorel.modulemain.home.mvp.presenter.StorePaymentPresenter
import com.norrorel.modulemain.mine.activity.wallet.EditBankCardActivity
import com.norrorel.modulemain.mine.entity.UnionPayEntity
import com.norrorel.modulemain.mine.entity.WxBean
import com.norrorel.modulemain.mine.entity.WxPayResultEntity
import com.norrorel.modulemain.view.InputRemarksPayPopup
import com.norrorel.modulemain.view.PayPopup
import com.xx.anypay.XxAnyPay
import com.xx.anypay.XxAnyPayResultCallBack
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadActivity
import com.xx.baseuilibrary.util.loadImage
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_store_payment.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 线下支付给商家
 */
class StorePaymentActivity :
    BaseMvpLoadActivity<LinearLayout, StorePaymentShopEntity, StorePaymentContract.Model, StorePaymentContract.View, StorePaymentPresenter>(),
    StorePaymentContract.View {


    /**
     * Union-pay order returned by unionSuccess; its orderid and agreeid are needed both to confirm
     * with the SMS code (payMethod 3) and to resend the code, and both do nothing while this is
     * null.
     */
    private var bean: UnionPayEntity? = null
    private var isRefreshBankCardDialog = true
    override fun createPresenter(): StorePaymentPresenter = StorePaymentPresenter()

    /**
     * Lazy so mContext is ready; one instance is shared by wxSuccess and aliSuccess to hand the
     * server's signed data to the payment SDKs.
     */
    private val mPayUtil: XxAnyPay by lazy {
        XxAnyPay(mContext)
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_store_payment
    }


    override fun addBankCardData(data: MutableList<BankCardEntity>?) {
    }

    override fun getBankCardListSuccess(list: List<BankCardEntity>) {
    }

    //商户id
    private val shopId get() = intent.getStringExtra("shop_id")

    /**
     * 键盘
     */
    private val inputMoneyKeyboard: KingKeyboard by lazy {
        // The keyboard draws inside llKeyBoardParentView; it is lazy, so it is first built in
        // keyBoardConfig during initView.
        KingKeyboard(this, llKeyBoardParentView)
    }
    /**
     * Null when the keyboard has no config; commitBtnEnable later mutates this same object and
     * assigns it back to redraw the pay key.
     */
    private val inputMoneyKeyBoardConfig: KingKeyboardView.Config? by lazy {
        inputMoneyKeyboard.keyboardViewConfig?.apply {
            //默认背景
            keyBackground = resources.getDrawable(R.drawable.select_keyboard)
            //按键字体颜色
            keyTextColor = Color.BLACK
            //按键字体大小
            keyTextSize = ConvertUtils.dp2px(18f)
            //标签字体大小
            labelTextSize = ConvertUtils.dp2px(18f)
            //完成按钮默认背景
            doneKeyBackground = resources.getDrawable(R.drawable.shape_r5_ffe789)
            //完成按钮默认颜色
            keyDoneTextColor = Color.WHITE
            //完成按钮默认文字
            keyDoneText = "付款"

            // The pay key starts disabled because the field is empty; commitBtnEnable enables it
            // once a valid amount is typed.
            doneKeyEnable = false
            //完成按钮字体大小
            keyDoneTextSize = ConvertUtils.dp2px(18f)
            deleteDrawable = resources.getDrawable(R.mipmap.ic_new_clear)
            specialKeyBackground = resources.getDrawable(R.drawable.select_keyboard)
        }
    }

    /**
     * Called once from initView. It installs the amount layout, binds et_money, and wires both the
     * pay (done) key and the per-key listener that does the checked text editing.
     */
    private fun keyBoardConfig() {
        inputMoneyKeyboard.setKeyboardCustom(R.xml.keyboard_input_money)
        inputMoneyKeyboard.setBackgroundResource(R.drawable.ic_keyboard_bg)
        // The !! requires the keyboard to have supplied a config.
        inputMoneyKeyboard.keyboardViewConfig = inputMoneyKeyBoardConfig!!
        inputMoneyKeyboard.setVibrationEffectEnabled(true)
        inputMoneyKeyboard.register(
            et_money,
            4097
        )
        // et_money is given focus here so the keyboard targets it from the start.
        et_money.isFocusable = true
        et_money.isFocusableInTouchMode = true
        et_money.requestFocus()
        // The amount is parsed again on pay. Both an unparsable value and zero end in the same
        // toast; for example "0.00" gives 0F, which throws into the catch. Otherwise the amount
        // goes to PayStorePopup as typed, and on success it navigates to the success route with
        // the amount the popup passes back.
        inputMoneyKeyboard.setOnKeyDoneListener(object : KingKeyboard.OnKeyListener {
            override fun onKey(keyView: View?, primaryCode: Int) {
                var money = et_money.text.toString()
                try {
                    var moneyFloat = money.toFloat()
                    if (moneyFloat == 0F) {
                        throw Exception()
                    } else {
                        val map = HashMap<String, String>()
                        map["money"] = money
                        map["payName"] = "向${tv_shop_name.text}转账"
                        map["shop_id"] = shopId
                        map["mark"] = remarksPopupView.getRemarksText()
                        PayStorePopup(this@StorePaymentActivity, map) {
                            ARouter.getInstance()
                                .build("/pya/PaySuccessActivity")
                                .withString("money", it)
                                .withString("returnUrl", "/group/GroupActivity")
                                .navigation()
                        }.showPayPopup()
                    }
                } catch (e: Exception) {
                    showToast("输入金额错误,无法支付")
                    e.printStackTrace()
                }
            }
        })
        // Replaces the action listener so digits and the point go through inputKey's checks. The
        // other callbacks are deliberately empty.
        inputMoneyKeyboard.onKeyboardActionListener = object : KeyboardView.OnKeyboardActionListener {
            override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
                inputKey(primaryCode)
            }

            override fun onPress(primaryCode: Int) {
            }

            override fun onRelease(primaryCode: Int) {
            }

            override fun onText(text: CharSequence?) {
            }

            override fun swipeDown() {
            }

            override fun swipeLeft() {
            }

            override fun swipeRight() {
            }

            override fun swipeUp() {
            }
        }
    }

    /**
     * Codes 10000..10009 become the digit of their last character, for example 10007 gives "7",
     * and 10010 is the decimal point. Other codes insert nothing here, but every key still
     * re-evaluates the pay key.
     */
    private fun inputKey(primaryCode: Int) {
        when {
            primaryCode in 10000..10009 -> {
                val key = primaryCode.toString()
                setEditText(key.substring(key.length - 1, key.length))
            }
            primaryCode == 10010 -> {
                inputPoint()
            }
        }
        commitBtnEnable()
    }

    /**
     * 输入小数点
     */
    private fun inputPoint() {
        // A point needs at least one character before the cursor, so an amount cannot start with
        // ".".
        if (et_money.text.isNullOrEmpty() || et_money.selectionStart <= 0) return
        val charBeforeCursor = et_money.text[et_money.selectionStart - 1].toString()
        // A second point is refused anywhere in the text, so "12.5" stays as it is.
        if (!charBeforeCursor.equals(".") && !et_money.text.toString().contains(".")) {
            et_money.text.insert(et_money.selectionStart, ".")
        }
    }

    /**
     * The pay key is disabled when the field is empty, the value is zero, the character before the
     * cursor is ".", or the value is above 10000. For example, "12." is disabled and "12.5" is
     * enabled. A parse error, or a cursor at position 0 (index -1), falls into the catch, which
     * also disables the key.
     */
    private fun commitBtnEnable() {
        try {
            if (et_money.text.isNullOrEmpty() || et_money.text.toString()
                    .toFloat() == 0f || et_money.text[et_money.selectionStart - 1].toString().equals(".") || et_money.text.toString().toFloat() > 10000
            ) {
                //禁用确定按钮
                val keyboardConfig = inputMoneyKeyBoardConfig
                if (keyboardConfig != null) {
                    keyboardConfig.doneKeyBackground = resources.getDrawable(R.drawable.shape_r5_ffe789)
                    keyboardConfig.doneKeyEnable = false
                }

            } else {
                //开启确定按钮
                val keyboardConfig = inputMoneyKeyBoardConfig
                if (keyboardConfig != null) {
                    keyboardConfig.doneKeyBackground = resources.getDrawable(R.drawable.select_sure_keyboard)
                    keyboardConfig.doneKeyEnable = true
                }
            }
            // Assigning the config back is what makes the keyboard redraw the pay key in its new
            // state.
            inputMoneyKeyboard.keyboardViewConfig = inputMoneyKeyBoardConfig!!
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            //禁用确定按钮
            val keyboardConfig = inputMoneyKeyBoardConfig ?: return
            keyboardConfig.doneKeyBackground = resources.getDrawable(R.drawable.shape_r5_ffe789)
            keyboardConfig.doneKeyEnable = false
        }
    }

    /**
     * Checks a typed digit before inserting it at the cursor. The limit is tested on the text with
     * the digit appended at the end: "1000" plus "1" gives 10001, which shows the limit toast and
     * inserts nothing.
     */
    private fun setEditText(str: String) {
        val et = et_money.text
        try {
            if ((et.toString() + str).toFloat() > 10000) {
                showToast("单笔最大交易额为10000元")
                return
            }
            // A lone "0" takes no more digits, so "05" cannot form; only the point (via
            // inputPoint) may follow it.
            if (et.toString().startsWith("0") && str != "." && et.toString().length == 1)
                return
            // This caps the decimals at two. For "3.14" plus "1", the point is at index 1 and the
            // fraction "14" already has length 2, so the digit is dropped wherever the cursor is.
            val indexOf = et.toString().indexOf(".")
            //小数点后已有两位时不再输入
            if (indexOf != -1 && indexOf + 1 != et.toString().length && et.toString()
                    .substring(indexOf + 1, et.length).length >= 2
            ) return
            et.insert(et_money.selectionStart, str)
        } catch (e: java.lang.Exception) {
            showToast("请输入正确的金额")
            e.printStackTrace()
        }
    }

    //-------------------------备注功能-----------------------------
    private val remarksPopupView: InputRemarksPayPopup by lazy {
        // A single lazy instance keeps the remark text between showings; every payment map reads
        // it as "mark".
        InputRemarksPayPopup(this)
    }

    /**
     * The popup does not close on an outside touch, so it can only be closed through its own
     * controls.
     */
    private val remarksPopup: BasePopupView by lazy {
        XPopup.Builder(this).dismissOnTouchOutside(false)
            .asCustom(remarksPopupView)
    }

    /**
     * The status bar is made transparent with dark icons, and view_status_bar is sized to the bar
     * height before the keyboard is set up.
     */
    override fun initView() {
        super.initView()
        //设置状态栏颜色
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        //设置 标题
        tv_tab_title.text = "转账"
        ll_title_bar.setBackgroundColor(Color.parseColor("#F9F9F9"))
        //设置状态栏占位大小
        view_status_bar.setWidthHeight(width = ScreenUtils.getScreenWidth(), height = BarUtils.getStatusBarHeight())
        //键盘设置
        keyBoardConfig()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle to the keyboard.
        inputMoneyKeyboard.onResume()
    }


    /**
     * On a touch down, the keyboard is hidden only if the focused view allows it and the touch
     * falls outside the keyboard view. The event is still passed on to super in every case.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (KingKeyboardUtil.isShouldHideKeyboard(v,
                    ev)
            ) {
                inputMoneyKeyboard.let {
                    if (it.isShow) {
                        if (!KingKeyboardUtil.inRangeOfView(it.keyboardView, ev)) {
                            inputMoneyKeyboard.hide()
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initData() {
        super.initData()
        // Registered before loading so events from PayPopup reach the subscribers below; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this)
        loadData(true)
    }

    /**
     * Fills the event's map with the shop id, the remark and the trimmed amount, then branches on
     * the method: 1 is Alipay, 2 is WeChat, and 3 confirms the union-pay order in bean with the
     * SMS code (skipped if bean is null). Methods 4 to 6 call otherPay with the password
     * MD5-hashed in lower case. Unknown methods do nothing.
     */
    @Subscribe
    fun payEvent(payEvent: PayEvent) {
        val map = payEvent.map
        map["shop_id"] = shopId
        map["mark"] = remarksPopupView.getRemarksText()
        map["money"] = et_money.text.toString().trim()
        when (payEvent.payMethod) {
            1 -> {
                map["ogpassword"] = ""
                map["pay_app_id"] = "alipay"
                presenter.aliPay(map)
            }
            2 -> {
                map["ogpassword"] = ""
                map["pay_app_id"] = "wxpay"
                presenter.wxPay(map)
            }
            3 -> {
                map["ogpassword"] = ""
                map["pay_app_id"] = "unionpay"
                bean?.apply {
                    // Methods 3 to 6 need the event to carry a password; a null one throws at this
                    // !!.
                    presenter.unionPayConfirm(orderid, agreeid,payEvent.password!!)
                }
            }
            4 -> {
                map["pay_app_id"] = "bean"
                map["ogpassword"] = payEvent.password!!.encryptMD5ToLowerCase()
                presenter.otherPay(map)
            }
            5 -> {
                map["pay_app_id"] = "balance"
                map["ogpassword"] = payEvent.password!!.encryptMD5ToLowerCase()
                presenter.otherPay(map)
            }
            6 -> {
                map["pay_app_id"] = "collection_code_balance"
                map["ogpassword"] = payEvent.password!!.encryptMD5ToLowerCase()
                presenter.otherPay(map)
            }
        }
    }

    /**
     * PayPopup gets the shop name, the amount and the available methods; its choices come back as
     * EventBus events.
     */
    private fun showPayPopup(payName: String, payMoney: String, data: List<OrderPayMethodEntity>?) {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(PayPopup(this, payName, payMoney, data))
            .show()
    }

    /**
     * Presenter callback with the methods the shop accepts; the amount shown is whatever et_money
     * holds right now.
     */
    override fun setPayModule(data: MutableList<OrderPayMethodEntity>?) {
        showPayPopup(tv_shop_name.text.toString(), et_money.text.toString(), data)
    }

    /**
     * Starts a union payment; the presenter's answer arrives in unionSuccess, which stores bean
     * for the later confirm or resend.
     */
    @Subscribe
    fun unionPayCode(sendUnionCode: SendUnionCode) {
        val map = sendUnionCode.map
        map["shop_id"] = shopId
        map["mark"] = remarksPopupView.getRemarksText()
        map["money"] = et_money.text.toString().trim()
        map["ogpassword"] = ""
        map["pay_app_id"] = "unionpay"
        presenter.unionPay(map)
    }

    @Subscribe
    fun reSendUnionCode(sendReUnionCode: SendReUnionCode) {
        bean?.apply {
            // The loading dialog is closed in resendCodeSuccess.
            showLoadingDialog()
            presenter.resendCode(orderid, agreeid)
        }
    }


    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
        tvRemarks.setOnClickListener {
            // The keyboard is hidden before the remarks popup is shown.
            inputMoneyKeyboard.hide()
            remarksPopup.show()
        }
    }

    private val tipDialog: TipDialog by lazy {
        // Built once. Choice 1 opens the reset-pay-password route; any other choice just closes
        // the dialog.
        TipDialog(mContext, "你还没设置支付密码,还去设置吧", "取消", "去设置") { select ->
            if (select == 1) {
                ARouter.getInstance().build("/main/ResetPayPasswordActivity").navigation()
            }
        }
    }

    @Subscribe
    fun checkInputPassWord(checkInputPassWord: CheckInputPassWord) {
        // Posted when a payment needs a pay password the user has not set.
        tipDialog.show()
    }

    override fun loadData(refresh: Boolean) {
        // Requests the shop by shopId; the result arrives in setData.
        presenter.loadShopData(shopId)
    }

    /**
     * Shows the error view with "暂无此店铺" when there is no shop; otherwise shows the content with
     * the cover image and the title.
     */
    override fun setData(data: StorePaymentShopEntity) {
        if (data == null) {
            findViewById<TextView>(R.id.tvErrorMessage).text = "暂无此店铺"
            showError(Throwable("暂无此店铺"), true)
        } else {
            showContent()
            iv_shop_cover.loadImage(
                data.shop_cover_image,
                R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar, false, 3
            )
            tv_shop_name.text = data.shop_title
        }
    }

    /**
     * Runs on the main thread because it toasts and navigates. pay_result "1" means success; "0"
     * and "2" show a failure toast; any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        if (payResultEntity == null)
            return
        when (payResultEntity.pay_result) {
            "1" -> {
                paySuccess()
            }
            "0", "2" -> ToastUtils.showShort("支付失败")
            else -> {
            }
        }
    }

    /**
     * Closes any loading dialog and opens the success screen with the amount still in et_money.
     */
    private fun paySuccess() {
        dismissLoadingDialog()
        PaySuccessActivity.startPaySuccess(this, et_money.text.toString())
    }

    /**
     * Copies the server's order fields into WxBean, with packageX mapped to packageValue, and
     * passes it to the WeChat SDK as Gson JSON.
     */
    override fun wxSuccess(bean: WxPayResultEntity) {
        val wxBean = WxBean()
        wxBean.appId = bean.appid
        wxBean.partnerId = bean.partnerid
        wxBean.prepayId = bean.prepayid
        wxBean.packageValue = bean.packageX
        wxBean.timeStamp = bean.timestamp
        wxBean.nonceStr = bean.noncestr
        wxBean.sign = bean.sign
        mPayUtil.openWxPay(bean.appid, Gson().toJson(wxBean), object : XxAnyPayResultCallBack {
            override fun onPaySuccess() {
                paySuccess()
            }

            override fun onPayFiale(error: String) {
                ToastUtils.showShort(error)
                dismissLoadingDialog()
            }
        })
    }

    override fun aliSuccess(sign: String) {
        // The signed order string from the server goes to the Alipay SDK unchanged.
        mPayUtil.openAliPay(sign, object : XxAnyPayResultCallBack {
            override fun onPaySuccess() {
                paySuccess()
            }

            override fun onPayFiale(error: String) {
                ToastUtils.showShort(error)
                dismissLoadingDialog()
            }
        })
    }

    override fun unionSuccess(bean: UnionPayEntity) {
        // Kept for unionPayConfirm and resendCode, which both read orderid and agreeid from it.
        this.bean = bean
        dismissLoadingDialog()
    }

    override fun unionComfirmSuccess() {
        paySuccess()
    }

    override fun resendCodeSuccess() {
        dismissLoadingDialog()
        showToast("验证码已重新发送")
    }

    override fun onOtherPaySuccess() {
        paySuccess()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Opens EditBankCardActivity only when request 10 returns RESULT_OK with result_data 37;
        // the default of 0 keeps a missing extra from matching.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 10 && data.getIntExtra("result_data", 0) == 37) {
            startActivity(EditBankCardActivity::class.java)
        }
    }

    companion object {
        /**
         * start
         */
        fun start(context: Context, code_str: String?) {
            // code_str becomes the "shop_id" extra that shopId reads.
            val intent = Intent(context, StorePaymentActivity::class.java)
                .putExtra("shop_id", code_str)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Releases the keyboard and unregisters from EventBus before super.onDestroy, matching the
        // registration in initData.
        inputMoneyKeyboard.onDestroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
