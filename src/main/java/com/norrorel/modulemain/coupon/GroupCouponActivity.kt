/*
 * Shows coupons on three pages (unused, used, expired) in a ViewPager linked to a TabLayout. Each
 * page is a GroupCouponFragment built with a status from 1 to 3 and the couponType from the
 * launching intent. When the view model's allCouponTab result arrives, the tab titles gain counts
 * and the pager adapter is told to refresh, so the tabs redraw.
 */
package com.norrorel.modulemain.coupon

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.BaseViewPagerAdapter
import com.en.libcommon.singleClick
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulemain.R
import kotlinx.android.synthetic.main.activity_group_coupon.*

class GroupCouponActivity:BaseActivity() {
    // Read on first use, and 0 when the intent lacks the extra. It goes to every fragment and to
    // the count query.
    private val couponType:Int by lazy { intent.getIntExtra("couponType",0) }
    override fun layoutResID(): Int = R.layout.activity_group_coupon
    private val mViewModel by lazy { ViewModelProvider(this).get(GroupCouponViewModel::class.java) }
    override fun initImmersionBar()= with(this) {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }
    // The pager adapter receives this same array, so the in-place edits in initData change the
    // titles it hands out.
    private val mTabData by lazy { arrayOf("未使用", "已使用", "已过期")}
    // Position i carries status i+1, which matches the title order above.
    private val fragments by lazy { arrayListOf<GroupCouponFragment>(GroupCouponFragment.newInstance(1,couponType),
            GroupCouponFragment.newInstance(2,couponType),GroupCouponFragment.newInstance(3,couponType))}
    private val viewPagerAdapter by lazy { BaseViewPagerAdapter(supportFragmentManager,fragments,mTabData) }
    override fun initData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        mViewModel.allCouponTab(couponType).observe(this, Observer {
            mTabData[0] = "未使用(${it!!.available_amount})"
            mTabData[1] = "已使用(${it.used_amount})"
            mTabData[2] = "已过期(${it.overdue_amount})"
            // setupWithViewPager rebuilds the tabs from page titles only when the adapter reports
            // a change. For example, available_amount 3 turns the first title into 未使用(3).
            viewPagerAdapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        super.initView()
        mViewPager.adapter = viewPagerAdapter
        tabLayout.isTabIndicatorFullWidth = false
        tabLayout.setupWithViewPager(mViewPager)
    }


    override fun viewListener() {
        iv_back.singleClick{finish()}
    }
}
