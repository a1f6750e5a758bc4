/*
 * Order list screen with six MallOrderListFragment tabs in a ViewPager, linked to a TabLayout. The
 * orderType argument is passed to every tab and also picks the header title. On resume, only the
 * visible tab reloads its data. Create it through getInstance so the arguments bundle exists.
 */
package com.en.moduleorder.mall

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.en.moduleorder.R
import com.en.moduleorder.mall.fragment.MallOrderListFragment
import com.google.android.material.tabs.TabLayout
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.setWidthHeight

@Route(path = "/order/mallOrderFragment")
class MallOrderFragment : BaseMvpViewFragment() {
    /**
     * Reads the bundle again on every access. A missing key gives 0, and with no arguments at all
     * requireArguments throws IllegalStateException.
     */
    private val mOrderType: Int
        get() {
            return requireArguments().getInt("orderType")
        }

    /**
     * The first argument runs 0, 1, 2, 3, 4, 6, skipping 5. The list is lazy, so arguments are
     * read only on first use. Its entries pair by index with mTitleList.
     */
    private val mFragmentList: ArrayList<Fragment> by lazy {
        arrayListOf<Fragment>(
            MallOrderListFragment.getInstance(0, mOrderType),
            MallOrderListFragment.getInstance(1, mOrderType),
            MallOrderListFragment.getInstance(2, mOrderType),
            MallOrderListFragment.getInstance(3, mOrderType),
            MallOrderListFragment.getInstance(4, mOrderType),
            MallOrderListFragment.getInstance(6, mOrderType)
        )
    }

    /**
     * Tab titles, paired by index with mFragmentList; both lists must keep six entries in the same
     * order.
     */
    private val mTitleList: ArrayList<String> by lazy {
        arrayListOf(
            "全部",
            "待付款",
            "待发货",
            "待收货",
            "待评价",
            "售后"
        )
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_order_vp
    }

    override fun initView(view: View) {
        // The indicator is sized to the tab's content rather than the full tab width.
        requireView().findViewById<TabLayout>(R.id.tabLayout).isTabIndicatorFullWidth = false
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter =
            ViewPagerCommonAdapter(childFragmentManager, mTitleList, mFragmentList)
        // Tab labels come from the adapter's page titles, so this call must come after the adapter
        // is set.
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))

        // Sizes the spacer to screen width by status bar height, so the content sits below the
        // status bar.
        requireView().findViewById<View>(R.id.view_status_bar).setWidthHeight(
            ScreenUtils.getScreenWidth(),
            BarUtils.getStatusBarHeight()
        )

        // Only -1 shows the first title. Any other value, including the default 0, shows the
        // second.
        if (mOrderType == -1) {
            requireView().findViewById<TextView>(R.id.tv_tab_title).text = "商城订单"
        } else {
            requireView().findViewById<TextView>(R.id.tv_tab_title).text = "拼团订单"
        }
    }

    override fun initData() {

    }

    override fun initEvent(view: View) {
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finishActivity()
        }
    }

    /**
     * Refreshes just the current page's list. The cast holds because every entry in mFragmentList
     * is a MallOrderListFragment.
     */
    override fun onResume() {
        super.onResume()
        (mFragmentList[requireView().findViewById<ViewPager>(R.id.viewPager).currentItem] as MallOrderListFragment).refreshData()
    }
    companion object {
        /**
         * Stores orderType under the same "orderType" key that mOrderType reads.
         */
        fun getInstance(orderType: Int): MallOrderFragment {
            val bundle = Bundle()
            bundle.putInt("orderType", orderType)
            val mallOrderFragment = MallOrderFragment()
            mallOrderFragment.arguments = bundle
            return mallOrderFragment
        }
    }

}
