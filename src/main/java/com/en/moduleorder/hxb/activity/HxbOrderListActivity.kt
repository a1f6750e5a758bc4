/*
 * Activity that shows an order list as six swipeable tabs, each an HxbOrderListFragment created
 * with its own integer argument. initEvent does all the setup: it sets the title bar and a
 * transparent, light-mode status bar, sizes a placeholder view to the status bar height and makes
 * the back icon close the screen. It then builds a ViewPager from the paired fragment and title
 * lists and links the TabLayout to it. initData is empty.
 */
package com.en.moduleorder.hxb.activity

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
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.moduleorder.R
import com.en.moduleorder.hxb.fragment.HxbOrderListFragment
import com.google.android.material.tabs.TabLayout
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

class HxbOrderListActivity : BaseMvpViewActivity() {
    companion object {
        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun starter(context: Context) {
            var intent = Intent(context, HxbOrderListActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Pages are matched to mTitleList by position, so both lists must stay the same length and
     * order. The fifth page, titled 售后, is created with argument 11, while the other pages use 0
     * to 3 and 5.
     */
    private val mFragmentList: ArrayList<Fragment> by lazy {
        arrayListOf<Fragment>(
            HxbOrderListFragment.getInstance(0),
            HxbOrderListFragment.getInstance(1),
            HxbOrderListFragment.getInstance(2),
            HxbOrderListFragment.getInstance(3),
            HxbOrderListFragment.getInstance(11),
            HxbOrderListFragment.getInstance(5),
        )
    }
    /**
     * Lazy, so both lists are first built when initEvent passes them to the adapter.
     */
    private val mTitleList: ArrayList<String> by lazy { arrayListOf("全部", "待付款", "待发货", "待收货", "售后", "已完成") }

    override fun getActivityLayoutId(): Int {
        return R.layout.activity_hxb_order_list
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tv_tab_title).text = "示例商城线上订单"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        val viewStatus = findViewById<View>(R.id.view_status_bar)
        // Gives the placeholder view the screen width and the status bar height so the title bar
        // sits below the transparent status bar.
        viewStatus.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // Makes the indicator match the tab content width instead of the full tab width.
        findViewById<TabLayout>(R.id.tabLayout).setTabIndicatorFullWidth(false)
        findViewById<ViewPager>(R.id.viewPager).adapter = ViewPagerCommonAdapter(supportFragmentManager, mTitleList, mFragmentList)
        // Must run after the adapter is assigned, because setupWithViewPager builds the tabs from
        // the pager's current adapter.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
    }

    override fun initData() {
    }
}
