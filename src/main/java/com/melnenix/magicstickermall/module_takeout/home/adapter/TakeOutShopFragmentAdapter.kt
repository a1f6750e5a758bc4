/*
 * Supplies prebuilt views as ViewPager pages, one per title. The pager attaches a page's view in
 * instantiateItem and detaches it in destroyItem. The view itself serves as the page key, which is
 * why isViewFromObject compares view and key directly.
 */
package com.melnenix.magicstickermall.module_takeout.home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class TakeOutShopFragmentAdapter(var views: ArrayList<View>, var titles: ArrayList<String>) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
    override fun getCount(): Int = titles.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = getItem(position)
        container.addView(item)
        return item
    }
    /**
     * Only positions 0 to 2 map to views and any other position throws, so titles, which sets the
     * page count, must hold at most three entries.
     */
    fun getItem(position: Int): View {
      return  when (position) {
            0 -> views[0]
            1 -> views[1]
           2  -> views[2]
            else -> {
                throw RuntimeException("getItem error position $position")
            }
       }
    }
    override fun getPageTitle(position: Int): CharSequence? =titles[position]
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View?)

    }
}
