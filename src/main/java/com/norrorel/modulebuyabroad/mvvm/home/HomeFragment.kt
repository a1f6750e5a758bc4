/*
 * Home screen of the abroad module: a TabLayout bound to a ViewPager whose first page is a fixed
 * index page and whose other pages come from categories loaded through HomeViewModel. initView
 * attaches the adapter and styles tab 0, and onLazyAfterView observes the category data, appends
 * the titles to tabs, stores the beans and refreshes the adapter. Page n > 0 reads
 * abroadCategorys[n-1], so tabs and abroadCategorys must stay aligned with that offset of one.
 */
package com.norrorel.modulebuyabroad.mvvm.home

import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.en.libcommon.mvvm.BaseFragment
import com.en.libcommon.singleClick
import com.google.android.material.tabs.TabLayout
import com.norrorel.modulebuyabroad.R
import com.norrorel.modulebuyabroad.bean.AbroadCateGoryBean
import com.norrorel.modulebuyabroad.bean.CategoryChildren
import com.norrorel.modulebuyabroad.mvvm.home.fragment.AbroadHomeIndexChildFragment
import com.norrorel.modulebuyabroad.mvvm.home.fragment.AbroadHomeOtherChildFragment

class HomeFragment : BaseFragment() {

    private val homeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * Assigned in the observer before notifyDataSetChanged. Until then getCount is 1, so only
     * position 0, which does not read this, can be built.
     */
    private lateinit var abroadCategorys: List<AbroadCateGoryBean>

    /**
     * Starts with the fixed first title, and category titles are appended after it, so tabs[i]
     * belongs to abroadCategorys[i-1] for i > 0.
     */
    private val tabs by lazy { arrayListOf("全球购") }
    private val viewPagerAdapter by lazy { ViewPagerAdapter() }


    override fun resourceId(): Int  = R.layout.fragment_abroad_home

    override fun initView() {
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = viewPagerAdapter
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById(R.id.viewPager))
        // Styles tab 0 directly, because later tabs are styled only through the selection
        // listener.
        setSelectTab(requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0))
    }

    override fun onLazyAfterView() {
        homeViewModel.cateGory()
            .observe(this, Observer {
                it?.let {
                    // category_title must be non-null for each category, or the !! throws here.
                    tabs.addAll(it.map { bean -> bean.category_title!! })
                    abroadCategorys = it
                    viewPagerAdapter.notifyDataSetChanged()
                }
            })
    }

    override fun viewListener() {

        requireView().findViewById<ImageView>(R.id.iv_right).singleClick {
            ARouter.getInstance().build("/main/messageListActivity").navigation()
        }

        requireView().findViewById<TextView>(R.id.tv_search).singleClick {
            ARouter.getInstance().build("/market/NSearchActivity").withString("type", "abroad").navigation()
        }

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { activity?.finish() }

        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Dropping the custom view lets a deselected tab fall back to its default look.
                tab?.customView = null
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                setSelectTab(tab)
            }
        })
    }

    /**
     * Builds a new centered, 16sp, bold, black TextView with the tab's own text and sets it as the
     * custom view, so tab must be non-null.
     */
    private fun setSelectTab(tab: TabLayout.Tab?) {
        val textView = TextView(activity)
        textView.setTextSize(COMPLEX_UNIT_SP,16f)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(resources.getColor(R.color.color_000000))
        textView.setTextAppearance(mContext, R.style.tabTextBold)
        textView.text = tab!!.text
        tab.customView = textView
    }


    private fun viewPagerChildFragment(position: Int): Fragment {
        if (position == 0) {
            return AbroadHomeIndexChildFragment()
        }else {
           val children = abroadCategorys[position-1].category_children
            // Example: with 12 children, indices 9 to 11 are removed, leaving 9, and an extra
            // entry is appended, giving 10 in total. Nine or fewer are left as they are. The list
            // is changed in place, so the stored bean changes too.
            if (children!!.size > 9) {
                children.removeAll( children.filterIndexed { index, children ->index > 8  })
                children.add(CategoryChildren("", null, "全部分类"))
            }

            return AbroadHomeOtherChildFragment.newInstance(
                abroadCategorys[position-1].category_id,
                abroadCategorys[position-1].category_children,
                tabs[position]
            )
        }
    }



    /**
     * BEHAVIOR_SET_USER_VISIBLE_HINT keeps the older user-visible-hint callbacks for the child
     * fragments.
     */
    inner class ViewPagerAdapter : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

        override fun getItem(position: Int): Fragment {
            return viewPagerChildFragment(position)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // 不移除已创建的页面
        }

        override fun getCount(): Int  = tabs.size

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged treat every page as changed, so the
            // category pages appear once the list loads.
            return POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence?  = tabs[position]

    }


}
