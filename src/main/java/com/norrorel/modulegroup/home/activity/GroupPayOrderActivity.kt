/*
 * Shows the payment screen for a group-buy order. initView sets up the list and a countdown of up
 * to 15 minutes, and initData asks the presenter for the pay methods. The confirm button sends
 * each checked method to presenter.payOrder, either directly or after a password dialog or a
 * bank-card choice. Results return through the View callbacks, which open XxAnyPay, a
 * verification-code dialog or a result dialog. WX_PAY outcomes also arrive as a PayResultEntity on
 * EventBus, so registering in initView and unregistering in onDestroy must stay paired.
 */
package com.norrorel.modulegroup.home.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NumberUtils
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
import com.norrorel.modulegroup.GroupActivity
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.home.mvp.contract.GroupPayOrderContract
import com.norrorel.modulegroup.home.mvp.presenter.GroupPayOrderPresenter
import com.norrorel.modulegroup.widget.GroupPayResultDialog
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

import kotlinx.android.synthetic.main.activity_group_pay_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *@des: 订单支付界面
 */
@Route(path = "/group/GroupPayOrderActivity")
class GroupPayOrderActivity : BaseMvpActivity<GroupPayOrderContract.Model, GroupPayOrderContract.View, GroupPayOrderPresenter>(),
    GroupPayOrderContract.View {
    override fun createPresenter(): GroupPayOrderPresenter {
        return GroupPayOrderPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_group_pay_order
    }

    /**
     * Read from the Intent on every access, not cached. start() always puts this extra, and the
     * cast throws if some other launch leaves it out.
     */
    private val mCreateOrderEntity: CreateOrderEntity
        get() = intent.getSerializableExtra("CreateOrderEntity") as CreateOrderEntity
    private val mOrder_type: String?
        get() = intent.getStringExtra("order_type")

    /**
     * start() does not put this extra, so launches through start() read the default 0. That 0 then
     * goes to getPayModule and to password payments.
     */
    private val shop_id: Int
        get() = intent.getIntExtra("shop_id", 0)


    /**
     * Handle of the countdown subscription. It is set in onSubscribe and disposed in onDestroy.
     */
    private var disposable: Disposable? = null
    private lateinit var mAdapter: OrderPayAdapter

    private var mSelectBankcardDialog: SelectBankCardDialog? = null
    private lateinit var mXxAnyPay: XxAnyPay
    /**
     * Empty means no card is chosen, and UNION_PAY confirmation refuses to proceed while it is
     * empty. It is filled from the pay-module list or from the card dialog.
     */
    private var mCurrentBankId: String = ""
    /**
     * Card-list page for loadBankCardList. It is reset to 1 on a fresh load and incremented by
     * onLoadMoreCard.
     */
    private var page = 1
    /**
     * True means the next switch-card tap reloads the list from page 1. setBankCardData clears it,
     * and onAddBankCard sets it again so a newly added card appears.
     */
    private var isRefreshBankCardDialog = true

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(window, true)
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_f7f7f7))

        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        rl_del_bar.setBackgroundResource(R.color.color_f7f7f7)
        // Same navigation as onBackPressed: launch GroupActivity, then the order detail for this
        // order, then close this screen.
        iv_back.setOnClickListener {
            val intent = Intent(mContext, GroupActivity::class.java)
            this.startActivity(intent)
            ARouter.getInstance().build("/order/GroupBuyOrderDetailActivity")
                .withString("orderId", mCreateOrderEntity.id)
                .navigation()
            finish()
        }
        tv_tab_title.text = "支付订单"
        // Stops any countdown still running before countDown() subscribes a new one and overwrites
        // disposable.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        countDown()
        // pay_fee is shown with two decimal places.
        tv_price.text = NumberUtils.format(mCreateOrderEntity.pay_fee.toFloat(), 2)


        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Starts empty; setPayModule fills it once the methods arrive.
        mAdapter = OrderPayAdapter(null)
        recyclerView.adapter = mAdapter
        mXxAnyPay = XxAnyPay(mContext)

        EventBus.getDefault().register(this)

    }


    override fun initData() {
        presenter?.getPayModule(shop_id)


    }

    override fun initEvent() {

        // Single selection: clear every item, check the tapped one and rebind the list.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mAdapter.data
            for (index in 0 until data.size) {
                data[index].isCheck = false
            }
            data[position].isCheck = true
            mAdapter.setNewData(data)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_add_or_switch_card -> {
                    // The first tap, or a tap after adding a card, fetches page 1, and the dialog
                    // then opens in setBankCardData. Otherwise the cached dialog is reopened.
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
            val checkPayItems = mutableListOf<OrderPayMethodEntity>()
            for (index in 0 until data.size) {
                if (data[index].isCheck) {
                    checkPayItems.add(data[index])
                }
            }

            // Dispatch on the method's value, matched against the companion constants.
            // Stored-value methods need the pay password first. ALIPAY_PAY and WX_PAY go straight
            // to payOrder with no password, no card and 0 as the last argument.
            for (payItem in checkPayItems) {
                when (payItem.value) {
                    //余额支付
                    BALANCE_PAY -> {
                        if (SpConstant.UserInfo.hasPayPwd()) {
                            showPwdDialog(BALANCE_PAY)
                        } else {
                            showSetPwdDialog()
                        }

                    }
                    BEAN_PAY -> {
                        if (SpConstant.UserInfo.hasPayPwd()) {
                            showPwdDialog(BEAN_PAY)
                        } else {
                            showSetPwdDialog()
                        }
                    }
                    ALIPAY_PAY -> {
                        presenter.payOrder("3", mCreateOrderEntity.id, ALIPAY_PAY, "", "", 0)
                    }
                    WX_PAY -> {
                        presenter.payOrder("3", mCreateOrderEntity.id, WX_PAY, "", "", 0)
                    }
                    UNION_PAY -> {
                        // return@setOnClickListener leaves the whole confirm handler, so no later
                        // checked item is processed.
                        if (mCurrentBankId.isEmpty()) {
                            showToast("请选择银行卡")
                            return@setOnClickListener
                        }
                        presenter.payOrder("3", mCreateOrderEntity.id, UNION_PAY, "", mCurrentBankId, 0)

                    }
                    QR_CODE_PAY -> {
                        if (SpConstant.UserInfo.hasPayPwd()) {
                            showPwdDialog(QR_CODE_PAY)
                        } else {
                            showSetPwdDialog()
                        }
                    }
                    STORE_VIP_PAY -> {
                        if (SpConstant.UserInfo.hasPayPwd()) {
                            showPwdDialog(STORE_VIP_PAY)
                        } else {
                            showSetPwdDialog()
                        }
                    }


                }
            }


        }

    }

    /**
     * Offers a route to the password setup screen when SpConstant reports no pay password.
     */
    private fun showSetPwdDialog() {
        TipDialog(
            mContext,
            "你还没设置支付密码,还去设置把", "取消", "去设置"
        ) {
            ARouter.getInstance().build("/main/ResetPayPasswordActivity").navigation()
        }.show()
    }

    private fun showPwdDialog(pay_name: String) {
        // The dialog's callback value is passed as the password argument together with shop_id.
        // The bank-card argument stays empty.
        val mPayDialog = PayDialog(this) {
            presenter.payOrder("3", mCreateOrderEntity.id, pay_name, it, "", shop_id)
        }
        mPayDialog.setOnPayPwdClickListener(object : PayDialog.OnPayPwdClickListener {
            // Cancelling the password abandons payment here: it opens the order detail and
            // finishes.
            override fun onCancel() {
                ARouter.getInstance().build("/order/GroupBuyOrderDetailActivity")
                    .withString("orderId", mCreateOrderEntity.id)
                    .navigation()
                finish()
            }
        })
        mPayDialog.show()
    }


    private fun countDown() {
        val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // ---算出还剩下多少毫秒---
        val time = System.currentTimeMillis()
        // time_limit is scaled by 1000, so it is read as seconds. second = now − time_limit·1000 +
        // 15 min + 1 s, and it reaches 15 min once time_limit·1000 ≤ now + 1000, which closes the
        // screen at once. Example: time_limit·1000 = now + 600000 gives second = 301000, so the
        // else branch leaves 900000 − 301000 = 599000 ms.
        var second = (time - mCreateOrderEntity.time_limit * 1000 + 1000 * 60 * 15 + 1000)
        if (second >= 1000 * 60 * 15) {
            finish()
        } else {
            second = 1000 * 60 * 15 - second
            // 注意这里是以秒为单位的
            Observable.interval(0, 1, TimeUnit.SECONDS)//设定0延迟，每隔一秒发送一条数据
                .take(1000 + second) //设置循环的次数
                .map { aLong: Long -> second - (aLong) * 1000 } //换算成剩余毫秒数
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(time: Long) {
                        if (time > 0) {
                            tv_down_time.text = "支付剩余时间 " + simpleDateFormat.format(Date(time))
                        } else {
                            finish()
                        }
                    }

                    // An error only shows a toast, and the screen stays open with no timer
                    // running.
                    override fun onError(e: Throwable) {
                        ToastUtils.showShort(e.message)
                    }

                    override fun onComplete() {
                        finish()
                    }
                })
        }
    }

    override fun onDestroy() {
        // Releases the countdown and the EventBus registration made in initView before the base
        // class tears down.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }


    private fun showPayStatusDialog(type: Int) {
        // type 0 失败 type 1 成功
        val paySuccessDialog = GroupPayResultDialog(mContext, type, "返回团购")
        // Not cancelable, so the user must leave through one of the dialog's buttons.
        paySuccessDialog.setCancelable(false)
        paySuccessDialog.setOnClickListener(object : GroupPayResultDialog.OnClickListener {
            override fun onBtnClick(index: Int) {
                when (index) {
                    // Opens GroupActivity without closing this screen or the dialog.
                    GroupPayResultDialog.GO_MALL_HOME_STATUS -> {
                        val intent = Intent(mContext, GroupActivity::class.java)
                        startActivity(intent)
                    }
                    GroupPayResultDialog.DIALOG_PAY_FAILURE_STATUS -> {
                        paySuccessDialog.dismiss()
                    }
                    GroupPayResultDialog.DIALOG_PAY_SUCCESS_STATUS -> {
                        // On success the order detail for this order replaces this screen.
                        ARouter.getInstance().build("/order/GroupBuyOrderDetailActivity")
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

        // The dialog is created once and reused, so it keeps the mCurrentBankId from its first
        // creation. The listener is reattached on every show.
        if (mSelectBankcardDialog == null) {
            mSelectBankcardDialog = SelectBankCardDialog(mContext, mCurrentBankId)
        }
        mSelectBankcardDialog!!.setOnSelectBankListener(object : SelectBankCardDialog.OnSelectBankListener {
            override fun onClickConfirm(bankInfo: BankCardEntity?) {
                // The confirmed card becomes the card used for UNION_PAY confirmation, and
                // setUnionPayItem updates the union-pay row with its name and details.
                mCurrentBankId = bankInfo!!.id.toString()
                val bean = OrderPayMethodEntity()
                bean.title = bankInfo.bankname
                bean.bankInfo = bankInfo
                mAdapter.setUnionPayItem(bean)
            }

            override fun onAddBankCard() {
                isRefreshBankCardDialog = true
                ARouter.getInstance().build("/main/EditBankCardActivity").navigation()
            }

            override fun onLoadMoreCard() {
                // The next page is appended through addBankCardData.
                page += 1
                presenter.loadBankCardList(false, page.toString())
            }

            override fun onClickConfirm(bankcard_id: String?, bankName: String) {
            }

        })
        mSelectBankcardDialog!!.show()
    }


    override fun setPayModule(data: MutableList<OrderPayMethodEntity>?) {
        mAdapter.setNewData(data)

        // Preselects the card already attached to the UNION_PAY row. If several rows matched, the
        // last one would win.
        data?.let {
            for (index in it.indices) {
                if (it[index].value == UNION_PAY) {
                    if (it[index].bankInfo != null) {
                        mCurrentBankId = it[index].bankInfo.id
                    }
                }
            }
        }


    }

    override fun onAliPay(info: String?) {
        mXxAnyPay.openAliPay(info, object : XxAnyPayResultCallBack {
            override fun onPaySuccess() {

                // When order_type is "2", the flow continues to GroupPingPayOrderActivity with the
                // same order instead of showing the result dialog. getWxPayResult, onOtherPay and
                // onUnionPaySuccess split the same way.
                if (mOrder_type != "2") {
                    showPayStatusDialog(GroupPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
                } else {
                    GroupPingPayOrderActivity.start(
                        mContext,
                        mCreateOrderEntity
                    )
                    finish()
                }
            }

            override fun onPayFiale(error: String?) {
                showPayStatusDialog(GroupPayResultDialog.DIALOG_PAY_FAILURE_STATUS)
            }

        })
    }

    override fun onWxPay(payBean: PayBean?) {
        // Copies the PayBean fields into WxPayBean, whose Gson JSON is what openWxPay receives.
        val bean = WxPayBean()
        bean.appId = payBean!!.appid
        bean.partnerId = payBean.partnerid
        bean.prepayId = payBean.prepayid
        bean.packageValue = payBean.packageX
        bean.timeStamp = payBean.timestamp
        bean.nonceStr = payBean.noncestr
        bean.sign = payBean.sign


        mXxAnyPay.openWxPay("YOUR_WX_APP_ID", Gson().toJson(bean), object : XxAnyPayResultCallBack {
            override fun onPaySuccess() {
                showPayStatusDialog(GroupPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
            }

            override fun onPayFiale(error: String?) {
                showToast(error)
            }

        })
    }

    /**
     * Receives the posted PayResultEntity on the main thread. "1" is success, "0" and "2" both
     * show failure, and any other value or a null event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        payResultEntity?.let {
            when (payResultEntity.pay_result) {
                "1" -> {

                    if (mOrder_type != "2") {
                        showPayStatusDialog(GroupPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
                    } else {
                        GroupPingPayOrderActivity.start(
                            mContext,
                            mCreateOrderEntity
                        )
                        finish()
                    }

                }
                "0" -> {
                    showPayStatusDialog(GroupPayResultDialog.DIALOG_PAY_FAILURE_STATUS)
                }
                "2" -> {
                    showPayStatusDialog(GroupPayResultDialog.DIALOG_PAY_FAILURE_STATUS)
                }

            }
        }

    }

    override fun onUnionPaySendCodeSuccess(data: BankCardPayEntity?) {

        val signDialog = EditCodeDialog(mContext) {
            // The entered code is sent with the order id and agreement id from the send-code
            // response.
            presenter.unionPay(data!!.orderid, it, data.agreeid)
        }
        signDialog.setOnEditCodeClickListener(object : EditCodeDialog.OnEditCodeClickListener {
            override fun onCancel() {
                // Cancelling the code entry is treated as a failed payment.
                showPayStatusDialog(GroupPayResultDialog.DIALOG_PAY_FAILURE_STATUS)
            }

            override fun onReSendCode() {
                // Asks for a new code for the same order and agreement.
                presenter.reSendBankCode(data!!.orderid, data.agreeid)
            }
        })
        signDialog.show()

    }

    override fun onOtherPay() {

        if (mOrder_type != "2") {
            showPayStatusDialog(GroupPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
        } else {
            GroupPingPayOrderActivity.start(
                mContext,
                mCreateOrderEntity
            )
            finish()
        }

    }

    override fun setBankCardData(data: MutableList<BankCardEntity>?) {
        // Marks the list as loaded so later taps reopen the dialog without refetching, then fills
        // the dialog with the first page.
        isRefreshBankCardDialog = false
        showSelectBankcardDialog()
        mSelectBankcardDialog!!.setData(data)
    }

    override fun addBankCardData(data: MutableList<BankCardEntity>?) {
        // Only onLoadMoreCard requests a non-first page, so the dialog already exists when this
        // runs.
        mSelectBankcardDialog!!.addData(data)
    }

    override fun onUnionPaySuccess() {
        if (mOrder_type != "2") {
            showPayStatusDialog(GroupPayResultDialog.DIALOG_PAY_SUCCESS_STATUS)
        } else {
            GroupPingPayOrderActivity.start(
                mContext,
                mCreateOrderEntity
            )
            finish()
        }

    }


    /**
     * 处理下返回键
     */
    override fun onBackPressed() {
        // Instead of returning to the previous screen, opens GroupActivity and then the order
        // detail for this order, and closes this screen.
        val intent = Intent(mContext, GroupActivity::class.java)
        this.startActivity(intent)
        ARouter.getInstance().build("/order/GroupBuyOrderDetailActivity")
            .withString("orderId", mCreateOrderEntity.id)
            .navigation()
        finish()
    }

    companion object {
        /**
         * Each constant equals the value field of a pay-method entry, and tv_confirm's when
         * matches on these values.
         */
        const val BALANCE_PAY = "balance" //余额
        const val BEAN_PAY = "bean" //银豆
        const val ALIPAY_PAY = "alipay" //支付宝
        const val WX_PAY = "wxpay" //微信
        const val UNION_PAY = "unionpay" // 银联支付
        const val QR_CODE_PAY = "collection_code_balance" //收款码
        const val STORE_VIP_PAY = "shop_vip_coin" //店铺会员金币

        /**
         * Puts only CreateOrderEntity and order_type into the Intent; shop_id is left to its
         * default.
         */
        fun start(context: Context, createOrderEntity: CreateOrderEntity, order_type: String) {
            context.startActivity(
                Intent(context, GroupPayOrderActivity::class.java)
                    .putExtra("CreateOrderEntity", createOrderEntity)
                    .putExtra("order_type", order_type)

            )
        }

    }

}
