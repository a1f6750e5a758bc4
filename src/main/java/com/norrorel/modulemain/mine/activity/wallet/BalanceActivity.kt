/*
 * Shows one of two wallet panels, a cash balance panel or a bean panel, chosen by the
 * "balanceType" extra on the launching intent. Each time the screen resumes it asks the presenter
 * for user info. Both that result and any UserInfoEntity posted on the default EventBus go through
 * refreshData, which caches the entity and fills the labels. The click handlers rely on that
 * cached entity: while it is still null, a tap only starts a fetch and navigates nowhere. Bus
 * registration happens in initView and is undone in onDestroy.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.content.Context
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NumberUtils
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.dialog.TipDialog
import com.en.libcommon.singleClick
import com.en.libcommon.sp.SpConstant
import com.norrorel.modulemain.R
import com.norrorel.modulemain.amount_transaction.CollectionRerecordActivity
import com.norrorel.modulemain.mine.activity.setting.ResetPayPasswordActivity
import com.norrorel.modulemain.mine.mvp.contract.WithdrawalContract
import com.norrorel.modulemain.mine.mvp.presenter.WithdrawalPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_balance.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 余额界面
 */
class BalanceActivity : BaseMvpActivity<WithdrawalContract.Model, WithdrawalContract.View, WithdrawalPresenter>(),
        WithdrawalContract.View {

    override fun createPresenter(): WithdrawalPresenter = WithdrawalPresenter()

    private var mUserInfoBean: UserInfoEntity? = null
    /**
     * Re-read from the intent on every access. It defaults to TYPE_BALANCE (1) when the extra is
     * absent.
     */
    private val mBalanceType: Int
        get() = intent.getIntExtra("balanceType", TYPE_BALANCE)

    override fun getActivityLayoutId() = R.layout.activity_balance

    override fun initView() {
        super.initView()
        BarUtils.addMarginTopEqualStatusBarHeight(ll_title_bar)
        BarUtils.setStatusBarColor(this, -0x1)
        BarUtils.setStatusBarLightMode(this, true)
        ll_title_bar.setBackgroundColor(-0x1)
        // Only the value 1 shows the cash panel. Any other value, such as 2 or 3, shows the bean
        // panel and the bean title.
        if (mBalanceType == TYPE_BALANCE){
            tv_tab_title.text = "余额"
            flDou.visibility = View.GONE
            flBalance.visibility = View.VISIBLE
        }else{
            tv_tab_title.text = "小哥豆"
            flDou.visibility = View.VISIBLE
            flBalance.visibility = View.GONE
        }
        // Without this registration, refreshUserInfo never receives posted entities. It is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initEvent() {
        tv_receiving_balance_detail.singleClick { //收款明细
            startActivity(Intent(this@BalanceActivity, CollectionRerecordActivity::class.java).apply {
                putExtra("type", 1)
            })
        }
        iv_back.setOnClickListener {
            finish()
        }
        tv_right.setOnClickListener {
            startActivity(CommonProblemsActivity::class.java)
        }
        tv_balance_withdrawal.singleClick { //余额提现
            // The branch order matters. A tap before user info has loaded only triggers
            // getUserInfo and opens nothing. Once loaded, the stored pay-password flag decides
            // between opening withdrawal and prompting.
            when {
                mUserInfoBean == null -> presenter.getUserInfo()
                SpConstant.UserInfo.hasPayPwd() -> startActivity(WithdrawalActivity::class.java)
                else -> {
                    // The callback opens the pay-password reset screen only when TipDialog reports
                    // 1. Any other value just closes the prompt.
                    TipDialog(mContext, "请先设置支付密码", "取消", "去设置") {
                        if (it == 1) {
                            ResetPayPasswordActivity.starter(mContext)
                        }
                    }.show()
                }
            }
        }
        tvQrCodeBalanceWithdrawal.singleClick {//余额提现
            when {
                mUserInfoBean == null -> presenter.getUserInfo()
                // This is the same gate as the withdrawal above, but WithdrawalActivity receives
                // type 2 here, while the other button sends no type extra.
                SpConstant.UserInfo.hasPayPwd() -> startActivity(Intent(this@BalanceActivity, WithdrawalActivity::class.java).also {
                    it.putExtra("type",2)
                })
                else -> {
                    TipDialog(mContext, "请先设置支付密码", "取消", "去设置") {
                        if (it == 1) {
                            ResetPayPasswordActivity.starter(mContext)
                        }
                    }.show()
                }
            }
        }
        btn_withdrawal.setOnClickListener {//充值
            when {
                // Recharge skips the pay-password check. The !! below is only reached after this
                // branch has ruled out null.
                mUserInfoBean == null -> presenter.getUserInfo()
                else -> {
                    RechargeActivity.starter(mContext, mUserInfoBean!!)
                }
            }

        }
        tv_lq_tx.singleClick {//联盟币充值
            when {
                mUserInfoBean == null -> presenter.getUserInfo()
                SpConstant.UserInfo.hasPayPwd() -> {
                    // The cached entity is handed over under the "data" key.
                    startActivity(Intent(this,LooseOutActivity::class.java).putExtra("data",mUserInfoBean))
                }
                else -> {
                    TipDialog(mContext, "请先设置支付密码", "取消", "去设置") {
                        if (it == 1) {
                            ResetPayPasswordActivity.starter(mContext)
                        }
                    }.show()
                }
            }
        }

        tv_lq_balance_detail.singleClick { //联盟币兑换明细
            // This always opens the detail list as TYPE_HXB (3), whatever panel is showing.
            DetailActivity.starter(mContext, TYPE_HXB)
        }
        tv_balance_detail.setOnClickListener { //资金明细（余额）
            // Both detail buttons pass the current panel type, so their lists follow the intent
            // extra.
            DetailActivity.starter(mContext, mBalanceType)
        }
        tvDouDetail.setOnClickListener{//gift明细 资金明细（余额）
            DetailActivity.starter(mContext, mBalanceType)
        }
    }

    override fun initData() {
    }

    /**
     * The entity is cached even though only the visible panel's labels are written. The other
     * panel's views keep their old text.
     */
    private fun refreshData(userInfoEntity: UserInfoEntity) {
        mUserInfoBean = userInfoEntity
        if (mBalanceType == TYPE_BALANCE){
            tv_balance.text = mUserInfoBean!!.balance_amount
            // qrcode_balance is converted to a float and shown with two decimal places, e.g. 12.5
            // shows as 12.50.
            tv_receiving_balance.text = NumberUtils.format(mUserInfoBean!!.qrcode_balance.toFloat(), 2)
            tv_lq_balance.text = mUserInfoBean!!.alliance_can_exchange
        }else{
            tvDou_banlance.text = mUserInfoBean!!.bean_amount
            tvGift.text = mUserInfoBean!!.give_bean_amount
        }
    }

    /**
     * Entities posted by other screens take the same path as a presenter result and also replace
     * the cached entity.
     */
    @Subscribe
    fun refreshUserInfo(userInfoEntity: UserInfoEntity) {
        //刷新用户信息
        refreshData(userInfoEntity)
    }


    override fun getUserInfoSuccess(bean: UserInfoEntity) {
        refreshData(bean)
    }

    override fun cardBankListSuccess(bean: List<BankCardEntity>?) {
    }


    override fun onSuccess() {
    }


    /**
     * Fetching on every resume means amounts refresh after returning from withdrawal, recharge or
     * password screens.
     */
    override fun onResume() {
        super.onResume()
        presenter.getUserInfo()
    }

    override fun onDestroy() {
        // This unregisters before the base teardown runs, so no bus event reaches the activity
        // while it is being destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        const val TYPE_BALANCE = 1//余额
        const val TYPE_XIAOGEDOU = 2//小哥豆
        const val TYPE_HXB = 3 //联盟币
        /**
         * This is the entry point that sets the extra mBalanceType reads. It should be passed
         * TYPE_BALANCE or TYPE_XIAOGEDOU.
         */
        fun starter(context: Context,balanceType:Int) {
            context.startActivity(Intent(context, BalanceActivity::class.java).also {
                it.putExtra("balanceType",balanceType)
            })
        }
    }

}
