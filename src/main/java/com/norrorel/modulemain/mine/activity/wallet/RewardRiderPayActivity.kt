/*
 * Collects an amount and a payment method for a payment tied to a rider id and an order id, then
 * hands a parameter map to RewardRiderPayPresenter. initView picks fixed-amount or input mode from
 * the "money" extra, initEvent wires the method rows into changeRechargeUi, and pay() reads
 * mPayType to choose the presenter call. The presenter answers through the View callbacks: some
 * open XxAnyPay, one opens a code dialog, and others go straight to paySuccess. EventBus results
 * arrive in getWxPayResult between the register in initData and the unregister in onDestroy.
 */
package com.norrorel.modulemain.mine.activity.wallet

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.dialog.EditCodeDialog
import com.en.libcommon.dialog.PayDialog
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.EditTextUtil
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.google.gson.Gson
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.setting.ResetPayPasswordActivity
import com.norrorel.modulemain.mine.adapter.RechargeBankCardAdapter
import com.norrorel.modulemain.mine.entity.UnionPayEntity
import com.norrorel.modulemain.mine.entity.WxBean
import com.norrorel.modulemain.mine.entity.WxPayResultEntity
import com.norrorel.modulemain.mine.mvp.contract.RewardRiderPayContract
import com.norrorel.modulemain.mine.mvp.presenter.RewardRiderPayPresenter
import com.xx.anypay.XxAnyPay
import com.xx.anypay.XxAnyPayResultCallBack
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage
import kotlinx.android.synthetic.main.activity_reward_rider_pay.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/RewardRiderPayActivity")
class RewardRiderPayActivity : BaseMvpActivity<RewardRiderPayContract.Model, RewardRiderPayContract.View, RewardRiderPayPresenter>(), RewardRiderPayContract.View {

    /**
     * These values are only tags stored in mPayType and compared in changeRechargeUi and pay();
     * PAY_TYPE_CARD has no row of its own and is set only by tapping a card in the list.
     */
    private val PAY_TYPE_XGD = 1
    private val PAY_TYPE_BALANCE = 2
    private val PAY_TYPE_ALIPAY = 3
    private val PAY_TYPE_WECHAT = 4
    private val PAY_TYPE_CARD = 5

    /**
     * Holds the "money" extra; empty means the user types the amount, and non-empty means a fixed
     * amount that pay() uses unchanged.
     */
    private var money = ""
    /**
     * Starts on PAY_TYPE_ALIPAY, so pay() uses the "alipay" branch until the user picks another
     * row.
     */
    private var mPayType = PAY_TYPE_ALIPAY
    private val mCardAdapter by lazy { RechargeBankCardAdapter() }

    /**
     * Created lazily on first use in wxSuccess or aliSuccess, not when the activity starts.
     */
    private val mPayUtil by lazy { XxAnyPay(mContext) }

    /**
     * These getters read the launching intent on every access, so they reflect whatever extras
     * starter put in.
     */
    private val avatar get() = intent.getStringExtra("avatar")
    private val nickName get() = intent.getStringExtra("name")

    private val riderId get() = intent.getStringExtra("riderId")
    private val orderId get() = intent.getStringExtra("orderId")

    override fun createPresenter(): RewardRiderPayPresenter {
        return RewardRiderPayPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_reward_rider_pay
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.setStatusBarLightMode(this, true)
        tv_tab_title.text = "\u5c0f\u54e5\u8c46\u5145\u503c"
        BarUtils.addMarginTopEqualStatusBarHeight(ll_title_bar)

        civ_avatar.loadImage(avatar, R.drawable.qishou1, R.drawable.qishou1)
        tv_name.text = nickName

        // starter defaults money to "", so a caller that omits it gets input mode and the text
        // watcher is attached.
        money = intent.getStringExtra("money")
        if (TextUtils.isEmpty(money)) {
            cl_input.visibility = View.VISIBLE
            et_money.addTextChangedListener(mTextWatcher)
        } else {
            ll_fixed_money.visibility = View.VISIBLE
            tv_money.text = money
        }

        // Vertical scrolling of the card list is turned off in this layout manager.
        recyclerView.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mCardAdapter.bindToRecyclerView(recyclerView)
        // Applies the default ALIPAY selection so the row icons match mPayType before any tap.
        changeRechargeUi(mPayType)
    }

