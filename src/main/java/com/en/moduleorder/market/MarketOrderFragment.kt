/*
 * Shows a tabbed order screen with six MarketOrderListFragment pages, each under its own title,
 * bound to a ViewPager and TabLayout. The orderType argument is passed to every page and chooses
 * the heading text. Arguments must be set through getInstance before the fragment is used. Each
 * time the screen resumes, it refreshes the page that is currently visible.
 */
package com.en.moduleorder.market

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
import com.en.moduleorder.market.fragment.MarketOrderListFragment
import com.google.android.material.tabs.TabLayout
import com.xx.baseuilibrary.mvp.BaseMvpViewFragment
import com.xx.baseuilibrary.util.setWidthHeight

@Route(path = "/order/MarketOrderFragment")
class MarketOrderFragment : BaseMvpViewFragment() {

    /**
     * Read from the arguments on every access; requireArguments throws if none were set.
     */
    private val mOrderType: Int
        get() = requireArguments().getInt("orderType")

    /**
     * The first arguments run 0 to 4 and then 6, skipping 5. The list order must match mTitleList
     * index by index, since the adapter pairs them by position.
     */
    private val mFragmentList by lazy {
        ArrayList<Fragment>().apply {
            add(MarketOrderListFragment.getInstance(0, mOrderType))
            add(MarketOrderListFragment.getInstance(1, mOrderType))
            add(MarketOrderListFragment.getInstance(2, mOrderType))
            add(MarketOrderListFragment.getInstance(3, mOrderType))
            add(MarketOrderListFragment.getInstance(4, mOrderType))
            add(MarketOrderListFragment.getInstance(6, mOrderType))
        }
    }

    private val mTitleList by lazy {
        arrayListOf("全部", "待付款", "待发货", "待收货", "待评价", "售后")
    }

    private val isShowBack by lazy {
        requireArguments().getBoolean("isShowBack")
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_order_vp
    }

    override fun initView(view: View) {
        val ivBack = requireView().findViewById<ImageView>(R.id.iv_back)
        ivBack.visibility = View.VISIBLE
        val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.setTabIndicatorFullWidth(false)
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        // The adapter is set before setupWithViewPager because the tabs take their titles from the
        // adapter's pages.
        viewPager.adapter = ViewPagerCommonAdapter(childFragmentManager, mTitleList, mFragmentList)
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setupWithViewPager(requireView().findViewById(R.id.viewPager))
        val viewStatusBar= requireView().findViewById<View>(R.id.view_status_bar)
        // Sizes the spacer to the screen width and the status bar height, so the content sits
        // below the bar.
        setWidthHeight(viewStatusBar, ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        // Any orderType other than -1 gets the first heading; -1 gets the second.
        if(mOrderType != -1){
            val tvTabTitle = requireView().findViewById<TextView>(R.id.tv_tab_title)
            tvTabTitle.text = "拼团订单"
        }else{
            val tvTabTitle = requireView().findViewById<TextView>(R.id.tv_tab_title)
            tvTabTitle.text = "乐购自营订单"
        }
    }

    override fun initData() {

    }

    override fun initEvent(view: View) {
        requireView().findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener { finishActivity() }
    }

    /**
     * Runs after the view exists, so requireView is valid. The cast holds because every entry in
     * mFragmentList is a MarketOrderListFragment.
     */
    override fun onResume() {
        super.onResume()
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        (mFragmentList[viewPager.currentItem] as MarketOrderListFragment).refreshData()
    }

    companion object {
        /**
         * isShowBack defaults to false. Both values are stored in the bundle that the getters read
         * later.
         */
        fun getInstance(orderType: Int, isShowBack: Boolean = false) : MarketOrderFragment {
            val bundle = Bundle()
            bundle.putInt("orderType", orderType)
            bundle.putBoolean("isShowBack", isShowBack)
            val fragment = MarketOrderFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
