/*
 * Shows the group-buy orders as five tabbed pages, each a GroupBuyOrderListFragment built with a
 * status value, and the tab titles pair with those pages by list index. The pager's adapter is set
 * first and the TabLayout is then linked to it, so the tabs follow the pages. Each time the
 * fragment resumes, only the page currently shown is told to reload its data.
 */
package com.en.moduleorder.groupbuy

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.moduleorder.R
import com.en.moduleorder.groupbuy.fragment.GroupBuyOrderListFragment
import com.google.android.material.tabs.TabLayout
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.setWidthHeight

@Route(path = "/order/groupBuyOrderFragment")
class GroupBuyOrderFragment : BaseMvpViewFragment() {

    /**
     * The status values run 0, 1, 2, 5, 4, so the fourth page gets 5 and the fifth gets 4;
     * reordering this list also needs mTitleList reordered to keep titles on the right pages.
     */
    private val mFragmentList by lazy {
        arrayListOf<Fragment>(
            GroupBuyOrderListFragment.getInstance(0),
            GroupBuyOrderListFragment.getInstance(1),
            GroupBuyOrderListFragment.getInstance(2),
            GroupBuyOrderListFragment.getInstance(5),
            GroupBuyOrderListFragment.getInstance(4),
        )
    }


    /**
     * Must keep the same length and order as mFragmentList, since the pager pairs them by
     * position.
     */
    private val mTitleList by lazy {
        arrayListOf("全部","待付款","待使用","待评价","退款")
    }

    override fun getFragmentLayoutId() = R.layout.fragment_order_vp


    override fun initView(view: View?) {
        // Makes the tab underline as wide as the tab's content rather than the whole tab.
        requireView().findViewById<TabLayout>(R.id.tabLayout).isTabIndicatorFullWidth = false

        requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
            ViewPagerCommonAdapter(
                childFragmentManager,
                mTitleList,
                mFragmentList
            )
        // Links the tabs to the pager whose adapter was set just above.
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(
            requireView().findViewById<ViewPager>(R.id.viewPager)
        )

        // Sizes the spacer view to the screen width and the status bar height, so the content
        // below it clears the status bar.
        requireView().findViewById<View>(R.id.view_status_bar).apply {
            setWidthHeight(
                width = ScreenUtils.getScreenWidth(),
                height = BarUtils.getStatusBarHeight()
            )
        }
        // The header is the group_name string resource with a fixed suffix added.
        requireView().findViewById<TextView>(R.id.tv_tab_title).text = "${resources.getString(R.string.group_name)}订单"
    }

    override fun initEvent(view: View?) {
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Every entry in mFragmentList is a GroupBuyOrderListFragment, so this cast holds; adding any
     * other fragment type there would make it fail here.
     */
    override fun onResume() {
        super.onResume()
        (mFragmentList[requireView().findViewById<ViewPager>(R.id.viewPager).currentItem] as GroupBuyOrderListFragment).refreshData()
    }

    override fun initData() {}

}
