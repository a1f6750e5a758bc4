/*
 * Runs a top-up screen where the user enters an amount, or gets a fixed one from the caller, then
 * picks Alipay, WeChat Pay or a saved bank card. recharge() builds a parameter map and calls the
 * presenter, which answers through the View callbacks. aliSuccess opens Alipay with a server sign,
 * and wxSuccess hands a Gson-encoded WxBean to WeChat. unionSuccess shows a code dialog whose
 * input goes back to the presenter for confirmation. mRechargeType is the shared state:
 * changeRechargeUi writes it and recharge reads it. The EventBus registration in initData is
 * paired with the unregistration in onDestroy.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.PayResultEntity
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.dialog.EditCodeDialog
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.EditTextUtil
import com.google.gson.Gson
import com.norrorel.modulemain.MainActivity
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.setting.ResetPayPasswordActivity
import com.norrorel.modulemain.mine.adapter.RechargeBankCardAdapter
import com.norrorel.modulemain.mine.entity.UnionPayEntity
import com.norrorel.modulemain.mine.entity.WxBean
import com.norrorel.modulemain.mine.entity.WxPayResultEntity
import com.norrorel.modulemain.mine.mvp.contract.RechargeContract
import com.norrorel.modulemain.mine.mvp.presenter.RechargePresenter
import com.xx.anypay.XxAnyPay
import com.xx.anypay.XxAnyPayResultCallBack
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.activity_recharge.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 充值
 */
class RechargeActivity :BaseMvpActivity<RechargeContract.Model,RechargeContract.View,RechargePresenter>(),RechargeContract.View {


    companion object {
        /**
         * Passing user info leaves the amount editable, because initData clears et_money in that
         * case.
         */
        fun starter(context: Context, bean: UserInfoEntity?) {
            context.startActivity(Intent(context, RechargeActivity::class.java).putExtra("userInfo", bean))
        }

        /**
         * Passing a fixed amount and no user info makes initData write it into et_money and lock
         * the field.
         */
        fun starter(context: Context, money: Double) {
            context.startActivity(Intent(context, RechargeActivity::class.java).putExtra("money",money))
        }
    }

    /**
     * Read from the intent on every access; it is null when the activity was started through the
     * money overload.
     */
    private val mUserInfoBean: UserInfoEntity?
        get() = intent.getSerializableExtra("userInfo") as UserInfoEntity?

    private val mRechargeMoney: Double
        get() = intent.getDoubleExtra("money",0.0)

    //充值类型
    private val RECHARGE_TYPE_ALIPAY = 1
    private val RECHARGE_TYPE_WECHAT = 2
    private val RECHARGE_TYPE_CARD = 3

    /**
     * Starts as Alipay and is changed only by changeRechargeUi; recharge uses it to pick which
     * presenter call to make.
     */
    private var mRechargeType = RECHARGE_TYPE_ALIPAY


    private val mCardAdapter by lazy { RechargeBankCardAdapter() }


    /**
     * Built on first use in aliSuccess or wxSuccess and reused for any later payment on this
     * screen.
     */
    private val mPayUtil by lazy { XxAnyPay(mContext) }

    override fun createPresenter(): RechargePresenter {
        return RechargePresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_recharge
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        tv_tab_title.text = "小哥豆充值"
        ll_title_bar.setBackgroundColor(Color.parseColor("#ffffff"))
        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        // The card list cannot scroll by itself.
        recyclerView.layoutManager = object : LinearLayoutManager(mContext) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mCardAdapter.bindToRecyclerView(recyclerView)
        // Starts in Alipay mode, which also clears any card selection in the adapter.
        changeRechargeUi(RECHARGE_TYPE_ALIPAY)
    }

    override fun initData() {
        if (mUserInfoBean == null) {
            //金额由调用方传入，不可修改
            et_money.setText(mRechargeMoney.toString())
            et_money.isEnabled = false
        } else {
            et_money.setText("")
        }
        //注册eventbus
        EventBus.getDefault().register(this)
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
        btn_recharge.setOnClickListener {
            recharge()
        }
        et_money.addTextChangedListener(mTextWatcher)

        ll_alipay.setOnClickListener {
            changeRechargeUi(RECHARGE_TYPE_ALIPAY)
        }

        ll_wechat.setOnClickListener {
            changeRechargeUi(RECHARGE_TYPE_WECHAT)
        }

        // The adapter keeps track of which card is selected; tapping a card also switches the mode
        // to card payment.
        mCardAdapter.setOnItemClickListener { _, _, i ->
            mCardAdapter.onSelect(i)
            changeRechargeUi(RECHARGE_TYPE_CARD)
        }
        tv_add_bank_card.setOnClickListener {
            // Adding a card needs a pay password. Users without one are sent to set it first.
            // Otherwise the identity check runs, and its result is handled in onActivityResult.
            if (SpConstant.UserInfo.hasPayPwd()){
                IdentityCheckActivity.starter(this, "添加储蓄卡")
            }else{
                ResetPayPasswordActivity.starter(mContext)
            }
        }
    }

