/*
 * Serves a fixed list of fragments to a ViewPager by position, with page titles read from a
 * parallel list at the same index.
 */
package com.en.libcommon.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerCommonAdapter(private val fm: FragmentManager, val titleList: ArrayList<String> , val fragmentList: ArrayList<Fragment>) :
    FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    /**
     * titleList needs an entry for every fragment index, or this throws.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }

    /**
     * The empty body skips the base class's removal of the page fragment, so every fragment stays
     * held by the manager.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

    }
}
