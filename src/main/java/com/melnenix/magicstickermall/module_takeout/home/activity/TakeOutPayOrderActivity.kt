/*
 * Runs the payment screen for a takeout order passed in as the "CreateOrderEntity" intent extra.
 * The presenter loads the available pay methods, the user picks one, and the confirm button sends
 * it to presenter.payOrder. The presenter then calls back one of the view methods: onAliPay,
 * onWxPay, onUnionPaySendCodeSuccess or onOtherPay. Each of these leads to a success dialog, the
 * order details screen or an SMS code step. A one-second countdown closes the screen when the
 * order's payment deadline passes. Bank cards load page by page into a shared dialog, and WeChat
 * results arrive through EventBus.
 */
package com.melnenix.magicstickermall.module_takeout.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.en.libcommon.bean.WxPayBean
import com.en.libcommon.dialog.EditCodeDialog
import com.en.libcommon.dialog.PayDialog
import com.en.libcommon.dialog.SelectBankCardDialog
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.test.OrderPayAdapter
import com.en.libcommon.test.OrderPayMethodEntity
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.melnenix.magicstickermall.module_takeout.R
import com.melnenix.magicstickermall.module_takeout.TakeOutActivity
import com.melnenix.magicstickermall.module_takeout.home.entity.TakeAvailableCouponBean
import com.melnenix.magicstickermall.module_takeout.home.mvp.contract.TakeOutPayOrderContract
import com.melnenix.magicstickermall.module_takeout.home.mvp.presenter.TakeOutPayOrderPresenter
import com.melnenix.magicstickermall.module_takeout.popup.RedEnvelopePopup
import com.melnenix.magicstickermall.module_takeout.widget.PaySuccessDialog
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
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter can open this screen by this path, but start() in the companion launches it directly
 * with startActivityForResult.
 */
@Route(path = "/take_out/takeoutPayOrderActivity")
class TakeOutPayOrderActivity : BaseMvpActivity<TakeOutPayOrderContract.Model, TakeOutPayOrderContract.View, TakeOutPayOrderPresenter>(), TakeOutPayOrderContract.View {