    // 金额输入监听器
    private val mTextWatcher: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                EditTextUtil.mangeEditTextDigit(s!!, et_money, 2)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }

    /**
     * Only Alipay and WeChat have icons here, and card selection is drawn by the adapter. Choosing
     * a non-card method clears the card selection so only one method looks selected.
     */
    private fun changeRechargeUi(type: Int) {
        this.mRechargeType = type
        iv_alipay.isSelected = type == RECHARGE_TYPE_ALIPAY
        iv_wechat.isSelected = type == RECHARGE_TYPE_WECHAT
        if (type != RECHARGE_TYPE_CARD) {
            mCardAdapter.clearSelect()
        }
    }

    private fun recharge() {
        val s: String = et_money.text.toString()
        // Input made only of spaces counts as empty.
        if(s.trim().isEmpty()){
            showToast("请输入充值金额")
            return
        }
        val hashMap = HashMap<String, String>()
        hashMap["money"] = et_money.text.toString().trim()
        // bank_id is always in the map: the selected card's id in card mode, otherwise an empty
        // string.
        if (mRechargeType == RECHARGE_TYPE_CARD && mCardAdapter.getSelectCard() != null) {
            hashMap["bank_id"] = mCardAdapter.getSelectCard()!!.id.toString()
        } else {
            hashMap["bank_id"] = ""
        }

        if (mRechargeType == RECHARGE_TYPE_ALIPAY) {
            hashMap["pay_app_id"] = "alipay"
            presenter.aliPay(hashMap)
        } else if (mRechargeType == RECHARGE_TYPE_WECHAT) {
            hashMap["pay_app_id"] = "wxpay"
            presenter.wxPay(hashMap)
        } else {
            hashMap["pay_app_id"] = "unionpay"
            presenter.unionPay(hashMap)
        }
    }

    /**
     * Runs on the main thread. A pay_result of "1" means success, "0" or "2" shows a failure
     * toast, and any other value or a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxPayResult(wechatPayResultEntity: PayResultEntity?) {
        if (wechatPayResultEntity == null) return
        when (wechatPayResultEntity.pay_result) {
            "1" -> {
                paySuccess()
            }
            "0", "2" -> ToastUtils.showShort("支付失败")
        }
    }


    /**
     * Hides the loading dialog, opens MainActivity and closes this screen.
     */
    private fun paySuccess() {
        dismissLoadingDialog()
        ToastUtils.showShort("充值成功")
        startActivity(Intent(mContext, MainActivity::class.java))
        finish()
    }

    /**
     * The presenter calls this after getBankCardList, which onResume triggers, so the list
     * refreshes when the user comes back after adding a card.
     */
    override fun getBankCardListSuccess(list: List<BankCardEntity>) {
        mCardAdapter.setNewData(list)
    }

    /**
     * The sign string comes from the presenter. On failure, the error is shown and the loading
     * dialog is hidden, leaving the user on this screen to try again.
     */
    override fun aliSuccess(sign: String) {
        mPayUtil.openAliPay(sign,object : XxAnyPayResultCallBack {
            override fun onPaySuccess() {
                paySuccess()
            }

            override fun onPayFiale(error: String?) {
                ToastUtils.showShort(error)
                dismissLoadingDialog()
            }
        })
    }


    /**
     * The response fields are copied into WxBean and serialized with Gson. The success callback is
     * empty, so this activity reaches paySuccess for WeChat only through getWxPayResult.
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
        mPayUtil.openWxPay(bean.appid,Gson().toJson(wxBean),object : XxAnyPayResultCallBack{
            override fun onPaySuccess() {
            }
            override fun onPayFiale(error: String?) {
                ToastUtils.showShort(error)
                dismissLoadingDialog()
            }
        })
    }

    override fun resendCodeSuccess() {

    }

    override fun unionSuccess(bean: UnionPayEntity) {
        // The dialog's callback gets the entered code as it and confirms the order with bean's
        // orderid and agreeid. A resend uses the same pair.
        val editCodeDialog = EditCodeDialog(mContext, {
            presenter.unionPayConfirm(bean.orderid, bean.agreeid, it)
        })
        editCodeDialog.setOnEditCodeClickListener(object : EditCodeDialog.OnEditCodeClickListener {
            override fun onCancel() {
            }

            override fun onReSendCode() {
                presenter.resendCode(bean.orderid,bean.agreeid)
            }
        })
        editCodeDialog.show()
    }

    /**
     * Reached after the card payment's code confirmation succeeds.
     */
    override fun unionComfirmSuccess() {
        paySuccess()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results that carry data are handled. A successful identity check opens the
        // card-editing screen.
        if (Activity.RESULT_OK == resultCode && data != null) {
            when (requestCode) {
                IdentityCheckActivity.REQUEST_CODE -> {
                    if (data.getIntExtra("result_data", 0) == IdentityCheckActivity.CHECK_SUCCESS) {
                        startActivity(EditBankCardActivity::class.java)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cards on every resume, not just the first.
        presenter.getBankCardList()
    }

    override fun onDestroy() {
        // Removes the watcher and unregisters from EventBus before super.onDestroy, so this
        // activity no longer receives events.
        et_money.removeTextChangedListener(mTextWatcher)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
