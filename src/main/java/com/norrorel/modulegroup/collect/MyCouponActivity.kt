/*
 * Shows the group-buying coupon screen as three tabs, unused, used and expired. Each tab is a
 * MyGrouponFragment built with its type constant and shown in a ViewPager linked to the TabLayout.
 * It uses the same layout as the favourites screen but hides the right title button, so there is
 * no edit mode. The only event handled is the back button closing the screen.
 */
package com.norrorel.modulegroup.collect

import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.BarUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.collect.fragment.MyGrouponFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_group_vp.*

/**
 * 团购,我的优惠券
 */
class MyCouponActivity: BaseMvpViewActivity() {

    private val unUsedFragment by lazy {
        MyGrouponFragment.getInstance(MyGrouponFragment.TYPE_UNUSED)
    }
    private val usedFragment by lazy {
        MyGrouponFragment.getInstance(MyGrouponFragment.TYPE_USED)
    }
    private val expiredFragment by lazy {
        MyGrouponFragment.getInstance(MyGrouponFragment.TYPE_EXPIRED)
    }
    // The adapter receives this list and mTitleList together, so keep the fragments in the same
    // order as the three titles.
    private val mFragmentList by lazy {
        val list = ArrayList<Fragment>()
        list.add(unUsedFragment)
        list.add(usedFragment)
        list.add(expiredFragment)
        list
    }

    private val mTitleList by lazy {
        arrayListOf("未使用", "已使用", "已过期")
    }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_group_vp
    }

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this,true)
        // Deferred until after layout so the measured width is kept while the spacer takes the
        // status bar's height.
        view_status_bar.post {
            setWidthHeight(view_status_bar,view_status_bar.width,BarUtils.getStatusBarHeight())
        }

        tv_tab_title.text = "我的卡券"
        // GONE rather than INVISIBLE, so the layout's right button takes no space on this screen.
        tv_right.visibility = View.GONE

        //适配tab大小
        tabLayout.setTabIndicatorFullWidth(false)

        viewPager.adapter = ViewPagerCommonAdapter(supportFragmentManager,mTitleList,mFragmentList)
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun initEvent() {
        iv_back.setOnClickListener {
            finish()
        }
    }


    override fun initData() {
    }
}
