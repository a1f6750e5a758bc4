/*
 * Shows the wallet screen. initView styles a white title bar over a transparent, light status bar,
 * and initEvent wires each row to the screen it opens. On every onResume the presenter is asked
 * for user info, and getUserInfoSuccess writes both amounts with a yen prefix, so the figures
 * refresh after returning from any screen opened here. starter is the entry point for opening this
 * screen from a Context.
 */
package com.norrorel.modulemain.mine.activity.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.bean.BankCardEntity
import com.en.libcommon.bean.UserInfoEntity
import com.en.libcommon.util.NumberUtil
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.mvp.contract.WithdrawalContract
import com.norrorel.modulemain.mine.mvp.presenter.WithdrawalPresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight

class MyWalletActivity : BaseMvpActivity<WithdrawalContract.Model, WithdrawalContract.View, WithdrawalPresenter>(), WithdrawalContract.View {

    override fun createPresenter(): WithdrawalPresenter {
        return WithdrawalPresenter()
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_my_wallet
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_tab_title).text = "我的钱包"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this,true)
        // Sizes the placeholder view to full screen width and status bar height, so content starts
        // below the transparent status bar instead of under it.
        setWidthHeight(findViewById<View>(R.id.view_status_bar), ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
    }
    override fun initData() {

    }

    override fun initEvent() {
       findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.ll_balance).setOnClickListener {
           // Passes 1 here and 2 in the next row, so BalanceActivity serves both rows and tells
           // them apart by that number.
           BalanceActivity.starter(mContext,1)
        }
        findViewById<LinearLayout>(R.id.ll_xiaogedou).setOnClickListener {
            BalanceActivity.starter(mContext,2)
        }
        findViewById<LinearLayout>(R.id.ll_bank_card).setOnClickListener {
            startActivity(BankCardActivity::class.java)
        }
        findViewById<LinearLayout>(R.id.ll_kaquan).setOnClickListener {
            // Opens the card-ticket screen through an ARouter route path rather than a class
            // reference, passing couponType 0.
            ARouter.getInstance().build("/main/MallCardTicketActivity")
                .withInt("couponType", 0).navigation()
        }
    }

    override fun cardBankListSuccess(bean: List<BankCardEntity>?) {
        TODO("Not yet implemented")
    }

    override fun onSuccess() {

    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in initData refreshes the amounts each time the screen returns
        // to the foreground, for example after leaving BalanceActivity.
        presenter.getUserInfo()
    }

    override fun getUserInfoSuccess(bean: UserInfoEntity) {
        // balance_amount is shown as received, while bean_amount is formatted through
        // NumberUtil.forMatDouble first.
        findViewById<TextView>(R.id.tv_balance).text="¥"+bean.balance_amount
        findViewById<TextView>(R.id.tvAmount).text="¥"+NumberUtil.forMatDouble(bean.bean_amount)
    }
    companion object{
        fun starter(context: Context){
            val intent = Intent(context, MyWalletActivity::class.java)
            context.startActivity(intent)
        }
    }
}
