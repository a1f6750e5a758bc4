/*
 * Shows one bank card passed in through the launch intent: its bank name, last four digits and
 * background image. Below them is a tabbed pager of four record fragments, each bound to this
 * card's id. The right title icon opens a lazily built dialog with two actions: one fetches a help
 * page and opens it in a web view, the other asks the presenter to unbind the card. Every card
 * value is read back from the intent through `mBankCardInfo`, so the intent extra must be present
 * for the whole life of the screen.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.dialog.BankCardDialog
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.web.RefreshWebViewActivity
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.fragment.BankCardRecordFragment
import com.norrorel.modulemain.mine.mvp.contract.EditBankCardContract
import com.norrorel.modulemain.mine.mvp.presenter.EditBankCardPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.loadImage

/**
 * desc 银行卡详情
 */
class BankCardDetailActivity :
    BaseMvpActivity<EditBankCardContract.Model, EditBankCardContract.View, EditBankCardPresenter>(),
    EditBankCardContract.View {
    /**
     * Required by the contract; this screen does nothing when it is called.
     */
    override fun getCodeSuccess() {

    }



    override fun createPresenter(): EditBankCardPresenter {
        return EditBankCardPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_bank_card_detail
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<LinearLayout>(R.id.ll_title_bar))
        findViewById<TextView>(R.id.tv_tab_title).text = "我的银行卡"
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right).setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.gengd,
            0,
            0,
            0
        )
        // Building the adapter is the first use of the lazy `mTitles` and `mFragments`.
        // `setupWithViewPager` then takes the tab labels from the adapter's titles.
        findViewById<ViewPager>(R.id.vp).adapter =
            ViewPagerCommonAdapter(supportFragmentManager, mTitles, mFragments)
        findViewById<TabLayout>(R.id.tl).setupWithViewPager(findViewById(R.id.vp))

    }




    override fun initData() {
        findViewById<TextView>(R.id.tv_bank_name).text = mBankCardInfo.bankname
        // Only the trailing digits of the account are shown, never the full number.
        findViewById<TextView>(R.id.tv_card_num).text =
            getBankCardNo(mBankCardInfo.bank_account)
        findViewById<ImageView>(R.id.iv_bg)
            .loadImage(mBankCardInfo.url)
    }

    override fun initEvent() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            mDialog.show()
        }
    }

    /**
     * Re-reads and casts the intent extra on every access. If `bean` is missing or of another
     * type, the cast throws.
     */
    private val mBankCardInfo: BankCardEntity
        get() = intent.getSerializableExtra("bean") as BankCardEntity

    /**
     * Keeps the last four characters, e.g. "6222021234567890" → "7890". Input shorter than four
     * characters comes back unchanged, e.g. "123" → "123".
     */
    private fun getBankCardNo(no: String): String {
        var no = no
        if (no.length >= 4) {
            no = no.substring(no.length - 4, no.length)
        }

        return no
    }

    /**
     * The order must match `mFragments` one to one, because the pager adapter pairs titles and
     * fragments by index.
     */
    private val mTitles by lazy {
        arrayListOf( "退款", "线上消费", "到店付", "提现")
    }
    /**
     * Each fragment gets a record type code and the card id as a string. In tab order the codes
     * run 2, 1, 4, 3, not ascending, so moving a tab means moving its title and its fragment entry
     * together.
     */
    private val mFragments by lazy {
        ArrayList<Fragment>(mTitles.size).apply {



           add(
                BankCardRecordFragment.getInstance(
                    2,
                    mBankCardInfo.id.toString()
                )
            )
            add(
                BankCardRecordFragment.getInstance(
                    1,
                    mBankCardInfo.id.toString()
                )
            )

            add(
                BankCardRecordFragment.getInstance(
                    4,
                    mBankCardInfo.id.toString()
                )
            )

            add(
                BankCardRecordFragment.getInstance(
                    3,
                    mBankCardInfo.id.toString()
                )
            )
        }
    }

    /**
     * Built on the first tap of the right icon. The `problems` callback fetches the agreement text
     * for keys "1" and "bank_problem" and opens the returned string in a web view. The `unbind`
     * callback converts the card id to an `Integer` for the presenter.
     */
    private val mDialog by lazy {
        BankCardDialog(mContext, problems = {
            AgreementUtils.getInstance().getAgreement("1", "bank_problem") { str ->
                RefreshWebViewActivity.start(
                    mContext,
                    "银行卡问题",
                    str
                )
            }
        }, unbind = {
            presenter.unBind(Integer.valueOf(mBankCardInfo.id))
        })
    }

    companion object {
        /**
         * The card travels as a `Serializable` extra under "bean", which is the key
         * `mBankCardInfo` reads back.
         */
        fun start(context: Context, bean: BankCardEntity) {
            context.startActivity(
                Intent(
                    context,
                    BankCardDetailActivity::class.java
                ).putExtra("bean", bean)
            )
        }
    }
}