    /**
     * 输入框金钱监听
     */
    private val mTextWatcher: TextWatcher by lazy {
        // Attached only in input mode; onDestroy removes it again.
        object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                EditTextUtil.mangeEditTextDigit(s!!, et_money, 2)
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        }
    }

    override fun initData() {

        // Must pair with the unregister in onDestroy; without it getWxPayResult never receives
        // PayResultEntity events.
        EventBus.getDefault().register(this)
    }

    override fun initEvent() {
        iv_back.setOnClickListener { finish() }
        btn_pay.setOnClickListener { pay() }
        ll_xgd.setOnClickListener { changeRechargeUi(PAY_TYPE_XGD) }
        ll_balance.setOnClickListener { changeRechargeUi(PAY_TYPE_BALANCE) }
        ll_alipay.setOnClickListener { changeRechargeUi(PAY_TYPE_ALIPAY) }
        ll_wechat.setOnClickListener { changeRechargeUi(PAY_TYPE_WECHAT) }
        // The adapter keeps the card selection itself; mPayType then becomes PAY_TYPE_CARD, which
        // pay() routes to the unionpay branch.
        mCardAdapter.setOnItemClickListener { _, _, position ->
            mCardAdapter.onSelect(position)
            changeRechargeUi(PAY_TYPE_CARD)
        }
        tv_add_bank_card.setOnClickListener {
            // With a pay password set, the identity check opens and its result comes back in
            // onActivityResult; otherwise the user is sent to ResetPayPasswordActivity first.
            if (SpConstant.UserInfo.hasPayPwd()) {
                IdentityCheckActivity.starter(this, "添加储蓄卡")//设置过支付密码。跳去识别身份
            } else {
                ResetPayPasswordActivity.starter(mContext)
            }
        }
    }

    /**
     * Only the four row icons are toggled here; a card selection is cleared for any other type, so
     * the adapter's selection is only kept while mPayType is PAY_TYPE_CARD.
     */
    private fun changeRechargeUi(type: Int) {
        mPayType = type
        iv_xgd.isSelected = type == PAY_TYPE_XGD
        iv_balance.isSelected = type == PAY_TYPE_BALANCE
        iv_alipay.isSelected = type == PAY_TYPE_ALIPAY
        iv_wechat.isSelected = type == PAY_TYPE_WECHAT
        if (type != PAY_TYPE_CARD) mCardAdapter.clearSelect()
    }

    private fun pay() {
        // In input mode, blank text stops with a toast, a value of 0.0 such as "0.00" stops with
        // another, and " 12.5 " is trimmed to "12.5"; in fixed mode the intent amount is sent as
        // given.
        val money = if (TextUtils.isEmpty(this.money)) {
            val money = et_money.text.toString()
            if (money.trim().isEmpty()) {
                showToast("\u8bf7\u8f93\u5165\u6253\u8d4f\u91d1\u989d")
                return
            }
            if (et_money.text.toString().trim().toDouble() == 0.0) {
                showToast("\u6253\u8d4f\u91d1\u989d\u5fc5\u987b\u5927\u4e8e0")
                return
            }
            et_money.text.toString().trim()
        } else {
            this.money
        }

        val map = HashMap<String, String>()
        map["rider_id"] = riderId
        map["money"] = money
        map["order_id"] = orderId
        // bank_id is set only when the card type is active and a card is selected; every other
        // case sends an empty string.
        if (mPayType == PAY_TYPE_CARD && mCardAdapter.getSelectCard() != null) {
            val selectCard = mCardAdapter.getSelectCard()
            map["bank_id"] = selectCard!!.id.toString()
        } else {
            map["bank_id"] = ""
        }
        // XGD and BALANCE wait for a password in PayDialog; ALIPAY and WECHAT call the presenter
        // at once; every other type, which in practice is PAY_TYPE_CARD, takes the unionpay
        // branch.
        when (mPayType) {
            PAY_TYPE_XGD -> {
                map["pay_app_id"] = ""
                // The entered password is hashed with encryptMD5ToLowerCase and stored under
                // "ogpassword" before the presenter is called, so the request goes out only after
                // the dialog returns.
                PayDialog(this) {
                    map["ogpassword"] = encryptMD5ToLowerCase(it)
                    presenter.xgdPay(map)
                }.show()
            }
            PAY_TYPE_BALANCE -> {
                map["pay_app_id"] = ""
                PayDialog(this) {
                    map["ogpassword"] = encryptMD5ToLowerCase(it)
                    presenter.balancePay(map)
                }.show()
            }
            PAY_TYPE_ALIPAY -> {
                map["pay_app_id"] = "alipay"
                presenter.aliPay(map)
            }
            PAY_TYPE_WECHAT -> {
                map["pay_app_id"] = "wxpay"
                presenter.wxPay(map)
            }
            else -> {
                map["pay_app_id"] = "unionpay"
                presenter.unionPay(map)
            }
        }
    }

    /**
     * Runs on the main thread for each posted PayResultEntity. A pay_result of "1" shows the
     * success dialog, "2" or "0" shows a failure toast, and null or any other value does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(payResultEntity: PayResultEntity?) {
        payResultEntity?.pay_result?.let {
            when (it) {
                "1" -> {
                    paySuccess()
                }
                "2", "0" -> {
                    ToastUtils.showShort("\u652f\u4ed8\u5931\u8d25")
                }
            }
        }
    }

    /**
     * Clears the loading dialog before showing the success dialog; every success path (EventBus,
     * XxAnyPay, platform, union confirm) ends here.
     */
    private fun paySuccess() {
        dismissLoadingDialog()
        mPaySuccessDialog.show()
    }

    override fun getBankCardListSuccess(list: List<BankCardEntity>) {
        mCardAdapter.setNewData(list)
    }

    /**
     * Copies the server's pay fields one by one into WxBean, and that bean is serialized with Gson
     * as the payload for openWxPay.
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
            }

            override fun onPayFiale(error: String) {
                ToastUtils.showShort(error)
                dismissLoadingDialog()
            }
        })

    }

    /**
     * The sign string from the presenter goes directly to openAliPay; on failure the error is
     * shown as a toast and loading is cleared.
     */
    override fun aliSuccess(sign: String) {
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

    /**
     * The order id and agree id from the server are captured by both callbacks, so confirming with
     * the entered value and resending both refer to the same union order.
     */
    override fun unionSuccess(bean: UnionPayEntity) {
        val editCodeDialog = EditCodeDialog(mContext) {
            presenter.unionPayConfirm(bean.orderid, bean.agreeid, it)
        }
        editCodeDialog.setOnEditCodeClickListener(object : EditCodeDialog.OnEditCodeClickListener {
            override fun onCancel() {
            }

            override fun onReSendCode() {
                presenter.resendCode(bean.orderid, bean.agreeid)
            }
        })
        editCodeDialog.show()
    }

    override fun platformPaySuccess() {
        paySuccess()
    }

    override fun unionComfirmSuccess() {
        paySuccess()
    }

    override fun resendCodeSuccess() {
    }

    /**
     * Built once and reused. It cannot be cancelled, so it only closes through its button. A
     * result of 1 closes this screen and one earlier activity.
     */
    private val mPaySuccessDialog by lazy {
        val dialog = TipDialog(mContext, "\u6253\u8d4f\u6210\u529f", "", "\u597d\u7684") {
            if (it == 1) {
                val activities = ActivityUtils.getActivityList()
                // Walks the activity list from the last entry backwards and finishes only the
                // first activity whose canonical class name matches, then stops.
                for (index in activities.size - 1 downTo 0) {
                    if (activities[index].javaClass.canonicalName.equals("com.en.moduleorder.takeout.activity.RewardRiderActivity")) {
                        activities[index].finish()
                        break
                    }
                }
                finish()
            }
        }
        dialog.setCancelable(false)
        dialog
    }

    /**
     * Only a RESULT_OK reply with data from IdentityCheckActivity whose "result_data" equals
     * CHECK_SUCCESS opens EditBankCardActivity; a missing extra reads as 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == IdentityCheckActivity.REQUEST_CODE) {
                if (data.getIntExtra("result_data", 0) == IdentityCheckActivity.CHECK_SUCCESS) {
                    startActivity(EditBankCardActivity::class.java)
                }
            }
        }
    }

    /**
     * Reloads the card list on every resume, so a card added in EditBankCardActivity shows up when
     * the user comes back.
     */
    override fun onResume() {
        super.onResume()
        presenter.getBankCardList()
    }

    override fun onDestroy() {
        // Undoes the listener and EventBus registrations made in initView and initData.
        et_money.removeTextChangedListener(mTextWatcher)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Puts every argument into an extra read by the getters above; leaving money at its
         * default "" makes the screen ask for an amount.
         */
        fun starter(context: Context, avatar: String, name: String, riderId: String, orderId: String, money: String = "") {
            context.startActivity(Intent(context, RewardRiderPayActivity::class.java)
                    .putExtra("avatar", avatar)
                    .putExtra("name", name)
                    .putExtra("riderId", riderId)
                    .putExtra("orderId", orderId)
                    .putExtra("money", money))
        }
    }
}
