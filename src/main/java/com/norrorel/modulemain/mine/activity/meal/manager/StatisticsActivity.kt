/*
 * Shows an earnings statistics screen as a ViewPager of fragments with matching tab titles. The
 * common statistics page is always added. When the cached SpConstant.UserInfo.agent equals 1, the
 * tab strip is made visible and an area page is added. Titles and fragments are built as parallel
 * lists, handed to ViewPagerCommonAdapter, and the TabLayout is then bound to the pager.
 */
package com.norrorel.modulemain.mine.activity.meal.manager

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
import com.en.libcommon.sp.SpConstant
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.fragment.meal.StatisticsAreaFragment
import com.norrorel.modulemain.mine.fragment.meal.StatisticsCommonFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * 收益统计
 */
class StatisticsActivity:BaseMvpViewActivity() {
    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,StatisticsActivity::class.java))
        }
    }

    override fun getActivityLayoutId(): Int = R.layout.activity_statistics

    override fun initData() {
        findViewById<TextView>(R.id.tv_tab_title).text = "收益统计"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this,true)

        findViewById<View>(R.id.view_status_bar).setWidthHeight(ScreenUtils.getScreenWidth(),BarUtils.getStatusBarHeight())
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // tabList and fragments must stay the same length and order, because index i of each
        // describes the same page. With agent 1 each list holds two entries; otherwise each holds
        // one.
        val tabList = arrayListOf("累计收益")
        val fragments = arrayListOf<Fragment>()
        fragments.add(StatisticsCommonFragment.newInstance())

        // For any other agent value, the tab layout keeps the visibility set in the layout file,
        // and only the common page exists.
        if (SpConstant.UserInfo.agent == 1){
            findViewById<TabLayout>(R.id.tab_layout).visibility = View.VISIBLE
            tabList.add("省市区收益")
            fragments.add(StatisticsAreaFragment.newInstance())
        }
        findViewById<ViewPager>(R.id.view_pager).adapter = ViewPagerCommonAdapter(supportFragmentManager,tabList,fragments)
        // The adapter is assigned first because setupWithViewPager builds its tabs from the
        // pager's adapter.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
    }

    override fun initEvent() {
    }

}
