/*
 * Shows a tabbed mall home page whose first tab is a fixed supermarket page and whose later tabs
 * are built from category data loaded by the presenter. initData attaches the pager adapter and
 * calls loadData; the presenter's result reaches setData, which appends each category's title and
 * id to two lists and notifies the adapter. The adapter counts pages from the title list and
 * builds each page through getFragmentItem. mTitleData, mCategories and allData share one index
 * scheme, with allData offset by one. scrollTop forwards a scroll request to whichever page is
 * showing.
 */
package com.norrorel.modulenewmall.home

import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.norrorel.modulenewmall.OnScrollTopListener
import com.norrorel.modulenewmall.R
import com.norrorel.modulenewmall.home.activity.NSearchActivity
import com.norrorel.modulenewmall.home.entity.NMallHomeEntity
import com.norrorel.modulenewmall.home.fragment.NMallHomeSecondFragment
import com.norrorel.modulenewmall.home.fragment.NorroRelSupermarketFragment
import com.norrorel.modulenewmall.home.mvp.contract.NMallHomeContract
import com.norrorel.modulenewmall.home.mvp.presenter.NMallHomePresenter
import com.xx.baseuilibrary.mvp.load.BaseMvpLoadFragment
import com.xx.baseuilibrary.util.setWidthHeight

import kotlinx.android.synthetic.main.fragment_n_mall_home.*

class NMallHomeFragment : BaseMvpLoadFragment<LinearLayout, List<NMallHomeEntity>, NMallHomeContract.Model, NMallHomeContract.View, NMallHomePresenter>(), NMallHomeContract.View, OnScrollTopListener {

    // Raw category list from the last setData; entry i backs page i + 1, and it stays null until
    // data arrives.
    private var allData: List<NMallHomeEntity>? = null

    // Page 0 always holds an NorroRelSupermarketFragment and every later page an
    // NMallHomeSecondFragment, so the casts hold only while getFragmentItem keeps that order.
    // instantiateItem hands back the fragment already attached at that position.
    override fun scrollTop() {
        val currentItem = viewPager.currentItem
        if (currentItem == 0) {
            (mPagerAdapter.instantiateItem(viewPager, currentItem) as NorroRelSupermarketFragment).scrollTop()
        } else {
            (mPagerAdapter.instantiateItem(viewPager, currentItem) as NMallHomeSecondFragment).scrollTop()
        }
    }

    // Seeded with the supermarket title so the pager has one page before any data loads; setData
    // appends, so index n is the title of page n.
    val mTitleData: ArrayList<String> by lazy { arrayListOf(resources.getString(R.string.new_mall)) }
    // The placeholder at index 0 keeps this list aligned with mTitleData; page 0 is built without
    // reading it.
    val mCategories: ArrayList<String> by lazy { arrayListOf("marketTag") }
    // Assigned in initData, so calling scrollTop before initData throws an uninitialized-property
    // exception.
    private lateinit var mPagerAdapter: HomeFragmentStatePagerAdapter

    override fun createPresenter(): NMallHomePresenter = NMallHomePresenter()

    override fun getFragmentLayoutId(): Int = R.layout.fragment_n_mall_home

    override fun initView(view: View) {
        super.initView(view)
        view_status_bar.setWidthHeight(ScreenUtils.getScreenWidth(), BarUtils.getStatusBarHeight())
    }

    override fun initData() {
        // Uses childFragmentManager so the pages are nested in this fragment rather than the
        // activity.
        mPagerAdapter = HomeFragmentStatePagerAdapter(childFragmentManager)
        viewPager.adapter = mPagerAdapter
        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setTabIndicatorFullWidth(false)
        // The content view is shown before the request, so the supermarket tab is usable while
        // categories load.
        showContent()
        loadData(true)
    }

    override fun initEvent(view: View) {
        iv_back.setOnClickListener {
            finishActivity()
        }

        tv_search.setOnClickListener {
            NSearchActivity.starter(mContext)
        }

        iv_right.setOnClickListener {
            ARouter.getInstance().build("/main/messageListActivity").navigation()
        }
    }

    override fun loadData(refresh: Boolean) {
        // refresh is ignored; each call asks the presenter for the category list again.
        presenter.loadTitleData()
    }

    override fun setData(data: List<NMallHomeEntity>?) {
        // Kept even when null or empty; in that case no tabs are added and the pager keeps its
        // single page.
        allData = data
        data?.apply {
            if (isNotEmpty()) {
                forEach {
                    // Example: categories A and B give titles [new_mall, A, B], so the pager has 3
                    // pages and page 2 reads allData[1].
                    mTitleData.add(it.category_title)
                    mCategories.add(it.category_id)
                }
                // Makes the adapter read getCount again so the new tabs appear.
                mPagerAdapter.notifyDataSetChanged()
            }
        }
    }

    // Page 0 is the supermarket page; later pages map to allData shifted by one
    fun getFragmentItem(position: Int): Fragment {
        val fragment = when (position) {
            0 -> {
                NorroRelSupermarketFragment.newInstance()
            }
            else -> {
                val categoryId = mCategories[position]
                val title = mTitleData[position]
                // Subtracts one because index 0 of both lists belongs to the fixed page; a null
                // allData passes null children.
                val categoryChildren = allData?.get(position - 1)?.category_children
                NMallHomeSecondFragment.newInstance(categoryId, title, categoryChildren)
            }
        }
        return fragment
    }

    inner class HomeFragmentStatePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return getFragmentItem(position)
        }

        /**
         * The page count follows the title list, so it grows only through setData.
         */
        override fun getCount(): Int = mTitleData.size

        override fun getPageTitle(position: Int): CharSequence? = mTitleData[position]
    }


}
