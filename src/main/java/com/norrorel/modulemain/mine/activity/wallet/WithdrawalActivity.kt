/*
 * Runs a withdrawal screen that moves either the main balance or, when the "type" extra is set,
 * the QR-code collection balance out to a chosen destination. initData asks the presenter for user
 * info, and getUserInfoSuccess stores it, shows the balance for the active mode and enables the
 * controls. Tapping the destination field fetches the card list, and its callback opens a popup
 * that sets mBankCardInfo. The withdraw button checks the entry against the stored balance,
 * requires a destination, then opens a PayDialog whose result goes to commit or qrCodeCommit, and
 * onSuccess closes the screen.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.dialog.PayDialog
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.EditTextUtil
import com.en.libcommon.web.RefreshWebViewActivity
import com.lxj.xpopup.XPopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.setting.ResetPayPasswordActivity
import com.norrorel.modulemain.mine.mvp.contract.WithdrawalContract
import com.norrorel.modulemain.mine.mvp.presenter.WithdrawalPresenter
import com.norrorel.modulemain.popup.SelectBankCardListPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setSpannableString
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_withdrawal.*

class WithdrawalActivity :
    BaseMvpActivity<WithdrawalContract.Model, WithdrawalContract.View, WithdrawalPresenter>(),
    WithdrawalContract.View {

    // Is -1 when the extra is absent; any other value switches the title, balance field, presenter
    // call and agreement type to the QR-code variants.
    private val mType by lazy { intent.getIntExtra("type", -1) }

    // Reused for every card-list response and cleared first, so entries never pile up across taps.
    private val cartListData by lazy { ArrayList<BankCardEntity>() }

    // Pseudo card entry (id "-1") that withdraws into the account balance
    private val accountBalance by lazy {
        BankCardEntity().apply {
            bankname = "提现到账户余额"
            // The selection callback tests for this id to show the bare bankname with no
            // card-number suffix.
            id = "-1"
        }
    }

    // Stays null until getUserInfoSuccess runs; click handlers re-request user info instead of
    // acting while it is null.
    var mUserInfoBean: UserInfoEntity? = null
    // Set either by the popup selection or by a request-12 result, and required to be non-null
    // before the PayDialog opens.
    var mBankCardInfo: BankCardEntity? = null

    private val mTextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every edit passes the new text and the field to EditTextUtil.mangeEditTextDigit
                // with the argument 2; s is treated as non-null.
                EditTextUtil.mangeEditTextDigit(s!!, et_money, 2)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
    }

    override fun createPresenter(): WithdrawalPresenter {
        return WithdrawalPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_withdrawal
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        setSpannableString(tv_agreement, "《提现协议》", resources.getColor(R.color.color_f5c400))
        if (mType == -1) {
            tv_tab_title.text = "余额提现"
        } else {
            tv_tab_title.text = "收款码余额提现"
        }
        // Posted so the view has been laid out, keeping its width while its height becomes the
        // status bar height under the transparent bar.
        view_status_bar.post {
            setWidthHeight(view_status_bar, view_status_bar.width, BarUtils.getStatusBarHeight())
        }
    }

    override fun initData() {
        getPresenter().getUserInfo()
    }

    override fun initEvent() {
        tv_back.setOnClickListener { finish() }
        tv_withdrawal_type.setOnClickListener {
            // The list is fetched again on every tap, and the result arrives in
            // cardBankListSuccess.
            getPresenter().bankCardList()
        }
        tv_withdrawal_all.setOnClickListener {
            if (mUserInfoBean == null) {
                getPresenter().getUserInfo()
                return@setOnClickListener
            }
            // Copies the whole balance string of the active mode into the amount field.
            if (mType == -1) {
                et_money.setText(mUserInfoBean!!.balance_amount)
            } else {
                et_money.setText(mUserInfoBean!!.qrcode_balance)
            }
        }
        et_money.addTextChangedListener(mTextWatcher)
        btn_withdrawal.setOnClickListener {
            if (mUserInfoBean == null) {
                getPresenter().getUserInfo()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(et_money.text.toString())) {
                showToast("请输入提现金额")
                return@setOnClickListener
            }
            if (mType == -1) {
                if (mUserInfoBean!!.balance_amount.toDouble() < et_money.text.toString()
                        .toDouble()
                ) {
                    showToast("余额不足")
                    return@setOnClickListener
                }
            } else {
                if (mUserInfoBean!!.qrcode_balance.toDouble() < et_money.text.toString()
                        .toDouble()
                ) {
                    showToast("余额不足")
                    return@setOnClickListener
                }
            }

            // Runs after the balance check, so "0.00" passes that check and is rejected here.
            if (et_money.text.toString().toFloat() == 0f) {
                showToast("提现金额不能为0")
                return@setOnClickListener
            }

            if (mBankCardInfo == null) {
                showToast("请选择提现位置")
                return@setOnClickListener
            }

            // The dialog's callback value is passed on with the amount, the destination id as a
            // string ("-1" for the account balance) and the user info.
            PayDialog(this) {
                if (mType == -1) {
                    getPresenter().commit(et_money.text.toString(), mBankCardInfo!!.id.toString(), it, mUserInfoBean!!)
                } else {
                    getPresenter().qrCodeCommit(et_money.text.toString(), mBankCardInfo!!.id.toString(), it, mUserInfoBean!!)
                }
            }.show()
        }
        tv_agreement.setOnClickListener {
            if (mType == -1) {
                // The agreement type is "1" for the main balance and "2" for the QR-code mode, and
                // the fetched value opens in a web view.
                AgreementUtils.getInstance().getAgreement("1", "withdraw_agreement") {
                    RefreshWebViewActivity.start(
                        mContext,
                        "提现协议",
                        it
                    )
                }
            } else {
                AgreementUtils.getInstance().getAgreement("2", "withdraw_agreement") {
                    RefreshWebViewActivity.start(
                        mContext,
                        "提现协议",
                        it
                    )
                }
            }

        }
    }

    // Keeps the last four characters for display, for example "6222021234567890" becomes "7890";
    // strings shorter than four are returned whole.
    private fun getBankCardNo(no: String): String {
        return if (no.length >= 4) {
            no.substring(no.length - 4, no.length)
        } else {
            no
        }
    }

    override fun getUserInfoSuccess(bean: UserInfoEntity) {
        mUserInfoBean = bean
        if (mType == -1) {
            tv_balance.text = "¥${mUserInfoBean!!.balance_amount}"
            tv_balance_title.text = "可提现金额"
        } else {
            tv_balance_title.text = "可提现收款码账户金额"
            tv_balance.text = "¥${mUserInfoBean!!.qrcode_balance}"
        }
        // The controls come on only after user info exists.
        tv_withdrawal_all.isEnabled = true
        tv_withdrawal_type.isEnabled = true
        btn_withdrawal.isEnabled = true

    }

    override fun cardBankListSuccess(bean: List<BankCardEntity>?) {
        cartListData.clear()
        // The balance entry goes in first, then the cards are inserted at index 0 ahead of it, so
        // cards [A, B] give [A, B, balance].
        if (mType != -1) {
            cartListData.add(0, accountBalance)
        }
        bean?.let { cartListData.addAll(0, it) }

        XPopup.Builder(this).asCustom(
            SelectBankCardListPopup(
                mContext,
                cartListData,
                {
                    // With a pay password set, the user goes through the identity check, whose
                    // result in onActivityResult opens card editing; without one, they reset the
                    // pay password first.
                    if (SpConstant.UserInfo.hasPayPwd()) {
                        IdentityCheckActivity.starter(this, "添加储蓄卡")
                    } else {
                        ResetPayPasswordActivity.starter(this)
                    }
                },
                {
                    this.mBankCardInfo = it
                    val isAccountBalance =
                        it.id == "-1"
                    if (isAccountBalance) {
                        tv_withdrawal_type.text = mBankCardInfo?.bankname.toString()
                    } else {
                        tv_withdrawal_type.text =
                            "${mBankCardInfo?.bankname}(${getBankCardNo(mBankCardInfo!!.bank_account)})"
                    }
                }
            )
        ).show()
    }

    override fun onSuccess() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Request 12 returns a BankCardEntity under "data", shown as the bank name with the
            // last four digits.
            if (requestCode == 12) {
                mBankCardInfo = data.getSerializableExtra("data") as BankCardEntity?
                tv_withdrawal_type.text =
                    "${mBankCardInfo?.bankname}(${getBankCardNo(mBankCardInfo!!.bank_account)})"
            } else if (requestCode == IdentityCheckActivity.REQUEST_CODE) {
                // Card editing opens only when the identity check reports CHECK_SUCCESS.
                if (data.getIntExtra("result_data", 0) == IdentityCheckActivity.CHECK_SUCCESS) {
                    startActivity(EditBankCardActivity::class.java)
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaches the watcher added in initEvent before the base class tears down the activity.
        et_money.removeTextChangedListener(mTextWatcher)
        super.onDestroy()
    }
}
