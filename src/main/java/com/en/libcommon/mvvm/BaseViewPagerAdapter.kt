/*
 * Hands the pager fragments and titles by position from the two lists given at construction.
 */
package com.en.libcommon.mvvm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages a fixed list of fragments with their tab titles. The titles are read at each call, so a
 * changed entry of the array shows once the tabs are refreshed.
 */
class BaseViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: Array<String>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * titles needs at least as many entries as fragments, or this throws for the last pages.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
