/*
 * Builds the coupon-use screen: a white, light-mode status bar, a back button and two tabs, each
 * holding a coupon list fragment. initView must run first, because it creates the shared titles
 * list and the pager adapter. initData then shows the content and asks the presenter for the
 * per-tab counts. The presenter's answer arrives in setTabNumData, which rewrites the titles with
 * those counts and tells the adapter to redraw the tab labels.
 */
package com.norrorel.modulegroup.coupon

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.en.libcommon.adapter.ViewPagerCommonAdapter
import com.norrorel.modulegroup.R
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponEntity
import com.norrorel.modulegroup.coupon.entity.GroupUseCouponTitleEntity
import com.norrorel.modulegroup.coupon.fragment.GroupUseCouponListFragment
import com.norrorel.modulegroup.coupon.mvp.contract.GroupUseCouponContract
import com.norrorel.modulegroup.coupon.mvp.presenter.GroupUseCouponPresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import com.xx.baseuilibrary.util.setWidthHeight
import kotlinx.android.synthetic.main.fragment_group_user_coupon.*

class GroupUseCouponFragment : BaseMvpLoadFragment<LinearLayout, List<GroupUseCouponEntity>, GroupUseCouponContract.Model, GroupUseCouponContract.View, GroupUseCouponPresenter>(), GroupUseCouponContract.View {

    private lateinit var titles: ArrayList<String>
    private lateinit var pageAdapter: ViewPagerCommonAdapter

    override fun createPresenter(): GroupUseCouponPresenter {
        return GroupUseCouponPresenter()
    }

    override fun getFragmentLayoutId(): Int {
        return R.layout.fragment_group_user_coupon
    }

    override fun initView(view: View) {
        super.initView(view)
        BarUtils.setStatusBarLightMode(activity!!, true)
        BarUtils.setStatusBarColor(activity!!, Color.WHITE)
        // Sizes the placeholder view to the full screen width and the system status bar height, so
        // the layout starts below the bar.
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
        iv_back.setOnClickListener { activity?.onBackPressed() }
        tv_tab_title.text = "用券"
        /*fragments*/
        val mFragments = ArrayList<Fragment>()
        // Tab titles start with a count of zero until setTabNumData replaces them; titles and
        // mFragments are matched by index.
        titles = ArrayList()
        titles.add("套餐券(0)")
        titles.add("代金券(0)")
        // The set-coupon tab gets list type 2 and the voucher tab gets type 1, the same values the
        // list adapter uses to pick its styles.
        mFragments.add(GroupUseCouponListFragment.newInstance(2))
        mFragments.add(GroupUseCouponListFragment.newInstance(1))

        pageAdapter = ViewPagerCommonAdapter(childFragmentManager, titles, mFragments)
        viewPager.adapter = pageAdapter
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setTabIndicatorFullWidth(false)
    }

    override fun initEvent(view: View?) {

    }

    override fun initData() {
        showContent()
        loadData(true)
    }

    override fun loadData(refresh: Boolean) {
        // Refresh and load-more both only reload the tab counts.
        presenter.loadTabNum()
    }

    override fun setTabNumData(data: GroupUseCouponTitleEntity?) {
        showContent()
        // Clears and refills the same list given to the adapter, in the order of the fragments,
        // then notifies the adapter. A null data value throws at the next line.
        titles.clear()
        titles.add("套餐券(${data!!.set})")
        titles.add("代金券(${data.coupon})")
        pageAdapter.notifyDataSetChanged()
    }

    override fun onDataFailure() {

    }

    override fun setData(data: List<GroupUseCouponEntity>?) {

    }

    override fun addData(data: List<GroupUseCouponEntity>?) {

    }
}
