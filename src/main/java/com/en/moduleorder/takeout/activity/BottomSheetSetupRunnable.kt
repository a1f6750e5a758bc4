/*
 * Sets up the content view as a bottom sheet: the peek height comes from the root layout's height,
 * so this must run after layout. The sheet opens expanded, and half a second later it collapses
 * and gets the activity's listener.
 */
package com.en.moduleorder.takeout.activity

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ConvertUtils
import com.en.moduleorder.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetSetupRunnable(private val activity: TakeoutOrderDetailsMapActivity) : Runnable {
    override fun run() {
        val scrollView = activity.findViewById<NestedScrollView>(R.id.view_content)
        val behavior = BottomSheetBehavior.from(scrollView)
        behavior.apply {
            val root = activity.findViewById<CoordinatorLayout>(R.id.cl_root)
            // Integer math truncates: a 1999 px root gives 1999/100 = 19, times 25 = 475 px, plus
            // 84 dp in pixels.
            peekHeight = root.height / 100 * 25 + ConvertUtils.dp2px(84f)
            // Start expanded, then collapse and attach the slide listener after a short delay
            state = BottomSheetBehavior.STATE_EXPANDED
            activity.findViewById<CoordinatorLayout>(R.id.cl_root).postDelayed({
                state = BottomSheetBehavior.STATE_COLLAPSED
                setBottomSheetCallback(activity.mBottomSheetBehaviorListener)
            }, 500)
        }
    }
}
