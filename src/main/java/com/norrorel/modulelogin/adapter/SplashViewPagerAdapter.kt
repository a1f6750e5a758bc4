/*
 * Backs a ViewPager with a fixed list. FragmentPagerAdapter asks getItem only when a page's
 * fragment is not already in the manager.
 */
package com.norrorel.modulelogin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The guide pages, one fragment a page, in the order given.
 */
class SplashViewPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