    override fun createPresenter(): TakeOutPayOrderPresenter = TakeOutPayOrderPresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_take_out_pay_order
    /**
     * Created in initView, so initEvent and setPayModule depend on initView having run first; each
     * row's isCheck flag holds the current selection.
     */
    private lateinit var mAdapter: OrderPayAdapter
    /**
     * Created on first use and then reused; setBankCardData and addBankCardData dereference it
     * with !!.
     */
    private var mSelectBankcardDialog: SelectBankCardDialog? = null
    private lateinit var mXxAnyPay: XxAnyPay
    /**
     * An empty value means no card is chosen, and the UNION_PAY branch refuses to pay until
     * setPayModule or the card dialog fills it.
     */
    private var mCurrentBankId: String = "" //选中的银行卡Id

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(window, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_f7f7f7))
        // Sizes the placeholder view to the real status bar height so the title bar sits below it.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<RelativeLayout>(R.id.rl_del_bar).setBackgroundResource(R.color.color_f7f7f7)
        // Unlike onBackPressed, the back icon returns to TakeOutActivity with index "2" instead of
        // opening the order details.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            val intent = Intent(mContext, TakeOutActivity::class.java);
            intent.putExtra("index", "2")
            startActivity(intent)

            setResult(Activity.RESULT_OK)
            finish()
        }
        findViewById<TextView>(R.id.tv_tab_title).text = "支付订单"
        // Disposes any earlier timer before countDown starts a new one, so only one subscription
        // writes to the label.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // countDown may call finish() at once if the deadline has already passed.
        countDown()
        findViewById<TextView>(R.id.tv_price).text = mCreateOrderEntity.total_fee
        findViewById<TextView>(R.id.tv_shop_name).text = mCreateOrderEntity.shop_title
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)
        mAdapter = OrderPayAdapter(null)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        mXxAnyPay = XxAnyPay(mContext)
        // Needed so getWxPayResult receives PayResultEntity events; onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    /**
     * Read and cast from the intent on every access, so the cast throws if the extra is missing.
     */
    private val mCreateOrderEntity: CreateOrderEntity
        get() = intent.getSerializableExtra("CreateOrderEntity") as CreateOrderEntity

    override fun initData() {
        presenter?.getPayModule()
    }

    override fun initEvent() {
        // Makes the list single-select: every row is unchecked, then only the tapped row is
        // checked and the list is refreshed.
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.data
            for (i in 0 until data.size) {
                (data[i] as OrderPayMethodEntity).isCheck = false
            }
            (data[position] as OrderPayMethodEntity).isCheck = true
            mAdapter.setNewData(data)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, _ ->
            when (view.id) {
                R.id.tv_add_or_switch_card -> {
                    // The flag starts as true, so the first tap reloads page 1 and setBankCardData
                    // opens the dialog; later taps reopen the cached dialog.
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
            // Acts on each checked row, normally just one; rows with a null value are skipped
            // through the labelled continue.
            adapter@ for (bean in mAdapter.data.filter { (it as OrderPayMethodEntity).isCheck }) {
                when (bean.value ?: continue@adapter) {
                    WX_PAY -> { //微信支付
                        presenter.payOrder("1", mCreateOrderEntity.id, WX_PAY, "", "")
                    }
                    ALIPAY_PAY -> { //支付宝支付
                        presenter.payOrder("1", mCreateOrderEntity.id, ALIPAY_PAY, "", "")
                    }
                    UNION_PAY -> {
                        // Leaves the whole click handler, not just this row, so no payment is sent
                        // without a card.
                        if (mCurrentBankId.isEmpty()) {
                            showToast("请选择银行卡")
                            return@setOnClickListener
                        }
                        presenter.payOrder("1", mCreateOrderEntity.id, UNION_PAY, "", mCurrentBankId)
                    }
                    BEAN_PAY -> {
                        // Bean and balance payments need a pay password first; without one the
                        // user is sent to the reset screen and nothing is paid.
                        if (SpConstant.UserInfo.hasPayPwd()) {          // 判断是否设置过支付密码
                            // 显示支付密码窗口
                            showPwdDialog(BEAN_PAY)
                        } else {
                            // 跳转我的账户 设置支付密码
                            showToast("还没设置支付密码,请先设置")
                            ARouter.getInstance().build("/main/ResetPayPasswordActivity").navigation()
                        }

                    }
                    BALANCE_PAY -> {
                        if (SpConstant.UserInfo.hasPayPwd()) {          // 判断是否设置过支付密码
                            // 显示支付密码窗口
                            showPwdDialog(BALANCE_PAY)
                        } else {
                            // 跳转我的账户 设置支付密码
                            showToast("还没设置支付密码,请先设置")
                            ARouter.getInstance().build("/main/ResetPayPasswordActivity").navigation()
                        }

                    }
                }
            }
        }

    }


    /**
     * The dialog callback sends the typed password with the given pay type; cancelling leaves the
     * order unpaid, opens its details and closes this screen.
     */
    private fun showPwdDialog(type: String) {
        val passwordDialog = PayDialog(this@TakeOutPayOrderActivity) { payPwd ->
            presenter.payOrder("1", mCreateOrderEntity.id, type, payPwd, "")
        }
        passwordDialog.setOnPayPwdClickListener(object : PayDialog.OnPayPwdClickListener {
            override fun onCancel() {
                ARouter.getInstance().build("/order/TakeoutOrderDetailsActivity").withString("orderId", mCreateOrderEntity.id).navigation()
                finish()
            }
        })
        passwordDialog.show()
    }

    private var disposable: Disposable? = null

    @SuppressLint("SimpleDateFormat", "CheckResult")
    private fun countDown() {
        val format = SimpleDateFormat("mm:ss", Locale.getDefault())
        // The code below reads time_limit as a deadline in seconds. Example: a deadline 600 s from
        // now gives countDown = -600000 + 900000 + 1000 = 301000, below 900000, so it continues.
        var beforeMill = 900000L // 15分钟等于900000毫秒
        var countDown = (System.currentTimeMillis() - mCreateOrderEntity.time_limit * 1000 + beforeMill + 1000)
        // Reaching 900000 means the deadline is no later than one second from now, so the screen
        // closes without starting a timer.
        if (countDown >= beforeMill) {
            finish()
            return
        }
        // Continuing the example, 900000 - 301000 = 599000 ms remain, which is the deadline minus
        // now minus one second.
        countDown = beforeMill - countDown
        // The first tick fires at once; tick n maps to countDown - n*1000, so 599000 shows "09:59"
        // and the next tick shows "09:58".
        Observable.interval(0, 1, TimeUnit.SECONDS) //从0秒开始，每1秒执行一次 onNext
                .take(countDown + 1000)
                .map { time -> countDown - time * 1000 }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onNext(t: Long) {
                        // Formats the remaining milliseconds as a Date through mm:ss, so only
                        // minutes and seconds appear; any value at or below zero closes the
                        // screen.
                        if (t > 0) {
                            findViewById<TextView>(R.id.tv_down_time).text = "支付剩余时间 " + format.format(Date(t))
                        } else {
                            finish()
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showShort(e.message)
                    }

                    // The stream ends after its take count of ticks, which also closes the screen.
                    override fun onComplete() {
                        finish()
                    }

                    // Kept so initView and onDestroy can stop the timer.
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }
                })
    }

    /**
     * Stops the timer and EventBus delivery before the activity goes away.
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
     * The dialog shows the order's total; its button opens the order details and closes this
     * screen.
     */
    private fun showPaySuccessDialog(type: Int = 0) {
        PaySuccessDialog(mContext).let {
            it.setPayPrice(mCreateOrderEntity.total_fee)
            it.setOnClickListener(object : PaySuccessDialog.OnClickListener {
                override fun onClick() {
                    ARouter.getInstance().build("/order/TakeoutOrderDetailsActivity").withString("orderId", mCreateOrderEntity.id).navigation()
                    finish()
                }
            })
            it.show()
        }
    }

    /**
     * These strings are compared with each row's value and sent as the pay type to payOrder.
     */
    companion object {
        const val WX_PAY = "wxpay"
        const val ALIPAY_PAY = "alipay"
        const val UNION_PAY = "unionpay"
        const val BEAN_PAY = "bean"
        const val BALANCE_PAY = "balance" //余额支付

        /**
         * The context is cast to Activity, so calling this from any other context throws.
         */
        fun start(context: Context, createOrderEntity: CreateOrderEntity, requestCode: Int) {
            (context as Activity).startActivityForResult(
                    Intent(context, TakeOutPayOrderActivity::class.java).putExtra("CreateOrderEntity", createOrderEntity),
                    requestCode)
        }
    }

    private fun showSelectBankcardDialog() {
        // The current card id is passed only when the dialog is first built; the listener is set
        // again on every show.
        if (mSelectBankcardDialog == null) {
            mSelectBankcardDialog = SelectBankCardDialog(mContext, mCurrentBankId)
        }
        mSelectBankcardDialog?.let {
            it.setOnSelectBankListener(object : SelectBankCardDialog.OnSelectBankListener {
                override fun onAddBankCard() {
                    // Setting the flag makes the next "add or switch" tap reload page 1, so a
                    // newly added card shows up.
                    isRefreshBankCardDialog = true
                    ARouter.getInstance().build("/main/EditBankCardActivity").navigation()
                }

                override fun onLoadMoreCard() {
                    // Asks for the next page; addBankCardData appends it to the open dialog.
                    page += 1
                    presenter.loadBankCardList(false, page.toString())
                }

                override fun onClickConfirm(bankcard_id: String?, bankName: String?) {

                }

                override fun onClickConfirm(bankInfo: BankCardEntity?) {
                    // Stores the chosen card for UNION_PAY and replaces the union pay row so it
                    // shows the bank name.
                    mCurrentBankId = bankInfo!!.id.toString()
                    mAdapter.setUnionPayItem(OrderPayMethodEntity().apply {
                        title = bankInfo.bankname
                        this.bankInfo = bankInfo
                    })
                }

            })
            it.show()
        }
    }

    /**
     * Shows the methods from the presenter and pre-selects the card already attached to a union
     * pay row.
     */
    override fun setPayModule(data: MutableList<OrderPayMethodEntity>?) {
        mAdapter.setNewData(data)
        data?.forEach {
            if (it.value == UNION_PAY && it.bankInfo != null) {
                mCurrentBankId = it.bankInfo.id
            }
        }
    }

    /**
     * Passes the order string from the presenter to the Alipay SDK wrapper; success opens the
     * success dialog and failure shows the error text.
     */
    override fun onAliPay(info: String?) {
        mXxAnyPay.openAliPay(info, object : XxAnyPayResultCallBack {
            override fun onPaySuccess() {
                showPaySuccessDialog()
            }

            override fun onPayFiale(error: String) {
                showToast(error)
            }

        })
    }

    /**
     * Copies the presenter's WeChat prepay fields into WxPayBean and passes them as JSON to the
     * payment wrapper.
     */
    override fun onWxPay(payBean: PayBean?) {
        val bean = WxPayBean().apply {
            appId = payBean!!.appid
            partnerId = payBean.partnerid
            prepayId = payBean.prepayid
            packageValue = payBean.packageX
            timeStamp = payBean.timestamp
            nonceStr = payBean.noncestr
            sign = payBean.sign
        }
        mXxAnyPay.openWxPay("WX_APP_ID_PLACEHOLDER", Gson().toJson(bean), object : XxAnyPayResultCallBack {
            override fun onPaySuccess() {
                showPaySuccessDialog()
            }

            override fun onPayFiale(error: String) {
                showToast(error)
            }

        })
    }

    /**
     * Runs on the main thread. A pay_result of "1" shows the success dialog; "0" (failed) and "2"
     * (cancelled) fall through to the order details and close this screen; any other value, or a
     * null pay_result, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        payResultEntity?.let {
            if (it?.pay_result != null) {
                when (it.pay_result) {
                    "1" -> {//支付成功
                        showPaySuccessDialog()
                        return
                    }
                    "0" -> { //支付失败

                    }
                    "2" -> { //支付取消

                    }
                    else -> return
                }
                ARouter.getInstance().build("/order/TakeoutOrderDetailsActivity")
                        .withString("orderId", mCreateOrderEntity.id)
                        .navigation()

                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * With no coupons the success dialog opens directly; otherwise only the first coupon is
     * offered.
     */
    override fun takeAvailableCouponSuccess(takeAvailableCouponBeans: MutableList<TakeAvailableCouponBean>?) {
        if (takeAvailableCouponBeans.isNullOrEmpty()) {
            showPaySuccessDialog(1)
            return
        }
        // Claiming calls receiveCoupon, whose callback opens the success dialog; the second lambda
        // also opens it when the popup is declined.
        val powerfulConfirm = RedEnvelopePopup(takeAvailableCouponBeans[0], this@TakeOutPayOrderActivity, {
            presenter.receiveCoupon(takeAvailableCouponBeans[0].coupon_id.toString())
            it.dismiss()
        }) {
            showPaySuccessDialog(1)
        }
        // The popup cannot be dismissed by an outside tap or Back, so the user must claim or
        // decline.
        XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(powerfulConfirm)
                .show()
    }

    override fun receiveCoupon(success: Boolean) {
        showPaySuccessDialog(1)
    }

    override fun onOtherPay() {
        showPaySuccessDialog()
    }

    /**
     * Back always leaves the order in its current state: it opens the order details, reports
     * RESULT_OK and closes this screen.
     */
    override fun onBackPressed() {
        ARouter.getInstance().build("/order/TakeoutOrderDetailsActivity")
                .withString("orderId", mCreateOrderEntity.id)
                .navigation()
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * Page number for the bank card list; it is reset to 1 on reload and increased by
     * onLoadMoreCard.
     */
    private var page: Int = 1
    private var isRefreshBankCardDialog = true      //是否需要重新加载银行卡列表
    /**
     * Clears the refresh flag so later taps reuse the dialog, then opens it and replaces its list
     * with page 1.
     */
    override fun setBankCardData(data: MutableList<BankCardEntity>?) {
        isRefreshBankCardDialog = false
        showSelectBankcardDialog()
        mSelectBankcardDialog!!.setData(data)
    }

    override fun addBankCardData(data: MutableList<BankCardEntity>?) {
        mSelectBankcardDialog!!.addData(data)
    }

    /**
     * After the bank sends an SMS code, the entered code goes to unionPay together with the order
     * and agreement ids; resending uses the same ids.
     */
    override fun onUnionPaySendCodeSuccess(data: BankCardPayEntity) {
        EditCodeDialog(mContext){
            presenter.unionPay(data.orderid, it, data.agreeid)
        }.let {
            it.setOnEditCodeClickListener(object : EditCodeDialog.OnEditCodeClickListener {
                override fun onCancel() {
                }

                override fun onReSendCode() {
                    presenter.reSendBankCode( data.orderid, data.agreeid)
                }

            })
            it.show()
        }
    }

    /**
     * A finished union payment skips the success dialog and goes straight to the order details.
     */
    override fun onUnionPaySuccess() {
        ARouter.getInstance().build("/order/TakeoutOrderDetailsActivity").withString("orderId", mCreateOrderEntity.id).navigation()
        setResult(Activity.RESULT_OK)
        finish()
    }

}
