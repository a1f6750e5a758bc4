/*
 * Shows a category's subcategories as tabs over a ViewPager of ThreeLevelClassifyChildFragment
 * pages. initData injects title and categoryId, then asks GoodsClassifyViewModel for the
 * second-level categories. Each non-null result adds their titles after the fixed first tab,
 * stores the list, and refreshes the adapter. A separate state event switches llContentView
 * between loading, content, error and empty views, and the error and empty views re-run the same
 * request. Page 0 gets an empty key, and every later page gets "categoryId;id" for its category.
 */
package com.norrorel.modulebuyabroad.mvvm.classify

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.mvvm.BaseActivity
import com.en.libcommon.mvvm.ErrorState
import com.en.libcommon.mvvm.LoadState
import com.en.libcommon.mvvm.SuccessEmptyState
import com.en.libcommon.mvvm.SuccessState
import com.en.libcommon.singleClick
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.AbroadHomeCateGorySecondBean
import kotlinx.android.synthetic.main.activity_three_level_classify.*

@Route(path = "/buyAbroad/ThreeLevelClassifyActivity")
class ThreeLevelClassifyActivity : BaseActivity() {

    // Created on first use and scoped to this activity.
    private val mViewModel: GoodsClassifyViewModel by lazy {
        ViewModelProvider(this).get(GoodsClassifyViewModel::class.java)
    }

    @JvmField
    var title: String? = null

    @JvmField
    var categoryId: String? = null

    // Holds the page titles: index 0 is the fixed label and later entries come from the fetched
    // categories, so tabs.size is also the page count.
    private val tabs by lazy {
        arrayListOf("全部")
    }

    private val viewPagerAdapter by lazy {
        ViewPagerAdapter()
    }

    private var tabData: List<AbroadHomeCateGorySecondBean>? = null

    override fun layoutResID(): Int {
        return R.layout.activity_three_level_classify
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before categoryTab, which reads categoryId.
        ARouter.getInstance().inject(this)
        categoryTab()
    }


    private fun categoryTab() {
        // Throws if categoryId is null or not a number.
        mViewModel.firstCategorySecond(categoryId!!.toInt()).observe(this, Observer { t ->
            if (t != null) {
                tabs.addAll(t.map {
                    it.category_title!!
                })
                // Entry i backs page i+1, because tabs has one extra leading label.
                tabData = t
                viewPagerAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun viewModelListener() {
        /**
         *   Tab栏目状态变化
         **/
        mViewModel.firstCategoryTabStateActionEvent.observe(this, Observer {
            when (it) {
                LoadState -> showLoadingView(llContentView)
                SuccessState -> showContentView(llContentView)
                is ErrorState -> showLoadingErrorView(
                    llContentView
                ) {
                    categoryTab()
                }
                SuccessEmptyState -> showLoadingEmptyView(
                    llContentView
                ) {
                    categoryTab()
                }
                else -> {

                }
            }
        })
    }

    override fun initView() {
        tvTabTitle.text = title
        viewPager.adapter = viewPagerAdapter
        // Tab labels come from getPageTitle, so they follow tabs.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun viewListener() {
        ivBack.singleClick {
            finish()
        }
    }


    private fun viewPagerChildFragment(position: Int): androidx.fragment.app.Fragment {
        return when (position) {
            0 -> {
                ThreeLevelClassifyChildFragment.getInstance("")
            }
            else -> {
                // For example, categoryId "12" and tabData[0].category_id 34 give page 1 the key
                // "12;34".
                ThreeLevelClassifyChildFragment.getInstance("$categoryId;${tabData!![position - 1].category_id!!}")
            }
        }
    }

    inner class ViewPagerAdapter :
        FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return viewPagerChildFragment(position)
        }

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabs[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}

        override fun getItemPosition(`object`: Any): Int {
            // Makes notifyDataSetChanged recreate every page instead of keeping the existing ones.
            return PagerAdapter.POSITION_NONE
        }
    }
}
