/*
 * Shows a two-tab record screen in which a ViewPager holds two MealTopRecordFragment pages, built
 * with types 1 and 2, under the titles 充值记录 and 消费记录. A TabLayout is linked to that pager.
 * initEvent does all the view setup: the title bar, a status-bar spacer, the back button and the
 * pager wiring. setPrice is public, so other code can write the account balance into the header.
 */
package com.norrorel.modulemain.mine.activity.meal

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
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulemain.R
import com.norrorel.modulemain.mine.fragment.meal.MealTopRecordFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * Describe: 充值消费记录
 */
class MealTopRecordActivity : BaseMvpViewActivity() {

    override fun getActivityLayoutId(): Int = R.layout.activity_meal_top_record

    override fun initData() {

    }

    companion object {
        /**
         * No extras go into the Intent, because the two fragment types are fixed inside this
         * activity.
         */
        fun starter(context: Context) {
            val starter = Intent(context, MealTopRecordActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Both lists go to the same adapter, so their order must match: position 0 pairs type 1 with
     * 充值记录 and position 1 pairs type 2 with 消费记录.
     */
    private val mFragmentList: ArrayList<Fragment> by lazy {
        ArrayList<Fragment>().apply {
            add(MealTopRecordFragment.newInstance(1))
            add(MealTopRecordFragment.newInstance(2))
        }
    }

    private val mTitleList: ArrayList<String> by lazy {
        arrayListOf(
            "充值记录",
            "消费记录"
        )
    }

    override fun initEvent() {
        findViewById<TextView>(R.id.tv_tab_title).text = "充值消费记录"
        findViewById<LinearLayout>(R.id.ll_title_bar).setBackgroundColor(Color.WHITE)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        // The spacer is sized to the screen width by the status-bar height, so the content sits
        // below the transparent status bar.
        findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TabLayout>(R.id.tabLayout).apply {
            setTabIndicatorFullWidth(false)
        }
        findViewById<ViewPager>(R.id.viewPager).apply {
            adapter = ViewPagerCommonAdapter(supportFragmentManager, mTitleList, mFragmentList)
        }
        // This runs after the adapter is assigned, so the TabLayout can build its tabs from the
        // adapter's pages.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
    }

    /**
     * The text is prefixed with the balance label and a yuan sign, so a price of "12.50" shows as
     * 账户余额：￥12.50.
     */
    fun setPrice(price: String) {
        findViewById<TextView>(R.id.txt_price).text = "账户余额：￥$price"
    }

}
