/*
 * Adapts a title and two icon resource ids to FlycoTabLayout's CustomTabEntity. Both icons default
 * to 0 when only a title is given.
 */
package com.en.libcommon.mvvm.entity

import com.flyco.tablayout.listener.CustomTabEntity

class BaseTabEntity(
    private val tabTitleText: String,
    private val tabSelectedIconInt: Int = 0,
    private val tabUnselectedIconInt: Int = 0
) : CustomTabEntity {
    override fun getTabSelectedIcon(): Int {
        return tabSelectedIconInt
    }

    override fun getTabTitle(): String {
        return tabTitleText
    }

    override fun getTabUnselectedIcon(): Int {
        return tabUnselectedIconInt
    }
}
