/*
 * Shows the order list as a pager of six OrderListChildFragment pages under a tab bar, and sets up
 * the system bars. initView attaches the inner adapter to viewPager first, then links tabLayout so
 * each tab takes its title from getPageTitle. The adapter reads the lazily built tabs and
 * fragments lists by the same position, so the two lists must stay the same length.
 */
package com.norrorel.modulebuyabroad.mvvm.order.order_list

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.en.libcommon.mvvm.BaseFragment
import com.gyf.immersionbar.ImmersionBar
import com.norrorel.modulebuyabroad.R
import kotlinx.android.synthetic.main.fragment_order.*

class OrdersFragment : BaseFragment() {

    override fun resourceId(): Int = R.layout.fragment_order

    // getCount uses the size of this list, so every position from 0 to 5 must also exist in
    // fragments.
    private val tabs by lazy { arrayListOf("全部", "待付款", "待发货", "待收货", "待评价", "售后") }
    private val fragments by lazy {
        // Each page instance is created once and kept here. The sixth tab passes 6 rather than 5,
        // so position 5 maps to newInstance(6).
        arrayListOf(OrderListChildFragment.newInstance(0),
            OrderListChildFragment.newInstance(1),
            OrderListChildFragment.newInstance(2),
            OrderListChildFragment.newInstance(3),
            OrderListChildFragment.newInstance(4),
            OrderListChildFragment.newInstance(6))
    }

    override fun initView() {

        iv_back.setOnClickListener { activity!!.finish() }

        viewPager.adapter = ViewPagerAdapter()
        tabLayout.setupWithViewPager(viewPager)
    }

    inner class ViewPagerAdapter() : FragmentStatePagerAdapter(childFragmentManager, 0) {

        /**
         * This returns the same cached instance every time, so a page's fragment is never rebuilt
         * by the adapter.
         */
        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = tabs.size

        override fun getPageTitle(position: Int): CharSequence = tabs[position]

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Pages are kept alive, so nothing is destroyed here
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed whenever notifyDataSetChanged
         * is called.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarColor(R.color.color_ffffff)
            .navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

}
