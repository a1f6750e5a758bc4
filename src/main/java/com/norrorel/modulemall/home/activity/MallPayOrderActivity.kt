/*
 * Screen for paying a freshly created mall order: it reads the order and an order type from its
 * launch intent, lists payment methods from the presenter, and runs a countdown that closes the
 * screen when the payment window ends. Tapping confirm sends the checked method to the presenter.
 * That step may first ask for a payment password, a bank card or a verification code. Presenter
 * callbacks then open the Alipay or WeChat SDK, or report success. A WeChat result arrives later
 * as an EventBus event, so the activity registers in initView and unregisters in onDestroy.
 * Success leads either to a result dialog or, for order type "3", to MallGroupPayOrderActivity.
 */
package com.norrorel.modulemall.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.BankCardPayEntity
import com.en.libcommon.bean.CreateOrderEntity
import com.en.libcommon.bean.PayBean
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.bean.WxPayBean
import com.en.libcommon.dialog.EditCodeDialog
import com.en.libcommon.dialog.PayDialog
import com.en.libcommon.dialog.SelectBankCardDialog
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.test.OrderPayAdapter
import com.en.libcommon.test.OrderPayMethodEntity
import com.google.gson.Gson
import com.norrorel.modulemall.MallActivity
import com.norrorel.modulemall.R
import com.norrorel.modulemall.home.mvp.contact.MallPayOrderContract
import com.norrorel.modulemall.home.mvp.presenter.MallPayOrderPresenter
import com.norrorel.modulemall.widget.MallPayResultDialog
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

