/*
 * Hosts the takeout order screen as four list pages in a ViewPager linked to a TabLayout. Each
 * page is a `TakeOutOrderListFragment` built with a code, and it is paired by index with a title
 * from `mTitleList`. `initView` sets up the adapter and tabs and sizes a status bar spacer. Each
 * time the fragment resumes, `onResume` refreshes only the page that is showing.
 */
package com.en.moduleorder.takeout

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.moduleorder.R
import com.en.moduleorder.takeout.list.TakeOutOrderListFragment
import com.google.android.material.tabs.TabLayout
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.setWidthHeight

/**
 * 外卖订单
 */
@Route(path = "/order/takeoutOrderFragment")
class TakeOutOrderFragment : BaseMvpViewFragment() {

    /**
     * The codes 0, 1, 4 and 6 are passed to `getInstance` as they are. The order must match
     * `mTitleList`, because the adapter pairs pages and titles by position.
     */
    private val mFragmentList by lazy {
        ArrayList<Fragment>().apply {
            add(TakeOutOrderListFragment.getInstance(0))
            add(TakeOutOrderListFragment.getInstance(1))
            add(TakeOutOrderListFragment.getInstance(4))
            add(TakeOutOrderListFragment.getInstance(6))
        }
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_order_vp
    }

    /**
     * There are four titles, one for each entry in `mFragmentList`.
     */
    private val mTitleList by lazy {
        arrayListOf("全部", "待付款", "待评价", "退款/售后")
    }

    override fun initData() {

    }

    override fun initView(rootView: View) {
        requireView().findViewById<ViewPager>(R.id.viewPager)
            .setBackgroundColor(Color.parseColor("#fafafa"))
        requireView().findViewById<TabLayout>(R.id.tabLayout).isTabIndicatorFullWidth = false
        // `childFragmentManager` is used because the pages are nested inside this fragment.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
            ViewPagerCommonAdapter(childFragmentManager, mTitleList, mFragmentList)
        // This runs after the adapter is set, so the tabs are built from the adapter's pages.
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))


        // The spacer is sized to the screen width and the status bar height, so the content starts
        // below the status bar.
        requireView().findViewById<View>(R.id.view_status_bar)
            .setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        requireView().findViewById<TextView>(R.id.tv_tab_title).text = "外卖订单"
    }

    override fun initEvent(rootView: View) {
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finishActivity()
        }
    }

    /**
     * `currentItem` is used as an index into `mFragmentList`. The cast holds because every entry
     * is a `TakeOutOrderListFragment`, and other pages are not refreshed.
     */
    override fun onResume() {
        super.onResume()
        (mFragmentList[requireView().findViewById<ViewPager>(R.id.viewPager).currentItem] as TakeOutOrderListFragment).refreshData()
    }
}
