/*
 * Hosts two MealOrderListFragment pages in a ViewPager linked to a TabLayout. The pages are built
 * with the values 0 and 11, and mTitleList gives their titles in the same order. All setup happens
 * in initEvent, and initData is empty. A search bar is shown only while the first tab is selected,
 * and tapping it opens AllMealSearchOrderActivity.
 */
package com.en.moduleorder.meal.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.libcommon.singleClick
import com.google.android.material.tabs.TabLayout
import com.en.moduleorder.R
import com.en.moduleorder.meal.fragment.MealOrderListFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_meal_order_list.*

/**
 * 兜宝餐饮订单列表
 */
class MealOrderListActivity : BaseMvpViewActivity() {

    // Order matters: ViewPagerCommonAdapter pairs each fragment with the title at the same index
    // in mTitleList.
    private val mFragmentList: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>().apply {
            add(MealOrderListFragment.getInstance(0,""))
            add(MealOrderListFragment.getInstance(11,""))
        }
    }
    private val mTitleList: ArrayList<String> by lazy {
        arrayListOf("我的订单", "售后订单")
    }

    override fun getActivityLayoutId(): Int = R.layout.activity_meal_order_list

    override fun initEvent() {

        tv_tab_title.text = "兜宝餐饮订单"
        ll_title_bar.setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener {
            finish()
        }

        // Makes the indicator as wide as the tab's content instead of the whole tab.
        tabLayout.setTabIndicatorFullWidth(false)
        viewPager.adapter = ViewPagerCommonAdapter(
            supportFragmentManager,
            mTitleList,
            mFragmentList
        )

        // Builds the tabs from the adapter's page titles, so it must come after the adapter is
        // set.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 shows the search bar, and position 1 (the only other tab) hides it.
                // The listener is added after setup, so the first tab's starting visibility comes
                // from the layout.
                layout_search.visibility = if(tab!!.position==0) View.VISIBLE else View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        txt_search.singleClick {
            AllMealSearchOrderActivity.start(this)
        }

    }

    override fun initData() {
        
    }

    companion object {
        /**
         * Starts with no extras; the fragments get their arguments only from the fixed values in
         * mFragmentList.
         */
        fun starter(context: Context) {
            context.startActivity(Intent(context, MealOrderListActivity::class.java))
        }

    }
}
