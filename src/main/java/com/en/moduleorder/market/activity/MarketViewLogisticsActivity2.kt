/*
 * Shows an order's logistics as swipeable tabs, with one tab for each delivery record in the order
 * entity passed in through the launch intent. `starter` puts the entity under "data", and
 * `initView` reads it back. `initView` then builds one title and one `MarketViewLogisticsFragment`
 * per delivery record and hands both lists to a pager adapter. Finally it links the tab strip to
 * the pager.
 */
package com.en.moduleorder.market.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.moduleorder.R
import com.en.moduleorder.market.entity.MarketOrderDetailEntity
import com.en.moduleorder.market.fragment.MarketViewLogisticsFragment
import com.xx.baseuilibrary.mvp.BaseMvpViewActivity
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.activity_market_view_logistics2.*

import java.util.ArrayList

class MarketViewLogisticsActivity2 : BaseMvpViewActivity() {
    /**
     * Not cached, so every access reads the launch intent again. This works only when the activity
     * was launched with a `MarketOrderDetailEntity` under "data", as `starter` does.
     */
    private val mLogisticsData: MarketOrderDetailEntity
            get() = intent.getSerializableExtra("data") as MarketOrderDetailEntity

    override fun getActivityLayoutId(): Int = R.layout.activity_market_view_logistics2

    override fun initView() {
        super.initView()
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        BarUtils.setStatusBarLightMode(this, true)
        setWidthHeight(view_status_bar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())

        iv_back.setOnClickListener { finish() }
        tv_tab_title.text = "查看物流"
        val tilte: ArrayList<String> = ArrayList()
        val data: ArrayList<Fragment> = ArrayList()
        val deliveryData = mLogisticsData.delivery_data
        // Titles are 1-based and kept in the same order as the fragments: three deliveries give
        // tabs 物流1, 物流2 and 物流3. An empty list leaves the pager with no pages.
        for (index in deliveryData.indices) {
            tilte.add("物流${index + 1}")
            data.add(MarketViewLogisticsFragment.newInstance(mLogisticsData.delivery_data[index]))
        }
        mPagerAdapter = ViewPagerCommonAdapter(supportFragmentManager, tilte, data)
        viewPager.adapter = mPagerAdapter
        // The adapter is set on the line before, so the tabs are built from a pager that already
        // holds its pages.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.isTabIndicatorFullWidth = false
    }

    /**
     * Assigned only in `initView`, which must run before anything reads this field.
     */
    private lateinit var mPagerAdapter: ViewPagerCommonAdapter
    override fun initData() {
    }

    override fun initEvent() {
    }

    companion object {
        /**
         * Use this to open the screen, so the entity ends up under the "data" key that
         * `mLogisticsData` reads.
         */
        fun starter(context: Context, data: MarketOrderDetailEntity) {
            context.startActivity(Intent(context, MarketViewLogisticsActivity2::class.java).putExtra("data", data))
        }
    }
}
