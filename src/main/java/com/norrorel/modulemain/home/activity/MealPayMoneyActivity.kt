/*
 * Shows a meal order's goods and payment options, then pays the order with the option the user
 * picks. On start it fetches the order by the id in the launch intent, fills the goods list and
 * the pay-way list, and wires the pay button. The button dispatches on the shared payModel string
 * to Alipay, WeChat, a password-confirmed balance payment, or a bank card flow that needs an SMS
 * code. payModel and bankId hold the selection: the pay-way list and the bank popup write them,
 * and the button reads them at click time. PayViewModel state streams drive the loading dialog and
 * error toasts, and every success path ends in showPayStatusDialog, which opens the success screen
 * and closes this one.
 */
package com.norrorel.modulemain.home.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.httputil.helper.RxHelper
import com.en.httputil.helper.RxHttpObserver
import com.en.httputil.manager.HttpManager
import com.en.libcommon.bean.AbroadEvent
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.bean.WxPayBean
import com.en.libcommon.dialog.EditCodeDialog
import com.en.libcommon.dialog.PayDialog
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.FinishState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.singleClick
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.veltarix.lib_comm_pay.PayViewModel
import com.veltarix.lib_comm_pay.adapter.PayModelMealAdapter
import com.veltarix.lib_comm_pay.bean.PayTypeBean
import com.veltarix.lib_comm_pay.view_pay.BottomBackPopup
import com.norrorel.modulemain.ApiServicer
import com.norrorel.modulemain.R
import com.norrorel.modulemain.home.adapter.MealPayMoneyAdapter
import com.norrorel.modulemain.home.entity.MealPayEntity
import com.norrorel.modulemain.mine.activity.meal.MealTopCentreActivity
import com.xx.anypay.PayResultSuccess
import com.xx.anypay.PayResultType
import com.xx.anypay.XxAnyPay
import com.xx.anypay.XxAnyPayResultCallBack
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MealPayMoneyActivity : BaseMvpViewActivity() {
    /**
     * Goods of the order, filled from order_goods once the order loads.
     */
    private val mAdapter by lazy { MealPayMoneyAdapter() }
    /**
     * Scoped to this activity, so the observers in viewModelListener and the pay methods share one
     * PayViewModel instance.
     */
    private val mViewModel: PayViewModel by lazy {
        ViewModelProvider(this).get(PayViewModel::class.java)
    }
    private val mXxAnyPay: XxAnyPay by lazy {
        XxAnyPay(this)
    }
    /**
     * Result callback shared by the Alipay and WeChat SDK launches; a success goes through the
     * same showPayStatusDialog path as server-confirmed payments.
     */
    private val aliWeChatPay = object : XxAnyPayResultCallBack {
        override fun onPaySuccess() {
            showPayStatusDialog(PayResultSuccess)
        }

        override fun onPayFiale(error: String?) {
            // A null or empty error falls back to a fixed failure message, so a failure always
            // produces a toast.
            if (error.isNullOrEmpty())
                showToast("支付失败")
            else
                showToast(error)
        }

    }
    /**
     * Pay-way list; each row's value is the key that the pay button's when matches on.
     */
    private val adapter by lazy {
        PayModelMealAdapter()
    }
    /**
     * Bank card picker. A pick stores the card id, forces payModel to "unionpay", and checks only
     * the unionpay row, relabelling it with the bank name so the list shows which card will be
     * charged.
     */
    private val bankListPopup: BottomBackPopup by lazy {
        BottomBackPopup(this) { popupData ->
            bankId = popupData.id!!
            payModel = "unionpay"
            adapter.data.forEach {
                if (it.value == "unionpay") {
                    it.isCheck = true
                    it.title = popupData.bankname
                } else {
                    it.isCheck = false
                }
            }
            // Full refresh, because the check state and the title of several rows can change at
            // once.
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Key of the selected pay way; empty until the order loads, then set to the first pay way's
     * value.
     */
    var payModel: String = ""
    /**
     * Id of the chosen bank card; empty until the bank popup reports a pick, and the bank branch
     * of the pay button will not proceed while it is empty.
     */
    var bankId: String = ""
    override fun getActivityLayoutId(): Int {
        return R.layout.activity_meal_pay_money
    }

    override fun initData() {
        // The status bar is made transparent with dark icons, and a placeholder view is sized to
        // its height so content starts below it.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<ImageView>(R.id.iv_back).singleClick {
            finish()
        }
        findViewById<RecyclerView>(R.id.rcy).setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.rcy_pay).setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.rcy).setAdapter(mAdapter)
        findViewById<RecyclerView>(R.id.rcy_pay).setAdapter(adapter)
        findViewById<TextView>(R.id.txt_top).singleClick {
            MealTopCentreActivity.starter(this)
        }
    }

    /**
     * Registers the ViewModel observers first, then requests the order.
     */
    override fun initEvent() {
        viewModelListener()
        getData()
    }

    /**
     * Loads the order for the intent's id. The pay button and list click handlers are installed
     * only in the success callback, so nothing can be paid before the order has loaded.
     */
    private fun getData() {
        HttpManager.getInstance().createApi(ApiServicer::class.java)
            .mealPayOrder(getOrderId())
            .compose(RxHelper.io_main())
            .subscribe(object : RxHttpObserver<MealPayEntity>() {
                override fun onCompleted(msg: String?, entity: MealPayEntity?) {
                    // A null body leaves the lists empty and installs no handlers.
                    entity ?: return
                    val nList = mutableListOf<PayTypeBean>()
                    // Each server pay way is copied into an unchecked PayTypeBean, with the final
                    // argument passed as null.
                    entity.pay_way.forEach {
                        nList.add(
                            PayTypeBean(
                                it.bank_account,
                                it.bank_id,
                                it.bankname,
                                it.bean,
                                it.title,
                                it.type,
                                it.value,
                                false, null
                            )
                        )
                    }
                    // The first pay way starts selected, so payModel and the checked row agree
                    // before any tap.
                    payModel = nList[0].value!!
                    nList[0].isCheck = true
                    adapter.setNewData(nList)
                    mAdapter.setNewData(entity.order_goods)
                    findViewById<TextView>(R.id.txt_top_remake).setText(entity.coin_promo_text)
                    // For example, goods_num 3 shows "共3件 总计"; total_fee and pay_fee are shown as
                    // two separate amounts.
                    findViewById<TextView>(R.id.txt_count).setText("共${entity.goods_num}件 总计")
                    findViewById<TextView>(R.id.txt_money).setText("￥${entity.total_fee}")
                    findViewById<TextView>(R.id.txt_pay_money).setText("￥${entity.pay_fee}")
                    // payModel is read at click time, so the latest selection from the list or the
                    // popup decides the route.
                    findViewById<TextView>(R.id.txt_pay).singleClick {
                        when (payModel) {
                            "alipay" -> {
                                aliPay(payModel)
                            }

                            "collection_code_balance", "balance", "bean", "sh_coin" -> {
                                otherPay(payModel)
                            }

                            "wxpay" -> {
                                weChatPay(payModel)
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
                    // Single-choice selection. Tapping row 2 while row 0 is checked leaves only
                    // row 2 checked and sets payModel to row 2's value; bankId is left as it was.
                    adapter.setOnItemClickListener { _, _, p ->
                        adapter.data[p].isCheck = true
                        payModel = adapter.data[p].value!!
                        adapter.data.forEachIndexed { index, payTypeBean ->
                            if (index != p && payTypeBean.isCheck) {
                                payTypeBean.isCheck = false
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                    adapter.setOnItemChildClickListener { _, view, _ ->
                        when (view.id) {
                            // The card list is requested only while the popup holds no data. The
                            // popup opens at once and fills in when the observer delivers the
                            // list.
                            com.veltarix.lib_comm_pay.R.id.tv_add_or_switch_card -> {
                                if (bankListPopup.adapterData.isNullOrEmpty()) {
                                    mViewModel.backCartList().observe(this@MealPayMoneyActivity) {
                                        bankListPopup.setNewData(it!!)
                                    }
                                }
                                showBankPopup()
                            }
                        }
                    }
                }

                override fun onError(error: String?, code: String?) {
                    ToastUtils.showShort(error)
                }

                // The loading dialog brackets the order request.
                override fun onLoadingStart() {
                    showLoadingDialog()
                }

                override fun onLoadingFinish() {
                    dismissLoadingDialog()
                }
            })
    }

    fun showBankPopup() {
        XPopup.Builder(this).asCustom(bankListPopup).show()
    }

    /**
     * Asks the server for an Alipay order for this order id and passes it to the SDK; the outcome
     * returns through aliWeChatPay.
     */
    fun aliPay(payId: String) {
        val map = hashMapOf<String, String>()
        map["type"] = "11"
        map["order_id"] = getOrderId().toString()
        map["pay_app_id"] = payId
        mViewModel.payAliOrder(map).observe(this@MealPayMoneyActivity) {
            mXxAnyPay.openAliPay(it, aliWeChatPay)
        }
    }

    /**
     * Copies the server's WeChat prepay fields into a WxPayBean and hands it to the SDK as JSON;
     * the outcome returns through aliWeChatPay.
     */
    fun weChatPay(payId: String) {
        val map = hashMapOf<String, String>()
        map["type"] = "11"
        map["order_id"] = getOrderId().toString()
        map["pay_app_id"] = payId
        mViewModel.payWechatOrder(map).observe(this@MealPayMoneyActivity) {
            val payBean = WxPayBean()
            payBean.appId = it!!.appid
            payBean.partnerId = it.partnerid
            payBean.prepayId = it.prepayid
            payBean.packageValue = it.`package`
            payBean.timeStamp = it.timestamp
            payBean.nonceStr = it.noncestr
            payBean.sign = it.sign
            mXxAnyPay.openWxPay("YOUR_WECHAT_APP_ID", Gson().toJson(payBean), aliWeChatPay)

        }

    }

    /**
     * Balance-type payments need a payment password. Without one, the user is offered a way to set
     * it instead of paying.
     */
    fun otherPay(payId: String) {
        if (SpConstant.UserInfo.hasPayPwd()) {
            showPwdDialog(payId)
        } else {
            checkSetPwdPopup()
        }
    }

    /**
     * The entered password is sent only as its lowercase MD5 hash, in the ogpassword field. The
     * payOrder observer is empty because payOrderStateAction in viewModelListener handles loading,
     * errors and success.
     */
    private fun showPwdDialog(payId: String) {
        val dialog = PayDialog(this) {
            val map = hashMapOf<String, String>()
            map["type"] = "11"
            map["order_id"] = getOrderId().toString()
            map["pay_app_id"] = payId
            map["ogpassword"] = it.encryptMD5ToLowerCase()
            mViewModel.payOrder(map).observe(this@MealPayMoneyActivity) {
            }
        }
        dialog.setOnPayPwdClickListener(object : PayDialog.OnPayPwdClickListener {
            override fun onCancel() {

            }
        })
        dialog.show()
    }

    private fun checkSetPwdPopup() {
        // Re-checks the password flag. Choosing the second button (position 1) routes to the
        // reset-password screen; the first button triggers nothing here.
        if (!SpConstant.UserInfo.hasPayPwd()) {
            TipDialog(
                this,
                "你还没设置支付密码,还去设置吧",
                "取消",
                "去设置",
            ) { position ->
                if (position == 1) {
                    ARouter.getInstance().build("/main/ResetPayPasswordActivity").navigation()
                }
            }
                .show()
        }
    }

    /**
     * Handles pay results delivered through EventBus: "1" counts as success, "0" and "2" as
     * failure, and null or any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        if (payResultEntity != null) {
            when (payResultEntity.pay_result) {
                "1" -> showPayStatusDialog(PayResultSuccess)
                "0", "2" -> showToast("支付失败")
                else -> {}
            }
        }
    }

    private fun showPayStatusDialog(type: PayResultType) {
        // Only success has an effect: it opens the success screen for the same order id and
        // finishes this activity, so pressing back does not return to the payment form.
        if (type == PayResultSuccess) {
            MealPaySuccessActivity.start(this, getOrderId())
            finish()
        }

        Date().time
    }

    /**
     * Maps every ViewModel state stream onto the same loading dialog and toast handling. Only
     * payOrderStateAction treats success as a completed payment; it also posts a sticky
     * AbroadEvent.RefreshData, so subscribers registered later still receive it.
     */
    fun viewModelListener() {
        mViewModel.payOrderStateAction.observe(this@MealPayMoneyActivity) {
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
                    showPayStatusDialog(PayResultSuccess)
                    EventBus.getDefault().postSticky(AbroadEvent.RefreshData())
                }
            }
        }
        // The remaining streams only manage loading and errors; their results are consumed by the
        // observers in the individual pay methods.
        mViewModel.otherPayOrderState.observe(this@MealPayMoneyActivity) {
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

                else -> {

                }
            }
        }
        mViewModel.backCartStateAction.observe(this@MealPayMoneyActivity) {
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

                else -> {
                }
            }
        }
        mViewModel.sendCodeStateAction.observe(this@MealPayMoneyActivity) {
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

                else -> {
                }
            }
        }
        mViewModel.unionResendCodeStateAction.observe(this@MealPayMoneyActivity) {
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

                else -> {
                }
            }
        }
    }

    /**
     * Bank payment runs in two steps. sendCode with the card requests an SMS code and returns an
     * agreeid. The code dialog then adds agree_id and the typed code to the same map and submits
     * payOrder, whose outcome arrives via payOrderStateAction.
     */
    fun bankPay() {
        val map = hashMapOf<String, String>()
        map["type"] = "11"
        map["order_id"] = getOrderId().toString()
        map["pay_app_id"] = "unionpay"
        map["bank_id"] = bankId
        mViewModel.sendCode(map).observe(this@MealPayMoneyActivity) { entity ->
            val dialog = EditCodeDialog(this) {
                // The map is reused from the sendCode request, so type, order_id, pay_app_id and
                // bank_id are sent again with the code.
                map["agree_id"] = entity!!.agreeid
                map["code"] = it
                mViewModel.payOrder(map).observe(this@MealPayMoneyActivity) {
                }
            }
            dialog.setOnEditCodeClickListener(object : EditCodeDialog.OnEditCodeClickListener {
                // A resend reuses the agreeid from the first sendCode response.
                override fun onReSendCode() {
                    mViewModel.unionResendCode(
                        getOrderId().toString(),
                        entity!!.agreeid
                    ).observe(this@MealPayMoneyActivity) {
                    }
                }

                override fun onCancel() {

                }
            })
            dialog.show()
        }
    }

    /**
     * Order id from the launch intent, or 0 when the extra is missing.
     */
    fun getOrderId() = intent.getIntExtra("id", 0)

    companion object {
        // Stores the order id under "id", the same key that getOrderId reads.
        fun start(context: Context, orderId: Int) {
            val intent = Intent(context, MealPayMoneyActivity::class.java)
            intent.putExtra("id", orderId)
            context.startActivity(intent)
        }
    }

}
