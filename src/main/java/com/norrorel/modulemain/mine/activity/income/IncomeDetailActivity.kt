/*
 * Shows an income detail screen: a scrollable tab strip over a view pager of six
 * IncomeDetailFragment pages, opening on the page given by the "type" intent extra. A filter popup
 * anchored to the screen button reloads the visible page with a settled, unsettled or returned
 * status. The rule button looks up an agreement and opens its result in RefreshWebViewActivity.
 * The fragment list and title list share positions, so a tab's title and page stay paired only
 * while both lists keep the same order.
 */
package com.norrorel.modulemain.mine.activity.income

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.libcommon.dialog.IncomPopupWindow
import com.en.libcommon.provider.AgreementUtils
import com.en.libcommon.web.RefreshWebViewActivity
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.fragment.income.IncomeDetailFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import kotlinx.android.synthetic.main.activity_income_detail.*

class IncomeDetailActivity : BaseMvpViewActivity() {


    // Status codes sent to statusLoad; popup choices 0, 1 and 2 map to 1, 2 and 3.
    val STATUS_SETTLED = 1
    val STATUS_UNSETTLED = 2
    val STATUS_RETURNED = 3

    // Falls back to 0, the first tab, when the extra is missing; it becomes the pager index in
    // initView.
    private val mType by lazy { intent.getIntExtra("type", 0) }

    // The fourth page passes a literal 3 rather than a named type.
    private val mFragmentList: ArrayList<Fragment> by lazy {
        arrayListOf(
            IncomeDetailFragment.getInstance(IncomeDetailFragment.TYPE_ALL),
            IncomeDetailFragment.getInstance(IncomeDetailFragment.TYPE_SELF),
            IncomeDetailFragment.getInstance(IncomeDetailFragment.TYPE_RECOMMENDED),
            IncomeDetailFragment.getInstance(3),
            IncomeDetailFragment.getInstance(IncomeDetailFragment.TYPE_ACTIVITY),
            IncomeDetailFragment.getInstance(IncomeDetailFragment.OTHERS)
        )
    }

    private val mTitleList: ArrayList<String> by lazy {
        arrayListOf(
            "全部",
            "自购收益",
            "引荐商家收益",
            "团队收益",
            "活动收益",
            "其他收益"
        )
    }

    private val mVpAdapter by lazy {
        ViewPagerCommonAdapter(
            supportFragmentManager, mTitleList,
            mFragmentList
        )
    }
    // Choices other than 0, 1 and 2 do nothing.
    private val mDialog by lazy {
        IncomPopupWindow(mContext) {
            when (it) {
                0 -> {
                    getCurrentShowFragment().statusLoad(STATUS_SETTLED)
                }

                1 -> {
                    getCurrentShowFragment().statusLoad(STATUS_UNSETTLED)
                }

                2 -> {
                    getCurrentShowFragment().statusLoad(STATUS_RETURNED)
                }
            }
        }
    }

    override fun getActivityLayoutId(): Int = R.layout.activity_income_detail

    override fun initData() {

    }


    override fun initView() {
        super.initView()
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(rl_del_bar)
        tabLayout.setTabIndicatorFullWidth(false)
        // The adapter is set before setupWithViewPager so the tabs take their titles from it.
        viewPager.adapter = mVpAdapter
        tabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = mType
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
        iv_screen.setOnClickListener {
            mDialog.show(iv_screen)
        }
        iv_rule.setOnClickListener {
            AgreementUtils.getInstance().getAgreement("1", "distribution_common_problem") {
                RefreshWebViewActivity.start(mContext, "收益结算说明", it)
            }
        }
    }

    // Casts the page at the pager's current position, so this list must match the adapter's pages.
    private fun getCurrentShowFragment(): IncomeDetailFragment {
        return mFragmentList[viewPager.currentItem] as IncomeDetailFragment
    }
}
