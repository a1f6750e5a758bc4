/*
 * Supplies one fragment per category tab to a ViewPager, taking each tab title from the category
 * entry at the same position.
 */
package com.norrorel.modulenewmall.home.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.norrorel.modulenewmall.home.entity.NMallHomeEntity

import java.util.ArrayList

class NGroupZoneViewPagerAdapter(
    fm: FragmentManager,
    val titleList: List<NMallHomeEntity>,
    val fragmentList: List<Fragment>
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence? = titleList[position].category_title

    /**
     * This override is left empty, so the base class never removes pages that scroll out of range
     * and never saves their state.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
}
