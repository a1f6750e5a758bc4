/*
 * Runs the payment page for one order. Route arguments supply the price, the expiry time and the
 * order id, and the view model fills a single-choice list of payment methods. On confirm, the
 * checked item's value picks the path. Alipay and WeChat fetch parameters from the view model and
 * hand them to XxAnyPay with one shared callback. Balance-type methods ask for a payment password,
 * and their outcome arrives through otherPayState. WeChat results can also arrive as EventBus
 * events. Any success shows the PayResultCenter popup, and both success and back navigation lead
 * to the order details page.
 */
package com.norrorel.modulebuyabroad.mvvm.order.pay_order

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.bean.WxPayBean
import com.en.libcommon.dialog.PayDialog
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.showToast
import com.en.libcommon.singleClick
import com.en.libcommon.sp.SpConstant
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.adapter.PayModelAdapter
import com.norrorel.modulebuyabroad.popup.ConfirmPopup
import com.xx.anypay.PayResultCenter
import com.xx.anypay.PayResultSuccess
import com.xx.anypay.PayResultType
import com.xx.anypay.XxAnyPay
import com.xx.anypay.XxAnyPayResultCallBack

import kotlinx.android.synthetic.main.activity_pay_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayOrderActivity : BaseActivity() {
    private val mViewModel by lazy { ViewModelProvider(this).get(PayOrderViewModel::class.java) }
    private val adapter by lazy { PayModelAdapter() }
    /**
     * Created with this activity and shared by the Alipay and WeChat paths, so both report through
     * the same aliWeChatPay callback.
     */
    private val mXxAnyPay: XxAnyPay by lazy { XxAnyPay(this) }

    //路由参数，由 ARouter 注入
    @JvmField
    var price: String? = null

    @JvmField
    var time: String? = null

    @JvmField
    var orderId: String? = null

    override fun layoutResID(): Int {
        return R.layout.activity_pay_order
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Copies the price, time and orderId intent extras into the fields below; they stay null
        // until this runs.
        ARouter.getInstance().inject(this)
        payModel()
    }

    /**
     *获取支付方式列表
     */
    private fun payModel() {
        mViewModel.payModel().observe(this, Observer {
            // Pre-checks the first method so confirm works without a tap; for a list [alipay,
            // wxpay], alipay starts selected.
            it[0].check = true
            adapter.setNewData(it)
        })
    }

    override fun initView() {
        tv_price.text = price
        //支付方式列表
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        //订单过期
        tvCountDown.start(time!!.toLong())
    }

    override fun viewModelListener() {
        // Only password payments report success here; the RefreshData event is posted sticky, so a
        // subscriber that registers later still receives it.
        val otherPayState = mViewModel.otherPayState
        otherPayState.observe(this, Observer {
            when (it) {
                is LoadState -> {
                    showLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
                is FinishState -> {
                    dismissLoadingDialog()
                }
                is SuccessState, is SuccessEmptyState -> {
                    //余额，电子豆支付完成
                    showPayStatusDialog(PayResultSuccess)
                    //通知刷新数据
                    EventBus.getDefault().postSticky(AbroadEvent.RefreshData())
                }
            }
        })

        // This observer handles only loading and errors; Alipay and WeChat success is reported by
        // aliWeChatPay instead.
        val payState = mViewModel.payState
        payState.observe(this, Observer {
            when (it) {
                is LoadState -> {
                    showLoadingDialog()
                }
                is ErrorState -> {
                    showToast(it.errorMsg)
                }
                is FinishState -> {
                    dismissLoadingDialog()
                }
            }
        })
    }

    override fun viewListener() {
        //返回
        iv_back.singleClick {
            onBackPressed()
        }
        tv_confirm.singleClick {
            val list = adapter.data
            // Every checked item starts its own payment; the item click handler keeps one item
            // checked, so one call results, and a value matching no branch does nothing.
            list.forEach {
                //支付宝
                if (it.check && it.value == "alipay") {
                    aliPay(it.value!!)
                }
                //微信支付
                else if (it.check && it.value == "wxpay") {
                    weChatPay(it.value!!)
                }
                //电子豆,未支付款，余额
                else if (it.check && (it.value == "bean" || it.value == "balance" || it.value == "collection_code_balance")) {
                    otherPay(it.value!!)
                }
            }
        }

        //选择支付方式
        adapter.setOnItemClickListener { _, _, position ->
            val list = adapter.data
            // Checks the tapped item, then clears every other checked item, giving single-choice
            // behaviour.
            list[position].check = true
            list.forEachIndexed { index, payModuleBean ->
                //选择设置其他的为未选择
                if (index != position && payModuleBean.check) {
                    payModuleBean.check = false
                }
            }
            // A full refresh redraws both the newly checked and the cleared rows.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Back always opens the order details for this orderId and closes this page, after posting a
     * refresh event, so the previous screen is not simply resumed.
     */
    override fun onBackPressed() {
        EventBus.getDefault().postSticky(AbroadEvent.RefreshData())
        //支付页面只能进入订单详情
        ARouter.getInstance().build("/buyAbroad/OrderDetailsActivity")
            .withString("orderId", orderId).navigation()
        finish()
    }

    /**
     * 第三方提供的回调
     */
    private val aliWeChatPay = object : XxAnyPayResultCallBack {
        override fun onPaySuccess() {
            showPayStatusDialog(PayResultSuccess)
        }

        // A null or empty error falls back to a generic failure toast.
        override fun onPayFiale(error: String?) {
            if (error.isNullOrEmpty()) {
                showToast("支付失败")
            } else {
                showToast(error)
            }
        }
    }

    /**
     * Ali支付
     */
    private fun aliPay(payId: String) {
        mViewModel.aliPay(
            "6",
            orderId,
            payId
        ).observe(this@PayOrderActivity, Observer {
            // The string returned by the view model is passed unchanged to the Alipay SDK as the
            // order info.
            mXxAnyPay.openAliPay(it, aliWeChatPay)
        })
    }

    /**
     * 微信支付
     */
    private fun weChatPay(payId: String) {
        mViewModel.weChatPay("6", orderId, payId).observe(this@PayOrderActivity, Observer {
            //拿到微信支付数据进行支付
            val bean = WxPayBean()
            // Copies the server's lowercase fields into WxPayBean, which is sent to openWxPay as
            // JSON.
            bean.appId = it.appid
            bean.partnerId = it.partnerid
            bean.prepayId = it.prepayid
            bean.packageValue = it.`package`
            bean.timeStamp = it.timestamp
            bean.nonceStr = it.noncestr
            bean.sign = it.sign
            mXxAnyPay.openWxPay("YOUR_WECHAT_APP_ID", Gson().toJson(bean), aliWeChatPay)
        })
    }

    //接收支付页面传递的数据信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        // A null event or null pay_result is ignored; "0" and "2" show a failure toast, "1" shows
        // the success popup, and any other value does nothing.
        val pay_result = payResultEntity?.pay_result ?: return
        when (pay_result) {
            "0" -> {
                showToast("支付失败")
            }
            "2" -> {
                showToast("支付失败")
            }
            "1" -> {
                //支付成功
                showPayStatusDialog(PayResultSuccess)
            }
        }
    }

    /**
     *电子豆，余额,未付款支付使用密码支付
     */
    private fun otherPay(payId: String) {
        // Without a payment password, the user is sent to set one instead of paying.
        if (SpConstant.UserInfo.hasPayPwd()) {
            showPwdDialog(payId)
        } else {
            checkSetPwdPopup()
        }
    }

    /**
     * 显示输入密码的弹窗
     */
    private fun showPwdDialog(payId: String) {
        // The dialog lambda receives the entered password; its result is observed through
        // otherPayState, so this observer is empty.
        val dialog = PayDialog(this) {
            //调用密码支付接口
            mViewModel.otherPay(
                "6",
                orderId,
                payId,
                it
            ).observe(this@PayOrderActivity, Observer {
            })
        }
        dialog.setOnPayPwdClickListener(object : PayDialog.OnPayPwdClickListener {
            // Cancelling only closes the dialog; no request is sent.
            override fun onCancel() {

            }
        })
        dialog.show()
    }


    /**
     * 检查是否设置支付密码
     */
    private fun checkSetPwdPopup() {
        val tipPopupView = XPopup.Builder(this)
            .asCustom(ConfirmPopup(this, "你还没设置支付密码,快去设置吧", "去设置") {
                // Opens the password setup screen while keeping this page, so the user can return
                // and confirm again.
                ARouter.getInstance().build("/main/ResetPayPasswordActivity").navigation()
            })
        tipPopupView.show()
    }

    /**
     *显示交易状态
     */
    private fun showPayStatusDialog(type: PayResultType) {
        // Back and outside taps are disabled, so the user must pick a button: checkOrder opens the
        // details and finishes this page, while returnMall opens the home page and leaves this
        // page open.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)//点击外部不消失
            .asCustom(PayResultCenter(this@PayOrderActivity, type = type, checkOrder = {
               //查看订单详情
                ARouter.getInstance().build("/buyAbroad/OrderDetailsActivity")
                    .withString("orderId", orderId).navigation()
                finish()
            }, returnMall = {
                //返回首页
                ARouter.getInstance().build("/buyAbroad/AbroadHomeActivity").navigation()
            }))
            .show()
    }

    /**
     * Registration is required for getWxPayResult to receive PayResultEntity events.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }
}
