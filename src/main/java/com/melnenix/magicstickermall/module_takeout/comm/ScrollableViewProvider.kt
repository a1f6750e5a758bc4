/*
 * Lets a view hand out the inner view that does its scrolling.
 */
package com.melnenix.magicstickermall.module_takeout.comm

import android.view.View

interface ScrollableViewProvider {

    fun getScrollableView(): View
}