import kotlinx.android.synthetic.main.activity_mall_pay_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/mall/MallPayOrderActivity")
class MallPayOrderActivity :
    BaseMvpActivity<MallPayOrderContract.Model, MallPayOrderContract.View, MallPayOrderPresenter>(),
    MallPayOrderContract.View {

    /**
     * Payment method keys. They are compared with OrderPayMethodEntity.value to choose the pay
     * flow, and passed on to presenter.payOrder.
     */
    companion object {
        const val BALANCE_PAY = "balance"
        const val UNION_PAY = "unionpay"
        const val WX_PAY = "wxpay"
        const val ALIPAY_PAY = "alipay"
        const val BEAN_PAY = "bean"
        const val QR_CODE_PAY = "collection_code_balance"
        /**
         * Callers must use this, because mCreateOrderEntity casts the "CreateOrderEntity" extra
         * without a null check and would throw if it were missing.
         */
        fun start(context: Context, createOrderEntity: CreateOrderEntity, order_type: String) {
            context.startActivity(
                Intent(context, MallPayOrderActivity::class.java).putExtra(
                    "CreateOrderEntity",
                    createOrderEntity
                )
                    .putExtra("order_type", order_type)
            )
        }
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_mall_pay_order
    }

    /**
     * Read from the launch intent on every access, not cached in a field.
     */
    private val mCreateOrderEntity: CreateOrderEntity
        get() = intent.getSerializableExtra("CreateOrderEntity") as CreateOrderEntity

    private val mOrder_type: String?
        get() = intent.getStringExtra("order_type")

    override fun createPresenter(): MallPayOrderPresenter {
        return MallPayOrderPresenter()
    }

    private var disposable: Disposable? = null
    private lateinit var mAdapter: OrderPayAdapter
    private var mSelectBankcardDialog: SelectBankCardDialog? = null
    private lateinit var mXxAnyPay: XxAnyPay
    /**
     * Bank card id used for union pay. It is empty until setPayModule finds a default card or the
     * user picks one in the card dialog.
     */
    private var mCurrentBankId = ""
    /**
     * Page of the bank card list last requested. It is reset to 1 on a fresh load and incremented
     * by onLoadMoreCard.
     */
    private var page = 1
    /**
     * When true, the next tap on the card button reloads page 1 before the dialog is shown. It
     * starts true, turns false once setBankCardData has filled the dialog, and turns true again
     * after the user goes to add a card, so the new card appears.
     */
    private var isRefreshBankCardDialog = true

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(window, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_f7f7f7))
        view_status_bar.setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        rl_del_bar.setBackgroundResource(R.color.color_f7f7f7)
        // The back arrow does the same as onBackPressed. It starts MallActivity and then the order
        // detail on top of it, so the user lands on the order with the mall behind it.
        iv_back.setOnClickListener {
            val intent = Intent(mContext, MallActivity::class.java)
            startActivity(intent)
            ARouter.getInstance().build("/order/MallOrderDetailActivity")
                .withString("orderId", mCreateOrderEntity.id)
                .navigation()
            finish()
        }
        tv_tab_title.text = "支付订单"
        // Drops any countdown still running, so that a second initView call does not leave two
        // timers that each call finish.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        countDown()
        tv_price.text = mCreateOrderEntity.pay_fee
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = OrderPayAdapter(null)
        recyclerView.adapter = mAdapter
        mXxAnyPay = XxAnyPay(mContext)
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        presenter?.getPayModule()
    }

    override fun initEvent() {
        // Makes the list single-choice: every entry is unchecked, then only the tapped one is
        // checked before the data is pushed back to the adapter.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.data
            for (i in data.indices) {
                data[i].isCheck = false
            }
            data[position].isCheck = true
            mAdapter.setNewData(data)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // The first open loads page 1 and shows the dialog through setBankCardData. Later
                // opens reuse the dialog and its loaded cards without a new request.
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
        tv_confirm.setOnClickListener {
            val data = mAdapter.data
            // Acts on every checked entry. After any item click only one entry is checked, so
            // normally a single branch runs.
            val list = data.filter { it.isCheck }
            for (item in list) {
                when (item.value) {
                    WX_PAY -> {//微信支付
                        // The online wallets send no password and no card. The result comes back
                        // through onAliPay or onWxPay.
                        presenter.payOrder(
                            "2",
                            mCreateOrderEntity.id,
                            WX_PAY,
                            "",
                            ""
                        )
                    }
                    ALIPAY_PAY -> {//支付宝支付
                        presenter.payOrder(
                            "2",
                            mCreateOrderEntity.id,
                            ALIPAY_PAY,
                            "",
                            ""
                        )
                    }
                    BALANCE_PAY -> {//余额支付
                        // Balance, bean and collection-code payments all need a payment password.
                        // Without one, the user is offered the reset-password screen instead.
                        if (SpConstant.UserInfo.hasPayPwd()) {
                            showPwdDialog(BALANCE_PAY)
                        } else {
                            showSetPwdDialog()
                        }
                    }
                    BEAN_PAY -> {//豆支付
                        if (SpConstant.UserInfo.hasPayPwd()) {
                            showPwdDialog(BEAN_PAY)
                        } else {
                            showSetPwdDialog()
                        }
                    }
                    UNION_PAY -> {//银行卡支付
                        if (mCurrentBankId.isEmpty()) {
                            showToast("请选择银行卡")
                            // Leaves the whole click handler, so nothing is sent until a card is
                            // chosen.
                            return@setOnClickListener
                        } else {
                            // Card payment is the only call that passes "7" and the card id. The
                            // presenter answers with onUnionPaySendCodeSuccess so a code can be
                            // entered.
                            presenter.payOrder(
                                "7",
                                mCreateOrderEntity.id,
                                UNION_PAY,
                                "",
                                mCurrentBankId
                            )
                        }
                    }
                    QR_CODE_PAY -> {//收款码余额支付
                        if (SpConstant.UserInfo.hasPayPwd()) {
                            showPwdDialog(QR_CODE_PAY)
                        } else {
                            showSetPwdDialog()
                        }
                    }
                }
            }
        }
    }

    private fun showSetPwdDialog() {
        TipDialog(mContext, "你还没设置支付密码,还去设置把", "取消", "去设置") {
            ARouter.getInstance().build("/main/ResetPayPasswordActivity").navigation()
        }.show()
    }

    /**
     * The entered password is sent as the fourth payOrder argument, together with the given method
     * key. Cancelling the dialog does not just close it: it leaves for the order detail and ends
     * this screen.
     */
    private fun showPwdDialog(type: String) {
        PayDialog(
            this,
            { pwd ->
                presenter.payOrder("2", mCreateOrderEntity.id, type, pwd, "")
            }).apply {
            setOnPayPwdClickListener(object : PayDialog.OnPayPwdClickListener {
                override fun onCancel() {
                    ARouter.getInstance().build("/order/MallOrderDetailActivity")
                        .withString("orderId", mCreateOrderEntity.id)
                        .navigation()
                    finish()
                }
            })
            show()
        }
    }

    /**
     * 15分钟倒计时
     */
    @SuppressLint("SimpleDateFormat", "CheckResult")
    private fun countDown() {
        // The formatter uses UTC so that a plain millisecond duration prints as minutes:seconds
        // without a time-zone shift. Durations of an hour or more would wrap, since only mm is
        // shown.
        val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val second = 1000L
        val minute = second * 60
        val time = minute * 15
        val longTime = System.currentTimeMillis()
        // time_limit is in seconds and is treated as the payment deadline, so startTime is the
        // deadline in milliseconds.
        val startTime = mCreateOrderEntity.time_limit * second
        // This works out to the 15 minutes minus the time left, plus one second. Example: a
        // deadline 600 s from now gives now − (now+600000) + 900000 + 1000 = 301000, which is
        // below 900000, so the timer starts.
        val milliTime = longTime - startTime + time + second //毫秒值
        // True once the deadline is less than one second away or already past; the screen then
        // closes at once.
        if (milliTime >= time) {
            finish()
        } else {
            // The time left minus one second. In the example, 900000 − 301000 = 599000 ms, which
            // first shows as 09:59.
            val countDownTime = time - milliTime
            val count: Long = second + countDownTime
            Observable.interval(0, 1, TimeUnit.SECONDS)//设置0延迟，每隔一秒发送一条数据
                .take(count)//设置循环次数
                .map {//换算剩余毫秒数
                    // The first tick, index 0, emits the full remaining time. Each later tick
                    // takes one second off, until a value at or below zero triggers finish in
                    // onNext.
                    countDownTime - it * 1000
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onNext(aLong: Long) {
                        if (aLong > 0L)
                            tv_down_time.text = "支付剩余时间 ${dateFormat.format(Date(aLong))}"
                        else
                            finish()
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showShort(e.message)
                    }

                    override fun onComplete() {
                        finish()
                    }

                    // Kept so that initView and onDestroy can stop the timer.
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                })
        }
    }

    /**
     * Stopping the timer here keeps it from calling finish or touching views after destruction.
     * The unregister pairs with the register call in initView.
     */
    override fun onDestroy() {
        if (disposable != null && !disposable!!.isDisposed)
            disposable?.dispose()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The dialog cannot be cancelled, so the user must choose one of its actions. A success choice
     * opens the order detail and closes this screen. A failure choice only dismisses the dialog,
     * which leaves the user free to try another method.
     */
    private fun showPayStatusDialog(type: Int) {
        val paySuccessDialog = MallPayResultDialog(mContext, type)
        paySuccessDialog.setCancelable(false)
        paySuccessDialog.setOnClickListener {
            when (it) {
                MallPayResultDialog.GO_MALL_HOME_STATUS -> {
                    // Index 0 is passed to MallActivity as "currentIndex".
                    val intent = Intent(mContext, MallActivity::class.java)
                    intent.putExtra("currentIndex", 0)
                    startActivity(intent)
                    finish()
                }
                MallPayResultDialog.DIALOG_PAY_FAILURE_STATUS -> paySuccessDialog.dismiss()
                MallPayResultDialog.DIALOG_PAY_SUCCESS_STATUS -> {
                    ARouter.getInstance().build("/order/MallOrderDetailActivity")
                        .withString("orderId", mCreateOrderEntity.id)
                        .navigation()
                    finish()
                    paySuccessDialog.dismiss()
                }
            }
        }
        paySuccessDialog.show()
    }

    /**
     * The dialog is built once, with the card id current at that moment. Its listener is set again
     * on every show, and its card list is filled by setBankCardData and addBankCardData.
     */
    private fun showSelectBankcardDialog() {
        if (mSelectBankcardDialog == null) mSelectBankcardDialog =
            SelectBankCardDialog(mContext, mCurrentBankId)
        mSelectBankcardDialog!!.apply {
            setOnSelectBankListener(object : SelectBankCardDialog.OnSelectBankListener {
                override fun onClickConfirm(bankInfo: BankCardEntity?) {
                    // Choosing a card replaces the union-pay row in the list with the card's name
                    // and details. It also sets the id that the confirm handler needs.
                    mCurrentBankId = bankInfo!!.id.toString()
                    mAdapter.setUnionPayItem(OrderPayMethodEntity().apply {
                        title = bankInfo.bankname
                        this.bankInfo = bankInfo
                    })
                }

                override fun onClickConfirm(bankcard_id: String?, bankName: String?) {
                }

                override fun onAddBankCard() {
                    // Forces a fresh page-1 load on the next card-button tap, so a card added on
                    // the edit screen shows up.
                    isRefreshBankCardDialog = true
                    ARouter.getInstance().build("/main/EditBankCardActivity")
                        .navigation()
                }

                // Each load-more request asks for the next page. The results are appended by
                // addBankCardData.
                override fun onLoadMoreCard() {
                    page++
                    presenter.loadBankCardList(false, page.toString())
                }
            })
        }.show()
    }

    /**
     * Uses the union-pay entry's attached card, if any, as the default card. If several entries
     * match, the last one wins.
     */
    override fun setPayModule(data: MutableList<OrderPayMethodEntity>?) {
        mAdapter.setNewData(data)
        data?.let {
            for (item in it) {
                if (item.value == UNION_PAY && item.bankInfo != null) {
                    mCurrentBankId = item.bankInfo.id
                }
            }
        }
    }

    override fun onAliPay(info: String?) {
        mXxAnyPay.openAliPay(info, object : XxAnyPayResultCallBack {
            override fun onPaySuccess() {
                // Order type "3" skips the result dialog and continues in
                // MallGroupPayOrderActivity. The same rule is repeated in getWxPayResult,
                // onOtherPay and onUnionPaySuccess.
                if (mOrder_type != "3")
                    showPayStatusDialog(MallPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
                else {
                    MallGroupPayOrderActivity.start(mContext, mCreateOrderEntity)
                    finish()
                }
            }

            override fun onPayFiale(error: String?) {
                showPayStatusDialog(MallPayResultDialog.DIALOG_PAY_FAILURE_STATUS)
            }
        })
    }

    override fun onWxPay(payBean: PayBean?) {
        // Copies the server's pay fields into WxPayBean and passes it to the SDK as JSON.
        val bean = WxPayBean()
        bean.appId = payBean!!.appid
        bean.partnerId = payBean.partnerid
        bean.prepayId = payBean.prepayid
        bean.packageValue = payBean.packageX
        bean.timeStamp = payBean.timestamp
        bean.nonceStr = payBean.noncestr
        bean.sign = payBean.sign
        mXxAnyPay.openWxPay(
            "YOUR_WX_APP_ID",
            Gson().toJson(bean),
            object : XxAnyPayResultCallBack {
                override fun onPayFiale(error: String?) {
                    showToast(error)
                }

                // Success is not handled here. The success or failure dialog comes from
                // getWxPayResult once a PayResultEntity is posted on EventBus.
                override fun onPaySuccess() {

                }

            })
    }

    /**
     * This runs on the main thread because it shows dialogs and starts activities. A pay_result of
     * "1" counts as success, "0" or "2" as failure, and any other value or null is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        payResultEntity?.let {
            it.pay_result?.apply {
                when (this) {
                    "1" -> {
                        if (mOrder_type != "3")
                            showPayStatusDialog(MallPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
                        else {
                            MallGroupPayOrderActivity.start(mContext, mCreateOrderEntity)
                            finish()
                        }
                    }
                    "0", "2" -> {
                        showPayStatusDialog(MallPayResultDialog.DIALOG_PAY_FAILURE_STATUS)
                    }
                }
            }
        }
    }

    override fun onUnionPaySendCodeSuccess(data: BankCardPayEntity?) {
        // The code the user types is sent with the order id and agreement id returned by the
        // send-code step. Cancelling counts as a failed payment, and resend asks the presenter for
        // a new code for the same order.
        EditCodeDialog(mContext,
            { msgCode ->
                presenter.unionPay(data!!.orderid, msgCode, data.agreeid)
            }).apply {
            setOnEditCodeClickListener(object : EditCodeDialog.OnEditCodeClickListener {
                override fun onCancel() {
                    showPayStatusDialog(MallPayResultDialog.DIALOG_PAY_FAILURE_STATUS)
                }

                override fun onReSendCode() {
                    presenter.reSendBankCode(data!!.orderid, data.agreeid)
                }

            })
            show()
        }
    }

    /**
     * Called when payment finishes without an external SDK step, such as the password-based
     * methods.
     */
    override fun onOtherPay() {
        if (mOrder_type != "3")
            showPayStatusDialog(MallPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
        else {
            MallGroupPayOrderActivity.start(mContext, mCreateOrderEntity)
            finish()
        }
    }

    /**
     * The first page of cards has arrived. Marking the list as loaded lets later taps reopen the
     * dialog without a request. The dialog is shown first, which creates it if needed, so setData
     * has a dialog to fill.
     */
    override fun setBankCardData(data: MutableList<BankCardEntity>?) {
        isRefreshBankCardDialog = false
        showSelectBankcardDialog()
        mSelectBankcardDialog!!.setData(data)
    }

    /**
     * Later pages only ever come from the dialog's load-more request, so the dialog already exists
     * at this point.
     */
    override fun addBankCardData(data: MutableList<BankCardEntity>?) {
        mSelectBankcardDialog!!.addData(data)
    }

    override fun onUnionPaySuccess() {
        if (mOrder_type != "3")
            showPayStatusDialog(MallPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
        else {
            MallGroupPayOrderActivity.start(mContext, mCreateOrderEntity)
            finish()
        }
    }

    /**
     * Overrides the default back behaviour. Like the back arrow, it opens the mall and then the
     * order detail before finishing.
     */
    override fun onBackPressed() {
        startActivity(Intent(mContext, MallActivity::class.java))
        ARouter.getInstance().build("/order/MallOrderDetailActivity")
            .withString("orderId", mCreateOrderEntity.id)
            .navigation()
        finish()
    }
}
