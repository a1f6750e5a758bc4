/*
 * Lets an agent move the agent-account amount either into the app balance (tag 1) or to a bank
 * card (tag 2), starting on the bank tab. initData reads the UserInfoEntity from the launching
 * Intent and wires every clickable view to onClick. onClick switches tabs and opens agreements,
 * asks the presenter for bank cards, and on submit validates the amount before opening a
 * PayDialog. The entered password is MD5-hashed and sent with toBalance or toBank. The presenter
 * answers through onBankListSuccess, toBankSuccess and toBalanceSuccess, while mBankCardInfo holds
 * the chosen card shared by the card popup, onActivityResult and submit.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.dialog.PayDialog
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.sp.SpConstant
import com.en.libcommon.util.encryptMD5ToLowerCase
import com.en.libcommon.web.WebViewActivity
import com.lxj.xpopup.XPopup
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.activity.huxibao.TopCenterActivity
import com.norrorel.modulemain.mine.activity.setting.ResetPayPasswordActivity
import com.norrorel.modulemain.mine.mvp.contract.LooseOutContract
import com.norrorel.modulemain.mine.mvp.presenter.LooseOutPresenter
import com.norrorel.modulemain.popup.SelectBankCardListPopup
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * 调账 到余额及银行
 * 代理
 */
