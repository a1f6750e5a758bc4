/*
 * Supplies a ViewPager with prebuilt fragments and their tab titles, pairing fragmentList and
 * titleList by the same position. The page count comes only from fragmentList, so titleList needs
 * at least as many entries, or getPageTitle fails with an index error for the extra pages.
 */
package com.norrorel.modulemall.home.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norrorel.modulemall.home.entity.MallGroupZoneCategoryEntity

class MallGroupZoneViewPagerAdapter(
    fm: FragmentManager,
    val titleList: List<MallGroupZoneCategoryEntity>,
    val fragmentList: List<Fragment>,
) :
    FragmentStatePagerAdapter(fm) {

    //  得到每个页面
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    //  每个页面的title
    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position].category_title
    }

    //  页面的总个数
    override fun getCount(): Int {
        return fragmentList.size
    }

    //  不调用super，保留已创建的页面
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }

}
