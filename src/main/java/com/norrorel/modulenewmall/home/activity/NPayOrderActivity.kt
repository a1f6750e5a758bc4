/*
 * Shows a payment screen for the order passed to start: the order is read back from the intent,
 * its pay_fee is shown, and a countdown closes the screen when the payment window runs out. After
 * initData calls getPayModule, setPayModule fills a single-choice list of payment methods. The
 * confirm button sends the checked method to payOrder directly, through a password dialog, or
 * after a bank card is chosen. Results arrive through the overridden view methods and a
 * PayResultEntity EventBus event, and each success shows groupResultPopup when order_type is "6",
 * otherwise the result dialog. EventBus registration in initView is paired with unregistration in
 * onDestroy, which also cancels the countdown.
 */
package com.norrorel.modulenewmall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.bean.RefreshPage
import com.en.libcommon.bean.WxPayBean
import com.en.libcommon.dialog.EditCodeDialog
import com.en.libcommon.dialog.PayDialog
import com.en.libcommon.dialog.SelectBankCardDialog
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.test.OrderPayAdapter
import com.en.libcommon.test.OrderPayMethodEntity
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.norrorel.modulenewmall.NewMallActivity
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.mvp.contract.NPayOrderContrac
import com.norrorel.modulenewmall.home.mvp.presenter.NPayOrderPresenter
import com.norrorel.modulenewmall.widget.NPayResultDialog
import com.norrorel.modulenewmall.widget.NPayResultPopup
import com.xx.anypay.XxAnyPay
import com.xx.anypay.XxAnyPayResultCallBack
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The route lets ARouter open this screen by path as well as through start, but the intent must
 * still carry the "CreateOrderEntity" extra, because mCreateOrderEntity casts it without a null
 * check.
 */