class LooseOutActivity : BaseMvpActivity<LooseOutContract.Model,
        LooseOutContract.View,
        LooseOutContract.Presenter>(),
    LooseOutContract.View,
    View.OnClickListener {

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_loose_out
    }

    //1  是 调到余额  2 调到银行
    private var tag = 2
    /**
     * Precondition: the launching Intent must carry a UserInfoEntity under "data", or the cast
     * throws; it is read again from the Intent on every call rather than cached.
     */
    private fun getData(): UserInfoEntity {
        return intent.getSerializableExtra("data") as UserInfoEntity
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "代理商账户余额"
        findViewById<LinearLayout>(R.id.ll_title_bar)
            .setBackgroundColor(Color.WHITE)
        // The status bar is made transparent with dark icons, and the placeholder view is sized to
        // screen width by status bar height so the white title bar starts below it.
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        val viewStatusBar: View = findViewById(R.id.view_status_bar)
        viewStatusBar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.layout_bill).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.layout_top).setOnClickListener(this)

        findViewById<TextView>(R.id.txt_left_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_right_agreement).setOnClickListener(this)

        findViewById<TextView>(R.id.txt_2).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_balance_top1).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_5).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.txt_submit).setOnClickListener(this)

        // The hint is rendered at 14dp (the true flag means dip) regardless of the field's own
        // text size.
        val ss = SpannableString("请输入金额").apply {
            setSpan(AbsoluteSizeSpan(14, true), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<AppCompatEditText>(R.id.edt_money).hint = SpannableString(ss)
        // The first label uses the withdraw wording because tag starts at 2; updateTab(2) returns
        // early, so the layout's initial state must already match the bank tab.
        findViewById<TextView>(R.id.txt_with_money).text = "可提现金额：${getData().alliance_can_exchange}"
    }

    /**
     * 切换tab
     * @param type 1 转出至余额  2 转出至银行
     */
    private fun updateTab(type: Int) {
        // Tapping the already active tab does nothing, so views are only rewritten on a real
        // switch.
        if (type == tag) return
        tag = type
        // The balance tab hides the bank-card picker txt_2 and shows txt_3; the bank tab does the
        // reverse, and the submit check for a card only applies to tag 2.
        if (type == 1) {
            //转出至余额
            findViewById<TextView>(R.id.txt_bill).setBackgroundResource(R.drawable.shape_r25_f2f2f2)
            findViewById<TextView>(R.id.txt_top)
                .setBackgroundResource(R.drawable.shape_25_f5c400_jb)
            findViewById<TextView>(R.id.txt_with_money).text = "可转出金额：${getData().alliance_can_exchange}"

            findViewById<TextView>(R.id.txt_4).text = "转出金额"
            findViewById<TextView>(R.id.txt_5).text = "全部转出"
            findViewById<TextView>(R.id.txt_1).text = "转出至"
            findViewById<TextView>(R.id.txt_2).visibility = View.GONE
            findViewById<TextView>(R.id.txt_3).visibility = View.VISIBLE
            findViewById<AppCompatButton>(R.id.txt_submit).text = "确认转出"
            findViewById<TextView>(R.id.txt_right_agreement).text = "《货币互转协议》"
        } else {
            //转出至银行
            findViewById<TextView>(R.id.txt_bill)
                .setBackgroundResource(R.drawable.shape_25_f5c400_jb)
            findViewById<TextView>(R.id.txt_top).setBackgroundResource(R.drawable.shape_r25_f2f2f2)

            findViewById<TextView>(R.id.txt_with_money).text =
                "可提现金额：${getData().alliance_can_exchange}"

            findViewById<TextView>(R.id.txt_4).text = "提现金额"
            findViewById<TextView>(R.id.txt_5).text = "全部提现"
            findViewById<TextView>(R.id.txt_1).text = "提现至"
            findViewById<TextView>(R.id.txt_2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.txt_3).visibility = View.GONE
            findViewById<AppCompatButton>(R.id.txt_submit).text = "确认提现"

            findViewById<TextView>(R.id.txt_right_agreement).text = "《提现协议》"
        }
    }

    /**
     * Every listener set in initData lands here except the back arrow, which has its own lambda.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_bill -> {
                updateTab(2)
            }
            R.id.layout_top -> {
                updateTab(1)
            }

            R.id.txt_left_agreement -> {
                // The agreement is fetched by key asynchronously; its callback receives a string
                // that is handed to WebViewActivity with the page title.
                AgreementUtils.getInstance().getAgreement(
                    "1", "register_agreement"
                ) { h: String ->
                    WebViewActivity.start(
                        this@LooseOutActivity,
                        "兜宝小哥用户协议",
                        h
                    )
                }
            }
            R.id.txt_right_agreement -> {
                // The right agreement depends on the current tab, matching the label text set in
                // updateTab.
                if(tag == 1){
                    AgreementUtils.getInstance().getAgreement(
                        "1", "alliance_balance_transfer"
                    ) { h: String ->
                        WebViewActivity.start(
                            this@LooseOutActivity,
                            "货币互转协议",
                            h
                        )
                    }
                }else{
                    AgreementUtils.getInstance().getAgreement(
                        "1", "alliance_balance_withdraw"
                    ) { h: String ->
                        WebViewActivity.start(
                            this@LooseOutActivity,
                            "提现协议",
                            h
                        )
                    }
                }

            }
            R.id.txt_2 -> {
                // Only starts the request; the popup is shown later from onBankListSuccess.
                presenter!!.bankCardList()
            }
            R.id.txt_5 -> {
                // Fills the field with the full available amount, for example "100.50", so submit
                // passes the balance check exactly.
                findViewById<AppCompatEditText>(R.id.edt_money).setText(getData().alliance_can_exchange)
            }
            R.id.txt_balance_top1 -> {
                startActivity(
                    Intent(this, TopCenterActivity::class.java)
                        .putExtra("type", 1)
                )
            }
            R.id.txt_submit -> {
                val money = findViewById<AppCompatEditText>(R.id.edt_money)
                // Empty, non-numeric or zero input is rejected: "abc" gives null, falls back to 0F
                // and shows the toast, as does "0.00".
                if (money.text.toString().isNullOrEmpty() || (money.text.toString()
                        .toFloatOrNull() ?: 0F) == 0F
                ) {
                    ToastUtils.showShort("请输入转出金额")
                    return
                }
                // Parsing cannot fail here because the previous check proved the text is a number;
                // input "150" against an available "100.50" compares 150 > 100.5 and stops with an
                // insufficient balance toast.
                if (money.text.toString().toFloat() > getData().alliance_can_exchange.toFloat()) {
                    ToastUtils.showShort("余额不足")
                    return
                }
                // A bank withdrawal needs a selected card; the balance transfer does not.
                if (tag == 2) {
                    if (mBankCardInfo == null) {
                        ToastUtils.showShort("请选择提现银行卡")
                        return
                    }
                }
                // The dialog's callback gets the typed password as it; the amount is read from the
                // field again at confirmation time, so edits made before confirming are what get
                // sent.
                PayDialog(this) {
                    if (tag == 1) {
                        presenter!!.toBalance(
                            findViewById<AppCompatEditText>(R.id.edt_money).text.toString(),
                            it.encryptMD5ToLowerCase()
                        )
                    } else {
                        // The card id is stored as a string and converted to Int for the request.
                        presenter!!.toBank(
                            mBankCardInfo!!.id.toInt(),
                            findViewById<AppCompatEditText>(R.id.edt_money).text.toString(),
                            it.encryptMD5ToLowerCase()
                        )
                    }
                }.show()
            }

        }
    }

    override fun initEvent() {
    }

    override fun createPresenter(): LooseOutContract.Presenter {
        return LooseOutPresenter()
    }

    /**
     * The shared list is cleared and refilled on every load; a null response leaves it empty but
     * the popup still opens.
     */
    override fun onBankListSuccess(bean: List<BankCardEntity>?) {
        cartListData.clear()
        bean?.let { cartListData.addAll(it) }
        XPopup.Builder(this)
            .asCustom(
                SelectBankCardListPopup(
                    mContext,
                    cartListData,
                    {
                        // Adding a card goes through identity check only when a pay password
                        // exists; otherwise the user is sent to set one first.
                        if (SpConstant.UserInfo.hasPayPwd())
                            IdentityCheckActivity.starter(this@LooseOutActivity,"添加储蓄卡")
                        else
                            ResetPayPasswordActivity.starter(this@LooseOutActivity)
                    },
                    {
                        mBankCardInfo = it
                        // An entry with id "-1" shows only the bank name, with no trailing digits.
                        if (it.id == "-1") {
                            findViewById<TextView>(R.id.txt_2).text =
                                "${mBankCardInfo?.bankname}  "
                        } else {
                            findViewById<TextView>(R.id.txt_2).text =
                                "${mBankCardInfo?.bankname}(${getBankCardNo(mBankCardInfo!!.bank_account)})  "
                        }
                    }
                )
            ).show()
    }


    /**
     * One list instance is reused by every popup opening and filled only in onBankListSuccess.
     */
    private val cartListData: ArrayList<BankCardEntity> by lazy {
        ArrayList<BankCardEntity>()
    }

    /**
     * Both success callbacks toast and close the screen.
     */
    override fun toBankSuccess() {
        ToastUtils.showShort("提现成功")
        finish()
    }

    override fun toBalanceSuccess() {
        ToastUtils.showShort("转出余额成功")
        finish()
    }

    /**
     * Returns the last four characters, for example "12345678" gives "5678"; shorter strings are
     * returned unchanged.
     */
    private fun getBankCardNo(no: String): String {
        if (no.length >= 4) {
            return no.substring(no.length - 4, no.length)
        }
        return no
    }

    /**
     * Null until a card is chosen from the popup or returned through onActivityResult; submit
     * reads it for tag 2.
     */
    private var mBankCardInfo: BankCardEntity? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results or results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A result with request code 12 carries a BankCardEntity under "data", which replaces
            // the selection and its label.
            if (requestCode == 12) {
                mBankCardInfo = data.getSerializableExtra("data") as BankCardEntity?
                findViewById<TextView>(R.id.txt_2).text =
                    "${mBankCardInfo?.bankname}(${getBankCardNo(mBankCardInfo!!.bank_account)})  "
            } else if (requestCode == IdentityCheckActivity.REQUEST_CODE) {
                // A successful identity check continues to EditBankCardActivity to add the card.
                if (data.getIntExtra("result_data", 0) == IdentityCheckActivity.CHECK_SUCCESS) {
                    startActivity(EditBankCardActivity::class.java)
                }
            }
        }
    }
}
