/*
 * Feeds a ViewPager with ready-made fragments from fragmentList and tab titles from titleList at
 * the same index. The page count follows fragmentList, so titleList needs at least as many
 * entries.
 */
package com.norrorel.modulemall.home.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norrorel.modulemall.home.entity.MallSecondCategoryEntity

class MallCategoryViewPagerAdapter(
        fm: FragmentManager,
        val titleList: List<MallSecondCategoryEntity>,
        val fragmentList: ArrayList<Fragment>
) : FragmentStatePagerAdapter(fm) {

    /**
     * The same stored instance is returned every time, so each page's fragment lives as long as
     * fragmentList.
     */
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position].category_title
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages are kept alive: nothing is destroyed here
    }
}
