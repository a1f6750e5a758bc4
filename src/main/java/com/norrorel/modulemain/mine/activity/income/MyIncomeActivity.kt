/*
 * Shows the user's income totals for one income category at a time and links to the withdrawal,
 * detail, withdrawal-record and collection-record screens. On open, initView selects category 1.
 * Each tab click goes through changeIncomeType, which updates the tab highlight and asks the
 * presenter to load that category. The presenter answers through onSuccess, which fills in the
 * eight amount fields. The current category is not kept in a field; only the tabs' selected flags
 * reflect it.
 */
package com.norrorel.modulemain.mine.activity.income

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.singleClick
import com.en.libcommon.web.RefreshWebViewActivity
import com.norrorel.modulemain.R
import com.norrorel.modulemain.amount_transaction.CollectionRerecordActivity
import com.norrorel.modulemain.mine.activity.wallet.WithdrawalActivity
import com.norrorel.modulemain.mine.entity.IncomeDetailEntity
import com.norrorel.modulemain.mine.mvp.contract.MyIncomeContract
import com.norrorel.modulemain.mine.mvp.presenter.MyIncomePresenter
import com.xx.baseuilibrary.mvp.BaseMvpActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_my_income.*

@Route(path = "/main/MyIncomeActivity", extras = 1)
class
MyIncomeActivity : BaseMvpActivity<MyIncomeContract.Model, MyIncomeContract.View, MyIncomePresenter>(),
    MyIncomeContract.View {
    //1自购返佣  2 推荐返佣  3团队返佣  4商业代理返佣 5骑手 7活动
    private val TYPE_SELF = 1
    private val TYPE_RECOMMENDED = 2
    private val TYPE_TEAM = 3
    private val TYPE_OTHER = 4
    private val TYPE_RIDER = 5
    // These codes are passed to presenter.loadData unchanged; no tab here uses code 6.
    private val TYPE_ACTIVITY = 7
    override fun createPresenter(): MyIncomePresenter =
        MyIncomePresenter()

    override fun getActivityLayoutId(): Int = R.layout.activity_my_income

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // The resize is posted so it runs after layout, when the view's measured width is known;
        // read earlier, the width could still be 0.
        view_status_bar.post {
            view_status_bar.setWidthHeight(view_status_bar.width, BarUtils.getStatusBarHeight())
        }
        // initData is empty, so this call makes the first data load for the screen.
        changeIncomeType(TYPE_SELF)
    }

    override fun initEvent() {
        tvCollectionRerecord.singleClick {
            startActivity(Intent(this,CollectionRerecordActivity::class.java))
        }
        tv_back.setOnClickListener {
            finish()
        }
        tv_withdrawal.setOnClickListener {
            startActivity(WithdrawalActivity::class.java)
        }
        tv_detail.setOnClickListener {
            startActivity(IncomeDetailActivity::class.java)
        }
        tv_withdrawal_record.setOnClickListener {
            startActivity(WithdrawalRecordActivity::class.java)
        }
        tv_self.setOnClickListener {
            changeIncomeType(TYPE_SELF)
        }
        tv_shop.setOnClickListener {
            changeIncomeType(TYPE_RECOMMENDED)
        }
        tv_team.setOnClickListener {
            changeIncomeType(TYPE_TEAM)
        }
        tv_rider.setOnClickListener {
            changeIncomeType(TYPE_RIDER)
        }
        tv_other.setOnClickListener {
            changeIncomeType(TYPE_OTHER)
        }
        tv_activity.singleClick {
            changeIncomeType(TYPE_ACTIVITY)
        }
        tv_right.setOnClickListener {
            // The callback receives the agreement content fetched for key
            // "distribution_profit_rule", and that content becomes the page opened in
            // RefreshWebViewActivity.
            AgreementUtils.instance.getAgreement("1", "distribution_profit_rule") {
                RefreshWebViewActivity.start(mContext, "收益规则说明", it)
            }

        }
    }

    // For each of the six known codes, exactly one tab ends up selected; any other code clears
    // every tab but still loads. Clicking the tab that is already active reloads anyway, since
    // nothing compares it with the previous choice.
    private fun changeIncomeType(type: Int) {
        tv_self.isSelected = type == TYPE_SELF
        tv_shop.isSelected = type == TYPE_RECOMMENDED
        tv_team.isSelected = type == TYPE_TEAM
        tv_rider.isSelected = type == TYPE_RIDER
        tv_other.isSelected = type == TYPE_OTHER
        tv_activity.isSelected = type == TYPE_ACTIVITY
        presenter.loadData(type)
    }

    // Fields are shown as they arrive, with no number formatting, behind a "¥" prefix. If a field
    // is null, the string template prints "null". The first two texts carry a leading space that
    // the other six do not.
    override fun onSuccess(bean: IncomeDetailEntity) {
        tv_income_total.text = " ¥ ${bean.total_amount}"
        tv_account_balance.text = " ¥ ${bean.balance_amount}"
        tv_income_month.text = "¥ ${bean.month_amount}"
        tv_income_maybe.text = "¥ ${bean.mouth_predict}"
        tv_income_last_month.text = "¥ ${bean.last_amount}"
        tv_income_maybe_last.text = "¥ ${bean.last_predict}"
        tv_income_yesterday.text = "¥ ${bean.yesterday_amount}"
        tv_income_maybe_yesterday.text = "¥ ${bean.yesterday_predict}"
    }
}
