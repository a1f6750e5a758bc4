/*
 * Shows a tabbed prize screen: a ViewPager holds four LotteryPrizeFragment pages, and the
 * TabLayout is bound to it so tabs take their titles from tabData and switch pages. The screen is
 * set up by overriding the BaseActivity hooks, and initData does nothing here. The back icon
 * closes the screen.
 */
package com.norrorel.modulegroup.lottery

import android.os.Bundle
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.BaseViewPagerAdapter
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulegroup.R
import kotlinx.android.synthetic.main.activity_lottery_prize.*

class LotteryPrizeActivity: BaseActivity() {
    private val tabData by lazy { arrayOf("代金券","套餐券","商品","其他") }
    // The order must match tabData, so each index pairs a title with the fragment of the same
    // category (1, 2, 3, 11). Every page uses luckType 1.
    private val mFragments by lazy {
        arrayListOf(LotteryPrizeFragment.getInstance(1,1), LotteryPrizeFragment.getInstance(2,1)
            , LotteryPrizeFragment.getInstance(3,1), LotteryPrizeFragment.getInstance(11,1))}
    override fun layoutResID(): Int {
        return R.layout.activity_lottery_prize
    }


    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        viewPager.adapter = BaseViewPagerAdapter(supportFragmentManager,mFragments, tabData)
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun viewListener() {
        iv_back.singleClick { finish() }

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true).init()
    }

}