@Route(path = "/market/NPayOrderActivity")
class NPayOrderActivity :
    BaseMvpActivity<NPayOrderContrac.Model, NPayOrderContrac.View, NPayOrderPresenter>(),
    NPayOrderContrac.View {

    /**
     * These values are compared with OrderPayMethodEntity.value in the confirm handler and in
     * setPayModule, and passed to payOrder as the method argument; a checked item whose value is
     * not listed here is ignored on confirm.
     */
    companion object {
        const val BEAN_PAY = "bean"
        const val BALANCE_PAY = "balance"
        const val WX_PAY = "wxpay"
        const val ALIPAY_PAY = "alipay"
        const val UNION_PAY = "unionpay"
        const val QR_CODE = "collection_code_balance"
        /**
         * Stores the order under "CreateOrderEntity" as a Serializable, matching the
         * getSerializableExtra read below, and the type under "order_type"; every success path
         * checks that type against "6".
         */
        fun start(
            context: Context,
            createOrderEntity: CreateOrderEntity,
            order_type: String
        ) {
            context.startActivity(
                Intent(context, NPayOrderActivity::class.java)
                    .putExtra("CreateOrderEntity", createOrderEntity)
                    .putExtra("order_type", order_type)
            )
        }
    }

    /**
     * Countdown subscription, set in onSubscribe and disposed before a new countdown and in
     * onDestroy, so no tick calls findViewById or finish after the screen is gone.
     */
    private var disposable: Disposable? = null
    private lateinit var mAdapter: OrderPayAdapter
    /**
     * Created on the first showSelectBankcardDialog call and kept afterwards, so its constructor
     * receives the bank id current at that first opening.
     */
    private var mSelectBankcardDialog: SelectBankCardDialog? = null
    private lateinit var mXxAnyPay: XxAnyPay
    /**
     * Bank card used for union pay, taken from the union pay item in setPayModule or from the card
     * picked in the dialog; confirm refuses union pay while it is null or empty.
     */
    private var mCurrentBankId: String? = ""
    /**
     * Page sent to loadBankCardList: reset to 1 for a fresh load and incremented by
     * onLoadMoreCard.
     */
    private var page = 1
    /**
     * Built on first use with two callbacks: the first only navigates to the main screen, the
     * second posts RefreshPage, opens the group game screen and finishes this activity.
     */
    private val groupResultPopup: NPayResultPopup by lazy {
        NPayResultPopup(this, {
            ARouter.getInstance().build("/main/mainActivity").navigation()
        }) {
            EventBus.getDefault().post(RefreshPage())
            ARouter.getInstance().build("/main/GroupGameActivity").navigation()
            finish()
        }
    }

    /**
     * While true, the next add-or-switch tap reloads page 1; setBankCardData clears it so later
     * taps reuse the loaded dialog, and onAddBankCard sets it again so a new card gets fetched.
     */
    private var isRefreshBankCardDialog = true

    //获取订单信息
    private val mCreateOrderEntity: CreateOrderEntity
        get() = intent.getSerializableExtra("CreateOrderEntity") as CreateOrderEntity

    /**
     * Read from the intent on every access and compared with "6" to choose the success popup.
     */
    private val mOrder_type: String?
        get() = intent.getStringExtra("order_type")

    override fun createPresenter(): NPayOrderPresenter {
        return NPayOrderPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_n_pay_order_activity
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(window, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.color_f7f7f7))
        // Sizes the placeholder view to the status bar height so the toolbar starts below the
        // colored bar.
        findViewById<View>(R.id.view_status_bar)
            .setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<RelativeLayout>(R.id.rl_del_bar).setBackgroundResource(R.color.color_f7f7f7)
        // Opens NewMallActivity, then the order detail for this order on top of it, then closes
        // this screen; onBackPressed follows the same sequence.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            val intent = Intent(mContext, NewMallActivity::class.java)
            startActivity(intent)
            ARouter.getInstance().build("/order/marketOrderDetailActivity")
                .withString("orderId", mCreateOrderEntity.id)
                .navigation()
            finish()
        }
        findViewById<TextView>(R.id.tv_tab_title).text = "支付订单"
        // Cancels any countdown still running before a new one starts, so two timers never write
        // the label or call finish.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        countDown()
        findViewById<TextView>(R.id.tv_price).text = mCreateOrderEntity.pay_fee
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(mContext)
            // Starts empty; setPayModule fills it once the presenter answers the request made in
            // initData.
            mAdapter = OrderPayAdapter(null)
            adapter = mAdapter
        }
        mXxAnyPay = XxAnyPay(mContext)
        // This registration lets getWxPayResult receive PayResultEntity events.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        Log.e("Tag", "initData")
        presenter?.getPayModule()
    }

    override fun initEvent() {
        // Clears isCheck on every item and sets it on the tapped one before refreshing, so after a
        // tap exactly one method is checked.
        mAdapter.setOnItemClickListener { _, _, i ->
            val data = mAdapter.data
            data.forEach {
                (it as OrderPayMethodEntity).isCheck = false
            }
            (data[i] as OrderPayMethodEntity).isCheck = true
            mAdapter.setNewData(data)
        }
        // On the first tap, or the first after adding a card, the presenter loads page 1 and the
        // dialog opens later from setBankCardData; otherwise the cached dialog opens directly.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_add_or_switch_card -> {
                    if (isRefreshBankCardDialog) {
                        page = 1
                        presenter.loadBankCardList(true, page.toString())
                    } else {
                        showSelectBankcardDialog()
                    }
                }
            }
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Acts on each checked item; if none is checked, pressing confirm does nothing.
            val data = mAdapter.data as List<OrderPayMethodEntity>
            val payData = data.filter {
                it.isCheck
            }
            payData.forEach {
                when (it.value) {
                    WX_PAY -> presenter.payOrder("7",mCreateOrderEntity.id, WX_PAY, "", "")
                    // These methods need a payment password: with one set, PayDialog collects it
                    // and calls payOrder, otherwise the user is sent to set a password first.
                    QR_CODE, BEAN_PAY, BALANCE_PAY -> {
                        if (SpConstant.UserInfo.hasPayPwd()) {
                            showPwdDialog(it.value)
                        } else {
                            showSetPwdDialog()
                        }
                    }
                    UNION_PAY -> {
                        // The labelled return leaves the whole click listener, so no payOrder call
                        // is made until a card is chosen.
                        if (mCurrentBankId.isNullOrEmpty()) {
                            showToast("请选择银行卡")
                            return@setOnClickListener
                        }
                        presenter.payOrder("7",mCreateOrderEntity.id, UNION_PAY, "", mCurrentBankId!!)
                    }
                    ALIPAY_PAY -> presenter.payOrder("7",mCreateOrderEntity.id, ALIPAY_PAY, "", "")
                }
            }
        }

    }

    /**
     * Confirming opens the reset password screen; no payment is made from here.
     */
    private fun showSetPwdDialog() {
        TipDialog(
            mContext,
            "你还没设置支付密码,还去设置把", "取消", "去设置",
            {
                ARouter.getInstance().build("/main/ResetPayPasswordActivity").navigation()
            }
        ).show()
    }

    /**
     * The entered password becomes payOrder's fourth argument; cancelling leaves this screen for
     * the order detail instead of staying on it.
     */
    private fun showPwdDialog(type: String) {
        PayDialog(this, {
            presenter.payOrder("7",mCreateOrderEntity.id, type, it, "")
        }).apply {
            setOnPayPwdClickListener(object : PayDialog.OnPayPwdClickListener {
                override fun onCancel() {
                    ARouter.getInstance().build("/order/marketOrderDetailActivity")
                        .withString("orderId", mCreateOrderEntity.id)
                        .navigation()
                    finish()
                }
            })
        }.show()
    }

    /**
     * Derives the remaining time from time_limit, scaled by 1000 as seconds, and ticks once per
     * second. Example: if time_limit*1000 is 600000 ms ahead of now, expiredTime = 900000 - 600000
     * + 1000 = 301000, below 900000, so counting starts at 599000 and the first tick shows 09:59.
     * If it is no more than 1000 ms ahead, expiredTime reaches 900000 and the screen closes at
     * once.
     */
    private fun countDown() {
        val dataFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        // UTC keeps Date(t) from being shifted by the device's zone offset, so mm:ss shows the
        // remaining milliseconds as minutes and seconds.
        dataFormat.timeZone = TimeZone.getTimeZone("UTC")
        val nowTime = System.currentTimeMillis()
        // elapsed time of the 15-minute payment window
        val expiredTime =
            nowTime - mCreateOrderEntity.time_limit.toLong() * 1000 + 900000 + 1000
        if (expiredTime >= 900000) {
            finish()
        } else {
            val expiredCountDownTime = 900000 - expiredTime
            // interval emits 0, 1, 2 and so on, the first immediately; map turns tick n into the
            // remaining ms minus n seconds, and the first value at or below zero finishes the
            // activity in onNext.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(expiredCountDownTime + 1000)
                .map { expiredCountDownTime - it * 1000 }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onNext(t: Long) {
                        if (t > 0) {
                            findViewById<TextView>(R.id.tv_down_time).text =
                                "支付剩余时间 ${dataFormat.format(Date(t))}"
                        } else {
                            finish()
                        }
                    }

                    // An error only shows a toast; the screen stays open without a running
                    // countdown.
                    override fun onError(e: Throwable) {
                        ToastUtils.showShort(e.message)
                    }

                    override fun onComplete() {
                        finish()
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }
                })
        }
    }

    /**
     * Disposing first stops pending ticks from touching views or calling finish on a destroyed
     * activity; unregister balances the register in initView.
     */
    override fun onDestroy() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Not cancelable, so one of its buttons must be pressed: go-mall opens NewMallActivity at
     * currentIndex 0 and finishes, failure only dismisses so another method can be tried, success
     * opens the order detail and finishes.
     */
    private fun showPayStatusDialog(type: Int) {
        val paySuccessDialog = NPayResultDialog(mContext, type)
        paySuccessDialog.setCancelable(false)
        paySuccessDialog.setOnClickListener(object : NPayResultDialog.OnClickListener {
            override fun onBtnClick(clickType: Int) {
                when (clickType) {
                    NPayResultDialog.GO_MALL_HOME_STATUS -> {
                        startActivity(
                            Intent(
                                mContext,
                                NewMallActivity::class.java
                            ).apply {
                                this.putExtra(
                                    "currentIndex", 0
                                )
                            })
                        finish()

                    }
                    NPayResultDialog.DIALOG_PAY_FAILURE_STATUS -> {
                        paySuccessDialog.dismiss()
                    }
                    NPayResultDialog.DIALOG_PAY_SUCCESS_STATUS -> {
                        ARouter.getInstance().build("/order/marketOrderDetailActivity")
                            .withString("orderId", mCreateOrderEntity.id)
                            .navigation()
                        finish()
                        paySuccessDialog.dismiss()
                    }
                }
            }
        })
        paySuccessDialog.show()
    }

    private fun showSelectBankcardDialog() {
        if (mSelectBankcardDialog == null) {
            mSelectBankcardDialog = SelectBankCardDialog(mContext, mCurrentBankId)
        }
        // The listener is set again on every call, replacing the previous one on the reused
        // dialog.
        mSelectBankcardDialog!!.setOnSelectBankListener(object :
            SelectBankCardDialog.OnSelectBankListener {
            // The picked card becomes the union pay row through setUnionPayItem, and its id is
            // what the next union pay confirm sends.
            override fun onClickConfirm(bankInfo: BankCardEntity?) {
                mCurrentBankId = bankInfo!!.id.toString()
                OrderPayMethodEntity().apply {
                    title = bankInfo.bankname
                    this.bankInfo = bankInfo
                    mAdapter.setUnionPayItem(this)
                }
            }

            override fun onClickConfirm(bankcard_id: String?, bankName: String?) {
            }

            // Setting the flag makes the next add-or-switch tap reload the list so the new card
            // appears.
            override fun onAddBankCard() {
                isRefreshBankCardDialog = true
                ARouter.getInstance().build("/main/EditBankCardActivity").navigation()
            }

            // The next page comes back through addBankCardData, which appends to this dialog.
            override fun onLoadMoreCard() {
                page++
                presenter.loadBankCardList(false, page.toString())
            }
        })
        mSelectBankcardDialog!!.show()
    }

    /**
     * Only a union pay item with bankInfo sets mCurrentBankId; without one the id stays as before,
     * empty at start, and a card must be picked before union pay can proceed.
     */
    override fun setPayModule(data: List<OrderPayMethodEntity>?) {
        mAdapter.run {
            setNewData(data)
            data?.forEach {
                if (it.value == UNION_PAY) {
                    it.bankInfo?.let {
                        mCurrentBankId = it.id
                    }
                }
            }
        }
    }

    /**
     * The info string goes unchanged to openAliPay; success shows the group popup for order type
     * "6" or the success dialog, and failure shows the failure dialog.
     */
    override fun onAliPay(info: String?) {
        mXxAnyPay.openAliPay(info, object : XxAnyPayResultCallBack {
            override fun onPaySuccess() {
                if (mOrder_type == "6") {
                    XPopup.Builder(this@NPayOrderActivity)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(groupResultPopup)
                        .show()
                } else {
                    showPayStatusDialog(NPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
                }
            }

            override fun onPayFiale(error: String?) {
                showPayStatusDialog(NPayResultDialog.DIALOG_PAY_FAILURE_STATUS)
            }
        })
    }

    /**
     * Copies the PayBean fields into a WxPayBean, with packageX going to packageValue, serializes
     * it with Gson and passes the JSON to openWxPay; here a failure only shows the error text as a
     * toast.
     */
    override fun onWxPay(payBean: PayBean?) {
        val wxPayBean = WxPayBean().apply {
            appId = payBean!!.appid
            partnerId = payBean.partnerid
            prepayId = payBean.prepayid
            packageValue = payBean.packageX
            timeStamp = payBean.timestamp
            nonceStr = payBean.noncestr
            sign = payBean.sign
        }

        mXxAnyPay.openWxPay(
            "YOUR_WECHAT_APP_ID",
            Gson().toJson(wxPayBean),
            object : XxAnyPayResultCallBack {
                override fun onPaySuccess() {
                    if (mOrder_type == "6") {
                        XPopup.Builder(this@NPayOrderActivity)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(groupResultPopup)
                            .show()
                    } else {
                        showPayStatusDialog(NPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
                    }
                }

                override fun onPayFiale(error: String?) {
                    showToast(error)
                }
            }
        )
    }

    /**
     * Runs on the main thread because it opens dialogs; pay_result "0" or "2" shows failure, "1"
     * shows success, and any other value or a null event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        payResultEntity?.let {
            when (it.pay_result) {
                "0", "2" -> showPayStatusDialog(NPayResultDialog.DIALOG_PAY_FAILURE_STATUS)
                "1" ->
                    if (mOrder_type == "6") {
                        XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(groupResultPopup).show()
                    } else {
                        showPayStatusDialog(NPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
                    }
                else -> {}
            }
        }
    }

    /**
     * 银行卡支付发送验证码成功
     */
    override fun onUnionPaySendCodeSuccess(data: BankCardPayEntity?) {
        // The typed code goes to unionPay together with orderid and agreeid from data; resend
        // requests a new code with the same two values, and cancel leaves the user on this screen.
        EditCodeDialog(
            mContext,
            {
                presenter.unionPay(data!!.orderid, it, data.agreeid)
            }
        ).apply {
            setOnEditCodeClickListener(object :EditCodeDialog.OnEditCodeClickListener{
                override fun onReSendCode() {
                    presenter.reSendBankCode(data!!.orderid, data.agreeid)
                }

                override fun onCancel() {
                }
            })
        }.show()
    }

    /**
     * Uses the same success branching as the SDK callbacks: the group popup for order type "6",
     * otherwise the success dialog.
     */
    override fun onOtherPay() {
        if (mOrder_type == "6") {
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(groupResultPopup)
                .show()
        } else {
            showPayStatusDialog(NPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
        }
    }

    /**
     * Handles page 1: clears the reload flag, creates or reuses the dialog, shows it and then
     * replaces its list.
     */
    override fun setBankCardData(data: List<BankCardEntity>?) {
        isRefreshBankCardDialog = false
        showSelectBankcardDialog()
        mSelectBankcardDialog!!.setData(data)

    }

    /**
     * Appends a later page and depends on the dialog already created by setBankCardData.
     */
    override fun addBankCardData(data: List<BankCardEntity>?) {
        mSelectBankcardDialog!!.addData(data)
    }

    /**
     * Union pay success after the code step follows the same branching as the other payment
     * results.
     */
    override fun onUnionPaySuccess() {
        if (mOrder_type == "6") {
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(groupResultPopup).show()
        } else {
            showPayStatusDialog(NPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
        }
    }

    /**
     * System back matches the toolbar arrow: the mall screen, then the order detail on top, then
     * finish.
     */
    override fun onBackPressed() {
        startActivity(Intent(mContext, NewMallActivity::class.java))
        ARouter.getInstance().build("/order/marketOrderDetailActivity")
            .withString("orderId", mCreateOrderEntity.id)
            .navigation()
        finish()
    }
}
