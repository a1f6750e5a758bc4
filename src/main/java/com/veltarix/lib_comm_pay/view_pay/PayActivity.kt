/*
 * PayActivity shows an order's price and a countdown, loads the payment modes from PayViewModel,
 * and lets the user pick one and confirm. The selected mode is kept in payModel, and the confirm
 * button sends it to aliPay, weChatPay, otherPay (password dialog) or bankPay (SMS-code dialog).
 * Each of these builds a request map with order_id and pay_app_id. Results come back through the
 * XxAnyPay callback, the EventBus handler getWxPayResult, or the payOrderStateAction observer, and
 * every success ends in showPayStatusDialog. The adapter listener, the bank popup and payModel()
 * all write payModel and bankId, which are read only when confirm is clicked.
 */
package com.veltarix.lib_comm_pay.view_pay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.coorchice.library.SuperTextView
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.bean.WxPayBean
import com.en.libcommon.dialog.EditCodeDialog
import com.en.libcommon.dialog.PayDialog
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.veltarix.lib_comm_pay.PayViewModel
import com.veltarix.lib_comm_pay.R
import com.veltarix.lib_comm_pay.adapter.PayModelAdapter
import com.xx.anypay.PayResultCenter
import com.xx.anypay.PayResultSuccess
import com.xx.anypay.PayResultType
import com.xx.anypay.XxAnyPay
import com.xx.anypay.XxAnyPayResultCallBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayActivity : BaseActivity() {
    /**
     * Created on first use and scoped to this activity, so every observer in this class talks to
     * the same PayViewModel instance.
     */
    private val mViewModel by lazy { ViewModelProvider(this).get(PayViewModel::class.java) }
    /**
     * Read lazily from the launch intent; payModel() dereferences it with !!, so the activity must
     * be started with a "price" extra.
     */
    private val price by lazy {
        intent.getStringExtra("price")
    }
    private val time by lazy {
        // Asserted non-null on first access in initView, and it must also parse as a Long there
        // for the countdown to start.
        intent.getStringExtra("time")!!
    }
    private val orderId by lazy {
        intent.getStringExtra("orderId")
    }
    /**
     * Falls back to 0 when absent; start never puts "shop_id", so launches through start always
     * pass 0 to getPayModule.
     */
    private val shopId by lazy {
        intent.getIntExtra("shop_id", 0)
    }

    /**
     * Value of the currently selected mode; it stays empty until getPayModule returns and
     * preselects the first entry.
     */
    var payModel = ""
    /**
     * Stays empty until a card is picked in bankListPopup; confirm refuses the bank path while it
     * is empty.
     */
    var bankId = ""
    private val adapter by lazy { PayModelAdapter() }
    private val mXxAnyPay by lazy {
        XxAnyPay(this)
    }

    companion object {
        /**
         * Supplies only price, time and orderId; shopId then uses its default.
         */
        fun start(context: Context, price: String, time: String, orderId: String) {
            val intent = Intent(context, PayActivity::class.java)
            intent.putExtra("price", price)
            intent.putExtra("time", time)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }

    }

    override fun layoutResID(): Int {
        return R.layout.activity_pay
    }

    override fun initData(savedInstanceState: Bundle?) {
        payModel()
    }

    private fun payModel() {
        // Expects at least one mode with a non-null value, because the first entry is checked and
        // becomes payModel before the list reaches the adapter.
        mViewModel.getPayModule(shopId, "", price!!).observe(this) {
            it[0].check = true
            payModel = it[0].value!!
            adapter.setNewData(it)

        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_price).text = price
        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // The countdown starts from the "time" extra parsed as a Long, so a non-numeric value
        // throws here.
        findViewById<CountdownView>(R.id.tvCountDown).start(time.toLong())
    }

    /**
     * 支付宝支付
     */
    private fun aliPay(payId: String) {

        // The aliPay, weChatPay, showPwdDialog and bankPay paths all send type "6" together with
        // the order id and the chosen pay_app_id.
        val map = hashMapOf<String, String>()
        map["type"] = "6"
        map["order_id"] = orderId!!
        map["pay_app_id"] = payId
        // The server response goes to openAliPay unchanged, and the outcome is reported through
        // the shared aliWeChatPay callback.
        mViewModel.payAliOrder(map).observe(this) {
            mXxAnyPay.openAliPay(it, aliWeChatPay)
        }
    }

    /**
     * 微信支付
     */
    private fun weChatPay(payId: String) {
        val map = hashMapOf<String, String>()
        map["type"] = "6"
        map["order_id"] = orderId!!
        map["pay_app_id"] = payId
        mViewModel.payWechatOrder(map).observe(this) {
            // Copies the order fields from the response into WxPayBean, which is then serialized
            // with Gson because openWxPay takes a JSON string.
            val wxPayBean = WxPayBean().apply {
                appId = it.appid
                partnerId = it.partnerid
                prepayId = it.prepayid
                packageValue = it.`package`
                timeStamp = it.timestamp
                nonceStr = it.noncestr
                sign = it.sign


            }

            mXxAnyPay.openWxPay("YOUR_WECHAT_APP_ID", Gson().toJson(wxPayBean), aliWeChatPay)
        }
    }

    /**
     * Shared by the aliPay and weChatPay paths: success opens the result dialog, and failure shows
     * the SDK message, or a default text when that message is null or empty.
     */
    private val aliWeChatPay = object : XxAnyPayResultCallBack {
        override fun onPaySuccess() {
            showPayStatusDialog(PayResultSuccess)
        }

        override fun onPayFiale(str: String?) {
            if (str.isNullOrEmpty()) {
                showToast("支付失败")
            } else {
                showToast(str)
            }

        }
    }

    /**
     * 其他支付
     */

    private fun otherPay(payId: String) {
        // A stored pay password leads to the password dialog; without one the user is sent to set
        // it up.
        if (SpConstant.UserInfo.hasPayPwd()) {
            showPwdDialog(payId)
        } else {
            checkSetPwdPopup()
        }
    }

    /**
     * 展示输入密码页面
     */
    private fun showPwdDialog(payId: String) {
        // The lambda gets the entered password, which is hashed with encryptMD5ToLowerCase and
        // sent as "ogpassword". The observer on the returned LiveData does nothing with the
        // result.
        PayDialog(this) {
            val map = hashMapOf<String, String>()
            map["type"] = "6"
            map["order_id"] = orderId!!
            map["pay_app_id"] = payId
            map["ogpassword"] = it.encryptMD5ToLowerCase()
            mViewModel.payOrder(map).observe(this) {
            }
        }.apply {
            setOnPayPwdClickListener(object : PayDialog.OnPayPwdClickListener {
                override fun onCancel() {

                }

            })
        }.show()

    }

    private fun checkSetPwdPopup() {
        // Checks hasPayPwd again, so the prompt appears only when no password is stored, whatever
        // the caller did.
        if (!SpConstant.UserInfo.hasPayPwd()) {
            TipDialog(
                this,
                "你还没设置支付密码,还去设置吧", "取消", "去设置"
            ) {
                // Only a callback value of 1 opens the reset-password screen; any other value just
                // closes the dialog.
                if (it == 1) {
                    ARouter.getInstance().build("/main/ResetPayPasswordActivity").navigation()
                }
            }.show()
        }
    }

    /**
     * 微信支付结果回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        // When the entity is null, this?.pay_result is null and falls into the empty else branch.
        // "1" means success, "0" or "2" means failure, and other codes are ignored.
        payResultEntity.apply {
            when (this?.pay_result) {
                "1" -> showPayStatusDialog(PayResultSuccess)
                "0", "2" -> showToast("支付失败")
                else -> {}
            }

        }
    }

    private fun showPayStatusDialog(type: PayResultType) {

        // Back and outside touches are disabled, so the user has to choose an action. The first
        // action opens order details and finishes this screen; the second opens the home screen
        // and leaves this activity in place.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(PayResultCenter(this, type, {
                ARouter.getInstance().build("/buyAbroad/OrderDetailsActivity")
                    .withString("orderId", orderId).navigation()
                finish()
            }, {
                ARouter.getInstance().build("/buyAbroad/AbroadHomeActivity")
                    .navigation()

            })).show()
    }


    override fun viewModelListener() {
        // Only this stream turns success into the result dialog and a refresh event.
        mViewModel.payOrderStateAction.observe(this) {
            when (it) {
                LoadState -> showLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
                FinishState -> dismissLoadingDialog()
                SuccessState, SuccessEmptyState -> {
                    showPayStatusDialog(PayResultSuccess)
                    // Posted as sticky so that subscribers registered after this call still
                    // receive RefreshData.
                    EventBus.getDefault().postSticky(AbroadEvent.RefreshData())

                }
                else -> {}
            }
        }
        // This and the observers below only toggle the loading dialog and toast errors; their
        // success branches do nothing.
        mViewModel.otherPayOrderState.observe(this) {
            when (it) {
                LoadState -> showLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
                FinishState -> dismissLoadingDialog()
                SuccessState, SuccessEmptyState -> {
                }
                else -> {}
            }
        }
        mViewModel.backCartStateAction.observe(this) {
            when (it) {
                LoadState -> showLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
                FinishState -> dismissLoadingDialog()
                SuccessState, SuccessEmptyState -> {
                }
                else -> {}
            }
        }
        mViewModel.sendCodeStateAction.observe(this) {
            when (it) {
                LoadState -> showLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
                FinishState -> dismissLoadingDialog()
                SuccessState, SuccessEmptyState -> {
                }
                else -> {}
            }
        }
        mViewModel.unionResendCodeStateAction.observe(this) {
            when (it) {
                LoadState -> showLoadingDialog()
                is ErrorState -> showToast(it.errorMsg)
                FinishState -> dismissLoadingDialog()
                SuccessState, SuccessEmptyState -> {
                }
                else -> {}
            }
        }
    }

    /**
     * Back always posts a sticky refresh, opens the order details for this orderId and finishes,
     * whether or not payment happened.
     */
    override fun onBackPressed() {
        EventBus.getDefault().postSticky(AbroadEvent.RefreshData())
        ARouter.getInstance().build("/buyAbroad/OrderDetailsActivity").withString("orderId", orderId)
            .navigation()
        finish()
    }


    /**
     * 银行卡支付
     */
    private fun bankPay() {
        // Runs in two steps. sendCode goes out with this map, and when the code is entered,
        // agree_id and code are added to the same map before it is passed to payOrder.
        val map = hashMapOf<String, String>()
        map["type"] = "6"
        map["order_id"] = orderId!!
        map["pay_app_id"] = "unionpay"
        map["bank_id"] = bankId
        // The EditCodeDialog for entering the code is only built after the sendCode response
        // arrives, because agree_id comes from that response.
        mViewModel.sendCode(map).observe(this) { entity ->
            EditCodeDialog(this) { code ->
                map["agree_id"] = entity!!.agreeid
                map["code"] = code
                mViewModel.payOrder(map).observe(this) {

                }
            }.apply {
                setOnEditCodeClickListener(object : EditCodeDialog.OnEditCodeClickListener {
                    override fun onReSendCode() {
                        //重新发送验证码
                        mViewModel.unionResendCode(orderId!!, entity!!.agreeid).observe(this@PayActivity) {

                        }
                    }

                    override fun onCancel() {
                    }
                })
            }.show()
        }
    }

    override fun viewListener() {
        findViewById<ImageView>(R.id.iv_back).singleClick {
            onBackPressed()
        }
        findViewById<SuperTextView>(R.id.tv_confirm).singleClick {
            // Any value not listed, including "unionpay" set by bankListPopup, goes down the
            // bank-card path and needs a selected bankId.
            when (payModel) {
                "alipay" -> {
                    aliPay(payModel)
                }
                "wxpay" -> {
                    weChatPay(payModel)
                }
                "balance", "bean", "collection_code_balance" -> {
                    otherPay(payModel)
                }
                else -> {
                    if (bankId.isEmpty()) {
                        showToast("请选择银行卡")
                    } else {
                        bankPay()
                    }
                }
            }
        }
        // Radio-style selection. For example, with [alipay checked, wxpay] and a tap on position
        // 1, wxpay is checked, payModel becomes "wxpay", alipay is unchecked, and the whole list
        // is redrawn.
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            val data = adapter.data
            data[position].check = true
            payModel = adapter.data[position].value!!
            data.forEachIndexed { index, it ->
                if (index != position && it.check == true) {
                    it.check = false
                }
            }
            adapter.notifyDataSetChanged()
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_add_or_switch_card -> {
                    // Bank cards are fetched only while the popup has no data. The popup is shown
                    // at once, and the list fills in when the fetch returns.
                    if (bankListPopup.getAdapterData().isNullOrEmpty()) {
                        mViewModel.backCartList().observe(this) {
                            bankListPopup.setNewData(it)
                        }
                    }
                    showBankPopup()
                }
            }
        }
    }

    private val bankListPopup by lazy {
        // Picking a card stores its id, switches payModel to "unionpay", and marks the unionpay
        // row as checked with the bank name as its title while every other row is unchecked.
        BottomBackPopup(this) { popupData ->
            bankId = popupData.id!!
            payModel = "unionpay"
            val data = adapter.data
            data.forEach {
                if (it.value == "unionpay") {
                    it.check = true
                    it.title = popupData.bankname
                } else {
                    it.check = false
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 显示银行卡列表
     */
    private fun showBankPopup() {
        XPopup.Builder(this).asCustom(bankListPopup).show()
    }

    override fun initImmersionBar() {
        // Gives a white status bar that fits the system windows, turns off keyboard adjustment,
        // and lets the library darken the status-bar icons automatically.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    /**
     * getWxPayResult can only receive events while the activity is registered with EventBus, which
     * this flag requests from BaseActivity.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
