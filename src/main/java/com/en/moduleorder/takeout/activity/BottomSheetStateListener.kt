/*
 * Reacts to the order sheet's movement. Once a state other than dragging is reached, the sheet is
 * capped at the activity's maxHeight. While it slides, the offset fades in a backdrop and a
 * header, pulls the header down from above, and swaps the back and service icons between two
 * styles at the halfway point.
 */
package com.en.moduleorder.takeout.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.en.moduleorder.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateListener(private val activity: TakeoutOrderDetailsMapActivity) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState != BottomSheetBehavior.STATE_DRAGGING) {
            val params = bottomSheet.layoutParams
            // The height is only ever lowered to maxHeight, never raised.
            if (bottomSheet.height > activity.maxHeight) {
                params.height = activity.maxHeight
                bottomSheet.layoutParams = params
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        activity.findViewById<View>(R.id.view_bg).alpha = slideOffset
        activity.findViewById<LinearLayout>(R.id.view_bg_heard).alpha = slideOffset
        val params = activity.findViewById<LinearLayout>(R.id.view_bg_heard).layoutParams as FrameLayout.LayoutParams
        // Offset 0 hides the header fully above (margin equals minus its height), and offset 1
        // gives margin 0. At 0.5, a 120 px header gets margin -60.
        params.topMargin = -(activity.findViewById<LinearLayout>(R.id.view_bg_heard).height * (1 - slideOffset)).toInt()
        activity.findViewById<LinearLayout>(R.id.view_bg_heard).layoutParams = params
        // Above half open, the icons are images without backgrounds. At or below half, the image
        // is cleared and a map-style background is shown instead.
        if (slideOffset > 0.5) {
            activity.findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_return)
            activity.findViewById<ImageView>(R.id.iv_back).background = null
            activity.findViewById<ImageView>(R.id.iv_service_center).setImageResource(R.drawable.icon_dgdh)
            activity.findViewById<ImageView>(R.id.iv_service_center).background = null
        } else {
            activity.findViewById<ImageView>(R.id.iv_back).setImageDrawable(null)
            activity.findViewById<ImageView>(R.id.iv_back).setBackgroundResource(R.drawable.icon_back_map)
            activity.findViewById<ImageView>(R.id.iv_service_center).setImageDrawable(null)
            activity.findViewById<ImageView>(R.id.iv_service_center).setBackgroundResource(R.drawable.icon_service_map)
        }
    }
}
